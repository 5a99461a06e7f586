/*
 * Newest tracker bean form: Tracker2SoapDO plus the autosum-foreign-children flag, which reads
 * false until it is set. registerTypeMappings again passes SoapNamedValues for the inherited
 * assignments.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import org.apache.axis.client.Call;

public class Tracker3SoapDO extends Tracker2SoapDO {
    private boolean autosumForeignChildren;

    public boolean getAutosumForeignChildren() {
        return autosumForeignChildren;
    }

    public void setAutosumForeignChildren(boolean autosumForeignChildren) {
        this.autosumForeignChildren = autosumForeignChildren;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Tracker3SoapDO.class, SoapNamedValues.class);
    }
}
