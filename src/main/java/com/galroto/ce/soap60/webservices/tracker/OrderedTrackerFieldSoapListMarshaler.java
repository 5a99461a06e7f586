package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.FolderLayoutDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * DataList marshaler for a list of FolderLayoutDOs and OrderedTrackerFieldSoapList.
 * RMI TO SOAP ONLY!
 *
 */
public class OrderedTrackerFieldSoapListMarshaler extends AbstractSoapMarshaler {
	
	/**
	 * user session key, needed by the field service
	 */
	UserSessionKey mSessionKey;

	/**
	 * constructor is private, use getInstance instead
	 * @param sessionKey the user session key used for field service calls
	 */
	private OrderedTrackerFieldSoapListMarshaler(UserSessionKey sessionKey) {
		mSessionKey = sessionKey;
	}
	
	/**
	 * get an instance of this marshaller
	 * @param sessionKey the user session key used for field service calls
	 * @return a new marshaler bound to the given session key
	 */
	public static OrderedTrackerFieldSoapListMarshaler getInstance(UserSessionKey sessionKey) {
		// Each call builds a fresh marshaler because it holds per-request state (the session key);
		// isStateless returns false for the same reason.
		return new OrderedTrackerFieldSoapListMarshaler(sessionKey);
	}

	/**
	 * Only the RMI to SOAP direction is supported; any attempt to go the other way fails at once.
	 */
	public Object soapToRmi(Object object) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object object) throws SoapMarshalingException {
		OrderedTrackerFieldSoapList soapList = new OrderedTrackerFieldSoapList();
		// The input must be a List of FolderLayoutDO; any other type fails here with a
		// ClassCastException.
		List<FolderLayoutDO> rmiList = (List<FolderLayoutDO>)object;
		protectedRmiToSoap(soapList, rmiList);
		return soapList;
	}

	/**
	 * Takes in a list of folder layout DOs and tries to convert them into 
	 * SOAP-ready DOs.  The SOAP-ready DOs will come from field DOs, folder layout
	 * DOs, value relationship mappings.
	 */
	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		OrderedTrackerFieldSoapList soapList = (OrderedTrackerFieldSoapList) soapObject;
		List<FolderLayoutDO> rmiList = (List<FolderLayoutDO>) rmiObject;
		// A null or empty list leaves the SOAP list untouched, and its data rows are never set.
		if(rmiList == null || rmiList.size() == 0)
			return;
		
		//Get the folder key from the first item in the list
		FolderKey folderKey = rmiList.get(0).getFolderKey();
		//Use the folder key to get all the tracker fields
		FieldDO[] fieldDOs = null;
		try{
			// Every row is assumed to belong to the first row's folder; fields are looked up once,
			// for that folder only.
			fieldDOs = ServiceUtil.getFieldService().getAllFields(folderKey, new UserSessionKey[]{mSessionKey});
		}
		catch(NoSuchObjectException ex){
			throw new SoapMarshalingException("Failed to find given folderKey " + folderKey.getGuid(), ex);
		}
		
		// Fields are keyed by GUID so each layout row can find its field in constant time instead
		// of scanning the array.
		Map<String, FieldDO> fieldsMap = new HashMap<String, FieldDO>();
		
		for(int i=0; i < fieldDOs.length; i++){
			fieldsMap.put(fieldDOs[i].getId().getGuid(), fieldDOs[i]); 
		}

		
		Iterator<FolderLayoutDO> rmiDO = rmiList.iterator();
		List<OrderedTrackerFieldSoapRow> soapRows = new ArrayList<OrderedTrackerFieldSoapRow>();
		while ( rmiDO.hasNext() ) {
			FolderLayoutDO folderLayout = rmiDO.next();
			OrderedTrackerFieldSoapRow soapRow = new OrderedTrackerFieldSoapRow();
			
			//Get the folder layout data
			soapRow.setLayoutId(folderLayout.getKey().getGuid());
			soapRow.setLabel(folderLayout.getFieldLabel());
			soapRow.setFieldName(folderLayout.getFieldName());
			soapRow.setDisplayOrder(folderLayout.getDisplayOrder());
			soapRow.setFolderId(folderLayout.getFolderKey().getGuid());
			
			FieldDO fieldDO = null;
			// A layout row without a field id, or whose field is not in this folder, gets only the
			// layout values; the field-specific setters are skipped.
			if (folderLayout.getFieldId() != null)
				fieldDO = fieldsMap.get(folderLayout.getFieldId().getGuid());
			
			//If there is no tracker field associated with the layout,
			//the field specific values (like value and parent value) are left blank
			if(fieldDO != null){
				soapRow.setFieldId(folderLayout.getFieldId().getGuid());
				// A display type with no entry in the map produces a null display type string
				// rather than an error.
				soapRow.setFieldDisplayType((String)TrackerFieldSoapDOMarshaler.RMI_TO_SOAP_FIELD_DISPLAY_TYPE.get(fieldDO.getFieldDisplayType()));
				soapRow.setDefaultTextValue(fieldDO.getDefaultTextValue());
				// Usernames are cleared first; only the USER branch below fills them in.
				soapRow.setDefaultUsernames(null);
				soapRow.setDisabled(fieldDO.getIsDisabled());
				soapRow.setDisplayLines(fieldDO.getDisplayLines());
				soapRow.setDisplaySize(fieldDO.getDisplaySize());
				soapRow.setHelpText(fieldDO.getHelpText());
				soapRow.setHiddenOnCreate(fieldDO.getIsHiddenOnCreate());
				soapRow.setPattern(fieldDO.getPattern());
				soapRow.setRequired(fieldDO.getIsRequired());
				soapRow.setUserFilter(fieldDO.getUserFilter());
				soapRow.setValueType(fieldDO.getValueType());
				// The internal value type "SfUser" is sent to SOAP clients as "User".
				if ( soapRow.getValueType().equals("SfUser") ) {
                    soapRow.setValueType("User");
                }
				
				//Begin to get additional information which is specific to the field display types
				if (FieldDisplayType.TEXT.equals(fieldDO.getFieldDisplayType())) {
					String defaultValue = fieldDO.getDefaultTextValue();
					soapRow.setDefaultTextValue(defaultValue);
				}
				else if (FieldDisplayType.DROPDOWN.equals(fieldDO.getFieldDisplayType()) ||
						FieldDisplayType.MULTISELECT.equals(fieldDO.getFieldDisplayType())) {
					FieldValueDO[] rmiFieldValues = fieldDO.getFieldValues();
					int valueCount = rmiFieldValues == null ? 0 : rmiFieldValues.length;
					// When there are no values (null or empty array), fieldValues stays unset
					// instead of becoming an empty array.
					if (valueCount != 0) {
						TrackerFieldValueSoapDO[] soapFieldValues = new TrackerFieldValueSoapDO[valueCount];
						for (int i = 0; i < valueCount; i++) {
							FieldValueDO fieldValue = rmiFieldValues[i];
							soapFieldValues[i] = (TrackerFieldValueSoapDO) TrackerFieldValueSoapDOMarshaler.getInstance().rmiToSoap(fieldValue);
						}
						soapRow.setFieldValues(soapFieldValues);
					}
				} else if (FieldDisplayType.USER.equals(fieldDO.getFieldDisplayType())) {
					try {
						String[] usernames = TrackerSoapUtil.convUserIdToUserName(
							this.mSessionKey, fieldDO.getDefaultUserKeys());
						soapRow.setDefaultUsernames(usernames);
					} catch (NoSuchObjectFault nsof) {
						// Only the fault string is kept, so the original fault is not attached as
						// a cause.
						throw new SoapMarshalingException(nsof.getFaultString());
					}
				} else if (FieldDisplayType.DATE.equals(fieldDO.getFieldDisplayType())
					|| FieldDisplayType.FOLDER.equals(fieldDO.getFieldDisplayType())) {
					// nothing to do
				} else {
					// Any display type not listed above aborts the whole list, not just this row.
					throw new SoapMarshalingException("Unknown field display type!");
				}
				
				//Now this is for parent field relationships
				if(fieldDO.getParentField() != null){
					soapRow.setParentFieldId(fieldDO.getParentField().key().getGuid());
					
					//Build value relationships
					try {
						// Relationships are fetched per row, so a list with many child fields
						// makes one service call per child.
						Collection fieldValueRelationshipDOs = ServiceUtil.getFieldService().getAllFieldRelationshipsByParent(fieldDO.getParentField().key(), new UserSessionKey[] { mSessionKey });
						soapRow.setParentChildfieldValueMap((SoapNamedValues)FieldValueHierarchyHelperMarshaler.getInstance().rmiToSoap(fieldValueRelationshipDOs));
					}
					catch (NoSuchObjectException e) {
						throw new SoapMarshalingException("Failed to get relationships with parent.", e);
					}
				}
				else{
					soapRow.setParentFieldId(null);
					soapRow.setParentChildfieldValueMap(null);
				}
			}
			
			//Add the row to the set of soap rows
			soapRows.add(soapRow);
		}
		
		//Copy the soapRow array list into a regular array
		soapList.setDataRows(soapRows.toArray(new OrderedTrackerFieldSoapRow[0]));
	}

	/**
	 * Not stateless, because the instance carries the caller's session key.
	 */
	public boolean isStateless() {
		return false;
	}
}
