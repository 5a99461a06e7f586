/*
 * Caches SOAP sessions in memory by session id and checks each one's license and validity when it
 * is handed out. A session id missing from the cache is treated as a user session key and rebuilt
 * from the authentication service. A daemon thread started at class load sweeps the shared map
 * every ten minutes. It removes entries that are timed out or inactive, and first deletes
 * timed-out active ones on the server. That deletion uses a server session key created on first
 * need.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.util.SharedSecretUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.authentication.ServerLoginException;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.AnonymousUserSessionKey;
import com.vasoftware.sf.server.types.ServerSessionKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WebServiceSessionManager implements Runnable {
	/**
	 * Keyed by session id string, with WebServiceSession values. The concurrent map lets request
	 * threads add and read entries while the sweeper iterates and removes without
	 * ConcurrentModificationException.
	 */
	private Map mSessions = new ConcurrentHashMap();
	private static WebServiceSessionManager smManager = new WebServiceSessionManager();
	/**
	 * Configured minutes converted to milliseconds, e.g. 30 minutes gives 30 * 60 * 1000 =
	 * 1,800,000.
	 */
	public static final long SESSION_TIMEOUT_PERIOD;
	private ServerSessionKey mServerSessionKey;

	static {
		// The sweeper is a daemon thread so it does not keep the JVM running.
		Thread thread = new Thread(smManager);
		thread.setDaemon(true);
		thread.start();

		// The configuration is read with the anonymous user key, since no user session exists at
		// class load.
		ConfigurationDO config = ServiceUtil.getConfigurationService()
				.getConfiguration(
						new UserSessionKey[] { AnonymousUserSessionKey.KEY });
		SESSION_TIMEOUT_PERIOD = config.getSoapSessionTimeout() * 60 * 1000;
	}

	public static WebServiceSessionManager getInstance() {
		return smManager;
	}

	private WebServiceSessionManager() {
	}

	/**
	 * A failed license check throws InvalidSessionFault before the put, so the session is not
	 * cached. Re-adding an existing id replaces the earlier entry.
	 */
	public void addSession(WebServiceSession pSession)
			throws InvalidSessionFault {
		verifyLicense(pSession.getSessionKey());
		mSessions.put(pSession.getSessionId(), pSession);
	}

	private void verifyLicense(UserSessionKey pSessionKey)
			throws InvalidSessionFault {
		if (!getAccessControlService().isLicenseValid(
				new UserSessionKey[] { pSessionKey })) {
			// The fault carries the key's GUID rather than the session id.
			throw new InvalidSessionFault(pSessionKey.getGuid());
		}
	}

	public WebServiceSession getSession(String pSessionId)
			throws InvalidSessionFault {
		return getSession(pSessionId, false);
	}

	/**
	 * A cached session skips the license check only when isLogout is true. A rebuilt session is
	 * always checked through addSession, and a failed check there is swallowed into the
	 * invalid-session path.
	 */
	public WebServiceSession getSession(String pSessionId, boolean isLogout)
			throws InvalidSessionFault {
		WebServiceSession session = (WebServiceSession) mSessions
				.get(pSessionId);

		// If no session is cached:
		// 1. assume the session ID is a userSessionKey
		// 2. get the UserDO from the AuthenticationService
		// 3. create a new session and add it here
		// Any failure along the way leaves the session invalid.
		if (session == null) {
			try {
				UserSessionKey sessionKey = new UserSessionKey(pSessionId);
				UserDO userData = ServiceUtil.getAuthenticationService()
						.getCurrentUserData(
								new UserSessionKey[] { sessionKey });
				// The rebuilt session is cached before its validity is tested below, so an invalid
				// one stays in the map until the sweeper drops it.
				session = new WebServiceSession(false);
				session.setUserData(userData);
				session.setSessionKey(sessionKey);
				WebServiceSessionManager manager = getInstance();
				manager.addSession(session);
			} catch (Exception ex) {
				session = null;
			}
		} else if (!isLogout) {
			// a logout is allowed without the license check
			verifyLicense(session.getSessionKey());
		}

		// Found and rebuilt sessions alike are rejected here if isSessionValid reports false.
		if (session != null && !session.isSessionValid()) {
			session = null;
		}

		if (session == null) {
			// Every failure reaches the caller as this one fault, carrying the requested id.
			throw new InvalidSessionFault(pSessionId);
		}

		return session;
	}

	/**
	 * Static shortcut that always uses the non-logout path, so the license is checked for cached
	 * sessions.
	 */
	public static UserSessionKey getSessionKey(String pSessionId)
			throws InvalidSessionFault {
		WebServiceSessionManager manager = getInstance();
		WebServiceSession session = manager.getSession(pSessionId);
		return session.getSessionKey();
	}

	public void run() {
		while (true) {
			Set session_entries = mSessions.entrySet();
			Iterator iterator = session_entries.iterator();

			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				WebServiceSession session = (WebServiceSession) entry
						.getValue();

				// Only sessions that are still active get a server-side delete. Any exception is
				// ignored so one bad entry does not stop the sweep.
				if (session.isTimedOut() && session.isActive()) {
					try {
						getAuthenticationService().deleteUserSession(
								getSoapServerKey(), session.getSessionKey());
					} catch (Exception e) {
						;
					}
				}

				// Timed-out and inactive entries are both removed from the cache; inactive ones
				// that have not timed out are dropped without a server call.
				if (session.isTimedOut() || !session.isActive()) {
					iterator.remove();
				}
			}

			try {
				// Sweeps are 600,000 ms (ten minutes) apart, so an entry can stay cached up to
				// that long after it times out. An interrupt ends the thread by throwing
				// SfSystemException.
				Thread.sleep(1000 * 60 * 10);
			} catch (InterruptedException e) {
				throw new SfSystemException(e);
			}
		}
	}

	/**
	 * Logs in as a server with the shared secret on first use and reuses the key afterwards. If
	 * login fails, the field stays null and the next call tries again.
	 */
	public ServerSessionKey getSoapServerKey() {
		if (mServerSessionKey == null) {
			try {
				mServerSessionKey = getAuthenticationService()
						.createServerSession(
								SharedSecretUtil.getSharedSecretAsCharArray());
			} catch (ServerLoginException e) {
				throw new SfSystemException(e);
			}

		}

		return mServerSessionKey;
	}

	/**
	 * The service is looked up through ServiceUtil on every call instead of being kept in a field.
	 */
	private static AccessControlService getAccessControlService() {
		return ServiceUtil.getAccessControlService();
	}

	private static AuthenticationService getAuthenticationService() {
		return ServiceUtil.getAuthenticationService();
	}
}
