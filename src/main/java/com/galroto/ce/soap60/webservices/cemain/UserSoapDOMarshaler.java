/*
 * Converts users in both directions between the SOAP form UserSoapDO and the server form UserDO.
 * Locale and time zone travel as strings in SOAP and are parsed or formatted with LocaleHandler
 * and TimeZoneHandler. License type goes through LicenseType, and status goes through the
 * UserStatusMarshaler singleton. Each public entry creates the target object and fills it through
 * the matching protected method, which ends by letting ObjectSoapDOMarshaler map the fields it
 * handles.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.user.UserStatus;
import com.vasoftware.sf.common.util.LicenseType;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.LocaleHandler;
import com.vasoftware.sf.server.types.TimeZoneHandler;

import java.util.Locale;
import java.util.TimeZone;

public class UserSoapDOMarshaler extends ObjectSoapDOMarshaler {
	/**
	 * One shared instance; it holds no per-call state, since the handlers are created inside each
	 * method.
	 */
	private static SoapMarshaler smInstance = new UserSoapDOMarshaler();

	private UserSoapDOMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * Always returns a new UserDO; the argument must be a UserSoapDO or the cast throws.
	 */
	public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException {
		UserSoapDO soap_obj = (UserSoapDO) pSoapObject;
		UserDO return_obj = new UserDO();

		protectedSoapToRmi(soap_obj, return_obj);

		return return_obj;
	}

	protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject)
			throws SoapMarshalingException {
		// New handler objects are made on each call instead of being kept in fields.
		LocaleHandler localeHandler = new LocaleHandler();
		TimeZoneHandler timeZoneHandler = new TimeZoneHandler();

		UserSoapDO soap_obj = (UserSoapDO) pSoapObject;
		UserDO rmi_obj = (UserDO) pRmiObject;

		rmi_obj.setUsername(soap_obj.getUsername());
		rmi_obj.setEmail(soap_obj.getEmail());
		rmi_obj.setFullName(soap_obj.getFullName());
		rmi_obj.setCompanyName(soap_obj.getOrganization());
		// The locale string is parsed by LocaleHandler and the result is cast to Locale; the time
		// zone below is handled the same way.
		rmi_obj.setLocale((Locale) localeHandler.convertFromString(soap_obj
				.getLocale()));
		rmi_obj.setTimeZone((TimeZone) timeZoneHandler.convertFromString(soap_obj
				.getTimeZone()));
               
        // An unknown license type string raises IllegalArgumentException. It is rethrown as
        // SoapMarshalingException with the same message, so the SOAP caller gets a marshaling
        // error.
        try 
        {
            rmi_obj.setLicenseType(LicenseType.getInstance(soap_obj.getLicenseType()));
        } 
        catch (IllegalArgumentException iae) 
        {
            throw new SoapMarshalingException(iae.getMessage());
        }
		// Last login is not read in this direction; it is only written out in protectedRmiToSoap.
		rmi_obj.setIsRestrictedUser(soap_obj.getRestrictedUser());
		rmi_obj.setIsSuperUser(soap_obj.getSuperUser());
		// An unknown status string makes UserStatusMarshaler throw SoapMarshalingException, which
		// ends the whole conversion.
		rmi_obj.setStatus((UserStatus) UserStatusMarshaler.getInstance()
				.soapToRmi(soap_obj.getStatus()));
		rmi_obj.setAlternateEmail1(soap_obj.getAlternateEmail1());
		rmi_obj.setAlternateEmail2(soap_obj.getAlternateEmail2());
		rmi_obj.setAlternateEmail3(soap_obj.getAlternateEmail3());
		// Runs after the user fields so the superclass sees a filled-in UserDO.
		super.protectedSoapToRmi(pSoapObject, pRmiObject);
	}

	public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException {
		UserSoapDO return_obj = new UserSoapDO();
		UserDO rmi_obj = (UserDO) pRmiObject;

		protectedRmiToSoap(return_obj, rmi_obj);

		return return_obj;
	}

	/**
	 * Mirrors protectedSoapToRmi. Typed values are turned back into strings and last login is
	 * added.
	 */
	protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
			throws SoapMarshalingException {
		LocaleHandler localeHandler = new LocaleHandler();
		TimeZoneHandler timeZoneHandler = new TimeZoneHandler();

		UserSoapDO return_obj = (UserSoapDO) pSoapObject;
		UserDO rmi_obj = (UserDO) pRmiObject;

		return_obj.setUsername(rmi_obj.getUsername());
		return_obj.setEmail(rmi_obj.getEmail());
		return_obj.setFullName(rmi_obj.getFullName());
		return_obj.setOrganization(rmi_obj.getCompanyName());
		return_obj
				.setLocale(localeHandler.convertToString(rmi_obj.getLocale()));
		return_obj.setTimeZone(timeZoneHandler.convertToString(rmi_obj.getTimeZone()));
		// Requires a non-null license type on the UserDO; a null one ends the call with
		// NullPointerException.
		return_obj.setLicenseType(rmi_obj.getLicenseType().toString());
		return_obj.setRestrictedUser(rmi_obj.getIsRestrictedUser());
		return_obj.setSuperUser(rmi_obj.getIsSuperUser());
		// UserStatusMarshaler.rmiToSoap returns the status's getValue(), and the cast expects it
		// to be a String.
		return_obj.setStatus((String) UserStatusMarshaler.getInstance()
				.rmiToSoap(rmi_obj.getStatus()));
		return_obj.setLastLogin(rmi_obj.getLastLogin());
		return_obj.setAlternateEmail1(rmi_obj.getAlternateEmail1());
		return_obj.setAlternateEmail2(rmi_obj.getAlternateEmail2());
		return_obj.setAlternateEmail3(rmi_obj.getAlternateEmail3());
		super.protectedRmiToSoap(pSoapObject, pRmiObject);
	}
}
