/*
 * Builds a CategorySoapList by walking a CategoryList and copying each row's category into a
 * CategorySoapRow, in list order. The id and parent id are taken as the strings that getGuid gives
 * from the keys. Only rmiToSoap does any work, and getInstance returns the single instance created
 * at class load.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.categorization.CategoryDO;
import com.vasoftware.sf.server.services.categorization.CategoryList;
import com.vasoftware.sf.server.services.categorization.CategoryRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a category list to a CategorySoapList, row by row; the reverse direction always throws.
 */
public class CategorySoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new CategorySoapListMarshaler();

    private CategorySoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<CategorySoapRow> soapRows = new ArrayList<CategorySoapRow>();
        // The argument must be a CategoryList; anything else throws ClassCastException before any
        // row is built.
        for (CategoryRow rmiRow : (CategoryList) rmiObject) {
            CategoryDO category = rmiRow.getCategory();
            CategorySoapRow soapRow = new CategorySoapRow();
            // Every category must have an id, since its key is read without a null check; only the
            // parent may be null.
            soapRow.setId(category.getId().getGuid());
            soapRow.setParentId(category.getParentId() == null ? null : category.getParentId().getGuid());
            soapRow.setTitle(category.getTitle());
            soapRow.setDescription(category.getDescription());
            soapRows.add(soapRow);
        }
        CategorySoapList soapList = new CategorySoapList();
        // An empty list gives a zero-length array, not null; the array is sized to the row count,
        // so toArray fills it in place.
        soapList.setDataRows(soapRows.toArray(new CategorySoapRow[soapRows.size()]));
        return soapList;
    }
}
