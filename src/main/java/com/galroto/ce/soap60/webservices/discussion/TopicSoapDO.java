/*
 * SOAP form of a discussion topic: it adds no fields to FolderSoapDO and only registers its own
 * bean class on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class TopicSoapDO extends FolderSoapDO {
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TopicSoapDO.class);
    }
}
