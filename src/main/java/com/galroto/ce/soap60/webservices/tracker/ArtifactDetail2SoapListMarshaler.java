/*
 * Converts an ArtifactDetailList into an ArtifactDetail2SoapList and passes the caller's user
 * session key down to every row. getInstance builds a new object holding that key on each call,
 * and isStateless returns false. protectedRmiToSoap converts rows in order with a row marshaler
 * built from the same key. It copies the full list size only for an ArtifactDetailArrangedList,
 * stores the rows as an array, and then runs the superclass step.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals an ArtifactDetailList to a ArtifactDetail2SoapList
 */
public class ArtifactDetail2SoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Session key fixed at construction; it is used only to build the row marshaler for each row.
     */
    private UserSessionKey mSessionKey;

    private ArtifactDetail2SoapListMarshaler( UserSessionKey sessionkey ) {
        this.mSessionKey = sessionkey;
    }


    /**
     * Returns false because each instance carries a caller-specific session key.
     */
    public boolean isStateless() {
        return false;
    }


    /**
     * Returns a new instance on every call, so marshalers for different sessions never share a
     * key.
     */
    public static SoapMarshaler getInstance( UserSessionKey sessionkey ) {
        return new ArtifactDetail2SoapListMarshaler( sessionkey );
    }

    /**
     * SOAP -> RMI not supported
     */
    public Object soapToRmi( final Object soapObject )
    throws SoapMarshalingException {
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
        ArtifactDetail2SoapList soapList = new ArtifactDetail2SoapList();
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;
        protectedRmiToSoap( soapList, rmiList );
        return soapList;
    }

    protected void protectedRmiToSoap( Object soapObject, Object rmiObject )
    throws SoapMarshalingException {
        ArtifactDetail2SoapList soapList = (ArtifactDetail2SoapList) soapObject;
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while ( rmiRows.hasNext() ) {
            ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiRows.next();
            // A new row marshaler is built for each row, because that class's getInstance also
            // creates a fresh object on every call.
            ArtifactDetail2SoapRow soapRow = (ArtifactDetail2SoapRow)
                ArtifactDetail2SoapRowMarshaler
                    .getInstance( this.mSessionKey )
                    .rmiToSoap( rmiRow );
            soapRows.add( soapRow );
        }
        // Only an arranged list reports a full list size; for a plain ArtifactDetailList the size
        // is never set and keeps the SOAP list's default.
        if ( rmiList instanceof ArtifactDetailArrangedList ) {
            ArtifactDetailArrangedList rmiArrangedList = (ArtifactDetailArrangedList) rmiList;
            soapList.setFullListSize( rmiArrangedList.getFullListSize() );
        }

        // Row order matches the source list, and an empty list gives a zero-length array.
        soapList.setDataRows( (ArtifactDetail2SoapRow[])
            soapRows.toArray( new ArtifactDetail2SoapRow[0] ) );

        super.protectedRmiToSoap( soapObject, rmiObject );
    }
}
