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
 * DataList marshaler for a TrackerList and Tracker2SoapList.
 * RMI TO SOAP ONLY!
 * 
 */
public class Tracker2SoapListMarshaler extends AbstractSoapMarshaler { 

	/**
	 * The one and only Instance of this marshaler.
	 */
	private static SoapMarshaler smInstance = new Tracker2SoapListMarshaler(); 

	/**
	 * Create a {@link Tracker2SoapListMarshaler#Tracker2SoapListMarshaler}. This constructor is only
	 * called once, thus ensuring the singleton pattern.
	 */
	private Tracker2SoapListMarshaler() {
		super();
	} 


	/**
	 * Returns the only instance if the {@link Tracker2SoapListMarshaler} .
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
		Tracker2SoapList soapList = new Tracker2SoapList();
		TrackerList rmiList = (TrackerList)object;
		protectedRmiToSoap(soapList, rmiList);		
		return soapList;
	}

	/**
	 * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(Object, Object)
	 */
	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		Tracker2SoapList soapList = (Tracker2SoapList)soapObject;
		TrackerList rmiList = (TrackerList)rmiObject;
		// Rows are converted one by one in iteration order, so the SOAP rows keep the order of the
		// TrackerList.
		Iterator rmiDO = rmiList.iterator();
		List soapRows = new ArrayList();
		while ( rmiDO.hasNext() ) {
			TrackerRow rmiRow = (TrackerRow)rmiDO.next();
			Tracker2SoapRow soapRow = (Tracker2SoapRow)Tracker2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
			soapRows.add(soapRow);
		}
		// The rows are set before the superclass runs, so any list-level work it does sees the
		// filled list.
		soapList.setDataRows((Tracker2SoapRow[]) soapRows.toArray(new Tracker2SoapRow[0]));
		// The superclass step runs last, after the data rows are in place.
		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
