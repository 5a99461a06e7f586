// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

import com.vasoftware.sf.server.types.ObjectKey;

import java.util.Collection;
import java.util.Map;

/**
 * Tests a field of several values: one of its value ids is among the given ones.
 */
public class ArtifactMultiselectFilter implements Filter {
    private final Filterable mField;
    private final String[] mIds;
    private final String mFieldId;

    private ArtifactMultiselectFilter(Filterable field, String[] ids, String fieldId) {
        mField = field;
        mIds = ids;
        mFieldId = fieldId;
    }

    public static ArtifactMultiselectFilter newInFilter(MultiselectFilterable field, String[] valueIds) {
        return new ArtifactMultiselectFilter(field, valueIds, null);
    }

    /**
     * Tests the users of one user field: one of them has one of the given user ids.
     */
    public static Filter getMultiSelectUserFieldFilter(MultiselectFilterable field, String[] userIds,
                                                       ObjectKey fieldId) {
        return new ArtifactMultiselectFilter(field, userIds, fieldId.getGuid());
    }

    public boolean accepts(Object row) {
        Object value = mField.valueOf(row);
        Collection<?> ids = (Collection<?>) (mFieldId == null ? value : ((Map<?, ?>) value).get(mFieldId));
        for (String id : mIds) {
            if (ids != null && ids.contains(id)) {
                return true;
            }
        }
        return false;
    }
}
