// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.user;

import com.vasoftware.sf.server.types.UserKey;

import java.util.Date;

/**
 * A user in a list: the user's data in the forms that lists give them.
 */
public class UserRow {
    private final UserDO mUser;

    public UserRow(UserDO user) {
        mUser = user;
    }

    public UserKey getId() {
        return new UserKey(mUser.getId().getGuid());
    }

    public String getUsername() {
        return mUser.getUsername();
    }

    public String getEmail() {
        return mUser.getEmail();
    }

    public String getFullName() {
        return mUser.getFullName();
    }

    public boolean getIsSuperUser() {
        return mUser.getIsSuperUser();
    }

    public Boolean getIsRestrictedUser() {
        return Boolean.valueOf(mUser.getIsRestrictedUser());
    }

    public String getStatus() {
        return mUser.getStatus().getValue();
    }

    public Date getLastLogin() {
        return mUser.getLastLogin();
    }

    public String getLicenseType() {
        return mUser.getLicenseType().toString();
    }

    public String getAlternateEmail1() {
        return mUser.getAlternateEmail1();
    }

    public String getAlternateEmail2() {
        return mUser.getAlternateEmail2();
    }

    public String getAlternateEmail3() {
        return mUser.getAlternateEmail3();
    }

    public String getLocale() {
        return mUser.getLocale() == null ? null : mUser.getLocale().toString();
    }

    public String getTimeZone() {
        return mUser.getTimeZone() == null ? null : mUser.getTimeZone().getID();
    }

    public String getCompanyName() {
        return mUser.getCompanyName();
    }


    public UserDO getUserDO() {
        return mUser;
    }
}
