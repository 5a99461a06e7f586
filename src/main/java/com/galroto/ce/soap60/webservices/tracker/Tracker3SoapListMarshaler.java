package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.TrackerList;
import com.vasoftware.sf.server.services.tracker.TrackerRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DataList marshaler for a TrackerList and Tracker3SoapList.
 * RMI TO SOAP ONLY!
 * 
 */
public class Tracker3SoapListMarshaler extends AbstractSoapMarshaler { 

	/**
	 * The one and only Instance of this marshaler.
	 */
	private static SoapMarshaler smInstance = new Tracker3SoapListMarshaler(); 

	/**
	 * Create a {@link Tracker3SoapListMarshaler#Tracker3SoapListMarshaler}. This constructor is only
	 * called once, thus ensuring the singleton pattern.
	 */
	private Tracker3SoapListMarshaler() {
		super();
	} 


	/**
	 * Returns the only instance if the {@link Tracker3SoapListMarshaler} .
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
		// Only the RMI to SOAP direction is supported for this list type.
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	/**
	 * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(Object, Object)
	 */
	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}


	/**
	 * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(Object)
	 */
	public Object rmiToSoap(Object object) throws SoapMarshalingException {
		Tracker3SoapList soapList = new Tracker3SoapList();
		TrackerList rmiList = (TrackerList)object;
		protectedRmiToSoap(soapList, rmiList);		
		return soapList;
	}

	/**
	 * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(Object, Object)
	 */
	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		Tracker3SoapList soapList = (Tracker3SoapList)soapObject;
		TrackerList rmiList = (TrackerList)rmiObject;
		// Each TrackerRow is converted with the Tracker3 row marshaler, in list order.
		Iterator rmiDO = rmiList.iterator();
		List soapRows = new ArrayList();
		while ( rmiDO.hasNext() ) {
			TrackerRow rmiRow = (TrackerRow)rmiDO.next();
			Tracker3SoapRow soapRow = (Tracker3SoapRow)Tracker3SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
			soapRows.add(soapRow);
		}
		// The data rows are set before the superclass step runs.
		soapList.setDataRows((Tracker3SoapRow[]) soapRows.toArray(new Tracker3SoapRow[0]));
		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
