/*
 * Reuses ForumSoapRowMarshaler: rmiToSoap builds a Forum2SoapRow and runs it through this class's
 * protectedRmiToSoap, which sets the second-form fields and then calls the parent's version for
 * the rest. soapToRmi is inherited from the parent, so it throws.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.ForumRow;

/**
 * Converts a forum row to a Forum2SoapRow: the fields of a ForumSoapRow, then the private flag and
 * the posting and captcha settings.
 */
public class Forum2SoapRowMarshaler extends ForumSoapRowMarshaler {
    /**
     * A static field of its own; getInstance here hides the parent's static method, so
     * Forum2SoapRowMarshaler.getInstance gives this instance.
     */
    private static SoapMarshaler smInstance = new Forum2SoapRowMarshaler();

    private Forum2SoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Forum2SoapRow soapRow = new Forum2SoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Forum2SoapRow soapRow = (Forum2SoapRow) soapObject;
        ForumRow rmiRow = (ForumRow) rmiObject;
        soapRow.setPrivateForum(rmiRow.getPrivateForum());
        soapRow.setEmailPosting(rmiRow.getEmailPosting());
        soapRow.setEmailMonitoring(rmiRow.getEmailMonitoring());
        soapRow.setWebPosting(rmiRow.getWebPosting());
        soapRow.setCaptcha(rmiRow.getCaptcha());
        // The parent sets only ForumSoapRow's fields, so calling it after the setters above
        // overwrites nothing.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
