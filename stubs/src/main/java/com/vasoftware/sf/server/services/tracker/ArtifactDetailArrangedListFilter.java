// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.galroto.ctf.field.service.FieldService;
import com.vasoftware.sf.common.filter.DateFilterable;
import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.FilterableCollection;
import com.vasoftware.sf.common.filter.MultiselectFilterable;
import com.vasoftware.sf.common.filter.NoSuchFilterException;
import com.vasoftware.sf.common.filter.StringFilterable;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.user.UserDO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The flex fields that a detailed list of one tracker's artifacts (ArtifactDetailArrangedRow) can
 * be filtered on, by their member names (see FieldDO).
 */
public class ArtifactDetailArrangedListFilter implements FilterableCollection {
    public MultiselectFilterable getMultiselectFilterable(final String name) throws NoSuchFilterException {
        if (!name.equals("multiselect") && !name.equals("user")) {
            throw new NoSuchFilterException(name);
        }
        return new MultiselectFilterable(name) {
            public Object valueOf(Object row) {
                return name.equals("user") ? userIds((ArtifactDetailArrangedRow) row)
                    : valueIds((ArtifactDetailArrangedRow) row);
            }
        };
    }

    public FieldValueFilterable getFieldValueFilterable(final String name) throws NoSuchFilterException {
        check(name, "fv");
        return new FieldValueFilterable(name) {
            public Object valueOf(Object row) {
                return flexValue(row, name);
            }
        };
    }

    public DateFilterable getDateFilterable(final String name) throws NoSuchFilterException {
        check(name, "d");
        return new DateFilterable(name) {
            public Object valueOf(Object row) {
                return flexValue(row, name);
            }
        };
    }

    public StringFilterable getStringFilterable(final String name) throws NoSuchFilterException {
        check(name, "t");
        return new StringFilterable(name) {
            public Object valueOf(Object row) {
                return flexValue(row, name);
            }
        };
    }

    private static void check(String name, String prefix) throws NoSuchFilterException {
        if (!name.matches(prefix + "\\d+")) {
            throw new NoSuchFilterException(name);
        }
    }

    /**
     * The row's value of the flex field with that member name.
     */
    private static Object flexValue(Object row, String memberName) {
        ObjectStore.Entry field = ServiceUtil.getObjectStore().find(FieldService.fieldIdOf(memberName));
        return field == null ? null : ((ArtifactDetailArrangedRow) row).getFlexFields().get(((FieldDO) field.data).getName());
    }

    private static List<FieldDO> fields(ArtifactDetailArrangedRow row, FieldDisplayType type) {
        List<FieldDO> fields = new ArrayList<FieldDO>();
        for (ObjectStore.Entry entry : ServiceUtil.getObjectStore().children(row.getFolderId().getGuid())) {
            if (entry.data instanceof FieldDO && ((FieldDO) entry.data).getFieldDisplayType() == type) {
                fields.add((FieldDO) entry.data);
            }
        }
        return fields;
    }

    /**
     * The ids of the values that the row's multi-select fields hold.
     */
    private static List<String> valueIds(ArtifactDetailArrangedRow row) {
        List<String> ids = new ArrayList<String>();
        for (FieldDO field : fields(row, FieldDisplayType.MULTISELECT)) {
            List<Object> values = row.getFlexFields().getValues(field.getName());
            for (FieldValueDO value : field.getFieldValues()) {
                if (values.contains(value.getValue())) {
                    ids.add(value.getId().getGuid());
                }
            }
        }
        return ids;
    }

    /**
     * The ids of the users that each of the row's user fields holds, by field id.
     */
    private static Map<String, List<String>> userIds(ArtifactDetailArrangedRow row) {
        Map<String, List<String>> ids = new HashMap<String, List<String>>();
        for (FieldDO field : fields(row, FieldDisplayType.USER)) {
            List<String> users = new ArrayList<String>();
            for (Object userName : row.getFlexFields().getValues(field.getName())) {
                UserDO user = ServiceUtil.getUserService().findUser((String) userName);
                if (user != null) {
                    users.add(user.getId().getGuid());
                }
            }
            ids.put(field.getId().getGuid(), users);
        }
        return ids;
    }
}
