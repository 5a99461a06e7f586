/*
 * Converts tracker records between the SOAP Tracker3SoapDO shape and the RMI TrackerDO shape, in
 * both directions, through one shared instance. Besides the auto-assign settings, icon and tracker
 * unit id, it also carries the autosum-foreign-children setting. When it reads SOAP input, it
 * treats a missing auto-assign field as none. After its own fields are mapped, each direction
 * hands the object pair to the inherited folder marshaling for the fields common to folders. The
 * class keeps no fields except the static instance.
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

public class Tracker3SoapDOMarshaler extends FolderSoapDOMarshaler { 

	/**
	 * The one and only Instance of this marshaler.
	 */
	private static SoapMarshaler smInstance = new Tracker3SoapDOMarshaler(); 

	/**
	 * Create a {@link Tracker3SoapDOMarshaler#Tracker3SoapDOMarshaler}. This constructor is only
	 * called once, thus ensuring the singleton pattern.
	 */
	private Tracker3SoapDOMarshaler() {
		super();
	} 


	/**
	 * Returns the only instance if the {@link Tracker3SoapDOMarshaler} .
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
		Tracker3SoapDO soapDO = (Tracker3SoapDO)object;
		TrackerDO rmiDO = new TrackerDO();
		AutoAssignDO assDO = new AutoAssignDO();
		NamedValues rmiNV = (NamedValues)NamedValuesMarshaler.getInstance().soapToRmi(soapDO.getAssignments());
		assDO.setAssignments(rmiNV);
		// Null is tested first, so the toLowerCase calls in the later branches never see it. Null
		// or "none" in any case gives NONE, and "Release" lowers to "release" and gives RELEASE.
		// An empty string or any other text reaches the exception.
		if (soapDO.getAutoAssignField() == null || soapDO.getAutoAssignField().toLowerCase().equals("none"))
		{
			assDO.setAutoAssignField(AutoAssignField.NONE);
		}
		else if (soapDO.getAutoAssignField().toLowerCase().equals("category"))
		{
			assDO.setAutoAssignField(AutoAssignField.CATEGORY);
		}
		else if (soapDO.getAutoAssignField().toLowerCase().equals("release"))
		{
			assDO.setAutoAssignField(AutoAssignField.RELEASE);
		}
		else throw new SoapMarshalingException("Invalid AutoAssignField value '" + soapDO.getAutoAssignField() + "'");
		rmiDO.setAutoAssignments(assDO);
		rmiDO.setIcon(soapDO.getIcon());
		rmiDO.setTrackerUnitId(new TrackerUnitKey(soapDO.getTrackerUnitId()));
		// The autosum-foreign-children setting is taken straight from the SOAP object, and
		// rmiToSoap below copies it back the same way.
		rmiDO.setAutosumForeignChildren(soapDO.getAutosumForeignChildren());

		super.protectedSoapToRmi(object, rmiDO);
		return rmiDO;
	}

	/**
	 * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(Object)
	 */
	public Object rmiToSoap(Object object) throws SoapMarshalingException {
		TrackerDO rmiDO = (TrackerDO)object;
		Tracker3SoapDO soapDO = new Tracker3SoapDO();
		AutoAssignDO rmiAssDO = rmiDO.getAutoAssignments();
		// The TrackerDO must carry an AutoAssignDO with a non-null field. Each of the three known
		// constants is written back as the lowercase string that soapToRmi accepts again.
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
		soapDO.setAutosumForeignChildren(rmiDO.getAutosumForeignChildren());

		// Folder-level fields are copied last, from the original TrackerDO into the
		// Tracker3SoapDO.
		super.protectedRmiToSoap(soapDO, object);
		return soapDO;
	}
}
