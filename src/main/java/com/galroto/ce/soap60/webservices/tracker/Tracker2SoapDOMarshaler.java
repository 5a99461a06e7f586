/*
 * Converts tracker records between the SOAP Tracker2SoapDO shape and the RMI TrackerDO shape, in
 * both directions, through one shared instance. Each direction maps the tracker-specific parts
 * itself: the auto-assign assignments go through NamedValuesMarshaler, the auto-assign field is
 * turned between a lowercase string and an AutoAssignField constant, and the icon and tracker unit
 * id are copied. It then hands the object pair to the inherited folder marshaling for the fields
 * common to folders. The class keeps no fields except the static instance, so all callers share
 * it.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.tracker.AutoAssignDO;
import com.vasoftware.sf.server.services.tracker.AutoAssignField;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.TrackerUnitKey;

public class Tracker2SoapDOMarshaler extends FolderSoapDOMarshaler { 

	/**
	 * The one and only Instance of this marshaler.
	 */
	private static SoapMarshaler smInstance = new Tracker2SoapDOMarshaler(); 

	/**
	 * Create a {@link Tracker2SoapDOMarshaler#Tracker2SoapDOMarshaler}. This constructor is only
	 * called once, thus ensuring the singleton pattern.
	 */
	private Tracker2SoapDOMarshaler() {
		super();
	} 


	/**
	 * Returns the only instance if the {@link Tracker2SoapDOMarshaler} .
	 * 
	 * @return every soap marshaler shares only the one instance, that is returned
	 *         by this method.
	 */
	public static SoapMarshaler getInstance() {
		return smInstance;
	}


	/**
	 * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(Object)
	 */
	public Object soapToRmi(Object object) throws SoapMarshalingException {
		Tracker2SoapDO soapDO = (Tracker2SoapDO)object;
		TrackerDO rmiDO = new TrackerDO();
		AutoAssignDO assDO = new AutoAssignDO();
		NamedValues rmiNV = (NamedValues)NamedValuesMarshaler.getInstance().soapToRmi(soapDO.getAssignments());
		assDO.setAssignments(rmiNV);
		// The incoming value is lowercased before comparing, so "Category", "RELEASE" or "none"
		// all match. It must not be null. Any other text, such as "component" or " none" with a
		// leading space, reaches the exception below.
		if(soapDO.getAutoAssignField().toLowerCase().equals("category")){
			assDO.setAutoAssignField(AutoAssignField.CATEGORY);
		}else if(soapDO.getAutoAssignField().toLowerCase().equals("release")){
			assDO.setAutoAssignField(AutoAssignField.RELEASE);
		}else if(soapDO.getAutoAssignField().toLowerCase().equals("none")){
			assDO.setAutoAssignField(AutoAssignField.NONE);
		}else{
			throw new SoapMarshalingException("Invalid AutoAssignField value '" + soapDO.getAutoAssignField() + "'");
		}
		rmiDO.setAutoAssignments(assDO);
		rmiDO.setIcon(soapDO.getIcon());
		rmiDO.setTrackerUnitId(new TrackerUnitKey(soapDO.getTrackerUnitId()));

		// Folder-level fields are filled last, read from the same SOAP object and written onto the
		// TrackerDO that already holds the tracker-specific values.
		super.protectedSoapToRmi(object, rmiDO);
		return rmiDO;
	}

	/**
	 * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(Object)
	 */
	public Object rmiToSoap(Object object) throws SoapMarshalingException {
		TrackerDO rmiDO = (TrackerDO)object;
		Tracker2SoapDO soapDO = new Tracker2SoapDO();
		AutoAssignDO rmiAssDO = rmiDO.getAutoAssignments();
		// The TrackerDO must carry an AutoAssignDO, because its assignments and its field are read
		// here with no null check.
		SoapNamedValues soapNV = (SoapNamedValues)NamedValuesMarshaler.getInstance().rmiToSoap(rmiAssDO.getAssignments());
		soapDO.setAssignments(soapNV);
		if(rmiAssDO.getAutoAssignField().equals(AutoAssignField.CATEGORY)){
			soapDO.setAutoAssignField("category");
		}else if(rmiAssDO.getAutoAssignField().equals(AutoAssignField.RELEASE)){
			soapDO.setAutoAssignField("release");
		}else if(rmiAssDO.getAutoAssignField().equals(AutoAssignField.NONE)){
			soapDO.setAutoAssignField("none");
		}else{
			throw new SoapMarshalingException("Unimplimented AutoAssignField used '" + rmiAssDO.getAutoAssignField().toString() + "'");
		}
		soapDO.setIcon(rmiDO.getIcon());
		soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());

		// The shared folder fields are copied last, from the original TrackerDO into the
		// Tracker2SoapDO that already holds the tracker-specific values.
		super.protectedRmiToSoap(soapDO, object);
		return soapDO;
	}
}
