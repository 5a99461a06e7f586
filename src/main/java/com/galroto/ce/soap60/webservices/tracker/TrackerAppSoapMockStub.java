/*
 * Implements a scripted, playback-only version of the tracker SOAP interface for tests. A test
 * first registers an expected call with one of the prepare methods, and the code under test then
 * calls the interface method of the same name. Each prepare method gives the inherited
 * addSimulatedResult an operation name, an argument array and either a return value, an exception,
 * or the marker string "void". The matching interface method rebuilds the same name and an array
 * in the same order, passes them to simulateCall, and classifies the played-back object: runtime
 * and remote exceptions are rethrown, other exceptions are wrapped, null becomes
 * StubNotFoundException, and anything else is cast or checked against "void". The recorded results
 * live in the base class, so an expectation has to be prepared before the call it answers.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.services.tracker.TrackerList;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Collection;
import java.util.Set;

/**
 * Implements ITrackerAppSoap by playback only: every interface method here takes its result from
 * simulateCall instead of computing one, and every prepare method feeds that playback through
 * addSimulatedResult.
 */
public class TrackerAppSoapMockStub extends ClientSoapMockStub implements ITrackerAppSoap
{
    /**
     * The URL is only handed to the base constructor; nothing in this class reads it again, so its
     * use is decided by ClientSoapMockStub.
     */
    public TrackerAppSoapMockStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    /**
     * Registers what getTrackerList yields for this session and project. returnValue is typed
     * Object so a test can pass either a TrackerSoapList or an exception to be thrown; passing
     * null makes the call fail with StubNotFoundException, because null cannot be told apart from
     * a missing recording.
     */
    public void prepareGetTrackerList(String sessionId, String projectId, Object returnValue)
    {
        // The array holds the session id first and the project id second, the same order
        // getTrackerList builds, so the recorded arguments and the call's arguments line up
        // position by position.
        super.addSimulatedResult("getTrackerList", new Object[] { sessionId, projectId },
                returnValue);
    }

    /**
     * Gets its result from the recorded playback and sorts it by type. Example: a prepared
     * IllegalStateException is rethrown as is, a java.rmi.ConnectException leaves through the
     * declared RemoteException, and a java.io.IOException that is not remote arrives wrapped in a
     * RuntimeException.
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getTrackerList", new Object[] {
                sessionId, projectId });
        // Unchecked exceptions go out unchanged. This check and the remote one must come before
        // the general Exception test below, which would otherwise wrap them in a RuntimeException.
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        // RemoteException is checked but declared by this method, so it can be rethrown without
        // wrapping; StubNotFoundException, being a RemoteException subclass, also passes here when
        // a test prepares one on purpose.
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        // A checked exception outside the throws clause cannot be thrown directly, so it travels
        // as the cause of a RuntimeException with the message Invalid exception.
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        // Null means no usable result was played back; the thrown StubNotFoundException names the
        // operation, which points a failing test to the missing prepare call.
        if (playedBack == null)
            throw new StubNotFoundException("getTrackerList");
        // A recorded value of another type fails here with ClassCastException, for example a
        // Tracker2SoapList prepared for this call.
        return (TrackerSoapList) playedBack;
    }

    /**
     * Recorded under the name getTracker2List, separate from getTrackerList, even though both take
     * the same session and project arguments.
     */
    public void prepareGetTracker2List(String sessionId, String projectId, Object returnValue)
    {
        super.addSimulatedResult("getTracker2List", new Object[] { sessionId, projectId },
                returnValue);
    }

    /**
     * Same playback and classification as getTrackerList, but the played-back value is cast to
     * Tracker2SoapList, so the prepared value must be of that class.
     */
    public Tracker2SoapList getTracker2List(String sessionId, String projectId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getTracker2List", new Object[] {
                sessionId, projectId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getTracker2List");
        // A TrackerSoapList prepared under this name would throw ClassCastException here, since
        // the list variants are different classes.
        return (Tracker2SoapList) playedBack;
    }

    /**
     * Third list variant; the value passed must be a Tracker3SoapList, because getTracker3List
     * casts to exactly that type.
     */
    public void prepareGetTracker3List(String sessionId, String projectId, Object returnValue)
    {
        super.addSimulatedResult("getTracker3List", new Object[] { sessionId, projectId },
                returnValue);
    }

    /**
     * Plays back the result recorded by prepareGetTracker3List; the missing-result error carries
     * the name getTracker3List.
     */
    public Tracker3SoapList getTracker3List(String sessionId, String projectId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getTracker3List", new Object[] {
                sessionId, projectId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getTracker3List");
        return (Tracker3SoapList) playedBack;
    }

    /**
     * listTrackers returns the server-side TrackerList rather than a SOAP list class, so the value
     * recorded here must be a TrackerList or an exception.
     */
    public void prepareListTrackers(String sessionId, String projectId, Object returnValue)
    {
        super.addSimulatedResult("listTrackers", new Object[] { sessionId, projectId },
                returnValue);
    }

    /**
     * Same argument shape as the SOAP list calls, session then project, but cast to TrackerList; a
     * TrackerSoapList prepared here fails with ClassCastException.
     */
    public TrackerList listTrackers(String sessionId, String projectId) throws RemoteException
    {
        final Object playedBack = simulateCall("listTrackers", new Object[] {
                sessionId, projectId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("listTrackers");
        return (TrackerList) playedBack;
    }

    /**
     * Keyed by session and tracker id instead of project id; record a TrackerSoapDO for success or
     * an exception to make getTrackerData fail.
     */
    public void prepareGetTrackerData(String sessionId, String trackerId, Object returnValue)
    {
        super.addSimulatedResult("getTrackerData", new Object[] { sessionId, trackerId },
                returnValue);
    }

    /**
     * Example: prepareGetTrackerData("s1", "t1", data) then getTrackerData("s1", "t1") builds the
     * same array {"s1", "t1"} and returns data; getTrackerData("s1", "t2") passes an array that
     * differs in its second slot.
     */
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId) throws RemoteException
    {
        final Object playedBack = simulateCall("getTrackerData", new Object[] {
                sessionId, trackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getTrackerData");
        return (TrackerSoapDO) playedBack;
    }

    /**
     * Registers the Tracker2SoapDO form of the tracker data; the key getTracker2Data keeps it
     * apart from the first and third variants.
     */
    public void prepareGetTracker2Data(String sessionId, String trackerId, Object returnValue)
    {
        super.addSimulatedResult("getTracker2Data", new Object[] { sessionId, trackerId },
                returnValue);
    }

    /**
     * Cast to Tracker2SoapDO after the exception and null checks; a TrackerSoapDO recorded here
     * would fail the cast.
     */
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getTracker2Data", new Object[] {
                sessionId, trackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getTracker2Data");
        return (Tracker2SoapDO) playedBack;
    }

    /**
     * Registers the Tracker3SoapDO form; only getTracker3Data reads results recorded under this
     * name.
     */
    public void prepareGetTracker3Data(String sessionId, String trackerId, Object returnValue)
    {
        super.addSimulatedResult("getTracker3Data", new Object[] { sessionId, trackerId },
                returnValue);
    }

    /**
     * Plays back the third tracker data variant and casts it to Tracker3SoapDO; null gives
     * StubNotFoundException named getTracker3Data.
     */
    public Tracker3SoapDO getTracker3Data(String sessionId, String trackerId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getTracker3Data", new Object[] {
                sessionId, trackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getTracker3Data");
        return (Tracker3SoapDO) playedBack;
    }

    /**
     * Registers the server-side TrackerDO that getTrackerDO returns for this session and tracker
     * id.
     */
    public void prepareGetTrackerDO(String sessionId, String trackerId, Object returnValue)
    {
        super.addSimulatedResult("getTrackerDO", new Object[] { sessionId, trackerId },
                returnValue);
    }

    /**
     * Unlike the SOAP data calls, the result here is a TrackerDO; any other recorded type fails
     * with ClassCastException at the cast below.
     */
    public TrackerDO getTrackerDO(String sessionId, String trackerId) throws RemoteException
    {
        final Object playedBack = simulateCall("getTrackerDO", new Object[] {
                sessionId, trackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getTrackerDO");
        return (TrackerDO) playedBack;
    }

    /**
     * A void operation has nothing to return, so the string "void" is recorded as the success
     * marker that setTrackerData looks for.
     */
    public void prepareSetTrackerData(String sessionId, TrackerSoapDO trackerData)
    {
        // This literal must agree with the one tested in the call; changing only one side turns
        // every prepared success into StubNotFoundException.
        final String returnValue = "void";
        super.addSimulatedResult("setTrackerData", new Object[] { sessionId, trackerData },
                returnValue);
    }

    /**
     * Records an exception in place of the marker, so setTrackerData throws it through the same
     * classification the getters use; a RemoteException subclass reaches the caller directly.
     */
    public void prepareSetTrackerData(String sessionId, TrackerSoapDO trackerData,
            Exception exception)
    {
        super
                .addSimulatedResult("setTrackerData", new Object[] { sessionId, trackerData },
                        exception);
    }

    /**
     * Returns nothing on success; the played-back value is only checked. An exception recorded by
     * the three-argument prepare is raised by the type checks before the marker test is reached.
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData) throws RemoteException
    {
        final Object playedBack = simulateCall("setTrackerData", new Object[] {
                sessionId, trackerData });
        // An unchecked exception prepared for a setter propagates from here unchanged, letting a
        // test simulate failures the interface does not declare.
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        // a missing or non-"void" result means no matching call was prepared
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setTrackerData");
    }

    /**
     * Success marker for setTracker2Data; the recorded array is session id then the
     * Tracker2SoapDO, the same order the call uses.
     */
    public void prepareSetTracker2Data(String sessionId, Tracker2SoapDO trackerData)
    {
        final String returnValue = "void";
        super.addSimulatedResult("setTracker2Data", new Object[] { sessionId, trackerData },
                returnValue);
    }

    /**
     * Records a failure for setTracker2Data; a checked exception other than RemoteException will
     * reach the caller wrapped as Invalid exception.
     */
    public void prepareSetTracker2Data(String sessionId, Tracker2SoapDO trackerData,
            Exception exception)
    {
        super.addSimulatedResult("setTracker2Data", new Object[] { sessionId, trackerData },
                exception);
    }

    /**
     * Same void playback as setTrackerData, under its own name setTracker2Data.
     */
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData)
            throws RemoteException
    {
        final Object playedBack = simulateCall("setTracker2Data", new Object[] {
                sessionId, trackerData });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        // Any played-back value other than the exact string "void", including a non-exception
        // object a test recorded by mistake, ends as StubNotFoundException.
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setTracker2Data");
    }

    /**
     * Success marker for setTracker3Data with a Tracker3SoapDO in the second slot.
     */
    public void prepareSetTracker3Data(String sessionId, Tracker3SoapDO trackerData)
    {
        final String returnValue = "void";
        super.addSimulatedResult("setTracker3Data", new Object[] { sessionId, trackerData },
                returnValue);
    }

    /**
     * Records an exception that setTracker3Data will throw instead of completing.
     */
    public void prepareSetTracker3Data(String sessionId, Tracker3SoapDO trackerData,
            Exception exception)
    {
        super.addSimulatedResult("setTracker3Data", new Object[] { sessionId, trackerData },
                exception);
    }

    /**
     * Void playback for the third tracker data variant; it completes silently only when "void" was
     * recorded under setTracker3Data with matching arguments.
     */
    public void setTracker3Data(String sessionId, Tracker3SoapDO trackerData)
            throws RemoteException
    {
        final Object playedBack = simulateCall("setTracker3Data", new Object[] {
                sessionId, trackerData });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setTracker3Data");
    }

    /**
     * Shares the name setTrackerData with the TrackerSoapDO overload, and both arrays have two
     * entries, so the two recordings differ only in the type and value of their second element.
     */
    public void prepareSetTrackerData(String sessionId, TrackerDO trackerDO)
    {
        final String returnValue = "void";
        super.addSimulatedResult("setTrackerData", new Object[] { sessionId, trackerDO },
                returnValue);
    }

    /**
     * Exception form for the TrackerDO overload. A literal null as the second argument is
     * ambiguous between the TrackerSoapDO and TrackerDO overloads and does not compile; a typed
     * null variable picks one.
     */
    public void prepareSetTrackerData(String sessionId, TrackerDO trackerDO, Exception exception)
    {
        super.addSimulatedResult("setTrackerData", new Object[] { sessionId, trackerDO }, exception);

    }

    /**
     * Java chooses this overload from the static type of the argument, so the test should prepare
     * with a TrackerDO-typed value too, so both sides pass the same second element.
     */
    public void setTrackerData(String sessionId, TrackerDO trackerDO) throws RemoteException
    {
        final Object playedBack = simulateCall("setTrackerData", new Object[] {
                sessionId, trackerDO });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setTrackerData");
    }

    /**
     * Six arguments in the order session, project, name, title, description, icon; the value
     * recorded should be the TrackerSoapDO that createTracker returns.
     */
    public void prepareCreateTracker(String sessionId, String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon, Object returnValue)
    {
        super.addSimulatedResult("createTracker", new Object[] { sessionId, projectId,
                trackerName, trackerTitle, trackerDescription, icon }, returnValue);
    }

    /**
     * Plays back the six-argument createTracker; the cast to TrackerSoapDO means a TrackerDO
     * recorded for the other overload would fail here.
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon) throws RemoteException
    {
        final Object playedBack = simulateCall("createTracker", new Object[] {
                sessionId, projectId, trackerName, trackerTitle, trackerDescription, icon });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createTracker");
        return (TrackerSoapDO) playedBack;
    }

    /**
     * Adds trackerUnitId as the seventh slot after icon; the call builds its array in the same
     * order.
     */
    public void prepareCreateTracker2(String sessionId, String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon, String trackerUnitId,
            Object returnValue)
    {
        super.addSimulatedResult("createTracker2", new Object[] { sessionId, projectId,
                trackerName, trackerTitle, trackerDescription, icon, trackerUnitId }, returnValue);
    }

    /**
     * Returns a Tracker2SoapDO; the recorded value must be of that class or an exception.
     */
    public Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon, String trackerUnitId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("createTracker2", new Object[] {
                sessionId, projectId, trackerName, trackerTitle, trackerDescription, icon,
                trackerUnitId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createTracker2");
        return (Tracker2SoapDO) playedBack;
    }

    /**
     * Boxes the flag with Boolean.valueOf; the call side autoboxes, which also goes through
     * Boolean.valueOf, so both arrays hold the same Boolean.TRUE or Boolean.FALSE object.
     */
    public void prepareCreateTracker3(String sessionId, String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon, String trackerUnitId,
            boolean autosumForeignChildren, Object returnValue)
    {
        super.addSimulatedResult("createTracker3", new Object[] { sessionId, projectId,
                trackerName, trackerTitle, trackerDescription, icon, trackerUnitId,
                Boolean.valueOf(autosumForeignChildren) }, returnValue);
    }

    /**
     * Eight positions with the autosum flag last; the played-back value is cast to Tracker3SoapDO.
     */
    public Tracker3SoapDO createTracker3(String sessionId, String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon, String trackerUnitId,
            boolean autosumForeignChildren) throws RemoteException
    {
        // The boolean autosumForeignChildren is autoboxed into the array here, matching the
        // Boolean.valueOf used in prepareCreateTracker3.
        final Object playedBack = simulateCall("createTracker3", new Object[] {
                sessionId, projectId, trackerName, trackerTitle, trackerDescription, icon,
                trackerUnitId, autosumForeignChildren });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createTracker3");
        return (Tracker3SoapDO) playedBack;
    }

    /**
     * Uses the same name createTracker as the six-argument form but eight arguments with the
     * session id last; the recorded value should be a TrackerDO, since the matching call casts to
     * that type.
     */
    public void prepareCreateTracker(String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon, String trackerUnitId,
            boolean autosumForeignChildren, String sessionId, Object returnValue)
    {
        // Argument order here starts with the project id and ends with the session id, mirroring
        // the overload below rather than the SOAP form.
        super.addSimulatedResult("createTracker", new Object[] { projectId, trackerName,
                trackerTitle, trackerDescription, icon, trackerUnitId,
                Boolean.valueOf(autosumForeignChildren), sessionId }, returnValue);
    }

    /**
     * Server-side createTracker overload; Java tells it apart from the SOAP form by its eight
     * parameters, while the playback tells them apart only by the argument array under the shared
     * name.
     */
    public TrackerDO createTracker(String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon, String trackerUnitId,
            boolean autosumForeignChildren, String sessionId) throws RemoteException
    {
        // Same element order as prepareCreateTracker above: project, name, title, description,
        // icon, unit, boxed flag, session.
        final Object playedBack = simulateCall("createTracker", new Object[] { projectId,
                trackerName, trackerTitle, trackerDescription, icon, trackerUnitId,
                autosumForeignChildren, sessionId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createTracker");
        // A TrackerSoapDO prepared through the six-argument prepare method would fail this cast
        // even if the arrays lined up.
        return (TrackerDO) playedBack;
    }

    /**
     * Success marker for setField; the three-element array is session, object id and the field
     * data object.
     */
    public void prepareSetField(String sessionId, String objectId, TrackerFieldSoapDO fieldData)
    {
        final String returnValue = "void";
        super.addSimulatedResult("setField", new Object[] { sessionId, objectId, fieldData },
                returnValue);
    }

    /**
     * Records an exception for setField with the same three-element array.
     */
    public void prepareSetField(String sessionId, String objectId, TrackerFieldSoapDO fieldData,
            Exception exception)
    {
        super.addSimulatedResult("setField", new Object[] { sessionId, objectId, fieldData },
                exception);
    }

    /**
     * Void playback for setField; it completes only when the marker "void" was recorded for these
     * arguments.
     */
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData)
            throws RemoteException
    {
        final Object playedBack = simulateCall("setField", new Object[] { sessionId,
                objectId, fieldData });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setField");
    }

    /**
     * Eleven positions: the two int sizes are boxed with new Integer and the three flags with
     * Boolean.valueOf. Example: 40 columns, 1 line, required true gives {session, tracker, name,
     * 40, 1, TRUE, ...}.
     */
    public void prepareAddTextField(String sessionId, String trackerId, String fieldName,
            int displayColumns, int displayLines, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern)
    {
        final String returnValue = "void";
        // The element order here must stay in step with addTextField's array; reordering only one
        // side puts, for example, the line count where the column count is expected.
        super.addSimulatedResult("addTextField", new Object[] { sessionId, trackerId, fieldName,
                new Integer(displayColumns), new Integer(displayLines), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate), defaultValue, helpText,
                pattern }, returnValue);
    }

    /**
     * Exception form of the text-field expectation, with the same eleven-element array as the
     * success form.
     */
    public void prepareAddTextField(String sessionId, String trackerId, String fieldName,
            int displayColumns, int displayLines, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern,
            Exception exception)
    {
        super.addSimulatedResult("addTextField", new Object[] { sessionId, trackerId, fieldName,
                new Integer(displayColumns), new Integer(displayLines), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate), defaultValue, helpText,
                pattern }, exception);
    }

    /**
     * Void playback for adding a text field; helpText, defaultValue and pattern are passed through
     * into the array unchanged.
     */
    public void addTextField(String sessionId, String trackerId, String fieldName,
            int displayColumns, int displayLines, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern)
            throws RemoteException
    {
        // new Integer makes fresh objects, so this array and the prepared one hold equal but
        // distinct Integer objects: they agree by equals, not by identity.
        final Object playedBack = simulateCall("addTextField", new Object[] { sessionId,
                trackerId, fieldName, new Integer(displayColumns), new Integer(displayLines),
                isRequired, isDisabled, isHiddenOnCreate,
                defaultValue, helpText, pattern });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addTextField");
    }

    /**
     * Records success for a child single-select field; the value array and the parent-child map
     * are placed in the array as the same object references the test passes.
     */
    public void prepareAddSingleSelectChildField(String sessionId, String trackerId,
            String fieldName, String[] fieldValues, String parentFieldId,
            SoapNamedValues parentChildFieldValueMap, String helpText)
    {
        final String returnValue = "void";
        // Seven positions: session, tracker, name, values, parent field id, value map, help text,
        // in the same order addSingleSelectChildField uses.
        super.addSimulatedResult("addSingleSelectChildField", new Object[] { sessionId, trackerId,
                fieldName, fieldValues, parentFieldId, parentChildFieldValueMap, helpText },
                returnValue);
    }

    /**
     * Exception form for the child single-select field, with the same seven-element array.
     */
    public void prepareAddSingleSelectChildField(String sessionId, String trackerId,
            String fieldName, String[] fieldValues, String parentFieldId,
            SoapNamedValues parentChildFieldValueMap, String helpText, Exception exception)
    {
        super.addSimulatedResult("addSingleSelectChildField", new Object[] { sessionId, trackerId,
                fieldName, fieldValues, parentFieldId, parentChildFieldValueMap, helpText },
                exception);
    }

    /**
     * Void playback; the String[] and SoapNamedValues arguments are put into the array as given.
     */
    public void addSingleSelectChildField(String sessionId, String trackerId, String fieldName,
            String[] fieldValues, String parentFieldId, SoapNamedValues parentChildFieldValueMap,
            String helpText) throws RemoteException
    {
        final Object playedBack = simulateCall("addSingleSelectChildField", new Object[] {
                sessionId, trackerId, fieldName, fieldValues, parentFieldId,
                parentChildFieldValueMap, helpText });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addSingleSelectChildField");
    }

    /**
     * Nine positions with the three flags boxed by Boolean.valueOf, then the value list, default
     * value and help text.
     */
    public void prepareAddSingleSelectField(String sessionId, String trackerId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String defaultValue, String helpText)
    {
        final String returnValue = "void";
        super.addSimulatedResult("addSingleSelectField", new Object[] { sessionId, trackerId,
                fieldName, Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValue, helpText }, returnValue);
    }

    /**
     * Records an exception for adding a single-select field; the array layout matches the success
     * form exactly.
     */
    public void prepareAddSingleSelectField(String sessionId, String trackerId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String defaultValue, String helpText, Exception exception)
    {
        super.addSimulatedResult("addSingleSelectField", new Object[] { sessionId, trackerId,
                fieldName, Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValue, helpText }, exception);
    }

    /**
     * Void playback for the single-select field; completes only on the "void" marker.
     */
    public void addSingleSelectField(String sessionId, String trackerId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String defaultValue, String helpText) throws RemoteException
    {
        // The flags are autoboxed here, giving the same Boolean objects that Boolean.valueOf
        // produced in the prepare methods.
        final Object playedBack = simulateCall("addSingleSelectField", new Object[] {
                sessionId, trackerId, fieldName, isRequired, isDisabled,
                isHiddenOnCreate, fieldValues, defaultValue, helpText });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addSingleSelectField");
    }

    /**
     * Ten positions: display lines as new Integer, three boxed flags, then the field values,
     * default values and help text.
     */
    public void prepareAddMultiSelectField(String sessionId, String trackerId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues, String helpText)
    {
        final String returnValue = "void";
        super.addSimulatedResult("addMultiSelectField", new Object[] { sessionId, trackerId,
                fieldName, new Integer(displayLines), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValues,
                helpText }, returnValue);
    }

    /**
     * Exception form for the multi-select field, same ten-element layout.
     */
    public void prepareAddMultiSelectField(String sessionId, String trackerId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues, String helpText, Exception exception)
    {
        super.addSimulatedResult("addMultiSelectField", new Object[] { sessionId, trackerId,
                fieldName, new Integer(displayLines), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValues,
                helpText }, exception);
    }

    /**
     * Void playback for adding a multi-select field; both String[] arguments go into the array as
     * given.
     */
    public void addMultiSelectField(String sessionId, String trackerId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues, String helpText) throws RemoteException
    {
        final Object playedBack = simulateCall("addMultiSelectField", new Object[] {
                sessionId, trackerId, fieldName, new Integer(displayLines), isRequired,
                isDisabled, isHiddenOnCreate, fieldValues, defaultValues,
                helpText });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addMultiSelectField");
    }

    /**
     * Ten positions like the multi-select field, but with the default values followed by the user
     * filter instead of a value list.
     */
    public void prepareAddUserSelectField(String sessionId, String trackerId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter, String helpText)
    {
        final String returnValue = "void";
        super.addSimulatedResult("addUserSelectField", new Object[] { sessionId, trackerId,
                fieldName, new Integer(displayLines), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate), defaultValues, userFilter,
                helpText }, returnValue);
    }

    /**
     * Exception form for the user-select field.
     */
    public void prepareAddUserSelectField(String sessionId, String trackerId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter, String helpText, Exception exception)
    {
        super.addSimulatedResult("addUserSelectField", new Object[] { sessionId, trackerId,
                fieldName, new Integer(displayLines), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate), defaultValues, userFilter,
                helpText }, exception);
    }

    /**
     * Void playback for the user-select field; the played-back value must be the "void" marker to
     * complete.
     */
    public void addUserSelectField(String sessionId, String trackerId, String fieldName,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter, String helpText) throws RemoteException
    {
        final Object playedBack = simulateCall("addUserSelectField", new Object[] {
                sessionId, trackerId, fieldName, new Integer(displayLines), isRequired,
                isDisabled, isHiddenOnCreate, defaultValues, userFilter,
                helpText });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addUserSelectField");
    }

    /**
     * Seven positions: session, tracker, name, three boxed flags, help text; a date field has no
     * sizes or values.
     */
    public void prepareAddDateField(String sessionId, String trackerId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText)
    {
        final String returnValue = "void";
        super.addSimulatedResult("addDateField", new Object[] { sessionId, trackerId, fieldName,
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                helpText }, returnValue);
    }

    /**
     * Exception form for the date field, same seven elements.
     */
    public void prepareAddDateField(String sessionId, String trackerId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText,
            Exception exception)
    {
        super.addSimulatedResult("addDateField", new Object[] { sessionId, trackerId, fieldName,
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                helpText }, exception);
    }

    /**
     * Void playback for adding a date field.
     */
    public void addDateField(String sessionId, String trackerId, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText)
            throws RemoteException
    {
        // The three booleans are autoboxed into the same Boolean instances that
        // prepareAddDateField stored.
        final Object playedBack = simulateCall("addDateField", new Object[] { sessionId,
                trackerId, fieldName, isRequired, isDisabled,
                isHiddenOnCreate, helpText });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addDateField");
    }

    /**
     * The broadest add call: thirteen positions including the FieldDisplayType, two boxed sizes,
     * three boxed flags, two value arrays, help text and pattern.
     */
    public void prepareAddField(String sessionId, String objectId, String fieldName,
            FieldDisplayType fieldType, int displayColumns, int displayRows, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues, String helpText, String pattern)
    {
        final String returnValue = "void";
        // Order is session, object, name, type, columns, rows, required, disabled, hidden, values,
        // defaults, help, pattern; addField builds the same sequence.
        super.addSimulatedResult("addField", new Object[] { sessionId, objectId, fieldName,
                fieldType, new Integer(displayColumns), new Integer(displayRows),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                fieldValues, defaultFieldValues, helpText, pattern }, returnValue);
    }

    /**
     * Exception form of addField's expectation with the same thirteen elements.
     */
    public void prepareAddField(String sessionId, String objectId, String fieldName,
            FieldDisplayType fieldType, int displayColumns, int displayRows, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues, String helpText, String pattern, Exception exception)
    {
        super.addSimulatedResult("addField", new Object[] { sessionId, objectId, fieldName,
                fieldType, new Integer(displayColumns), new Integer(displayRows),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                fieldValues, defaultFieldValues, helpText, pattern }, exception);
    }

    /**
     * Void playback for the generic field add; the display type object is placed in the array
     * unchanged.
     */
    public void addField(String sessionId, String objectId, String fieldName,
            FieldDisplayType fieldType, int displayColumns, int displayRows, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues, String helpText, String pattern) throws RemoteException
    {
        // Sizes are boxed with new Integer, as in the prepare methods, and flags are autoboxed.
        final Object playedBack = simulateCall("addField", new Object[] { sessionId,
                objectId, fieldName, fieldType, new Integer(displayColumns),
                new Integer(displayRows), isRequired, isDisabled,
                isHiddenOnCreate, fieldValues, defaultFieldValues, helpText, pattern });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addField");
    }

    /**
     * Success marker for deleteField with session, object and field ids.
     */
    public void prepareDeleteField(String sessionId, String objectId, String fieldId)
    {
        final String returnValue = "void";
        super
                .addSimulatedResult("deleteField", new Object[] { sessionId, objectId, fieldId },
                        returnValue);
    }

    /**
     * Records an exception for deleteField; useful for checking how a caller reacts when removal
     * fails.
     */
    public void prepareDeleteField(String sessionId, String objectId, String fieldId,
            Exception exception)
    {
        super
                .addSimulatedResult("deleteField", new Object[] { sessionId, objectId, fieldId },
                        exception);
    }

    /**
     * Void playback for deleteField.
     */
    public void deleteField(String sessionId, String objectId, String fieldId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("deleteField", new Object[] { sessionId,
                objectId, fieldId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("deleteField");
    }

    /**
     * Registers the field array that getFields returns; the value must be an actual
     * TrackerFieldSoapDO[] instance.
     */
    public void prepareGetFields(String sessionId, String trackerId, Object returnValue)
    {
        super.addSimulatedResult("getFields", new Object[] { sessionId, trackerId }, returnValue);
    }

    /**
     * Plays back a field array after the usual exception and null checks.
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getFields", new Object[] { sessionId,
                trackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getFields");
        // An Object[] holding TrackerFieldSoapDO elements still fails this cast, because Java
        // checks the array's own runtime type; an empty TrackerFieldSoapDO[] passes and is
        // returned as an empty result.
        return (TrackerFieldSoapDO[]) playedBack;
    }

    /**
     * Records success for adding a separator; four positions: session, tracker, separator type,
     * label.
     */
    public void prepareAddSeparator(String sessionId, String trackerId, String separatorType,
            String separatorLabel)
    {
        final String returnValue = "void";
        super.addSimulatedResult("addSeparator", new Object[] { sessionId, trackerId, separatorType,
                separatorLabel }, returnValue);
    }

    /**
     * Exception form for addSeparator.
     */
    public void prepareAddSeparator(String sessionId, String trackerId, String separatorType,
            String separatorLabel, Exception exception)
    {
        super.addSimulatedResult("addSeparator", new Object[] { sessionId, trackerId, separatorType,
                separatorLabel }, exception);
    }

    /**
     * Void playback for addSeparator.
     */
    public void addSeparator(String sessionId, String trackerId, String separatorType,
            String separatorLabel) throws RemoteException
    {
        final Object playedBack = simulateCall("addSeparator", new Object[] { sessionId,
                trackerId, separatorType, separatorLabel });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("addSeparator");
    }

    /**
     * Success marker for deleteSeparator, keyed by session, tracker and layout id.
     */
    public void prepareDeleteSeparator(String sessionId, String trackerId, String layoutId)
    {
        final String returnValue = "void";
        super.addSimulatedResult("deleteSeparator",
                new Object[] { sessionId, trackerId, layoutId }, returnValue);
    }

    /**
     * Exception form for deleteSeparator.
     */
    public void prepareDeleteSeparator(String sessionId, String trackerId, String layoutId,
            Exception exception)
    {
        super.addSimulatedResult("deleteSeparator",
                new Object[] { sessionId, trackerId, layoutId }, exception);
    }

    /**
     * Void playback for deleteSeparator.
     */
    public void deleteSeparator(String sessionId, String trackerId, String layoutId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("deleteSeparator", new Object[] {
                sessionId, trackerId, layoutId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("deleteSeparator");
    }

    /**
     * Registers the ordered field list for a tracker; the value should be an
     * OrderedTrackerFieldSoapList.
     */
    public void prepareGetOrderedTrackerFields(String sessionId, String trackerId,
            Object returnValue)
    {
        super.addSimulatedResult("getOrderedTrackerFields", new Object[] { sessionId, trackerId },
                returnValue);
    }

    /**
     * Plays back and casts to OrderedTrackerFieldSoapList; null throws StubNotFoundException named
     * getOrderedTrackerFields.
     */
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getOrderedTrackerFields", new Object[] {
                sessionId, trackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getOrderedTrackerFields");
        return (OrderedTrackerFieldSoapList) playedBack;
    }

    /**
     * Success marker for reordering fields; the layout id array is stored as the third element as
     * given.
     */
    public void prepareReorderTrackerFields(String sessionId, String trackerId, String[] layoutIds)
    {
        final String returnValue = "void";
        super.addSimulatedResult("reorderTrackerFields", new Object[] { sessionId, trackerId,
                layoutIds }, returnValue);
    }

    /**
     * Exception form for reorderTrackerFields.
     */
    public void prepareReorderTrackerFields(String sessionId, String trackerId, String[] layoutIds,
            Exception exception)
    {
        super.addSimulatedResult("reorderTrackerFields", new Object[] { sessionId, trackerId,
                layoutIds }, exception);
    }

    /**
     * Void playback for reorderTrackerFields.
     */
    public void reorderTrackerFields(String sessionId, String trackerId, String[] layoutIds)
            throws RemoteException
    {
        final Object playedBack = simulateCall("reorderTrackerFields", new Object[] {
                sessionId, trackerId, layoutIds });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("reorderTrackerFields");
    }

    /**
     * Registers an ArtifactSoapList for session, container and filters, in that order.
     */
    public void prepareGetArtifactList(String sessionId, String containerId, SoapFilter[] filters,
            Object returnValue)
    {
        super.addSimulatedResult("getArtifactList", new Object[] { sessionId, containerId, filters },
                returnValue);
    }

    /**
     * Session-first getArtifactList overload; casts to ArtifactSoapList.
     */
    public ArtifactSoapList getArtifactList(String sessionId, String containerId,
            SoapFilter[] filters) throws RemoteException
    {
        final Object playedBack = simulateCall("getArtifactList", new Object[] {
                sessionId, containerId, filters });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactList");
        return (ArtifactSoapList) playedBack;
    }

    /**
     * Second artifact-list variant under the name getArtifactList2; the value should be an
     * Artifact2SoapList.
     */
    public void prepareGetArtifactList2(String sessionId, String containerId, SoapFilter[] filters,
            Object returnValue)
    {
        super.addSimulatedResult("getArtifactList2", new Object[] { sessionId, containerId, filters },
                returnValue);
    }

    /**
     * Plays back and casts to Artifact2SoapList.
     */
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId,
            SoapFilter[] filters) throws RemoteException
    {
        final Object playedBack = simulateCall("getArtifactList2", new Object[] {
                sessionId, containerId, filters });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactList2");
        return (Artifact2SoapList) playedBack;
    }

    /**
     * Shares the name getArtifactList with the session-first form, but puts the session id last;
     * the recorded value should be the server-side ArtifactList.
     */
    public void prepareGetArtifactList(String containerId, SoapFilter[] filters, String sessionId,
            Object returnValue)
    {
        super.addSimulatedResult("getArtifactList", new Object[] { containerId, filters, sessionId },
                returnValue);
    }

    /**
     * Server-side overload; its array is container, filters, session, so a recording made by the
     * session-first prepare method sits under the same name with a different layout.
     */
    public ArtifactList getArtifactList(String containerId, SoapFilter[] filters, String sessionId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getArtifactList", new Object[] {
                containerId, filters, sessionId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactList");
        // An ArtifactSoapList recorded for the other overload would throw ClassCastException here.
        return (ArtifactList) playedBack;
    }

    /**
     * @ssdoc gets detail artifact list from all trackers in the given container
     */
    public void prepareGetCrossTrackerArtifactList(String sessionId, String containerId,
            SoapFilter[] filters, String[] selectedColumns, Object returnValue)
    {
        // Four positions: session, container, filters, selected columns; the value should be an
        // ArtifactDetailSoapList.
        super.addSimulatedResult("getCrossTrackerArtifactList", new Object[] { sessionId,
                containerId, filters, selectedColumns }, returnValue);
    }

    /**
     * @ssdoc gets detail artifact list from all trackers in the given container
     */
    public ArtifactDetailSoapList getCrossTrackerArtifactList(String sessionId,
            String containerId, SoapFilter[] filters, String[] selectedColumns)
            throws RemoteException
    {
        // Builds the same four-element array as its prepare method and casts the result to
        // ArtifactDetailSoapList.
        final Object playedBack = simulateCall("getCrossTrackerArtifactList",
                new Object[] { sessionId, containerId, filters, selectedColumns });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getCrossTrackerArtifactList");
        // A null recording is caught before this cast, so only a wrong type fails here.
        return (ArtifactDetailSoapList) playedBack;
    }

    /**
     * @ssdoc gets detail artifact list from all trackers in the given container
     */
    public void prepareGetCrossTrackerArtifactList2(String sessionId, String containerId,
            SoapFilter[] filters, String[] selectedColumns, Object returnValue)
    {
        // Registers the ArtifactDetail2SoapList variant under the name
        // getCrossTrackerArtifactList2.
        super.addSimulatedResult("getCrossTrackerArtifactList2", new Object[] { sessionId,
                containerId, filters, selectedColumns }, returnValue);
    }

    /**
     * @ssdoc gets detail artifact list from all trackers in the given container
     */
    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(String sessionId,
            String containerId, SoapFilter[] filters, String[] selectedColumns)
            throws RemoteException
    {
        // Plays back the second cross-tracker variant with the same four-element layout.
        final Object playedBack = simulateCall("getCrossTrackerArtifactList2",
                new Object[] { sessionId, containerId, filters, selectedColumns });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getCrossTrackerArtifactList2");
        return (ArtifactDetail2SoapList) playedBack;
    }

    /**
     * @ssdoc gets detail artifact list from all trackers in the given container
     */
    public void prepareGetCrossTrackerArtifactList(String containerId, SoapFilter[] filters,
            String[] selectedColumns, String sessionId, Object returnValue)
    {
        // Same name as the session-first cross-tracker call but with the session id last; record
        // an ArtifactDetailList for it.
        super.addSimulatedResult("getCrossTrackerArtifactList", new Object[] { containerId, filters,
                selectedColumns, sessionId }, returnValue);
    }

    /**
     * @ssdoc gets detail artifact list from all trackers in the given container
     */
    public ArtifactDetailList getCrossTrackerArtifactList(String containerId, SoapFilter[] filters,
            String[] selectedColumns, String sessionId) throws RemoteException
    {
        // Array order is container, filters, selected columns, session, matching the prepare
        // method just above.
        final Object playedBack = simulateCall("getCrossTrackerArtifactList",
                new Object[] { containerId, filters, selectedColumns, sessionId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getCrossTrackerArtifactList");
        // Cast to the server-side ArtifactDetailList; a SOAP list recorded for the other overload
        // fails here.
        return (ArtifactDetailList) playedBack;
    }

    /**
     * Nine positions: session, tracker, columns, filters, sort keys, then startIndex and maxRows
     * as new Integer and the two flags as Boolean.valueOf. Example: start 0, max 25 gives Integer
     * 0 and Integer 25 in slots six and seven.
     */
    public void prepareGetArtifactDetailList(String sessionId, String trackerId,
            String[] selectedColumns, SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery, Object returnValue)
    {
        // The paging values are part of the array, so a call that asks for a different page, say
        // startIndex 25, passes a different sixth element than one prepared with 0.
        super.addSimulatedResult("getArtifactDetailList", new Object[] { sessionId, trackerId,
                selectedColumns, filters, sortKeys, new Integer(startIndex), new Integer(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache), Boolean.valueOf(forceNewQuery) }, returnValue);
    }

    /**
     * Session-first detail-list overload; casts the played-back value to ArtifactDetailSoapList.
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId,
            String[] selectedColumns, SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws RemoteException
    {
        // Ints are boxed with new Integer and flags autoboxed, giving values equal to those stored
        // by the prepare method.
        final Object playedBack = simulateCall("getArtifactDetailList", new Object[] {
                sessionId, trackerId, selectedColumns, filters, sortKeys, new Integer(startIndex),
                new Integer(maxRows), exceptionIfExpiredCache, forceNewQuery });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactDetailList");
        return (ArtifactDetailSoapList) playedBack;
    }

    /**
     * Same nine-position layout under the name getArtifactDetailList2; the value should be an
     * ArtifactDetail2SoapList.
     */
    public void prepareGetArtifactDetailList2(String sessionId, String trackerId,
            String[] selectedColumns, SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery, Object returnValue)
    {
        super.addSimulatedResult("getArtifactDetailList2", new Object[] { sessionId, trackerId,
                selectedColumns, filters, sortKeys, new Integer(startIndex), new Integer(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache), Boolean.valueOf(forceNewQuery) }, returnValue);
    }

    /**
     * Plays back the second detail-list variant and casts to ArtifactDetail2SoapList.
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId,
            String[] selectedColumns, SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getArtifactDetailList2", new Object[] {
                sessionId, trackerId, selectedColumns, filters, sortKeys, new Integer(startIndex),
                new Integer(maxRows), exceptionIfExpiredCache, forceNewQuery });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactDetailList2");
        return (ArtifactDetail2SoapList) playedBack;
    }

    /**
     * Shares the name getArtifactDetailList with the session-first form but moves the session id
     * to the end; record an ArtifactDetailArrangedList.
     */
    public void prepareGetArtifactDetailList(String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache, boolean forceNewQuery, String sessionId,
            Object returnValue)
    {
        // Order: tracker, columns, filters, sort keys, start, max, two flags, session, as built in
        // the overload below.
        super.addSimulatedResult("getArtifactDetailList", new Object[] { trackerId, selectedColumns,
                filters, sortKeys, new Integer(startIndex), new Integer(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache), Boolean.valueOf(forceNewQuery), sessionId },
                returnValue);
    }

    /**
     * Server-side detail-list overload returning ArtifactDetailArrangedList.
     */
    public ArtifactDetailArrangedList getArtifactDetailList(String trackerId,
            String[] selectedColumns, SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery, String sessionId)
            throws RemoteException
    {
        // The session id goes last here, so this array and the session-first one differ from the
        // first slot on.
        final Object playedBack = simulateCall("getArtifactDetailList", new Object[] {
                trackerId, selectedColumns, filters, sortKeys, new Integer(startIndex),
                new Integer(maxRows), exceptionIfExpiredCache, forceNewQuery,
                sessionId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactDetailList");
        return (ArtifactDetailArrangedList) playedBack;
    }

    /**
     * Success marker for column validation; no session id is part of this array, only the columns
     * collection and sort keys.
     */
    public void prepareValidateSelectedColumns(Collection selectedColumns, SoapSortKey[] sortKeys)
    {
        final String returnValue = "void";
        super.addSimulatedResult("validateSelectedColumns", new Object[] { selectedColumns,
                sortKeys }, returnValue);
    }

    /**
     * Records an exception for validateSelectedColumns, for example to simulate columns that fail
     * validation.
     */
    public void prepareValidateSelectedColumns(Collection selectedColumns, SoapSortKey[] sortKeys,
            Exception exception)
    {
        super.addSimulatedResult("validateSelectedColumns", new Object[] { selectedColumns,
                sortKeys }, exception);
    }

    /**
     * Void playback for validateSelectedColumns; the Collection argument is placed in the array as
     * given.
     */
    public void validateSelectedColumns(Collection selectedColumns, SoapSortKey[] sortKeys)
            throws RemoteException
    {
        final Object playedBack = simulateCall("validateSelectedColumns", new Object[] {
                selectedColumns, sortKeys });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("validateSelectedColumns");
    }

    /**
     * Eight positions: column set, sort keys, maxRows as new Integer, two boxed flags, tracker,
     * session, filters; there is no start index in this call.
     */
    public void prepareGetArtifactDetailsQueryResults(Set selectedColumns, SoapSortKey[] sortKeys,
            int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery, String trackerId,
            String sessionId, SoapFilter[] filters, Object returnValue)
    {
        // The order differs from the detail-list calls, with the column set first and filters
        // last, so it must be copied from getArtifactDetailsQueryResults rather than from them.
        super.addSimulatedResult("getArtifactDetailsQueryResults", new Object[] { selectedColumns,
                sortKeys, new Integer(maxRows), Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery), trackerId, sessionId, filters }, returnValue);
    }

    /**
     * Plays back a SortableArtifactDetailArrangedList; a plain ArtifactDetailArrangedList recorded
     * here fails the cast unless its runtime class is the sortable one.
     */
    public SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(Set selectedColumns,
            SoapSortKey[] sortKeys, int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String trackerId, String sessionId, SoapFilter[] filters)
            throws RemoteException
    {
        // Same eight-element order as the prepare method, with maxRows boxed by new Integer and
        // the flags autoboxed.
        final Object playedBack = simulateCall("getArtifactDetailsQueryResults",
                new Object[] { selectedColumns, sortKeys, new Integer(maxRows),
                        exceptionIfExpiredCache, forceNewQuery, trackerId,
                        sessionId, filters });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactDetailsQueryResults");
        return (SortableArtifactDetailArrangedList) playedBack;
    }

    /**
     * Three positions: startIndex and maxRows boxed with new Integer, then the arranged list
     * passed in.
     */
    public void prepareGetArtifactDetailArrangedList(int startIndex, int maxRows,
            ArtifactDetailArrangedList artifactDetailArrangedList,
            Object returnValue)
    {
        // The input list object itself is part of the array, so the call must receive the same
        // list the test recorded.
        super.addSimulatedResult("getArtifactDetailArrangedList", new Object[] {
                new Integer(startIndex), new Integer(maxRows), artifactDetailArrangedList },
                returnValue);
    }

    /**
     * Plays back a page of an arranged list; the returned value is whatever was recorded, not a
     * slice computed from the input.
     */
    public ArtifactDetailArrangedList getArtifactDetailArrangedList(int startIndex, int maxRows,
            ArtifactDetailArrangedList artifactDetailArrangedList)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getArtifactDetailArrangedList",
                new Object[] { new Integer(startIndex), new Integer(maxRows),
                        artifactDetailArrangedList });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactDetailArrangedList");
        return (ArtifactDetailArrangedList) playedBack;
    }

    /**
     * Four positions with searchAttachments boxed by Boolean.valueOf; the value should be an
     * ArtifactSoapList.
     */
    public void prepareFindArtifacts(String sessionId, String queryString, String projectId,
            boolean searchAttachments, Object returnValue)
    {
        super.addSimulatedResult("findArtifacts", new Object[] { sessionId, queryString, projectId,
                Boolean.valueOf(searchAttachments) }, returnValue);
    }

    /**
     * Session-first search overload; casts the played-back value to ArtifactSoapList.
     */
    public ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException
    {
        final Object playedBack = simulateCall("findArtifacts", new Object[] {
                sessionId, queryString, projectId, searchAttachments });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("findArtifacts");
        return (ArtifactSoapList) playedBack;
    }

    /**
     * Same four-position layout under the name findArtifacts2; record an Artifact2SoapList.
     */
    public void prepareFindArtifacts2(String sessionId, String queryString, String projectId,
            boolean searchAttachments, Object returnValue)
    {
        super.addSimulatedResult("findArtifacts2", new Object[] { sessionId, queryString, projectId,
                Boolean.valueOf(searchAttachments) }, returnValue);
    }

    /**
     * Plays back the second search variant and casts to Artifact2SoapList.
     */
    public Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException
    {
        final Object playedBack = simulateCall("findArtifacts2", new Object[] {
                sessionId, queryString, projectId, searchAttachments });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("findArtifacts2");
        return (Artifact2SoapList) playedBack;
    }

    /**
     * Shares the name findArtifacts with the session-first form but places the session id last;
     * record a server-side ArtifactList.
     */
    public void prepareFindArtifacts(String queryString, String projectId,
            boolean searchAttachments, String sessionId, Object returnValue)
    {
        super.addSimulatedResult("findArtifacts", new Object[] { queryString, projectId,
                Boolean.valueOf(searchAttachments), sessionId }, returnValue);
    }

    /**
     * Server-side search overload; its array is query, project, flag, session.
     */
    public ArtifactList findArtifacts(String queryString, String projectId,
            boolean searchAttachments, String sessionId) throws RemoteException
    {
        final Object playedBack = simulateCall("findArtifacts", new Object[] {
                queryString, projectId, searchAttachments, sessionId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("findArtifacts");
        // An ArtifactSoapList prepared through the session-first form would fail this cast.
        return (ArtifactList) playedBack;
    }

    /**
     * Registers the ArtifactSoapDO returned for one artifact id in a session.
     */
    public void prepareGetArtifactData(String sessionId, String artifactId, Object returnValue)
    {
        super.addSimulatedResult("getArtifactData", new Object[] { sessionId, artifactId },
                returnValue);
    }

    /**
     * Plays back a single artifact and casts to ArtifactSoapDO.
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getArtifactData", new Object[] {
                sessionId, artifactId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactData");
        return (ArtifactSoapDO) playedBack;
    }

    /**
     * Registers the Artifact2SoapDO variant under the name getArtifactData2.
     */
    public void prepareGetArtifactData2(String sessionId, String artifactId, Object returnValue)
    {
        super.addSimulatedResult("getArtifactData2", new Object[] { sessionId, artifactId },
                returnValue);
    }

    /**
     * Plays back and casts to Artifact2SoapDO.
     */
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("getArtifactData2", new Object[] {
                sessionId, artifactId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getArtifactData2");
        return (Artifact2SoapDO) playedBack;
    }

    /**
     * Success marker for setArtifactData; six positions covering the artifact, a comment and one
     * attachment's file name, MIME type and file id.
     */
    public void prepareSetArtifactData(String sessionId, ArtifactSoapDO artifactData,
            String comment, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId)
    {
        final String returnValue = "void";
        super.addSimulatedResult("setArtifactData", new Object[] { sessionId, artifactData,
                comment, attachmentFileName, attachmentMimeType, attachmentFileId }, returnValue);
    }

    /**
     * Exception form for setArtifactData with the same six elements.
     */
    public void prepareSetArtifactData(String sessionId, ArtifactSoapDO artifactData,
            String comment, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId, Exception exception)
    {
        super.addSimulatedResult("setArtifactData", new Object[] { sessionId, artifactData,
                comment, attachmentFileName, attachmentMimeType, attachmentFileId }, exception);
    }

    /**
     * Void playback for the single-attachment artifact update.
     */
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("setArtifactData", new Object[] {
                sessionId, artifactData, comment, attachmentFileName, attachmentMimeType,
                attachmentFileId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setArtifactData");
    }

    /**
     * Success marker for setArtifactData2, which takes an AttachmentSoapDO array instead of single
     * attachment fields.
     */
    public void prepareSetArtifactData2(String sessionId, ArtifactSoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments)
    {
        final String returnValue = "void";
        super.addSimulatedResult("setArtifactData2",
                new Object[] { sessionId, artifactData, comment, attachments }, returnValue);
    }

    /**
     * Exception form for setArtifactData2.
     */
    public void prepareSetArtifactData2(String sessionId, ArtifactSoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments, Exception exception)
    {
        super.addSimulatedResult("setArtifactData2",
                new Object[] { sessionId, artifactData, comment, attachments }, exception);
    }

    /**
     * Void playback for setArtifactData2; the attachments array is stored as the fourth element as
     * given.
     */
    public void setArtifactData2(String sessionId, ArtifactSoapDO artifactData, String comment,
            AttachmentSoapDO[] attachments) throws RemoteException
    {
        final Object playedBack = simulateCall("setArtifactData2", new Object[] {
                sessionId, artifactData, comment, attachments });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setArtifactData2");
    }

    /**
     * Success marker for setArtifactData3, which takes an Artifact2SoapDO in the second slot.
     */
    public void prepareSetArtifactData3(String sessionId, Artifact2SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments)
    {
        final String returnValue = "void";
        super.addSimulatedResult("setArtifactData3",
                new Object[] { sessionId, artifactData, comment, attachments }, returnValue);
    }

    /**
     * Exception form for setArtifactData3.
     */
    public void prepareSetArtifactData3(String sessionId, Artifact2SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments, Exception exception)
    {
        super.addSimulatedResult("setArtifactData3",
                new Object[] { sessionId, artifactData, comment, attachments }, exception);
    }

    /**
     * Void playback for setArtifactData3.
     */
    public void setArtifactData3(String sessionId, Artifact2SoapDO artifactData, String comment,
            AttachmentSoapDO[] attachments) throws RemoteException
    {
        final Object playedBack = simulateCall("setArtifactData3", new Object[] {
                sessionId, artifactData, comment, attachments });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setArtifactData3");
    }

    /**
     * Twenty positions; priority, both efforts and points are boxed with new Integer and
     * autosumming with Boolean.valueOf. Example: priority 2, estimated 8, remaining 3 yields
     * Integer 2, 8 and 3 in slots nine to eleven.
     */
    public void prepareCreateArtifact(String sessionId, String trackerId, String title,
            String description, String group, String category, String status, String customer,
            int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
            int points, String assignedUsername, String releaseId, String planningFolderId,
            SoapFieldValues flexFields, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId, Object returnValue)
    {
        // The array must keep the same twenty-element order as createArtifact's; a swap of
        // estimated and remaining effort on one side shifts which values line up.
        super.addSimulatedResult("createArtifact", new Object[] { sessionId, trackerId, title,
                description, group, category, status, customer, new Integer(priority),
                new Integer(estimatedEffort), new Integer(remainingEffort),
                Boolean.valueOf(autosumming), new Integer(points), assignedUsername, releaseId,
                planningFolderId, flexFields, attachmentFileName, attachmentMimeType,
                attachmentFileId }, returnValue);
    }

    /**
     * Session-first createArtifact overload returning ArtifactSoapDO.
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title,
            String description, String group, String category, String status, String customer,
            int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
            int points, String assignedUsername, String releaseId, String planningFolderId,
            SoapFieldValues flexFields, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) throws RemoteException
    {
        // Ints are boxed with new Integer and autosumming is autoboxed, producing values equal to
        // the prepared ones.
        final Object playedBack = simulateCall("createArtifact", new Object[] {
                sessionId, trackerId, title, description, group, category, status, customer,
                new Integer(priority), new Integer(estimatedEffort), new Integer(remainingEffort),
                autosumming, new Integer(points), assignedUsername, releaseId, planningFolderId,
                flexFields, attachmentFileName, attachmentMimeType, attachmentFileId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createArtifact");
        return (ArtifactSoapDO) playedBack;
    }

    /**
     * Eighteen positions: the single-attachment fields are replaced by one AttachmentSoapDO array
     * at the end.
     */
    public void prepareCreateArtifact2(String sessionId, String trackerId, String title,
            String description, String group, String category, String status, String customer,
            int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
            int points, String assignedUsername, String releaseId, String planningFolderId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments, Object returnValue)
    {
        // Same boxing as createArtifact: four new Integer values and one Boolean.valueOf.
        super.addSimulatedResult("createArtifact2", new Object[] { sessionId, trackerId, title,
                description, group, category, status, customer, new Integer(priority),
                new Integer(estimatedEffort), new Integer(remainingEffort),
                Boolean.valueOf(autosumming), new Integer(points), assignedUsername, releaseId,
                planningFolderId, flexFields, attachments }, returnValue);
    }

    /**
     * Plays back createArtifact2; the result is cast to ArtifactSoapDO, the same class as the
     * first variant.
     */
    public ArtifactSoapDO createArtifact2(String sessionId, String trackerId, String title,
            String description, String group, String category, String status, String customer,
            int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
            int points, String assignedUsername, String releaseId, String planningFolderId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments) throws RemoteException
    {
        final Object playedBack = simulateCall("createArtifact2", new Object[] {
                sessionId, trackerId, title, description, group, category, status, customer,
                new Integer(priority), new Integer(estimatedEffort), new Integer(remainingEffort),
                autosumming, new Integer(points), assignedUsername, releaseId, planningFolderId,
                flexFields, attachments });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createArtifact2");
        return (ArtifactSoapDO) playedBack;
    }

    /**
     * Twenty positions: adds autoSummingPoints after points and teamId after the planning folder,
     * both boxed or passed as given.
     */
    public void prepareCreateArtifact3(String sessionId, String trackerId, String title,
            String description, String group, String category, String status, String customer,
            int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
            int points, boolean autoSummingPoints, String assignedUsername, String releaseId,
            String planningFolderId, String teamId, SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments, Object returnValue)
    {
        // autoSummingPoints uses Boolean.valueOf like autosumming, so both flags match the
        // autoboxed values in the call.
        super.addSimulatedResult("createArtifact3", new Object[] { sessionId, trackerId, title,
                description, group, category, status, customer, new Integer(priority),
                new Integer(estimatedEffort), new Integer(remainingEffort),
                Boolean.valueOf(autosumming), new Integer(points), Boolean.valueOf(autoSummingPoints),
                assignedUsername, releaseId, planningFolderId, teamId, flexFields, attachments },
                returnValue);
    }

    /**
     * Plays back createArtifact3 and casts to Artifact2SoapDO.
     */
    public Artifact2SoapDO createArtifact3(String sessionId, String trackerId, String title,
            String description, String group, String category, String status, String customer,
            int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
            int points, boolean autoSummingPoints, String assignedUsername, String releaseId,
            String planningFolderId, String teamId, SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments) throws RemoteException
    {
        final Object playedBack = simulateCall("createArtifact3", new Object[] {
                sessionId, trackerId, title, description, group, category, status, customer,
                new Integer(priority), new Integer(estimatedEffort), new Integer(remainingEffort),
                autosumming, new Integer(points), autoSummingPoints, assignedUsername, releaseId,
                planningFolderId, teamId, flexFields, attachments });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createArtifact3");
        return (Artifact2SoapDO) playedBack;
    }

    /**
     * Same name createArtifact as the session-first form, with the session id last and the fields
     * of createArtifact3; record an ArtifactDO.
     */
    public void prepareCreateArtifact(String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority,
            int estimatedEffort, int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername, String releaseId, String planningFolderId,
            String teamId, SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String sessionId,
            Object returnValue)
    {
        // Order: tracker, title, description, group, category, status, customer, four boxed ints
        // and two flags, assignee, release, folder, team, flex fields, attachments, session.
        super.addSimulatedResult("createArtifact", new Object[] { trackerId, title, description,
                group, category, status, customer, new Integer(priority), new Integer(estimatedEffort),
                new Integer(remainingEffort), Boolean.valueOf(autosumming), new Integer(points),
                Boolean.valueOf(autoSummingPoints), assignedUsername, releaseId, planningFolderId, teamId,
                flexFields, attachments, sessionId }, returnValue);
    }

    /**
     * Server-side createArtifact overload returning ArtifactDO.
     */
    public ArtifactDO createArtifact(String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority,
            int estimatedEffort, int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername, String releaseId, String planningFolderId,
            String teamId, SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String sessionId)
            throws RemoteException
    {
        // Session id sits in the last slot here, so this array differs from the session-first
        // overload's array from the first element.
        final Object playedBack = simulateCall("createArtifact", new Object[] {
                trackerId, title, description, group, category, status, customer,
                new Integer(priority), new Integer(estimatedEffort), new Integer(remainingEffort),
                autosumming, new Integer(points), autoSummingPoints, assignedUsername, releaseId,
                planningFolderId, teamId, flexFields, attachments, sessionId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("createArtifact");
        return (ArtifactDO) playedBack;
    }

    /**
     * @ssdoc Moves the given artifact to another folder
     */
    public void prepareMoveArtifact(String sessionId, String artifactId, String targetFolderId,
            String newAssignee, Object returnValue)
    {
        // Four positions: session, artifact, target folder, new assignee; the value should be an
        // ArtifactSoapDO.
        super.addSimulatedResult("moveArtifact", new Object[] { sessionId, artifactId,
                targetFolderId, newAssignee }, returnValue);
    }

    /**
     * @ssdoc Moves the given artifact to another folder
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId,
            String newAssignee) throws RemoteException
    {
        // Plays back moveArtifact and casts to ArtifactSoapDO.
        final Object playedBack = simulateCall("moveArtifact", new Object[] { sessionId,
                artifactId, targetFolderId, newAssignee });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("moveArtifact");
        return (ArtifactSoapDO) playedBack;
    }

    /**
     * @ssdoc See {@link ITrackerAppSoap#moveArtifact(String, String, String, String)}
     */
    public void prepareMoveArtifact2(String sessionId, String artifactId, String targetFolderId,
            String newAssignee, Object returnValue)
    {
        // Registers the Artifact2SoapDO variant of a move under the name moveArtifact2.
        super.addSimulatedResult("moveArtifact2", new Object[] { sessionId, artifactId,
                targetFolderId, newAssignee }, returnValue);
    }

    /**
     * @ssdoc See {@link ITrackerAppSoap#moveArtifact(String, String, String, String)}
     */
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId,
            String targetFolderId, String newAssignee) throws RemoteException
    {
        // Plays back moveArtifact2 and casts to Artifact2SoapDO.
        final Object playedBack = simulateCall("moveArtifact2", new Object[] {
                sessionId, artifactId, targetFolderId, newAssignee });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("moveArtifact2");
        return (Artifact2SoapDO) playedBack;
    }

    /**
     * @ssdoc Moves the given artifact to another folder
     */
    public void prepareMoveArtifactData(String artifactId, String targetFolderId,
            String newAssignee, String sessionId, Object returnValue)
    {
        // Registers a server-side ArtifactDO under moveArtifactData, with the session id last.
        super.addSimulatedResult("moveArtifactData", new Object[] { artifactId, targetFolderId,
                newAssignee, sessionId }, returnValue);
    }

    /**
     * @ssdoc Moves the given artifact to another folder
     */
    public ArtifactDO moveArtifactData(String artifactId, String targetFolderId,
            String newAssignee, String sessionId) throws RemoteException
    {
        // Array order artifact, folder, assignee, session, as in prepareMoveArtifactData.
        final Object playedBack = simulateCall("moveArtifactData", new Object[] {
                artifactId, targetFolderId, newAssignee, sessionId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("moveArtifactData");
        return (ArtifactDO) playedBack;
    }

    /**
     * Success marker for deleteArtifact keyed by session and artifact id.
     */
    public void prepareDeleteArtifact(String sessionId, String artifactId)
    {
        final String returnValue = "void";
        super.addSimulatedResult("deleteArtifact", new Object[] { sessionId, artifactId },
                returnValue);
    }

    /**
     * Exception form for deleteArtifact.
     */
    public void prepareDeleteArtifact(String sessionId, String artifactId, Exception exception)
    {
        super.addSimulatedResult("deleteArtifact", new Object[] { sessionId, artifactId }, exception);
    }

    /**
     * Void playback for deleteArtifact.
     */
    public void deleteArtifact(String sessionId, String artifactId) throws RemoteException
    {
        final Object playedBack = simulateCall("deleteArtifact", new Object[] {
                sessionId, artifactId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("deleteArtifact");
    }

    /**
     * Registers the WorkflowTransitionSoapList for a tracker.
     */
    public void prepareGetAllowedWorkflowTransitionList(String sessionId, String trackerId,
            Object returnValue)
    {
        super.addSimulatedResult("getAllowedWorkflowTransitionList",
                new Object[] { sessionId, trackerId }, returnValue);
    }

    /**
     * Plays back and casts to WorkflowTransitionSoapList.
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId,
            String trackerId) throws RemoteException
    {
        final Object playedBack = simulateCall("getAllowedWorkflowTransitionList",
                new Object[] { sessionId, trackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getAllowedWorkflowTransitionList");
        return (WorkflowTransitionSoapList) playedBack;
    }

    /**
     * Success marker for copying transitions; the array keeps source before destination.
     */
    public void prepareCopyWorkflowTransitions(String sessionId, String srcTrackerId,
            String dstTrackerId)
    {
        final String returnValue = "void";
        super.addSimulatedResult("copyWorkflowTransitions", new Object[] { sessionId, srcTrackerId,
                dstTrackerId }, returnValue);
    }

    /**
     * Exception form for copyWorkflowTransitions.
     */
    public void prepareCopyWorkflowTransitions(String sessionId, String srcTrackerId,
            String dstTrackerId, Exception exception)
    {
        super.addSimulatedResult("copyWorkflowTransitions", new Object[] { sessionId, srcTrackerId,
                dstTrackerId }, exception);
    }

    /**
     * Void playback; swapping source and destination ids in the call yields an array that differs
     * from the prepared one.
     */
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws RemoteException
    {
        final Object playedBack = simulateCall("copyWorkflowTransitions", new Object[] {
                sessionId, srcTrackerId, dstTrackerId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("copyWorkflowTransitions");
    }

    /**
     * @ssdoc Clones a tracker in the same project.
     */
    public void prepareCloneTracker(String sessionId, String srcTrackerId, String destTrackerTitle,
            String destTrackerDescription, Object returnValue)
    {
        // Four positions: session, source tracker, title, description; the value should be a
        // Tracker2SoapDO.
        super.addSimulatedResult("cloneTracker", new Object[] { sessionId, srcTrackerId,
                destTrackerTitle, destTrackerDescription }, returnValue);
    }

    /**
     * @ssdoc Clones a tracker in the same project.
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId,
            String destTrackerTitle, String destTrackerDescription) throws RemoteException
    {
        // Plays back cloneTracker and casts to Tracker2SoapDO.
        final Object playedBack = simulateCall("cloneTracker", new Object[] { sessionId,
                srcTrackerId, destTrackerTitle, destTrackerDescription });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("cloneTracker");
        return (Tracker2SoapDO) playedBack;
    }

    /**
     * @ssdoc Clones a tracker across projects.
     */
    public void prepareCloneTrackerAcrossProject(String sessionId, String srcTrackerId,
            String destProjectId, String destTrackerTitle, String destTrackerDescription,
            Object returnValue)
    {
        // Five positions, adding the destination project id after the source tracker.
        super.addSimulatedResult("cloneTrackerAcrossProject", new Object[] { sessionId,
                srcTrackerId, destProjectId, destTrackerTitle, destTrackerDescription },
                returnValue);
    }

    /**
     * @ssdoc Clones a tracker across projects.
     */
    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId, String srcTrackerId,
            String destProjectId, String destTrackerTitle, String destTrackerDescription)
            throws RemoteException
    {
        // Plays back cloneTrackerAcrossProject and casts to Tracker2SoapDO.
        final Object playedBack = simulateCall("cloneTrackerAcrossProject", new Object[] {
                sessionId, srcTrackerId, destProjectId, destTrackerTitle, destTrackerDescription });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("cloneTrackerAcrossProject");
        return (Tracker2SoapDO) playedBack;
    }

    /**
     * @ssdoc Create a dependency from originId to targetId
     */
    public void prepareCreateArtifactDependency(String sessionId, String originId, String targetId,
            String desc)
    {
        final String returnValue = "void";
        // Success marker for creating a dependency; origin precedes target in the array.
        super.addSimulatedResult("createArtifactDependency",
                new Object[] { sessionId, originId, targetId, desc }, returnValue);
    }

    /**
     * @ssdoc Create a dependency from originId to targetId
     */
    public void prepareCreateArtifactDependency(String sessionId, String originId, String targetId,
            String desc, Exception exception)
    {
        // Exception form for createArtifactDependency.
        super.addSimulatedResult("createArtifactDependency",
                new Object[] { sessionId, originId, targetId, desc }, exception);
    }

    /**
     * @ssdoc Create a dependency from originId to targetId
     */
    public void createArtifactDependency(String sessionId, String originId, String targetId,
            String desc) throws RemoteException
    {
        // Void playback for createArtifactDependency.
        final Object playedBack = simulateCall("createArtifactDependency", new Object[] {
                sessionId, originId, targetId, desc });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("createArtifactDependency");
    }

    /**
     * @ssdoc Remove a dependency between originId and targetId
     */
    public void prepareRemoveArtifactDependency(String sessionId, String originId, String targetId)
    {
        final String returnValue = "void";
        // Success marker for removing a dependency with origin and target ids.
        super.addSimulatedResult("removeArtifactDependency",
                new Object[] { sessionId, originId, targetId }, returnValue);
    }

    /**
     * @ssdoc Remove a dependency between originId and targetId
     */
    public void prepareRemoveArtifactDependency(String sessionId, String originId, String targetId,
            Exception exception)
    {
        // Exception form for removeArtifactDependency.
        super.addSimulatedResult("removeArtifactDependency",
                new Object[] { sessionId, originId, targetId }, exception);
    }

    /**
     * @ssdoc Remove a dependency between originId and targetId
     */
    public void removeArtifactDependency(String sessionId, String originId, String targetId)
            throws RemoteException
    {
        // Void playback for removeArtifactDependency.
        final Object playedBack = simulateCall("removeArtifactDependency", new Object[] {
                sessionId, originId, targetId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("removeArtifactDependency");
    }

    /**
     * @ssdoc Rank the given artifact within the planning folder
     */
    public void prepareSetArtifactRank(String sessionId, String planningFolderId,
            String artfToRankId, String artfBeforeId, String artfAfterId)
    {
        final String returnValue = "void";
        // Success marker for ranking; five positions ending with the ids of the artifacts before
        // and after.
        super.addSimulatedResult("setArtifactRank", new Object[] { sessionId, planningFolderId,
                artfToRankId, artfBeforeId, artfAfterId }, returnValue);
    }

    /**
     * @ssdoc Rank the given artifact within the planning folder
     */
    public void prepareSetArtifactRank(String sessionId, String planningFolderId,
            String artfToRankId, String artfBeforeId, String artfAfterId, Exception exception)
    {
        // Exception form for setArtifactRank.
        super.addSimulatedResult("setArtifactRank", new Object[] { sessionId, planningFolderId,
                artfToRankId, artfBeforeId, artfAfterId }, exception);
    }

    /**
     * @ssdoc Rank the given artifact within the planning folder
     */
    public void setArtifactRank(String sessionId, String planningFolderId, String artfToRankId,
            String artfBeforeId, String artfAfterId) throws RemoteException
    {
        // Void playback for setArtifactRank.
        final Object playedBack = simulateCall("setArtifactRank", new Object[] {
                sessionId, planningFolderId, artfToRankId, artfBeforeId, artfAfterId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("setArtifactRank");
    }

    /**
     * Takes key objects instead of string ids; the returnValue should be a Boolean, since
     * validateMove unboxes it.
     */
    public void prepareValidateMove(UserSessionKey sessionKey, ArtifactKey artfToRankId,
            ArtifactKey artfBeforeId, ArtifactKey artfAfterId, String planningFolderPath,
            Object returnValue)
    {
        super.addSimulatedResult("validateMove", new Object[] { sessionKey, artfToRankId,
                artfBeforeId, artfAfterId, planningFolderPath }, returnValue);
    }

    /**
     * Plays back a Boolean and returns its primitive value.
     */
    public boolean validateMove(UserSessionKey sessionKey, ArtifactKey artfToRankId,
            ArtifactKey artfBeforeId, ArtifactKey artfAfterId, String planningFolderPath)
            throws RemoteException
    {
        final Object playedBack = simulateCall("validateMove", new Object[] {
                sessionKey, artfToRankId, artfBeforeId, artfAfterId, planningFolderPath });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        // Null is rejected before the cast below, so a missing result raises StubNotFoundException
        // instead of a NullPointerException during unboxing.
        if (playedBack == null)
            throw new StubNotFoundException("validateMove");
        // A String such as "true" recorded here fails with ClassCastException; only a Boolean is
        // accepted.
        final Boolean cast = (Boolean) playedBack;
        return cast.booleanValue();
    }

    /**
     * Three positions: session key, the ArtifactDO and the planning folder path; the value should
     * be an ArtifactKey.
     */
    public void prepareGetParentKeyIfArtifactSeenAsAChildInPf(UserSessionKey sessionKey,
            ArtifactDO artifactDO, String planningFolderPath, Object returnValue)
    {
        super.addSimulatedResult("getParentKeyIfArtifactSeenAsAChildInPf", new Object[] {
                sessionKey, artifactDO, planningFolderPath }, returnValue);
    }

    /**
     * Plays back and casts to ArtifactKey; because null means not found, this playback cannot
     * return a null key.
     */
    public ArtifactKey getParentKeyIfArtifactSeenAsAChildInPf(UserSessionKey sessionKey,
            ArtifactDO artifactDO, String planningFolderPath) throws RemoteException
    {
        final Object playedBack = simulateCall(
                "getParentKeyIfArtifactSeenAsAChildInPf", new Object[] { sessionKey, artifactDO,
                        planningFolderPath });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getParentKeyIfArtifactSeenAsAChildInPf");
        return (ArtifactKey) playedBack;
    }

    /**
     * Four positions: session key, user name, origin and target keys; the returnValue should be a
     * Boolean.
     */
    public void prepareCheckPermissionForRemoveDependency(UserSessionKey sessionKey,
            String username, ArtifactKey originKey, ArtifactKey targetKey, Object returnValue)
    {
        super.addSimulatedResult("checkPermissionForRemoveDependency", new Object[] { sessionKey,
                username, originKey, targetKey }, returnValue);
    }

    /**
     * Plays back a Boolean permission result and unboxes it.
     */
    public boolean checkPermissionForRemoveDependency(UserSessionKey sessionKey, String username,
            ArtifactKey originKey, ArtifactKey targetKey) throws RemoteException
    {
        final Object playedBack = simulateCall("checkPermissionForRemoveDependency",
                new Object[] { sessionKey, username, originKey, targetKey });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        // The null check guards the unboxing below, turning a missing recording into
        // StubNotFoundException.
        if (playedBack == null)
            throw new StubNotFoundException("checkPermissionForRemoveDependency");
        // Boolean.FALSE recorded by the test makes the method return false; any non-Boolean value
        // fails the cast.
        final Boolean cast = (Boolean) playedBack;
        return cast.booleanValue();
    }

    /**
     * @ssdoc Retrieves the list of child artifacts from a given artifact.
     */
    public void prepareGetChildDependencyList(String sessionId, String artifactId, Object returnValue)
    {
        // Registers the child dependency list for an artifact; the value should be an
        // ArtifactDependencySoapList.
        super.addSimulatedResult("getChildDependencyList", new Object[] { sessionId, artifactId },
                returnValue);
    }

    /**
     * @ssdoc Retrieves the list of child artifacts from a given artifact.
     */
    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId)
            throws RemoteException
    {
        // Plays back and casts to ArtifactDependencySoapList.
        final Object playedBack = simulateCall("getChildDependencyList", new Object[] {
                sessionId, artifactId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getChildDependencyList");
        return (ArtifactDependencySoapList) playedBack;
    }

    /**
     * @ssdoc Retrieve the list of artifacts that are parents to the given artifact
     */
    public void prepareGetParentDependencyList(String sessionId, String artifactId,
            Object returnValue)
    {
        // Registers the parent dependency list; the same list class as the child call, under a
        // different name.
        super.addSimulatedResult("getParentDependencyList", new Object[] { sessionId, artifactId },
                returnValue);
    }

    /**
     * @ssdoc Retrieve the list of artifacts that are parents to the given artifact
     */
    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws RemoteException
    {
        // Plays back getParentDependencyList; a list recorded for the child call is not read
        // through this name.
        final Object playedBack = simulateCall("getParentDependencyList", new Object[] {
                sessionId, artifactId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getParentDependencyList");
        return (ArtifactDependencySoapList) playedBack;
    }

    /**
     * @ssdoc Reorder the trackers in a project
     */
    public void prepareReorderTrackers(String sessionId, String[] trackerIds)
    {
        // Success marker for reordering trackers; the id array is stored as given.
        final String returnValue = "void";
        super.addSimulatedResult("reorderTrackers", new Object[] { sessionId, trackerIds }, returnValue);
    }

    /**
     * @ssdoc Reorder the trackers in a project
     */
    public void prepareReorderTrackers(String sessionId, String[] trackerIds, Exception exception)
    {
        // Exception form for reorderTrackers.
        super.addSimulatedResult("reorderTrackers", new Object[] { sessionId, trackerIds }, exception);
    }

    /**
     * @ssdoc Reorder the trackers in a project
     */
    public void reorderTrackers(String sessionId, String[] trackerIds) throws RemoteException
    {
        // Void playback for reorderTrackers.
        final Object playedBack = simulateCall("reorderTrackers", new Object[] {
                sessionId, trackerIds });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("reorderTrackers");
    }

    /**
     * @ssdoc Retrieve the units that are available for the given projectId
     */
    public void prepareGetUnitsByProject(String sessionId, String projectId, Object returnValue)
    {
        // Registers the TrackerUnitSoapList for a project.
        super.addSimulatedResult("getUnitsByProject", new Object[] { sessionId, projectId },
                returnValue);
    }

    /**
     * @ssdoc Retrieve the units that are available for the given projectId
     */
    public TrackerUnitSoapList getUnitsByProject(String sessionId, String projectId)
            throws RemoteException
    {
        // Plays back and casts to TrackerUnitSoapList.
        final Object playedBack = simulateCall("getUnitsByProject", new Object[] {
                sessionId, projectId });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        if (playedBack == null)
            throw new StubNotFoundException("getUnitsByProject");
        return (TrackerUnitSoapList) playedBack;
    }

    /**
     * @ssdoc Validate the required, disabled and hidden on create options of a field
     */
    public void prepareValidateFieldOptions(FolderKey folderKey, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate)
    {
        final String returnValue = "void";
        // Five positions: folder key, field name and three flags boxed with Boolean.valueOf; no
        // session id is recorded.
        super.addSimulatedResult("validateFieldOptions", new Object[] { folderKey, fieldName,
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate) },
                returnValue);
    }

    /**
     * @ssdoc Validate the required, disabled and hidden on create options of a field
     */
    public void prepareValidateFieldOptions(FolderKey folderKey, String fieldName,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, Exception exception)
    {
        // Exception form, typically used to simulate options that fail validation.
        super.addSimulatedResult("validateFieldOptions", new Object[] { folderKey, fieldName,
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate) },
                exception);
    }

    /**
     * @ssdoc Validate the required, disabled and hidden on create options of a field
     */
    public void validateFieldOptions(FolderKey folderKey, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate) throws RemoteException
    {
        // Flags are autoboxed into the same Boolean instances the prepare method stored, so equal
        // flag values give equal array elements.
        final Object playedBack = simulateCall("validateFieldOptions", new Object[] {
                folderKey, fieldName, isRequired, isDisabled,
                isHiddenOnCreate });
        if (playedBack instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException) playedBack;
        if (playedBack instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) playedBack;
        if (playedBack instanceof Exception)
            throw new RuntimeException("Invalid exception", (Exception) playedBack);
        // Completes only when the marker "void" was played back; any other non-exception value
        // ends in StubNotFoundException.
        if (!"void".equals(playedBack))
            throw new StubNotFoundException("validateFieldOptions");
    }
}
