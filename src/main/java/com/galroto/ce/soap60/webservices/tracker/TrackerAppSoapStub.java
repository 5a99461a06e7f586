/*
 * Client-side proxy for a remote SOAP service that works on trackers, their fields and layout,
 * artifacts, dependencies and units. Every method follows one path. It packs its arguments into a
 * list in declaration order, passing each non-null String through replaceAll and leaving nulls,
 * arrays, data objects and boxed primitives unchanged. It then gets an Axis Call from the
 * inherited getServiceCall, registers mappings for the data types it sends or expects back,
 * invokes the call with the list as an Object array and casts the reply. The class declares no
 * fields of its own, and network or server faults surface as RemoteException thrown by invoke.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements ITrackerAppSoap by turning each interface method into one remote invocation; many
 * operations come in numbered forms, such as getTrackerList, getTracker2List and getTracker3List,
 * that differ only in the type registered on the Call and the type the reply is cast to.
 */
public class TrackerAppSoapStub extends ClientSoapStub implements
        ITrackerAppSoap {

    /**
     * The URL is handed to ClientSoapStub; nothing in this class reads it again, and every request
     * gets its Call through the inherited getServiceCall.
     */
    public TrackerAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Builds a two-entry argument list, session id then project id, and returns the server's reply
     * cast to TrackerSoapList.
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId) throws RemoteException {
        List paramList = new ArrayList();
        // The null test keeps a missing value from throwing NullPointerException on replaceAll;
        // null goes into the list as null, while a non-null value is passed through replaceAll
        // first, and the same pattern guards every String argument in this class.
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));

        // The Call comes from the superclass; the mappings registered on it next must be in place
        // before invoke runs.
        Call call = getServiceCall("");
        // Registration precedes invoke so that whatever it sets on the Call is present when the
        // reply is decoded.
        TrackerSoapList.registerTypeMappings(call);
        // Call.invoke sends the array as positional arguments, so the order of the add calls above
        // is the order the server receives them in; a transport or server fault is raised here as
        // RemoteException.
        Object soapResult = call.invoke(paramList.toArray());
        // A null reply passes the cast and is returned as null; a reply of any other type raises
        // ClassCastException.
        return (TrackerSoapList) soapResult;
    }

    /**
     * Same request shape as getTrackerList; only the registered type and the cast target change,
     * to Tracker2SoapList.
     */
    public Tracker2SoapList getTracker2List(String sessionId, String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));

        Call call = getServiceCall("");
        Tracker2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker2SoapList) soapResult;
    }

    /**
     * Third variant of the tracker list call: the same session and project arguments, with the
     * reply handled as Tracker3SoapList.
     */
    public Tracker3SoapList getTracker3List(String sessionId, String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));

        Call call = getServiceCall("");
        Tracker3SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker3SoapList) soapResult;
    }

    /**
     * Fetches one tracker; the second list entry is the tracker id instead of a project id, and
     * otherwise the steps match the list getters.
     */
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));

        Call call = getServiceCall("");
        // TrackerSoapDO mappings are registered so the returned object can be decoded and then
        // cast to TrackerSoapDO below.
        TrackerSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TrackerSoapDO) soapResult;
    }

    /**
     * Tracker2SoapDO counterpart of getTrackerData, with the same two string arguments.
     */
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));

        Call call = getServiceCall("");
        Tracker2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker2SoapDO) soapResult;
    }

    /**
     * Tracker3SoapDO counterpart of getTrackerData, with the same two string arguments.
     */
    public Tracker3SoapDO getTracker3Data(String sessionId, String trackerId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));

        Call call = getServiceCall("");
        Tracker3SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker3SoapDO) soapResult;
    }

    /**
     * Sends a whole TrackerSoapDO to the server; the value returned by invoke is discarded, so
     * success shows only as the absence of RemoteException.
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        // The data object is added as it is, without the null test used for strings, so a null
        // trackerData goes out as a null argument.
        paramList.add(trackerData);

        Call call = getServiceCall("");
        // Here the mapping serves the request side, where trackerData has to be serialized.
        TrackerSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Same as setTrackerData, but serializes a Tracker2SoapDO.
     */
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerData);

        Call call = getServiceCall("");
        Tracker2SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Same as setTrackerData, but serializes a Tracker3SoapDO.
     */
    public void setTracker3Data(String sessionId, Tracker3SoapDO trackerData) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerData);

        Call call = getServiceCall("");
        Tracker3SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Sends six strings in the order session, project, name, title, description, icon, and returns
     * the created tracker as TrackerSoapDO.
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        paramList.add(trackerName == null ? trackerName : trackerName.replaceAll("", " "));
        paramList.add(trackerTitle == null ? trackerTitle : trackerTitle.replaceAll("", " "));
        paramList.add(trackerDescription == null ? trackerDescription : trackerDescription.replaceAll("", " "));
        paramList.add(icon == null ? icon : icon.replaceAll("", " "));

        Call call = getServiceCall("");
        TrackerSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TrackerSoapDO) soapResult;
    }

    /**
     * Extends createTracker with one trailing argument, trackerUnitId, for seven entries, and
     * reads the reply as Tracker2SoapDO.
     */
    public Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon, String trackerUnitId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        paramList.add(trackerName == null ? trackerName : trackerName.replaceAll("", " "));
        paramList.add(trackerTitle == null ? trackerTitle : trackerTitle.replaceAll("", " "));
        paramList.add(trackerDescription == null ? trackerDescription : trackerDescription.replaceAll("", " "));
        paramList.add(icon == null ? icon : icon.replaceAll("", " "));
        paramList.add(trackerUnitId == null ? trackerUnitId : trackerUnitId.replaceAll("", " "));

        Call call = getServiceCall("");
        Tracker2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker2SoapDO) soapResult;
    }

    /**
     * Adds an eighth argument, a boolean flag, after the seven of createTracker2; the reply is
     * cast to Tracker3SoapDO.
     */
    public Tracker3SoapDO createTracker3(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon, String trackerUnitId, boolean autosumForeignChildren)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        paramList.add(trackerName == null ? trackerName : trackerName.replaceAll("", " "));
        paramList.add(trackerTitle == null ? trackerTitle : trackerTitle.replaceAll("", " "));
        paramList.add(trackerDescription == null ? trackerDescription : trackerDescription.replaceAll("", " "));
        paramList.add(icon == null ? icon : icon.replaceAll("", " "));
        paramList.add(trackerUnitId == null ? trackerUnitId : trackerUnitId.replaceAll("", " "));
        // The boolean is autoboxed to Boolean by List.add, since the raw list holds only objects.
        paramList.add(autosumForeignChildren);

        Call call = getServiceCall("");
        Tracker3SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker3SoapDO) soapResult;
    }

    /**
     * Sends the session id, the object id and then the TrackerFieldSoapDO, which is serialized
     * with the mappings registered below; no reply is read.
     */
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("", " "));
        paramList.add(fieldData);

        Call call = getServiceCall("");
        TrackerFieldSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Sends eleven arguments in declaration order, and registers no type mappings since every
     * argument is a String, an Integer or a Boolean.
     */
    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue, String helpText,
            String pattern) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(fieldName == null ? fieldName : fieldName.replaceAll("", " "));
        // The int values are wrapped explicitly in Integer so they can sit in the Object list; for
        // example, displayColumns 40 and displayLines 3 go out as Integer 40 and Integer 3 at
        // positions four and five.
        paramList.add(new Integer(displayColumns));
        paramList.add(new Integer(displayLines));
        // The flags are autoboxed, and their order here (required, disabled, hidden on create) is
        // the positional order the server receives.
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(defaultValue == null ? defaultValue : defaultValue.replaceAll("", " "));
        paramList.add(helpText == null ? helpText : helpText.replaceAll("", " "));
        paramList.add(pattern == null ? pattern : pattern.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Sends seven arguments, and only SoapNamedValues gets a mapping; the String[] argument is
     * sent as a plain array.
     */
    public void addSingleSelectChildField(String sessionId, String trackerId, String fieldName, String[] fieldValues,
            String parentFieldId, SoapNamedValues parentChildFieldValueMap, String helpText) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(fieldName == null ? fieldName : fieldName.replaceAll("", " "));
        // Array arguments skip the replaceAll step, so their elements reach the server exactly as
        // the caller supplied them, and a null array is sent as null.
        paramList.add(fieldValues);
        paramList.add(parentFieldId == null ? parentFieldId : parentFieldId.replaceAll("", " "));
        paramList.add(parentChildFieldValueMap);
        paramList.add(helpText == null ? helpText : helpText.replaceAll("", " "));

        Call call = getServiceCall("");
        // Registered before invoke so that parentChildFieldValueMap, a SoapNamedValues, can be
        // serialized with the request.
        SoapNamedValues.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Nine arguments: three strings, three flags, the value array, then the default value and help
     * text; here the flags come before the array, unlike addSingleSelectChildField, which has no
     * flags.
     */
    public void addSingleSelectField(String sessionId, String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues, String defaultValue, String helpText)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(fieldName == null ? fieldName : fieldName.replaceAll("", " "));
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(fieldValues);
        paramList.add(defaultValue == null ? defaultValue : defaultValue.replaceAll("", " "));
        paramList.add(helpText == null ? helpText : helpText.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Like addSingleSelectField, but with an Integer displayLines after the field name and a
     * String[] of defaults instead of a single default, ten arguments in all.
     */
    public void addMultiSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultValues, String helpText) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(fieldName == null ? fieldName : fieldName.replaceAll("", " "));
        paramList.add(new Integer(displayLines));
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(fieldValues);
        paramList.add(defaultValues);
        paramList.add(helpText == null ? helpText : helpText.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Ten arguments; defaultValues is an array sent unchanged, while userFilter and helpText go
     * through the string null test.
     */
    public void addUserSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] defaultValues, String userFilter,
            String helpText) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(fieldName == null ? fieldName : fieldName.replaceAll("", " "));
        paramList.add(new Integer(displayLines));
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(defaultValues);
        paramList.add(userFilter == null ? userFilter : userFilter.replaceAll("", " "));
        paramList.add(helpText == null ? helpText : helpText.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * The smallest of the field adders: three strings, three flags and the help text, with no
     * mappings registered.
     */
    public void addDateField(String sessionId, String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String helpText) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(fieldName == null ? fieldName : fieldName.replaceAll("", " "));
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(helpText == null ? helpText : helpText.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * All three arguments are strings, and the reply from invoke is not read.
     */
    public void deleteField(String sessionId, String objectId, String fieldId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("", " "));
        paramList.add(fieldId == null ? fieldId : fieldId.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Returns the reply cast to an array of TrackerFieldSoapDO; the cast needs the reply to be
     * that exact array type, and a null reply comes back as null.
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));

        Call call = getServiceCall("");
        // The TrackerFieldSoapDO mappings are what let the elements of the returned array be
        // decoded before the cast.
        TrackerFieldSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TrackerFieldSoapDO[]) soapResult;
    }

    /**
     * Four string arguments: session, tracker, separator type and label; the reply is ignored.
     */
    public void addSeparator(String sessionId, String trackerId, String separatorType, String separatorLabel)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(separatorType == null ? separatorType : separatorType.replaceAll("", " "));
        paramList.add(separatorLabel == null ? separatorLabel : separatorLabel.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Three string arguments, with the layout id third; no reply is read.
     */
    public void deleteSeparator(String sessionId, String trackerId, String layoutId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(layoutId == null ? layoutId : layoutId.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Reads the tracker's field layout as OrderedTrackerFieldSoapList, using the usual session and
     * tracker arguments.
     */
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));

        Call call = getServiceCall("");
        OrderedTrackerFieldSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (OrderedTrackerFieldSoapList) soapResult;
    }

    /**
     * The layoutIds array is passed whole as the third argument, in the order the caller gave, and
     * nothing is checked or reordered on the client side.
     */
    public void reorderTrackerFields(String sessionId, String trackerId, String[] layoutIds) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(layoutIds);

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Sends a SoapFilter array and reads an ArtifactSoapList, so mappings are registered for both
     * the request element type and the reply type.
     */
    public ArtifactSoapList getArtifactList(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(containerId == null ? containerId : containerId.replaceAll("", " "));
        paramList.add(filters);

        Call call = getServiceCall("");
        // SoapFilter is registered for the outgoing filters, and ArtifactSoapList for the reply.
        SoapFilter.registerTypeMappings(call);
        ArtifactSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactSoapList) soapResult;
    }

    /**
     * Same as getArtifactList, with the reply typed as Artifact2SoapList.
     */
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(containerId == null ? containerId : containerId.replaceAll("", " "));
        paramList.add(filters);

        Call call = getServiceCall("");
        SoapFilter.registerTypeMappings(call);
        Artifact2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Artifact2SoapList) soapResult;
    }

    /**
     * Four arguments: session, container, filters, then the selectedColumns array; the reply is an
     * ArtifactDetailSoapList.
     */
    public ArtifactDetailSoapList getCrossTrackerArtifactList(String sessionId, String containerId,
            SoapFilter[] filters, String[] selectedColumns) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(containerId == null ? containerId : containerId.replaceAll("", " "));
        paramList.add(filters);
        paramList.add(selectedColumns);

        Call call = getServiceCall("");
        SoapFilter.registerTypeMappings(call);
        ArtifactDetailSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactDetailSoapList) soapResult;
    }

    /**
     * Variant of getCrossTrackerArtifactList whose reply is ArtifactDetail2SoapList.
     */
    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(String sessionId, String containerId,
            SoapFilter[] filters, String[] selectedColumns) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(containerId == null ? containerId : containerId.replaceAll("", " "));
        paramList.add(filters);
        paramList.add(selectedColumns);

        Call call = getServiceCall("");
        SoapFilter.registerTypeMappings(call);
        ArtifactDetail2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactDetail2SoapList) soapResult;
    }

    /**
     * Nine arguments in a fixed order: session, tracker, columns, filters, sort keys, two Integers
     * and two Booleans. Three types are registered: SoapFilter and SoapSortKey for the request
     * arrays, and ArtifactDetailSoapList for the reply.
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex, int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(selectedColumns);
        paramList.add(filters);
        paramList.add(sortKeys);
        // startIndex and maxRows are boxed and sent as they are, with no range check here; for
        // example, startIndex 50 and maxRows 25 go out as Integer 50 and Integer 25 at positions
        // six and seven, and a negative value would be sent unchanged.
        paramList.add(new Integer(startIndex));
        paramList.add(new Integer(maxRows));
        // The two flags follow the integers; since both are Booleans, swapping the add calls would
        // silently send each value in the other's position.
        paramList.add(exceptionIfExpiredCache);
        paramList.add(forceNewQuery);

        Call call = getServiceCall("");
        SoapFilter.registerTypeMappings(call);
        SoapSortKey.registerTypeMappings(call);
        ArtifactDetailSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactDetailSoapList) soapResult;
    }

    /**
     * Same argument list as getArtifactDetailList; only the reply type, ArtifactDetail2SoapList,
     * differs.
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex, int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(selectedColumns);
        paramList.add(filters);
        paramList.add(sortKeys);
        paramList.add(new Integer(startIndex));
        paramList.add(new Integer(maxRows));
        paramList.add(exceptionIfExpiredCache);
        paramList.add(forceNewQuery);

        Call call = getServiceCall("");
        SoapFilter.registerTypeMappings(call);
        SoapSortKey.registerTypeMappings(call);
        ArtifactDetail2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactDetail2SoapList) soapResult;
    }

    /**
     * Sends the query string, project id and a search flag after the session id; only the reply
     * type is registered, since the arguments are strings and a Boolean.
     */
    public ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(queryString == null ? queryString : queryString.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        paramList.add(searchAttachments);

        Call call = getServiceCall("");
        ArtifactSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactSoapList) soapResult;
    }

    /**
     * Artifact2SoapList form of findArtifacts, with the same four arguments.
     */
    public Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(queryString == null ? queryString : queryString.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        paramList.add(searchAttachments);

        Call call = getServiceCall("");
        Artifact2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Artifact2SoapList) soapResult;
    }

    /**
     * Fetches one artifact by id and casts the reply to ArtifactSoapDO.
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactId == null ? artifactId : artifactId.replaceAll("", " "));

        Call call = getServiceCall("");
        ArtifactSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactSoapDO) soapResult;
    }

    /**
     * Same as getArtifactData, with the reply read as Artifact2SoapDO.
     */
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactId == null ? artifactId : artifactId.replaceAll("", " "));

        Call call = getServiceCall("");
        Artifact2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Artifact2SoapDO) soapResult;
    }

    /**
     * Sends an ArtifactSoapDO with a comment and one attachment described by three strings (file
     * name, MIME type, file id); any of these strings may be null and is then sent as null.
     */
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactData);
        paramList.add(comment == null ? comment : comment.replaceAll("", " "));
        paramList.add(attachmentFileName == null ? attachmentFileName : attachmentFileName.replaceAll("", " "));
        paramList.add(attachmentMimeType == null ? attachmentMimeType : attachmentMimeType.replaceAll("", " "));
        paramList.add(attachmentFileId == null ? attachmentFileId : attachmentFileId.replaceAll("", " "));

        Call call = getServiceCall("");
        ArtifactSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Replaces the three attachment strings of setArtifactData with an AttachmentSoapDO array, so
     * mappings are registered for both the artifact type and the attachment type.
     */
    public void setArtifactData2(String sessionId, ArtifactSoapDO artifactData, String comment,
            AttachmentSoapDO[] attachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactData);
        paramList.add(comment == null ? comment : comment.replaceAll("", " "));
        paramList.add(attachments);

        Call call = getServiceCall("");
        ArtifactSoapDO.registerTypeMappings(call);
        AttachmentSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Same as setArtifactData2, but serializes an Artifact2SoapDO.
     */
    public void setArtifactData3(String sessionId, Artifact2SoapDO artifactData, String comment,
            AttachmentSoapDO[] attachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactData);
        paramList.add(comment == null ? comment : comment.replaceAll("", " "));
        paramList.add(attachments);

        Call call = getServiceCall("");
        Artifact2SoapDO.registerTypeMappings(call);
        AttachmentSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Sends twenty arguments in declaration order and returns the created artifact as
     * ArtifactSoapDO; because the list is positional, adding or moving a parameter here shifts
     * every later argument the server receives.
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(title == null ? title : title.replaceAll("", " "));
        paramList.add(description == null ? description : description.replaceAll("", " "));
        paramList.add(group == null ? group : group.replaceAll("", " "));
        paramList.add(category == null ? category : category.replaceAll("", " "));
        paramList.add(status == null ? status : status.replaceAll("", " "));
        paramList.add(customer == null ? customer : customer.replaceAll("", " "));
        // priority, estimatedEffort and remainingEffort are boxed to Integer; for example,
        // priority 2, estimatedEffort 8 and remainingEffort 5 occupy positions nine to eleven.
        paramList.add(new Integer(priority));
        paramList.add(new Integer(estimatedEffort));
        paramList.add(new Integer(remainingEffort));
        // The autosumming flag sits between remainingEffort and points, at position twelve.
        paramList.add(autosumming);
        paramList.add(new Integer(points));
        paramList.add(assignedUsername == null ? assignedUsername : assignedUsername.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        paramList.add(planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("", " "));
        // flexFields is a SoapFieldValues object added unchanged, and the mapping registered below
        // covers its serialization.
        paramList.add(flexFields);
        paramList.add(attachmentFileName == null ? attachmentFileName : attachmentFileName.replaceAll("", " "));
        paramList.add(attachmentMimeType == null ? attachmentMimeType : attachmentMimeType.replaceAll("", " "));
        paramList.add(attachmentFileId == null ? attachmentFileId : attachmentFileId.replaceAll("", " "));

        Call call = getServiceCall("");
        // Two mappings: SoapFieldValues for the outgoing flex fields, and ArtifactSoapDO for the
        // reply.
        SoapFieldValues.registerTypeMappings(call);
        ArtifactSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactSoapDO) soapResult;
    }

    /**
     * Takes the same first seventeen arguments as createArtifact, then a single AttachmentSoapDO
     * array in place of the three attachment strings, eighteen in all; the reply is still
     * ArtifactSoapDO.
     */
    public ArtifactSoapDO createArtifact2(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields, AttachmentSoapDO[] attachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(title == null ? title : title.replaceAll("", " "));
        paramList.add(description == null ? description : description.replaceAll("", " "));
        paramList.add(group == null ? group : group.replaceAll("", " "));
        paramList.add(category == null ? category : category.replaceAll("", " "));
        paramList.add(status == null ? status : status.replaceAll("", " "));
        paramList.add(customer == null ? customer : customer.replaceAll("", " "));
        paramList.add(new Integer(priority));
        paramList.add(new Integer(estimatedEffort));
        paramList.add(new Integer(remainingEffort));
        paramList.add(autosumming);
        paramList.add(new Integer(points));
        paramList.add(assignedUsername == null ? assignedUsername : assignedUsername.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        paramList.add(planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("", " "));
        paramList.add(flexFields);
        paramList.add(attachments);

        Call call = getServiceCall("");
        // Three mappings cover the flex fields and attachments going out and the ArtifactSoapDO
        // coming back.
        SoapFieldValues.registerTypeMappings(call);
        AttachmentSoapDO.registerTypeMappings(call);
        ArtifactSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactSoapDO) soapResult;
    }

    /**
     * Twenty arguments: compared with createArtifact2, it adds autoSummingPoints after points and
     * teamId after planningFolderId, and reads the reply as Artifact2SoapDO.
     */
    public Artifact2SoapDO createArtifact3(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points, boolean autoSummingPoints, String assignedUsername,
            String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));
        paramList.add(title == null ? title : title.replaceAll("", " "));
        paramList.add(description == null ? description : description.replaceAll("", " "));
        paramList.add(group == null ? group : group.replaceAll("", " "));
        paramList.add(category == null ? category : category.replaceAll("", " "));
        paramList.add(status == null ? status : status.replaceAll("", " "));
        paramList.add(customer == null ? customer : customer.replaceAll("", " "));
        paramList.add(new Integer(priority));
        paramList.add(new Integer(estimatedEffort));
        paramList.add(new Integer(remainingEffort));
        paramList.add(autosumming);
        paramList.add(new Integer(points));
        // autoSummingPoints follows points at position fourteen, so every later argument sits one
        // place further on than in createArtifact2.
        paramList.add(autoSummingPoints);
        paramList.add(assignedUsername == null ? assignedUsername : assignedUsername.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        paramList.add(planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("", " "));
        // teamId is placed at position eighteen, after planningFolderId, which pushes flexFields
        // and attachments to positions nineteen and twenty.
        paramList.add(teamId == null ? teamId : teamId.replaceAll("", " "));
        paramList.add(flexFields);
        paramList.add(attachments);

        Call call = getServiceCall("");
        SoapFieldValues.registerTypeMappings(call);
        AttachmentSoapDO.registerTypeMappings(call);
        Artifact2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Artifact2SoapDO) soapResult;
    }

    /**
     * Four string arguments: session, artifact, target folder and new assignee; the reply is cast
     * to ArtifactSoapDO.
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactId == null ? artifactId : artifactId.replaceAll("", " "));
        paramList.add(targetFolderId == null ? targetFolderId : targetFolderId.replaceAll("", " "));
        paramList.add(newAssignee == null ? newAssignee : newAssignee.replaceAll("", " "));

        Call call = getServiceCall("");
        ArtifactSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactSoapDO) soapResult;
    }

    /**
     * Artifact2SoapDO form of moveArtifact, with the same four arguments.
     */
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactId == null ? artifactId : artifactId.replaceAll("", " "));
        paramList.add(targetFolderId == null ? targetFolderId : targetFolderId.replaceAll("", " "));
        paramList.add(newAssignee == null ? newAssignee : newAssignee.replaceAll("", " "));

        Call call = getServiceCall("");
        Artifact2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Artifact2SoapDO) soapResult;
    }

    /**
     * Two string arguments, with no mappings and no reply handling.
     */
    public void deleteArtifact(String sessionId, String artifactId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactId == null ? artifactId : artifactId.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Reads the tracker's transitions as WorkflowTransitionSoapList.
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String trackerId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerId == null ? trackerId : trackerId.replaceAll("", " "));

        Call call = getServiceCall("");
        WorkflowTransitionSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (WorkflowTransitionSoapList) soapResult;
    }

    /**
     * The source tracker id is sent second and the destination third; the server tells them apart
     * only by position.
     */
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(srcTrackerId == null ? srcTrackerId : srcTrackerId.replaceAll("", " "));
        paramList.add(dstTrackerId == null ? dstTrackerId : dstTrackerId.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Four string arguments; the reply is read as Tracker2SoapDO, the same type that
     * cloneTrackerAcrossProject returns.
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId, String destTrackerTitle,
            String destTrackerDescription) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(srcTrackerId == null ? srcTrackerId : srcTrackerId.replaceAll("", " "));
        paramList.add(destTrackerTitle == null ? destTrackerTitle : destTrackerTitle.replaceAll("", " "));
        paramList.add(destTrackerDescription == null ? destTrackerDescription : destTrackerDescription.replaceAll("",
                " "));

        Call call = getServiceCall("");
        Tracker2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker2SoapDO) soapResult;
    }

    /**
     * Like cloneTracker, with destProjectId inserted third, making five arguments.
     */
    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId, String srcTrackerId, String destProjectId,
            String destTrackerTitle, String destTrackerDescription) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(srcTrackerId == null ? srcTrackerId : srcTrackerId.replaceAll("", " "));
        paramList.add(destProjectId == null ? destProjectId : destProjectId.replaceAll("", " "));
        paramList.add(destTrackerTitle == null ? destTrackerTitle : destTrackerTitle.replaceAll("", " "));
        paramList.add(destTrackerDescription == null ? destTrackerDescription : destTrackerDescription.replaceAll("",
                " "));

        Call call = getServiceCall("");
        Tracker2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (Tracker2SoapDO) soapResult;
    }

    /**
     * Sends the origin, target and description strings after the session id; origin and target are
     * both plain strings, so swapping them would go undetected here.
     */
    public void createArtifactDependency(String sessionId, String originId, String targetId, String desc)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(originId == null ? originId : originId.replaceAll("", " "));
        paramList.add(targetId == null ? targetId : targetId.replaceAll("", " "));
        paramList.add(desc == null ? desc : desc.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Three strings with no description, and no reply is read.
     */
    public void removeArtifactDependency(String sessionId, String originId, String targetId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(originId == null ? originId : originId.replaceAll("", " "));
        paramList.add(targetId == null ? targetId : targetId.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Five string arguments; the before and after ids may each be null, and a null one is sent as
     * null rather than rejected here.
     */
    public void setArtifactRank(String sessionId, String planningFolderId, String artfToRankId, String artfBeforeId,
            String artfAfterId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("", " "));
        paramList.add(artfToRankId == null ? artfToRankId : artfToRankId.replaceAll("", " "));
        paramList.add(artfBeforeId == null ? artfBeforeId : artfBeforeId.replaceAll("", " "));
        paramList.add(artfAfterId == null ? artfAfterId : artfAfterId.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Reads an ArtifactDependencySoapList for the given artifact id.
     */
    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactId == null ? artifactId : artifactId.replaceAll("", " "));

        Call call = getServiceCall("");
        ArtifactDependencySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactDependencySoapList) soapResult;
    }

    /**
     * Same arguments and reply type as getChildDependencyList.
     */
    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(artifactId == null ? artifactId : artifactId.replaceAll("", " "));

        Call call = getServiceCall("");
        ArtifactDependencySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (ArtifactDependencySoapList) soapResult;
    }

    /**
     * The trackerIds array is sent whole after the session id, and its elements are not touched.
     */
    public void reorderTrackers(String sessionId, String[] trackerIds) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(trackerIds);

        Call call = getServiceCall("");
        call.invoke(paramList.toArray());
    }

    /**
     * Reads the project's units as TrackerUnitSoapList, with the session and project ids as
     * arguments.
     */
    public TrackerUnitSoapList getUnitsByProject(String sessionId, String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));

        Call call = getServiceCall("");
        TrackerUnitSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TrackerUnitSoapList) soapResult;
    }
}
