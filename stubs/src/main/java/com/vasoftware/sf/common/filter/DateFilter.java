// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

import java.util.Calendar;
import java.util.Date;

/**
 * Tests a date field: before, after or on the day of a date.
 */
public class DateFilter implements Filter {
    private final Filterable mField;
    private final Date mDate;
    private final int mComparison;

    private DateFilter(Filterable field, Date date, int comparison) {
        mField = field;
        mDate = date;
        mComparison = comparison;
    }

    public static DateFilter newBeforeFilter(Filterable field, Date date) {
        return new DateFilter(field, date, -1);
    }

    public static DateFilter newAfterFilter(Filterable field, Date date) {
        return new DateFilter(field, date, 1);
    }

    public static DateFilter newOnFilter(Filterable field, Date date) {
        return new DateFilter(field, date, 0);
    }

    public boolean accepts(Object row) {
        Date value = (Date) mField.valueOf(row);
        if (value == null) {
            return false;
        }
        if (mComparison == 0) {
            return day(value) == day(mDate);
        }
        return Integer.signum(value.compareTo(mDate)) == mComparison;
    }

    private static long day(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
