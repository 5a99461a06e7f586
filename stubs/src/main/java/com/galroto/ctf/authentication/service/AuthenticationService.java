// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.authentication.service;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.user.UserStatus;
import com.vasoftware.sf.common.util.SharedSecretUtil;
import com.galroto.ctf.common.util.GuidGenerator;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.authentication.InvalidSessionKeyException;
import com.vasoftware.sf.server.services.authentication.InvalidTokenException;
import com.vasoftware.sf.server.services.authentication.PasswordExpiredException;
import com.vasoftware.sf.server.services.authentication.ServerLoginException;
import com.vasoftware.sf.server.services.authentication.UserEulaLoginException;
import com.vasoftware.sf.server.services.authentication.UserLoginLockedException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsNoDBException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsUnknownUserException;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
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

    public void deleteUserSession(ServerSessionKey serverKey, UserSessionKey sessionKey)
            throws InvalidSessionKeyException {
        checkServerKey(serverKey);
        mUserNames.remove(sessionKey.getGuid());
    }


    private final Map<String, String> mSessionKeysByToken = new ConcurrentHashMap<String, String>();
    private final Map<String, String> mWebSessionIds = new ConcurrentHashMap<String, String>();

    private void checkServerKey(ServerSessionKey serverKey) throws InvalidSessionKeyException {
        if (serverKey == null || !mServerSessions.containsKey(serverKey.getGuid())) {
            throw new InvalidSessionKeyException("Invalid server session");
        }
    }

    /**
     * Opens a session of the user under the given id when the password is the user's and the user
     * is active.
     */
    public UserSessionKey createUserSession(ServerSessionKey serverKey, String sessionId, char[] userName,
                                            char[] password, String[] clients, boolean external,
                                            boolean ignorePasswordExpiry, boolean recordLogin)
            throws UserEulaLoginException, UserLoginLockedException, PasswordExpiredException, UserLoginException,
                   InvalidSessionKeyException, InvalidUsernameException, ValidCredentialsUnknownUserException,
                   ValidCredentialsNoDBException {
        checkServerKey(serverKey);
        String name = new String(userName);
        if (!ServiceUtil.getUserService().checkPassword(name, new String(password))) {
            throw new UserLoginException("Invalid user name or password");
        }
        if (!UserStatus.ACTIVE.equals(ServiceUtil.getUserService().findUser(name).getStatus())) {
            throw new UserLoginLockedException("User " + name + " is not active");
        }
        return openUserSession(sessionId, name);
    }

    /**
     * Opens a session of the user, under the given id or a new one, with a one-time token of one of
     * his sessions, which it uses up.
     */
    public UserSessionKey createUserSessionWithToken(ServerSessionKey serverKey, String sessionId, String userName,
                                                     String oneTimeToken, String[] clients)
            throws UserLoginException, InvalidSessionKeyException, InvalidTokenException,
                   ValidCredentialsUnknownUserException {
        checkServerKey(serverKey);
        String tokenUser = getUserName(new UserSessionKey[] {getSessionByOneTimeToken(oneTimeToken, null)});
        if (tokenUser == null || !tokenUser.equals(userName)) {
            throw new UserLoginException("The token is not " + userName + "'s");
        }
        mSessionKeysByToken.remove(oneTimeToken);
        return openUserSession(sessionId == null ? GuidGenerator.newGuid() : sessionId, userName);
    }

    /**
     * A new token that stands for the session until it is removed or a login uses it.
     */
    public String getOneTimeToken(UserSessionKey[] sessionKeys) throws InvalidSessionKeyException {
        if (getUserName(sessionKeys) == null) {
            throw new InvalidSessionKeyException("Invalid session");
        }
        String token = GuidGenerator.newGuid();
        mSessionKeysByToken.put(token, sessionKeys[0].getGuid());
        return token;
    }

    public UserSessionKey getSessionByOneTimeToken(String oneTimeToken, UserSessionKey[] sessionKeys)
            throws InvalidTokenException {
        String sessionKey = oneTimeToken == null ? null : mSessionKeysByToken.get(oneTimeToken);
        if (sessionKey == null) {
            throw new InvalidTokenException("Invalid token");
        }
        return new UserSessionKey(sessionKey);
    }

    public void removeOneTimeToken(String oneTimeToken, UserSessionKey sessionKey, UserSessionKey[] sessionKeys) {
        mSessionKeysByToken.remove(oneTimeToken);
    }

    /**
     * The id of the web session that goes with the user session; made on first use.
     */
    public String getJSessionId(String sessionId, UserSessionKey[] sessionKeys) {
        if (!mWebSessionIds.containsKey(sessionId)) {
            mWebSessionIds.putIfAbsent(sessionId, GuidGenerator.newGuid());
        }
        return mWebSessionIds.get(sessionId);
    }

    /**
     * Gives the user a new password of at least the configured length.
     */
    public void setPassword(String userName, char[] password, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException, InvalidPasswordException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        if (password.length < new ConfigurationDO().getMinimumPasswordLength()) {
            throw new InvalidPasswordException("The password is too short");
        }
        ServiceUtil.getUserService().setUserPassword(userName, new String(password));
    }

    /**
     * Whether the password is the user's in the external authentication system; the stand-in has
     * none, so its own passwords are checked.
     */
    public boolean verifyUserPassword(char[] userName, char[] password, UserSessionKey[] sessionKeys) {
        return ServiceUtil.getUserService().checkPassword(new String(userName), new String(password));
    }
}
