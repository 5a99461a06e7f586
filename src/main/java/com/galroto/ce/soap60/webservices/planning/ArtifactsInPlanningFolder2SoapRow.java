/*
 * Extends the ArtifactDetail2 row with the artifact's place in a hierarchy: the id of its parent,
 * the ids of its children and a hasChildren flag. registerTypeMappings passes the class to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetail2SoapRow;

import org.apache.axis.client.Call;

public class ArtifactsInPlanningFolder2SoapRow extends ArtifactDetail2SoapRow {
    private String parentId;
    private String[] childrenIds;
    /**
     * Stored on its own; nothing in this class derives it from childrenIds.
     */
    private boolean hasChildren;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String[] getChildrenIds() {
        return childrenIds;
    }

    public void setChildrenIds(String[] childrenIds) {
        this.childrenIds = childrenIds;
    }

    public boolean getHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactsInPlanningFolder2SoapRow.class);
    }
}
