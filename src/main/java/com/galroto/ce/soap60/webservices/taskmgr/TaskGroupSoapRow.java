/*
 * A TaskGroupSoapDO with a display order added, so the list marshaler can fill its folder fields
 * through the same protectedRmiToSoap used for a single group.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TaskGroupSoapRow extends TaskGroupSoapDO {
    private int displayOrder;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TaskGroupSoapRow.class);
    }
}
