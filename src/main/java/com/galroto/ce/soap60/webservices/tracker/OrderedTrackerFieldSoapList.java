/*
 * SOAP list bean that holds ordered tracker field rows in dataRows, which stays null until it is
 * set.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import org.apache.axis.client.Call;

public class OrderedTrackerFieldSoapList {
    private OrderedTrackerFieldSoapRow[] dataRows;

    public OrderedTrackerFieldSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(OrderedTrackerFieldSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * Passes the list class to SfQName.registerBeans, together with every bean type nested in its
     * rows: the row, the field value and the named values.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, OrderedTrackerFieldSoapList.class, OrderedTrackerFieldSoapRow.class,
                              TrackerFieldValueSoapDO.class, SoapNamedValues.class);
    }
}
