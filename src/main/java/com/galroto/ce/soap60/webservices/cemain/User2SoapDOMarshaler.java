/*
 * Converts a user in both directions between the SOAP form User2SoapDO and the server form UserDO,
 * through one shared instance. soapToRmi builds a new UserDO and updateRmiObjectWithSoapObject
 * reuses one passed in, and both fill it in protectedSoapToRmi. rmiToSoap builds a new User2SoapDO
 * and fills it in protectedRmiToSoap. Each fill copies the fields, converts locale, time zone,
 * license type and status between strings and objects, then hands the same pair to the superclass.
 * Username and last login are written only toward SOAP and are never taken from incoming SOAP
 * data.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.user.UserStatus;
import com.vasoftware.sf.common.util.LicenseType;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.LocaleHandler;
import com.vasoftware.sf.server.types.TimeZoneHandler;

import java.util.Locale;
import java.util.TimeZone;

public class User2SoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created once when the class loads. It holds no fields of its own and the handlers are made
     * per call, so one instance serves every caller.
     */
    private static User2SoapDOMarshaler smInstance = new User2SoapDOMarshaler();

    private User2SoapDOMarshaler() {
        // Nothing
    }

    public static User2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Writes into the caller's object and returns that same reference. If a conversion step
     * throws, the fields set before it stay changed.
     */
    public Object updateRmiObjectWithSoapObject(Object soapObject, Object rmi) throws SoapMarshalingException {
        User2SoapDO soap = (User2SoapDO) soapObject;
        // Fill RMI object with SOAP object data
        protectedSoapToRmi(soap, rmi);
        return rmi;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        User2SoapDO soap = (User2SoapDO) soapObject;
        // Create new RMI object
        UserDO rmi = new UserDO();
        // Fill RMI object with SOAP object data
        protectedSoapToRmi(soap, rmi);
        return rmi;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {


        LocaleHandler localeHandler = new LocaleHandler();
        TimeZoneHandler timeZoneHandler = new TimeZoneHandler();


        User2SoapDO soap = (User2SoapDO) soapObject;
        UserDO rmi = (UserDO) rmiObject;
        // Save data into RMI object

        rmi.setEmail(soap.getEmail());

        rmi.setFullName(soap.getFullName());

        rmi.setCompanyName(soap.getOrganization());

        try {
            // An unparseable locale string surfaces as a SoapMarshalingException carrying the
            // original message. By then, email, full name and organization have already been
            // written.
            rmi.setLocale((Locale) localeHandler.getLocaleFromString(soap.getLocale()));
        } catch (IllegalArgumentException e) {
            throw new SoapMarshalingException(e.getMessage());
        }

        rmi.setTimeZone((TimeZone) timeZoneHandler.convertFromString(soap.getTimeZone()));

        try {
            rmi.setLicenseType(LicenseType.getInstance(soap.getLicenseType()));
        } catch (IllegalArgumentException e) {
            throw new SoapMarshalingException(e.getMessage());
        }

        rmi.setIsRestrictedUser(soap.getRestrictedUser());

        rmi.setIsSuperUser(soap.getSuperUser());

        rmi.setStatus((UserStatus) UserStatusMarshaler.getInstance().soapToRmi(soap.getStatus()));
                
        rmi.setAlternateEmail1(soap.getAlternateEmail1());

        rmi.setAlternateEmail2(soap.getAlternateEmail2());

        rmi.setAlternateEmail3(soap.getAlternateEmail3());

        rmi.setProfilePictureLink(soap.getProfilePictureLink());

        // The superclass step runs last, after every user-specific field has been set.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        User2SoapDO soap = new User2SoapDO();
        UserDO rmi = (UserDO) rmiObject;
        // Fill SOAP object with RMI object data
        protectedRmiToSoap(soap, rmi);
        return soap;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {


        LocaleHandler localeHandler = new LocaleHandler();
        TimeZoneHandler timeZoneHandler = new TimeZoneHandler();


        User2SoapDO soap = (User2SoapDO) soapObject;
        UserDO rmi = (UserDO) rmiObject;
        // Save data into SOAP object

        soap.setUsername(rmi.getUsername());

        soap.setEmail(rmi.getEmail());

        soap.setFullName(rmi.getFullName());

        soap.setOrganization(rmi.getCompanyName());

        soap.setLocale(localeHandler.convertToString(rmi.getLocale()));

        soap.setTimeZone(timeZoneHandler.convertToString(rmi.getTimeZone()));

        // Requires a license type on the UserDO, since toString is called on it directly.
        soap.setLicenseType(rmi.getLicenseType().toString());

        soap.setRestrictedUser(rmi.getIsRestrictedUser());

        soap.setSuperUser(rmi.getIsSuperUser());

        soap.setStatus((String) UserStatusMarshaler.getInstance().rmiToSoap(rmi.getStatus()));
        
        soap.setLastLogin(rmi.getLastLogin());

        soap.setAlternateEmail1(rmi.getAlternateEmail1());

        soap.setAlternateEmail2(rmi.getAlternateEmail2());

        soap.setAlternateEmail3(rmi.getAlternateEmail3());

        soap.setProfilePictureLink(rmi.getProfilePictureLink());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
