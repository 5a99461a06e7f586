// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.user.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    }

    private static UserDO newUser(String userName, boolean superUser) {
        UserDO user = new UserDO();
        user.setUsername(userName);
        user.setFullName(userName);
        user.setEmail(userName + "@localhost");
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
