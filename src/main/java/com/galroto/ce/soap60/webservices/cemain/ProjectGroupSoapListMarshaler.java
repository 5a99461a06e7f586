/*
 * Produces the project group list by running the project list conversion and rewrapping its rows,
 * so group lists and project lists share one row format.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;

/**
 * Converts a list of project groups to a ProjectGroupSoapList, with the rows of projects; the
 * reverse direction always throws.
 */
public class ProjectGroupSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ProjectGroupSoapListMarshaler();

    private ProjectGroupSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectGroupSoapList soapList = new ProjectGroupSoapList();
        // Runs the full project list conversion, casts the result back to ProjectSoapList, and
        // moves its row array into the group list. The intermediate list is then dropped, so for
        // the same server list both list types hold identical rows.
        soapList.setDataRows(((ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(rmiObject)).getDataRows());
        return soapList;
    }
}
