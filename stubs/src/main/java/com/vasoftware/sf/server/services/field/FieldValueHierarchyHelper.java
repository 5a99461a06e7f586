// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.FieldKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Which values of a child field may go with which value of its parent field: pairs of a parent
 * value's id and a child value's text.
 */
public class FieldValueHierarchyHelper implements Serializable {
    private final FieldKey mParentFieldId;
    private final List<String[]> mPairs = new ArrayList<String[]>();

    public FieldValueHierarchyHelper(FieldKey parentFieldId) {
        mParentFieldId = parentFieldId;
    }

    public FieldKey getParentFieldId() {
        return mParentFieldId;
    }

    public void add(String parentValueId, String childValue) {
        mPairs.add(new String[] {parentValueId, childValue});
    }

    /**
     * The pairs of parent value id and child value.
     */
    public List<String[]> getPairs() {
        return mPairs;
    }
}
