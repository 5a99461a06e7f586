/*
 * Gives each tracker test a fresh user, a project made for him, a tracker named Bugs in it, and
 * the tracker SOAP service bound to his session, all rebuilt before every test. Subclasses create
 * fields and artifacts through mTrackers and use the lookup helpers to turn field and status names
 * into ids, as addTransition does before calling the server's field service directly.
 */
package com.galroto.ce.soap60.webservices.tracker;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.NamedValue;

import org.junit.Before;

/**
 * A member of a new project with a tracker of his, and the tracker service bound to his session.
 */
public abstract class TrackerTestBase {
    protected WebServiceSession mMember;
    protected String mProjectId;
    protected TrackerAppSoap mTrackers;
    protected String mTrackerId;

    @Before
    public void setUpTracker() throws Exception {
        mMember = newUser(false);
        mProjectId = newProject(mMember).getId().getGuid();
        mTrackers = bind(new TrackerAppSoap(), mMember);
        mTrackerId = newTracker("Bugs");
    }

    protected String newTracker(String title) throws Exception {
        return mTrackers.createTracker("s", mProjectId, unique("t"), title, "", "bug.png").getId();
    }

    /**
     * Exact, case-sensitive match by name, null when none matches, so callers that dereference the
     * result fail with NullPointerException on a misspelt name.
     */
    protected TrackerFieldSoapDO field(String trackerId, String name) throws Exception {
        for (TrackerFieldSoapDO field : mTrackers.getFields("s", trackerId)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The id of the status value of that text in the tracker.
     */
    protected String statusId(String trackerId, String status) throws Exception {
        // Needs a field named status; the first value with equal text wins, and null comes back if
        // none has it.
        for (TrackerFieldValueSoapDO value : field(trackerId, "status").getFieldValues()) {
            if (value.getValue().equals(status)) {
                return value.getId();
            }
        }
        return null;
    }

    /**
     * Adds the transition to the tracker's workflow, as the server's administration would.
     */
    protected void addTransition(String trackerId, String from, String to, String... requiredFields) throws Exception {
        String[] fieldIds = new String[requiredFields.length];
        for (int i = 0; i < fieldIds.length; i++) {
            fieldIds[i] = field(trackerId, requiredFields[i]).getId();
        }
        // A null from means a transition out of the new state, given by the fixed id fldv-new; no
        // named values are passed.
        ServiceUtil.getFieldService().createTransition(new FieldKey(field(trackerId, "status").getId()),
                                                       from == null ? "fldv-new" : statusId(trackerId, from),
                                                       statusId(trackerId, to), new NamedValue[0], fieldIds, null);
    }

    /**
     * The three arrays are parallel by index; types may be null.
     */
    protected static SoapFieldValues values(String[] names, Object[] values, String[] types) {
        SoapFieldValues fieldValues = new SoapFieldValues();
        fieldValues.setNames(names);
        fieldValues.setValues(values);
        fieldValues.setTypes(types);
        return fieldValues;
    }

    protected ArtifactSoapDO newArtifact(String title, String status, int priority, SoapFieldValues flexFields)
            throws Exception {
        // Only title, status, priority and flex fields vary; the description is "about " plus the
        // title, and the rest stay empty, zero, false or null.
        return mTrackers.createArtifact("s", mTrackerId, title, "about " + title, "", "", status, "", priority, 0, 0,
                                        false, 0, "", null, null, flexFields, null, null, null);
    }
}
