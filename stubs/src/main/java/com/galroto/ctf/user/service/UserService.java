// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.user.service;

import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidOrganizationNameException;
import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUserEmailException;
import com.galroto.ctf.common.exceptions.InvalidUserFullNameException;
import com.galroto.ctf.common.exceptions.InvalidUserHostEmailException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.LastSuperUserException;
import com.galroto.ctf.common.exceptions.MessagingException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.UserLimitExceededException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.search.service.SearchService;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.user.UserStatus;
import com.vasoftware.sf.common.util.LicenseType;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The stand-in's UserService: the users, in the order they were made, and their passwords. It
 * starts with the anonymous user "nobody" and the site administrator "admin".
 */
public class UserService {
    public static final String NOBODY = "nobody";
    public static final String ADMIN = "admin";

    private final Map<String, UserDO> mUsers = Collections.synchronizedMap(new LinkedHashMap<String, UserDO>());
    private final Map<String, String> mPasswords = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public UserService() {
        addUser(newUser(NOBODY, false), null, ADMIN);
        addUser(newUser(ADMIN, true), SfConfiguration.getConfiguration().getProperty("admin.password"), ADMIN);
        SearchService.register(UserType.getType(), UserList.class, UserRow.class, "fullName", "username");
    }

    private static UserDO newUser(String userName, boolean superUser) {
        UserDO user = new UserDO();
        user.setUsername(userName);
        user.setFullName(userName);
        user.setEmail(userName + "@example.com");
        user.setIsSuperUser(superUser);
        return user;
    }

    /**
     * Keeps a new user with the given password, made by the given user; returns the user as kept.
     */
    public UserDO addUser(UserDO user, String password, String createdBy) {
        ObjectStore store = ServiceUtil.getObjectStore();
        UserDO kept = (UserDO) user.copy();
        kept.created(new ObjectKey(store.newId(UserType.getType())), createdBy);
        store.put(kept.getId(), null, null, kept);
        mUsers.put(kept.getUsername(), kept);
        if (password != null) {
            mPasswords.put(kept.getUsername(), password);
        }
        return (UserDO) kept.copy();
    }

    /**
     * The user of that name, or null.
     */
    public UserDO findUser(String userName) {
        UserDO user = userName == null ? null : mUsers.get(userName);
        return user == null ? null : (UserDO) user.copy();
    }

    /**
     * All users, in the order they were made.
     */
    public List<UserDO> allUsers() {
        List<UserDO> users = new ArrayList<UserDO>();
        synchronized (mUsers) {
            for (UserDO user : mUsers.values()) {
                users.add((UserDO) user.copy());
            }
        }
        return users;
    }

    /**
     * Whether the password is the user's.
     */
    public boolean checkPassword(String userName, String password) {
        return password != null && password.equals(mPasswords.get(userName));
    }

    public UserDO getUserData(String userName, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        UserDO user = findUser(userName);
        if (user == null) {
            throw new InvalidUsernameException("No such user: " + userName);
        }
        return user;
    }

    public UserDO getNobodyUserData(UserSessionKey[] sessionKeys) {
        return findUser(NOBODY);
    }

    /**
     * The users of the list as they are kept now, with their last login.
     */
    public UserList addUserLoginInfo(UserList users, UserSessionKey[] sessionKeys) {
        UserList list = new UserList();
        for (UserRow row : users) {
            UserDO user = findUser(row.getUsername());
            list.add(user == null ? row : new UserRow(user));
        }
        return list;
    }

    /**
     * Makes a user. A user name is lower case letters, digits and '_'; an e-mail address may not be
     * at the site's own mail host; a password has the configured minimum length.
     */
    public UserRow createUser(String userName, String email, String fullName, String organization, Locale locale,
                              TimeZone timeZone, UserStatus status, LicenseType licenseType, boolean superUser,
                              boolean restrictedUser, char[] password, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException, NameAlreadyExistsException, MessagingException, InvalidPasswordException,
                   UserLimitExceededException, InvalidUserEmailException, InvalidUserHostEmailException,
                   InvalidUserFullNameException, InvalidOrganizationNameException {
        if (!userName.equals(SfNameHandler.convertToValidSfName(userName))) {
            throw new InvalidUsernameException("Invalid user name: " + userName);
        }
        if (password != null && password.length < new ConfigurationDO().getMinimumPasswordLength()) {
            throw new InvalidPasswordException("The password is too short");
        }
        UserDO user = new UserDO();
        user.setUsername(userName);
        user.setEmail(email);
        user.setFullName(fullName);
        user.setCompanyName(organization);
        user.setLocale(locale);
        user.setTimeZone(timeZone);
        user.setStatus(status);
        user.setLicenseType(licenseType);
        user.setIsSuperUser(superUser);
        user.setIsRestrictedUser(restrictedUser);
        checkUser(user);
        synchronized (mUsers) {
            if (mUsers.containsKey(userName)) {
                throw new NameAlreadyExistsException("A user " + userName + " exists");
            }
            return new UserRow(addUser(user, password == null ? null : new String(password),
                                       ServiceUtil.getAuthenticationService().getUserName(sessionKeys)));
        }
    }

    private static void checkUser(UserDO user)
            throws InvalidUserEmailException, InvalidUserHostEmailException, InvalidUserFullNameException {
        if (user.getEmail() == null || !user.getEmail().matches("[^@\\s]+@[^@\\s]+")) {
            throw new InvalidUserEmailException("Invalid e-mail address: " + user.getEmail());
        }
        if (user.getEmail().endsWith("@" + new ConfigurationDO().getMTAHost())) {
            throw new InvalidUserHostEmailException("E-mail address at the site's own host: " + user.getEmail());
        }
        if (StringUtil.isEmptyContents(user.getFullName())) {
            throw new InvalidUserFullNameException("A user needs a full name");
        }
    }

    public UserDO getViewableUserData(String userName, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        return getUserData(userName, sessionKeys);
    }

    public UserDO getUserDataForEmail(String email, UserSessionKey[] sessionKeys) throws InvalidUserEmailException {
        for (UserDO user : allUsers()) {
            if (email.equalsIgnoreCase(user.getEmail())) {
                return user;
            }
        }
        throw new InvalidUserEmailException("No user has the e-mail address " + email);
    }

    public UserDO getUserDataForFullname(String fullName, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException {
        for (UserDO user : allUsers()) {
            if (fullName.equals(user.getFullName())) {
                return user;
            }
        }
        throw new InvalidUsernameException("No user is called " + fullName);
    }

    /**
     * The users that the filter accepts; the inactive ones too when asked.
     */
    public UserList listUsers(Filter filter, boolean includeInactive, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException {
        UserList list = new UserList();
        for (UserDO user : allUsers()) {
            UserRow row = new UserRow(user);
            if ((includeInactive || UserStatus.ACTIVE.equals(user.getStatus())) && (filter == null || filter.accepts(row))) {
                list.add(row);
            }
        }
        return list;
    }

    public UserList listNonSuperUsers(Filter filter, UserSessionKey[] sessionKeys) throws SearchQuerySyntaxException {
        UserList list = new UserList();
        for (UserRow row : listUsers(filter, true, sessionKeys)) {
            if (!row.getIsSuperUser()) {
                list.add(row);
            }
        }
        return list;
    }

    /**
     * Changes the user of that name, at its version. The anonymous user can't be changed, and the
     * last super user stays one.
     */
    public void setUserData(UserDO user, UserSessionKey[] sessionKeys)
            throws LastSuperUserException, IllegalUserModificationException, NoSuchObjectException,
                   VersionMismatchException, UserLimitExceededException, InvalidUserEmailException,
                   InvalidUserHostEmailException, InvalidUserFullNameException, InvalidOrganizationNameException {
        synchronized (mUsers) {
            UserDO kept = mUsers.get(user.getUsername());
            if (kept == null) {
                throw new NoSuchObjectException("No user " + user.getUsername());
            }
            kept.checkVersionMismatch(user);
            if (NOBODY.equals(kept.getUsername())) {
                throw new IllegalUserModificationException("The anonymous user can't be changed");
            }
            checkUser(user);
            if (kept.getIsSuperUser() && !user.getIsSuperUser()) {
                int superUsers = 0;
                for (UserDO other : mUsers.values()) {
                    superUsers += other.getIsSuperUser() ? 1 : 0;
                }
                if (superUsers == 1) {
                    throw new LastSuperUserException(kept.getUsername() + " is the last super user");
                }
            }
            UserDO changed = (UserDO) user.copy();
            changed.setId(kept.getId());
            changed.setCreatedBy(kept.getCreatedBy());
            changed.setCreatedDate(kept.getCreatedDate());
            changed.setLastLogin(kept.getLastLogin());
            changed.setLastPasswordChange(kept.getLastPasswordChange());
            changed.modified(ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
            keep(changed);
        }
    }

    private void keep(UserDO user) {
        ServiceUtil.getObjectStore().put(user.getId(), null, null, user);
        mUsers.put(user.getUsername(), user);
    }

    public void updateLoginTime(String userName, UserSessionKey[] sessionKeys) {
        synchronized (mUsers) {
            UserDO user = findUser(userName);
            if (user != null) {
                user.setLastLogin(new Date());
                keep(user);
            }
        }
    }

    /**
     * Gives the user a new password, changed now; the authentication service calls this.
     */
    public void setUserPassword(String userName, String password) {
        synchronized (mUsers) {
            UserDO user = findUser(userName);
            user.setLastPasswordChange(new Date());
            keep(user);
            mPasswords.put(userName, password);
        }
    }

    public UserKey getUserKey(String userName, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        return new UserKey(getUserData(userName, sessionKeys).getId().getGuid());
    }

    /**
     * The users of the given names that exist, in the order of the names; names match exactly.
     */
    public UserList listUsersByUsernames(String[] userNames, boolean exact, UserSessionKey[] sessionKeys) {
        UserList list = new UserList();
        for (String userName : userNames) {
            UserDO user = findUser(userName);
            if (user != null) {
                list.add(new UserRow(user));
            }
        }
        return list;
    }

    /**
     * The users of the given ids that exist, in the order of the ids.
     */
    public UserList listUsersByIds(String[] userIds, UserSessionKey[] sessionKeys) {
        UserList list = new UserList();
        for (String userId : userIds) {
            for (UserDO user : allUsers()) {
                if (user.getId().getGuid().equals(userId)) {
                    list.add(new UserRow(user));
                }
            }
        }
        return list;
    }
}
