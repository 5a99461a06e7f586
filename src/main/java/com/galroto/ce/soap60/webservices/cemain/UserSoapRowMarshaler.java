/*
 * Turns a server-side UserRow into a UserSoapRow for SOAP list replies, and throws on any
 * SOAP-to-RMI request. A single instance comes from getInstance. rmiToSoap creates the row and
 * fills it through protectedRmiToSoap, which copies fields one by one and ends with the superclass
 * hook. Unlike User2SoapRowMarshaler, no id is copied.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserRow;

public class UserSoapRowMarshaler extends AbstractSoapMarshaler {
	/**
	 * Built at class load and shared by every caller.
	 */
	private static SoapMarshaler smInstance = new UserSoapRowMarshaler();

	private UserSoapRowMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * Only RMI-to-SOAP is supported; both reverse entry points throw SoapMarshalingException.
	 */
	public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject)
			throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	/**
	 * The argument must be a UserRow or the cast throws ClassCastException.
	 */
	public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException {
		UserSoapRow return_obj = new UserSoapRow();
		UserRow rmi_obj = (UserRow) pRmiObject;

		protectedRmiToSoap(return_obj, rmi_obj);

		return return_obj;
	}

	protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
			throws SoapMarshalingException {
		UserSoapRow return_obj = (UserSoapRow) pSoapObject;
		UserRow rmi_obj = (UserRow) pRmiObject;

		return_obj.setUserName(rmi_obj.getUsername());
		return_obj.setEmail(rmi_obj.getEmail());
		return_obj.setFullName(rmi_obj.getFullName());
		return_obj.setSuperUser(rmi_obj.getIsSuperUser());
		// Status, last login and license type are copied as UserRow returns them, without
		// conversion.
		return_obj.setStatus(rmi_obj.getStatus());
		return_obj.setLastLogin(rmi_obj.getLastLogin());
		return_obj.setLicenseType(rmi_obj.getLicenseType());
		return_obj.setAlternateEmail1(rmi_obj.getAlternateEmail1());
		return_obj.setAlternateEmail2(rmi_obj.getAlternateEmail2());
		return_obj.setAlternateEmail3(rmi_obj.getAlternateEmail3());
		return_obj.setLocale(rmi_obj.getLocale());
		return_obj.setOrganization(rmi_obj.getCompanyName());
		// Copied only when non-null, so a missing flag leaves the SOAP row's default.
		if (rmi_obj.getIsRestrictedUser() != null) {
			return_obj.setRestrictedUser(rmi_obj.getIsRestrictedUser());
		}
	    return_obj.setTimeZone(rmi_obj.getTimeZone());

		// Called last, after every user field is set.
		super.protectedRmiToSoap(pSoapObject, pRmiObject);
	}
}
