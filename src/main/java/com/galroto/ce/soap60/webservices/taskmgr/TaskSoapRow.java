/*
 * A TaskSoapDO with no added fields, used as the element type of TaskSoapList.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TaskSoapRow extends TaskSoapDO {

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TaskSoapRow.class);
    }
}
