/*
 * Holds the same dataRows as its parent under its own class. Its static registerTypeMappings hides
 * the parent's and registers this subclass with the row class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ReplicableScmExternalSystemSoapList extends ExternalSystemSoapList {
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ReplicableScmExternalSystemSoapList.class, ExternalSystemSoapRow.class);
    }
}
