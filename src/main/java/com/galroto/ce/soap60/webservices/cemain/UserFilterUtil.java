/*
 * Maps a SOAP filter name onto one of a fixed set of user list fields and builds a filter on that
 * field with the given value. A name outside the set ends in an InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.filter.StringFilterable;
import com.vasoftware.sf.server.services.user.UserListFilter;

/**
 * Builds the filter of a list of users from a SOAP filter: the named field equals the value.
 */
public class UserFilterUtil {
    /**
     * The fields are searched in this order, and the first field whose name matches wins.
     */
    private static final StringFilterable[] FIELDS = {
        UserListFilter.USERNAME, UserListFilter.FULL_NAME, UserListFilter.EMAIL, UserListFilter.STATUS,
        UserListFilter.LICENSE_TYPE,
    };

    private UserFilterUtil() {
    }

    public static Filter marshalFilters(SoapFilter soapFilter) throws InvalidFilterFault {
        for (StringFilterable field : FIELDS) {
            // The comparison ignores case, so a filter name that differs from a field's name only
            // in case still matches. A null filter name matches nothing, because equalsIgnoreCase
            // returns false for null.
            if (field.getName().equalsIgnoreCase(soapFilter.getName())) {
                return StringFilter.newEqualsFilter(field, soapFilter.getValue());
            }
        }
        // Reached when no field name matches, including when the name is null. The fault message
        // repeats the given name.
        throw new InvalidFilterFault("Invalid filter specification: " + soapFilter.getName());
    }
}
