/*
 * Bean for a single user in SOAP form: account name, email and three alternate addresses, full
 * name, organization, locale, time zone, license type, status, the restricted and super-user flags
 * and the last login time, on top of what ObjectSoapDO holds. Every accessor stores or returns its
 * field as given, with no checks.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class UserSoapDO extends ObjectSoapDO {
    private String username;
    private String email;
    private String fullName;
    private String organization;
    private String locale;
    private String timeZone;
    private String licenseType;
    /**
     * Both flags are primitive booleans, so a bean whose setters were never called reads false for
     * each.
     */
    private boolean restrictedUser;
    private boolean superUser;
    private String status;
    /**
     * Null until set; getLastLogin returns this same Date object, so changing it through the
     * getter changes the bean.
     */
    private Date lastLogin;
    private String alternateEmail1;
    private String alternateEmail2;
    private String alternateEmail3;

    public String getUsername() {
        return username;
    }

    /**
     * The property is username, all lower case, while UserSoapRow names the same value userName,
     * so code moving a user between the two classes has to pair these by hand.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    /**
     * Boolean getters use get rather than is; the Java bean introspector accepts both, and
     * renaming one would rename the property.
     */
    public boolean getRestrictedUser() {
        return restrictedUser;
    }

    public void setRestrictedUser(boolean restrictedUser) {
        this.restrictedUser = restrictedUser;
    }

    public boolean getSuperUser() {
        return superUser;
    }

    public void setSuperUser(boolean superUser) {
        this.superUser = superUser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getAlternateEmail1() {
        return alternateEmail1;
    }

    public void setAlternateEmail1(String alternateEmail1) {
        this.alternateEmail1 = alternateEmail1;
    }

    public String getAlternateEmail2() {
        return alternateEmail2;
    }

    public void setAlternateEmail2(String alternateEmail2) {
        this.alternateEmail2 = alternateEmail2;
    }

    public String getAlternateEmail3() {
        return alternateEmail3;
    }

    public void setAlternateEmail3(String alternateEmail3) {
        this.alternateEmail3 = alternateEmail3;
    }

    /**
     * Registers this class only, through SfQName.registerBeans on the given Axis call.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, UserSoapDO.class);
    }
}
