// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.authentication.service;

import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.util.SharedSecretUtil;
import com.galroto.ctf.common.util.GuidGenerator;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.authentication.ServerLoginException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.AnonymousUserSessionKey;
import com.vasoftware.sf.server.types.ServerSessionKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's AuthenticationService: the open sessions and the user of each. The anonymous
 * session belongs to "nobody".
 */
public class AuthenticationService {
    private final Map<String, String> mUserNames = new ConcurrentHashMap<String, String>();
    private final Map<String, Boolean> mServerSessions = new ConcurrentHashMap<String, Boolean>();

    /**
     * The name of the user whose session the first key is, or null.
     */
    public String getUserName(UserSessionKey[] sessionKeys) {
        if (sessionKeys == null || sessionKeys.length == 0 || sessionKeys[0] == null) {
            return null;
        }
        if (AnonymousUserSessionKey.KEY.equals(sessionKeys[0])) {
            return com.galroto.ctf.user.service.UserService.NOBODY;
        }
        return mUserNames.get(sessionKeys[0].getGuid());
    }

    /**
     * Opens a session of the user under the given id; stand-in tests open their users' sessions
     * this way.
     */
    public UserSessionKey openUserSession(String sessionId, String userName) {
        mUserNames.put(sessionId, userName);
        return new UserSessionKey(sessionId);
    }

    public UserDO getCurrentUserData(UserSessionKey[] sessionKeys) {
        String userName = getUserName(sessionKeys);
        UserDO user = ServiceUtil.getUserService().findUser(userName);
        if (user == null) {
            throw new SfSystemException("Invalid session: " + Arrays.toString(sessionKeys));
        }
        return user;
    }

    public UserDO getCurrentUserData(boolean refresh, UserSessionKey[] sessionKeys) {
        return getCurrentUserData(sessionKeys);
    }

    /**
     * Opens the session of the SOAP layer, which logs in with the shared secret.
     */
    public ServerSessionKey createServerSession(char[] sharedSecret) throws ServerLoginException {
        if (!Arrays.equals(sharedSecret, SharedSecretUtil.getSharedSecretAsCharArray())) {
            throw new ServerLoginException("Invalid shared secret");
        }
        String guid = GuidGenerator.newGuid();
        mServerSessions.put(guid, Boolean.TRUE);
        return new ServerSessionKey(guid);
    }

    public void deleteUserSession(ServerSessionKey serverKey, UserSessionKey sessionKey) {
        mUserNames.remove(sessionKey.getGuid());
    }
}
