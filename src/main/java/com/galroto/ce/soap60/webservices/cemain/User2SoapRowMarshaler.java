/*
 * Turns a server-side UserRow into a User2SoapRow for SOAP replies, and refuses the reverse
 * direction. A single shared instance is handed out by getInstance. rmiToSoap builds an empty row
 * and passes it to protectedRmiToSoap, which copies the fields and then runs the superclass hook.
 * Unlike UserSoapRowMarshaler, this one also copies the row's id as a GUID string.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserRow;

public class User2SoapRowMarshaler extends AbstractSoapMarshaler
{
    /**
     * Created once at class load; the private constructor makes getInstance the only way to reach
     * it.
     */
    private static SoapMarshaler smInstance = new User2SoapRowMarshaler();

    private User2SoapRowMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     * Both SOAP-to-RMI entry points always throw, so callers may use this marshaler only for
     * outgoing rows.
     */
    public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The argument must be a UserRow; any other type fails the cast with ClassCastException before
     * anything is copied.
     */
    public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException
    {
        User2SoapRow return_obj = new User2SoapRow();
        UserRow rmi_obj = (UserRow) pRmiObject;

        protectedRmiToSoap(return_obj, rmi_obj);

        return return_obj;
    }

    protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject) throws SoapMarshalingException
    {
        User2SoapRow return_obj = (User2SoapRow) pSoapObject;
        UserRow rmi_obj = (UserRow) pRmiObject;

        // The id is optional on the row; when it is null the SOAP id is left unset rather than
        // failing.
        if (rmi_obj.getId() != null)
        {
            return_obj.setId(rmi_obj.getId().getGuid());
        }
        return_obj.setUserName(rmi_obj.getUsername());
        return_obj.setEmail(rmi_obj.getEmail());
        return_obj.setFullName(rmi_obj.getFullName());
        // Status, last login and license type are passed through as UserRow returns them, with no
        // conversion through UserStatusMarshaler or LicenseType.
        return_obj.setSuperUser(rmi_obj.getIsSuperUser());
        return_obj.setStatus(rmi_obj.getStatus());
        return_obj.setLastLogin(rmi_obj.getLastLogin());
        return_obj.setLicenseType(rmi_obj.getLicenseType());
        return_obj.setAlternateEmail1(rmi_obj.getAlternateEmail1());
        return_obj.setAlternateEmail2(rmi_obj.getAlternateEmail2());
        return_obj.setAlternateEmail3(rmi_obj.getAlternateEmail3());
        return_obj.setLocale(rmi_obj.getLocale());
        return_obj.setOrganization(rmi_obj.getCompanyName());
        // The restricted flag is copied only when present, so a null leaves the SOAP row's own
        // default in place.
        if (rmi_obj.getIsRestrictedUser() != null)
        {
            return_obj.setRestrictedUser(rmi_obj.getIsRestrictedUser());
        }
        return_obj.setTimeZone(rmi_obj.getTimeZone());
        
        // The superclass hook runs after every field above is set.
        super.protectedRmiToSoap(pSoapObject, pRmiObject);
    }
}
