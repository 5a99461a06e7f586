// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.auditing.service;

import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.Filterable;
import com.vasoftware.sf.server.services.auditing.AuditChangeStatus;
import com.vasoftware.sf.server.services.auditing.AuditHistoryList;
import com.vasoftware.sf.server.services.auditing.AuditHistoryRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's AuditingService: it keeps its objects in memory.
 */
public class AuditingService {
    private final Map<String, Map<String, String>> mRecentAccess = new HashMap<String, Map<String, String>>();

    /**
     * Records that the user accessed the object of an integrated application: per user, the
     * objects and their titles, the latest last.
     */
    public synchronized void updateIntAppObjectRecentAccess(UserKey userKey, ObjectKey objectKey, String title,
                                                            UserSessionKey[] sessionKeys) {
        Map<String, String> recent = mRecentAccess.get(userKey.getGuid());
        if (recent == null) {
            recent = new LinkedHashMap<String, String>();
            mRecentAccess.put(userKey.getGuid(), recent);
        }
        recent.remove(objectKey.getGuid());
        recent.put(objectKey.getGuid(), title);
    }

    private final Map<String, List<AuditHistoryRow>> mHistory = new HashMap<String, List<AuditHistoryRow>>();

    /**
     * Records a change of a property of the object; the other services call this for their
     * changes.
     */
    public synchronized void addAuditHistory(ObjectKey objectKey, String propertyName, String oldValue,
                                             String newValue, AuditChangeStatus changeStatus, String userName) {
        List<AuditHistoryRow> history = mHistory.get(objectKey.getGuid());
        if (history == null) {
            history = new ArrayList<AuditHistoryRow>();
            mHistory.put(objectKey.getGuid(), history);
        }
        history.add(new AuditHistoryRow(propertyName, oldValue, newValue, changeStatus, userName, new Date()));
    }

    /**
     * Records a change of each named property whose value differs between the object before and
     * after its change.
     */
    public void addChanges(ObjectKey objectKey, Object before, Object after, AuditChangeStatus changeStatus,
                           String userName, String... properties) {
        Map<String, Object> oldValues = new LinkedHashMap<String, Object>();
        Map<String, Object> newValues = new LinkedHashMap<String, Object>();
        for (String property : properties) {
            oldValues.put(property, new Filterable(property).valueOf(before));
            newValues.put(property, new Filterable(property).valueOf(after));
        }
        addChanges(objectKey, oldValues, newValues, changeStatus, userName);
    }

    /**
     * Records a change of each property whose value differs between the two maps of values by
     * property name (a property missing from one has no value there).
     */
    public synchronized void addChanges(ObjectKey objectKey, Map<String, ?> oldValues, Map<String, ?> newValues,
                                        AuditChangeStatus changeStatus, String userName) {
        Set<String> properties = new LinkedHashSet<String>(oldValues.keySet());
        properties.addAll(newValues.keySet());
        for (String property : properties) {
            Object oldValue = oldValues.get(property);
            Object newValue = newValues.get(property);
            if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
                addAuditHistory(objectKey, property, oldValue == null ? null : String.valueOf(oldValue),
                                newValue == null ? null : String.valueOf(newValue), changeStatus, userName);
            }
        }
    }

    /**
     * The object's changes that the filter accepts, oldest or newest first.
     */
    public synchronized AuditHistoryList getAuditHistory(ObjectKey objectKey, Filter filter, boolean newestFirst,
                                                         UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException {
        AuditHistoryList list = new AuditHistoryList();
        if (mHistory.containsKey(objectKey.getGuid())) {
            for (AuditHistoryRow row : mHistory.get(objectKey.getGuid())) {
                if (filter == null || filter.accepts(row)) {
                    list.add(row);
                }
            }
        }
        if (newestFirst) {
            Collections.reverse(list);
        }
        return list;
    }
}
