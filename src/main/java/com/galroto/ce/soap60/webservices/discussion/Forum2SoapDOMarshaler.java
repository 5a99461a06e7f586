/*
 * Converts forum data objects in both directions between the SOAP-side Forum2SoapDO and the
 * RMI-side ForumDO, through one shared instance. The public soapToRmi and rmiToSoap methods create
 * an empty target object, cast the source, and pass both to the matching protected template
 * method. That method copies twelve forum fields and then calls the FolderSoapDOMarshaler version
 * of itself, so the inherited folder fields are copied as well.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.discussion.ForumDO;

public class Forum2SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Created once when the class loads; the private constructor keeps it the only instance, and
     * getInstance hands it to every caller, so conversions must not keep state in fields.
     */
    private static SoapMarshaler smInstance = new Forum2SoapDOMarshaler();

    private Forum2SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * A source that is not a Forum2SoapDO fails here with a ClassCastException, not a
     * SoapMarshalingException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // create RMI object and delegate
        Forum2SoapDO soapDO = (Forum2SoapDO)soapObject;
        ForumDO rmiDO = new ForumDO();
        // The fields are filled by the template method, so the copy logic is shared with anything
        // else that calls protectedSoapToRmi with its own target.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // convert SOAP object to RMI object
        Forum2SoapDO soapDO = (Forum2SoapDO)soapObject;
        ForumDO rmiDO = (ForumDO)rmiObject;

        // These copies mirror protectedRmiToSoap field for field; a new forum field has to be
        // added in both methods, or it is dropped in one direction of a round trip.
        rmiDO.setListName(soapDO.getListName());
        rmiDO.setListEnabled(soapDO.getListEnabled());
        rmiDO.setFooter(soapDO.getFooter());
        rmiDO.setPrefix(soapDO.getPrefix());
        rmiDO.setForumType(soapDO.getForumType());
        rmiDO.setPrivateForum(soapDO.getPrivateForum());
        rmiDO.setReplyTo(soapDO.getReplyTo());
        rmiDO.setMessageSize(soapDO.getMessageSize());
        rmiDO.setEmailMonitoring(soapDO.getEmailMonitoring());
        rmiDO.setEmailPosting(soapDO.getEmailPosting());
        rmiDO.setWebPosting(soapDO.getWebPosting());
        rmiDO.setCaptcha(soapDO.getCaptcha());

        // delegate to superclass
        super.protectedSoapToRmi(soapObject, rmiObject);
    }


    /**
     * The source cast happens before any copying, so a wrong type fails before the new
     * Forum2SoapDO is used.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // create SOAP object and delegate
        Forum2SoapDO soapDO = new Forum2SoapDO();
        ForumDO rmiDO = (ForumDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Template method responsible for converting RMI object to SOAP object.
     * @param soapObject a SOAP object to marshal to.
     * @param rmiObject an RMI object to marshal from.
     * @throws SoapMarshalingException if an error occurs.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // convert RMI object to SOAP object
        Forum2SoapDO soapDO = (Forum2SoapDO)soapObject;
        ForumDO rmiDO = (ForumDO)rmiObject;

        // The forum fields are set first, and the superclass call that follows fills the
        // folder-level fields on the same Forum2SoapDO.
        soapDO.setListName(rmiDO.getListName());
        soapDO.setListEnabled(rmiDO.getListEnabled());
        soapDO.setFooter(rmiDO.getFooter());
        soapDO.setPrefix(rmiDO.getPrefix());
        soapDO.setForumType(rmiDO.getForumType());
        soapDO.setPrivateForum(rmiDO.getPrivateForum());
        soapDO.setReplyTo(rmiDO.getReplyTo());
        soapDO.setMessageSize(rmiDO.getMessageSize());
        soapDO.setEmailMonitoring(rmiDO.getEmailMonitoring());
        soapDO.setEmailPosting(rmiDO.getEmailPosting());
        soapDO.setWebPosting(rmiDO.getWebPosting());
        soapDO.setCaptcha(rmiDO.getCaptcha());

        // delegate to superclass
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
