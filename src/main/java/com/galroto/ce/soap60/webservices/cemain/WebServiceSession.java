package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ctf.common.util.GuidGenerator;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A SOAP session: its id, the user session it stands for, the user, the time of its last activity
 * and the objects that its calls keep in it (uploaded files).
 */
public class WebServiceSession {
    private final String mSessionId;
    private UserSessionKey mSessionKey;
    private UserDO mUserData;
    /**
     * Set at construction. It is volatile so that a notifyActivity on one thread is seen by
     * isTimedOut on another.
     */
    private volatile long mLastActivity = System.currentTimeMillis();
    private volatile boolean mActive = true;
    /**
     * ConcurrentHashMap rejects null keys and values, so setAttribute with a null value throws;
     * use removeAttribute to clear an attribute.
     */
    private final Map<String, Object> mAttributes = new ConcurrentHashMap<String, Object>();

    /**
     * @param newSessionId whether the session gets an id of its own; otherwise its id is its
     *                     user session key's
     */
    public WebServiceSession(boolean newSessionId) {
        mSessionId = newSessionId ? GuidGenerator.newGuid() : null;
    }

    public String getSessionId() {
        // Without an id of its own, the session reports its key's GUID, or null before a key is
        // set.
        if (mSessionId != null || mSessionKey == null) {
            return mSessionId;
        }
        return mSessionKey.getGuid();
    }

    public UserSessionKey getSessionKey() {
        return mSessionKey;
    }

    public void setSessionKey(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public UserDO getUserData() {
        return mUserData;
    }

    public void setUserData(UserDO userData) {
        mUserData = userData;
    }

    public void notifyActivity() {
        mLastActivity = System.currentTimeMillis();
    }

    public boolean isTimedOut() {
        // The test is strictly greater, so a session idle for exactly SESSION_TIMEOUT_PERIOD ms
        // still counts as live.
        return System.currentTimeMillis() - mLastActivity > WebServiceSessionManager.SESSION_TIMEOUT_PERIOD;
    }

    public boolean isActive() {
        return mActive;
    }

    /**
     * This is final: nothing sets mActive back to true.
     */
    public void endSession() {
        mActive = false;
    }

    public boolean isSessionValid() {
        return isActive() && !isTimedOut();
    }

    public Object getAttribute(String name) {
        return mAttributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        mAttributes.put(name, value);
    }

    public void removeAttribute(String name) {
        mAttributes.remove(name);
    }
}
