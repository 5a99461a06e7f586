/*
 * Walks a GenericRelationshipList and turns each relationship row into an AssociationSoapRow. The
 * origin and target keys are read as the strings getGuid returns, and the description, creator and
 * creation date are copied as they are. Only this direction does any work, and getInstance hands
 * out the one instance.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipList;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the associations of an object to an AssociationSoapList, row by row; the reverse
 * direction always throws.
 */
public class AssociationSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new AssociationSoapListMarshaler();

    private AssociationSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<AssociationSoapRow> soapRows = new ArrayList<AssociationSoapRow>();
        // The cast to GenericRelationshipList comes first, so any other argument fails with
        // ClassCastException.
        for (GenericRelationshipRow rmiRow : (GenericRelationshipList) rmiObject) {
            AssociationSoapRow soapRow = new AssociationSoapRow();
            // Both keys are read without a null check, so every row needs an origin and a target.
            soapRow.setOriginId(rmiRow.getOriginKey().getGuid());
            soapRow.setTargetId(rmiRow.getTargetKey().getGuid());
            soapRow.setDescription(rmiRow.getDescription());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setCreatedDate(rmiRow.getCreatedDate());
            soapRows.add(soapRow);
        }
        AssociationSoapList soapList = new AssociationSoapList();
        // With no rows, the result holds a zero-length array rather than null.
        soapList.setDataRows(soapRows.toArray(new AssociationSoapRow[soapRows.size()]));
        return soapList;
    }
}
