/*
 * Maps a user status between its SOAP string and the UserStatus type, using one shared stateless
 * instance.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.user.UserStatus;

public class UserStatusMarshaler extends AbstractStatelessSoapMarshaler {
	private static UserStatusMarshaler smSingleton = new UserStatusMarshaler();

	private UserStatusMarshaler() {
	}

	public static UserStatusMarshaler getInstance() {
		return smSingleton;
	}

	/**
	 * The input must be a String. UserStatus.getInstance rejects unknown values with
	 * IllegalArgumentException, which is reported as SoapMarshalingException naming the bad value.
	 */
	public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException {
		String user_status_string = (String) pSoapObject;

		try {
			return UserStatus.getInstance(user_status_string);
		} catch (IllegalArgumentException e) {
			throw new SoapMarshalingException(
					"Invalid user status value: " + user_status_string);
		}
	}

	/**
	 * Returns the status's getValue(); a null status throws NullPointerException.
	 */
	public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException {
		UserStatus user_status = (UserStatus) pRmiObject;

		return user_status.getValue();
	}
}
