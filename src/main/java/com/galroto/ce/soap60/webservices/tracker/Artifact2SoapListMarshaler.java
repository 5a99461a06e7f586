/*
 * Converts a server-side ArtifactList into an Artifact2SoapList for the SOAP layer, and works in
 * that direction only. rmiToSoap creates an empty SOAP list and passes it with the source list to
 * protectedRmiToSoap. That method converts each ArtifactRow through the shared
 * Artifact2SoapRowMarshaler, stores the results as an array, and then runs the superclass step.
 * Both SOAP-to-RMI methods throw SoapMarshalingException, and getInstance hands out one shared
 * object.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals an ArtifactList to a Artifact2SoapList
 */
public class Artifact2SoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once when the class loads; the class has no other fields, so this one object serves
     * every caller.
     */
    private static SoapMarshaler smInstance =
        new Artifact2SoapListMarshaler();

    private Artifact2SoapListMarshaler() {
        // prevent instantiation
    }


    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * SOAP -> RMI not supported
     */
    public Object soapToRmi( final Object soapObject )
    throws SoapMarshalingException {
        // Converting back is refused with this exception; the message says DataList, as in the
        // other marshalers here.
        throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * SOAP -> RMI not supported
     */
    protected void protectedSoapToRmi(
    final Object soapObject, final Object rmiObject )
    throws SoapMarshalingException {
        throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap( final Object rmiObject )
    throws SoapMarshalingException {
        Artifact2SoapList soapList = new Artifact2SoapList();
        ArtifactList rmiList = (ArtifactList) rmiObject;
        protectedRmiToSoap( soapList, rmiList );
        return soapList;
    }

    protected void protectedRmiToSoap( Object soapObject, Object rmiObject )
    throws SoapMarshalingException {
        Artifact2SoapList soapList = (Artifact2SoapList) soapObject;
        ArtifactList rmiList = (ArtifactList) rmiObject;

        // Rows are visited in list order, so the SOAP array keeps the same order as the source
        // list.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while ( rmiRows.hasNext() ) {
            ArtifactRow rmiRow = (ArtifactRow) rmiRows.next();
            Artifact2SoapRow soapRow = (Artifact2SoapRow)
                Artifact2SoapRowMarshaler.getInstance().rmiToSoap( rmiRow );
            soapRows.add( soapRow );
        }

        // An empty source list gives a zero-length array rather than null.
        soapList.setDataRows( (Artifact2SoapRow[])
            soapRows.toArray( new Artifact2SoapRow[0] ) );

        // The superclass step runs only after the data rows have been set.
        super.protectedRmiToSoap( soapObject, rmiObject );
    }
}
