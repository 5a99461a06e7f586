/*
 * Converts tracker field definitions between the SOAP-side TrackerFieldSoapDO and the server-side
 * FieldDO, in both directions. Field types are translated through two static maps, and value types
 * swap "User" and "SfUser". Default values are handled per display type: select values go through
 * TrackerFieldValueSoapDOMarshaler, and user defaults go through TrackerSoapUtil using the session
 * key held by each instance. Parent fields and their value relationships are read through the
 * field service. The SOAP-to-RMI path takes folder path, folder id and member name from an
 * additionalInfo map keyed by the public constants, and both paths end by calling the superclass
 * conversion.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Soap to RMI marshaler for TrackerFieldSoapDO objects.
 */
public class TrackerFieldSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * Key in the additionalInfo map whose value is cast to FolderPath and set on the resulting
     * FieldDO.
     */
    public static final String FOLDER_PATH = "folderPath";
    /**
     * Key in the additionalInfo map whose String value becomes the guid of a TrackerKey used as
     * the folder id.
     */
    public static final String FOLDER_ID = "folderId";
    /**
     * Key in the additionalInfo map whose String value is copied to the FieldDO's member name.
     */
    public static final String MEMBER_NAME = "memberName";
    /**
     * SOAP field type string to display type. A string with no entry yields null, and soapToRmi
     * then rejects it with "Unknown field display type!".
     */
    private static Map smSoapToRmiFieldTypeMap = new HashMap();
    static {
        smSoapToRmiFieldTypeMap.put("text", FieldDisplayType.TEXT);
        smSoapToRmiFieldTypeMap.put("single-select", FieldDisplayType.DROPDOWN);
        smSoapToRmiFieldTypeMap.put("multi-select", FieldDisplayType.MULTISELECT);
        smSoapToRmiFieldTypeMap.put("date", FieldDisplayType.DATE);
        smSoapToRmiFieldTypeMap.put("multi-select-user", FieldDisplayType.USER);
        smSoapToRmiFieldTypeMap.put("folder", FieldDisplayType.FOLDER);
    }

    /**
     * Inverse of the map above. Both maps must gain or lose entries together, or a type could
     * convert one way but not back.
     */
    private static Map smRmiToSoapFieldTypeMap = new HashMap();

    static {
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.TEXT, "text");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DROPDOWN, "single-select");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.MULTISELECT, "multi-select");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DATE, "date");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.USER, "multi-select-user");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.FOLDER, "folder");
    }

    /**
     * Public alias of the same map object, not a copy, so a change made through either name is
     * seen through both.
     */
    public static final Map RMI_TO_SOAP_FIELD_DISPLAY_TYPE = smRmiToSoapFieldTypeMap;

    /**
     * the user session key
     */
    private UserSessionKey mSessionKey;

    /**
     * Private constructor.
     *
     * @param sessionKey The user session key.
     */
    private TrackerFieldSoapDOMarshaler(UserSessionKey sessionKey) {
        // Kept for the user name and user key conversions and for the field service lookups of
        // parent fields.
        mSessionKey = sessionKey;
    }

    /**
     * Returns a new instance on each call because the marshaler holds a per-session key; see
     * isStateless.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new TrackerFieldSoapDOMarshaler(sessionKey);
    }

    // interface methods

    /**
     * Converts the SOAP/DO to an RMI/DO.
     *
     * @param soapObject The SOAP/DO representation.
     * @return The RMI/DO representation.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO)soapObject;
        FieldDO rmiDO = new FieldDO();

        // An empty map makes the three additionalInfo lookups return null, so folder path and
        // member name are null and the folder id is built from a null guid.
        protectedSoapToRmi(soapDO, rmiDO, new HashMap());
        return rmiDO;
    }

    /**
     * Converts the SOAP/DO to an RMI/DO.
     *
     * @param soapObject     The SOAP/DO representation.
     * @param additionalInfo the additionalInfo for this conversion
     * @return The RMI/DO representation.
     */
    public Object soapToRmi(Object soapObject, Map additionalInfo) throws SoapMarshalingException {
        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO)soapObject;
        FieldDO rmiDO = new FieldDO();
        protectedSoapToRmi(soapDO, rmiDO, additionalInfo);
        return rmiDO;
    }

    /**
     * Converts a FieldSoapDO to a FieldDO
     *
     * @param soapObject
     * @param rmiObject
     * @throws SoapMarshalingException
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // The two-argument override delegates here with an empty map, so callers of the base
        // contract get no folder or member data.
        protectedSoapToRmi(soapObject, rmiObject, new HashMap());
    }

    /**
     * Converts a FieldSoapDO to a FieldDO
     *
     * @param soapObject
     * @param rmiObject
     * @param additionalInfo
     * @throws SoapMarshalingException
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject, Map additionalInfo) throws SoapMarshalingException {
        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO)soapObject;
        FieldDO rmiDO = (FieldDO)rmiObject;
        FolderPath folderPath = (FolderPath)(additionalInfo.get(FOLDER_PATH));
        rmiDO.setFolderPath(folderPath);
        // The folder id is always built as a TrackerKey, whatever kind of folder the id names.
        FolderKey folderKey = new TrackerKey((String)additionalInfo.get(FOLDER_ID));
        rmiDO.setFolderId(folderKey);
        String memberName = (String)additionalInfo.get(MEMBER_NAME);
        rmiDO.setMemberName(memberName);

        rmiDO.setName(soapDO.getName());
        rmiDO.setValueType(soapDO.getValueType());

        // The SOAP value type "User" becomes the server name "SfUser"; protectedRmiToSoap maps it
        // back.
        if (rmiDO.getValueType().equals("User"))
            rmiDO.setValueType("SfUser");

        rmiDO.setIsRequired(soapDO.getRequired());
        rmiDO.setIsDisabled(soapDO.getDisabled());
        rmiDO.setIsHiddenOnCreate(soapDO.getHiddenOnCreate());
        rmiDO.setDisplayLines(soapDO.getDisplayLines());
        rmiDO.setDisplaySize(soapDO.getDisplaySize());
        rmiDO.setUserFilter(soapDO.getUserFilter());
        rmiDO.setHelpText(soapDO.getHelpText());
        rmiDO.setPattern(soapDO.getPattern());
        // Cleared first and set again only for single- or multi-select fields that name a parent
        // field.
        rmiDO.setParentField(null);

        // For example, "multi-select" gives MULTISELECT, while "Text" (wrong case) gives null and
        // later throws.
        rmiDO.setFieldDisplayType((FieldDisplayType)smSoapToRmiFieldTypeMap.get(soapDO.getFieldType()));

        if ("text".equals(soapDO.getFieldType())) {
            rmiDO.setDefaultTextValue(soapDO.getDefaultTextValue());
        } else if ("single-select".equals(soapDO.getFieldType()) || "multi-select".equals(soapDO.getFieldType())) {

            TrackerFieldValueSoapDO[] soapFieldValues = soapDO.getFieldValues();
            // A null values array is treated as zero values.
            int valueCount = (soapFieldValues == null) ? 0 : soapFieldValues.length;
            // Collects each converted value so it can be compared with the parent-child value map
            // below.
            Set fieldValueSet = new HashSet();

            if (valueCount != 0) {
                FieldValueDO[] rmiFieldValues = new FieldValueDO[valueCount];

                for (int i = 0; i < valueCount; i++) {
                    // Each value is converted separately, and its value string is recorded for the
                    // hierarchy check.
                    rmiFieldValues[i] = (FieldValueDO)TrackerFieldValueSoapDOMarshaler.getInstance().soapToRmi(soapFieldValues[i]);
					fieldValueSet.add(rmiFieldValues[i].getValue());
                }

                // With no values, setFieldValues is not called, and the FieldDO keeps whatever it
                // had.
                rmiDO.setFieldValues(rmiFieldValues);
            }

            // Parent Child Relationship
            if (soapDO.getParentFieldId() != null) {
                try {
                    // The parent field is loaded with this marshaler's session key, and its full
                    // FieldDO is attached.
                    FieldDO parentFieldDO = ServiceUtil
                        .getFieldService().getFieldData(new FieldKey(soapDO.getParentFieldId()), new UserSessionKey[]{ mSessionKey });
                    rmiDO.setParentField(parentFieldDO);
                } catch (NoSuchObjectException e) {
                    // Turns the service's lookup failure into a marshaling error. The message
                    // reports the folder key's guid.
                    throw new SoapMarshalingException("Failed to find given folderKey " + folderKey.getGuid(), e);
                }
                // field value hierarchy
                if (soapDO.getParentChildFieldValueMap() != null) {
					String[] mapChildValues = soapDO.getParentChildFieldValueMap().getValues();
					// Compared as sets, so order and duplicates are ignored. With field values {A,
					// B}, map values [B, A, A] pass, but [A] or [A, B, C] throw.
					Set childValueSet = new HashSet(Arrays.asList(mapChildValues));
					if (!childValueSet.equals(fieldValueSet)) {
						throw new SoapMarshalingException(
							"Values in ParentChildFieldValueMap must match given field values.");
					}
				}
            }
        } else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType())) {
            try {
                // Default usernames are turned into user keys for this session. A name that cannot
                // be found fails the whole conversion.
                rmiDO.setDefaultUserKeys(TrackerSoapUtil.convUsernameToUserId(mSessionKey, soapDO.getDefaultUsernames()));
            } catch (NoSuchObjectFault noSuchObjectFault) {
                throw new SoapMarshalingException(noSuchObjectFault.getFaultString());
            }
        } else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType()) ||
        		   FieldDisplayType.FOLDER.equals(rmiDO.getFieldDisplayType())
        		  ) {
            // no default values to convert
        } else {
            // Reached when the field type string had no entry in the map, so the display type is
            // null.
            throw new SoapMarshalingException("Unknown field display type!");
        }

        // The superclass conversion runs last, after all field-specific properties are set.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Converts the RMI/DO to an SOAP/DO.
     *
     * @param rmiObject The RMI/DO representation.
     * @return The SOAP/DO representation.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A new SOAP object is filled in place by protectedRmiToSoap.
        TrackerFieldSoapDO soapDO = new TrackerFieldSoapDO();
        FieldDO rmiDO = (FieldDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Converts an FieldDO into an FieldSoapDO
     *
     * @param soapObject
     * @param rmiObject
     * @throws SoapMarshalingException
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO)soapObject;
        FieldDO rmiDO = (FieldDO)rmiObject;

        soapDO.setName(rmiDO.getName());
        soapDO.setValueType(rmiDO.getValueType());

        // Reverses the "User"/"SfUser" rename done in protectedSoapToRmi.
        if (soapDO.getValueType().equals("SfUser"))
            soapDO.setValueType("User");

        soapDO.setRequired(rmiDO.getIsRequired());
        soapDO.setDisabled(rmiDO.getIsDisabled());
        soapDO.setHiddenOnCreate(rmiDO.getIsHiddenOnCreate());
        soapDO.setDisplayLines(rmiDO.getDisplayLines());
        soapDO.setDisplaySize(rmiDO.getDisplaySize());
        soapDO.setUserFilter(rmiDO.getUserFilter());
        soapDO.setHelpText(rmiDO.getHelpText());
        soapDO.setPattern(rmiDO.getPattern());
        // A display type missing from the map yields a null field type here, and the final else
        // branch below then throws.
        soapDO.setFieldType((String)smRmiToSoapFieldTypeMap.get(rmiDO.getFieldDisplayType()));

        if (FieldDisplayType.TEXT.equals(rmiDO.getFieldDisplayType())) {
            String defaultValue = rmiDO.getDefaultTextValue();
            soapDO.setDefaultTextValue(defaultValue);

        } else if (FieldDisplayType.DROPDOWN.equals(rmiDO.getFieldDisplayType()) ||
            FieldDisplayType.MULTISELECT.equals(rmiDO.getFieldDisplayType())) {

            FieldValueDO[] rmiFieldValues = rmiDO.getFieldValues();
            // A null values array is treated as zero, so setFieldValues is not called and the SOAP
            // field keeps its prior value list.
            int valueCount = (rmiFieldValues == null) ? 0 : rmiFieldValues.length;

            if (valueCount != 0) {
                TrackerFieldValueSoapDO[] soapFieldValues = new TrackerFieldValueSoapDO[valueCount];

                for (int i = 0; i < valueCount; i++) {
                    FieldValueDO fieldValue = rmiFieldValues[i];
                    soapFieldValues[i] = (TrackerFieldValueSoapDO)TrackerFieldValueSoapDOMarshaler.getInstance().rmiToSoap(fieldValue);
                }

                soapDO.setFieldValues(soapFieldValues);
            }
        } else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType())) {
            String[] usernames;
            try {
                // The default user keys are turned back into usernames. A missing user surfaces as
                // a marshaling error carrying the fault string.
                usernames = TrackerSoapUtil.convUserIdToUserName(mSessionKey, rmiDO.getDefaultUserKeys());
            } catch (NoSuchObjectFault noSuchObjectFault) {
                throw new SoapMarshalingException(noSuchObjectFault.getFaultString());
            }
            soapDO.setDefaultUsernames(usernames);
        } else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType()) ||
        		   FieldDisplayType.FOLDER.equals(rmiDO.getFieldDisplayType())
        		   ) {
            // no default values to convert
        } else {
            throw new SoapMarshalingException("Unknown field display type!");
        }

        // Parent Child Relationship
        if (rmiDO.getParentField() != null) {
            // Only the parent's guid goes into the SOAP object, not the whole parent FieldDO.
            soapDO.setParentFieldId(rmiDO.getParentField().key().getGuid());
            try {
                // All value relationships under the parent are loaded with the session key, then
                // converted into SoapNamedValues for the parent-child map.
                Collection fieldValueRelationshipDOs = ServiceUtil.getFieldService()
                    .getAllFieldRelationshipsByParent(rmiDO.getParentField().key(), new UserSessionKey[]{ mSessionKey });
                soapDO.setParentChildFieldValueMap((SoapNamedValues)FieldValueHierarchyHelperMarshaler.getInstance().
                    rmiToSoap(fieldValueRelationshipDOs));
            } catch (NoSuchObjectException e) {
                throw new SoapMarshalingException("Failed to get relationships with parent.", e);
            }

        } else {
            // Both parent fields are set to null on purpose, so a reused SOAP object keeps no
            // stale parent data.
            soapDO.setParentFieldId(null);
            soapDO.setParentChildFieldValueMap(null);
        }

        // Base properties are copied last, after the field-specific branches succeed.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Reports false because each instance holds a user session key, which is why getInstance
     * creates a new marshaler each time.
     */
    @Override
    public boolean isStateless() {
        return false;
    }
}
