/*
 * Carries the category rows of one result in a single array; registerTypeMappings passes the row
 * class to SfQName.registerBeans along with the list class.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class CategorySoapList {
    private CategorySoapRow[] dataRows;

    public CategorySoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(CategorySoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, CategorySoapList.class, CategorySoapRow.class);
    }
}
