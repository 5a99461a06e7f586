/*
 * Holds the TopicSoapRow array returned for topic lists; registering it also registers
 * TopicSoapRow in the same call, so one call covers both bean classes.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TopicSoapList {
    private TopicSoapRow[] dataRows;

    public TopicSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(TopicSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TopicSoapList.class, TopicSoapRow.class);
    }
}
