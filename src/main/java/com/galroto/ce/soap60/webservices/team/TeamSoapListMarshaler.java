/*
 * Turns an iterable of Team objects into a TeamSoapList. Each element goes through the row
 * marshaler singleton, and the rows are stored in iteration order. Both SOAP-to-server entry
 * points throw.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.server.team.domain.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * A single shared instance, reached only through getInstance, since the constructor is
     * private.
     */
    private static SoapMarshaler smInstance = new TeamSoapListMarshaler();

    private TeamSoapListMarshaler() {

    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi
     */
    // Note: we don't support SOAP->RMI
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Both inbound paths reject the call unconditionally.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");

    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Creates the empty list and lets protectedRmiToSoap fill it, so subclasses or callers
        // holding a list object can reuse that step.
        TeamSoapList soapList = new TeamSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {

        // The list object must be a TeamSoapList. rmiObject must be iterable, and because the
        // generic cast is unchecked, an element that is not a Team fails only inside the loop.
        TeamSoapList soapList = (TeamSoapList)soapObject;

        @SuppressWarnings("unchecked")
        Iterable<Team> rmiList = (Iterable<Team>) rmiObject;

        // Each Team becomes one row, and the order of the input is kept.
        List soapRows = new ArrayList();
        for (Team team : rmiList) {
            TeamSoapRow soapRow = (TeamSoapRow)TeamSoapRowMarshaler.getInstance().
                rmiToSoap(team);
            soapRows.add(soapRow);
        }
        // Empty input yields a zero-length array, not null.
        soapList.setDataRows((TeamSoapRow[])soapRows.toArray(new TeamSoapRow[]{}));

        // marshal base class data
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
