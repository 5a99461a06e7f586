/*
 * Second form of a forum list row: ForumSoapRow's id, title, description, path, list name, type
 * and reply-to, plus a private flag, three int posting settings and a captcha string.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Forum2SoapRow extends ForumSoapRow {
    /**
     * Declared here because ForumSoapRow has no private flag; it reads false when never set.
     */
    private boolean privateForum;
    /**
     * These ints read 0 when never set.
     */
    private int emailPosting;
    private int emailMonitoring;
    private int webPosting;
    private String captcha;

    public boolean getPrivateForum() {
        return privateForum;
    }

    public void setPrivateForum(boolean privateForum) {
        this.privateForum = privateForum;
    }

    public int getEmailPosting() {
        return emailPosting;
    }

    public void setEmailPosting(int emailPosting) {
        this.emailPosting = emailPosting;
    }

    public int getEmailMonitoring() {
        return emailMonitoring;
    }

    public void setEmailMonitoring(int emailMonitoring) {
        this.emailMonitoring = emailMonitoring;
    }

    public int getWebPosting() {
        return webPosting;
    }

    public void setWebPosting(int webPosting) {
        this.webPosting = webPosting;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    /**
     * Registers this class only, not ForumSoapRow.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Forum2SoapRow.class);
    }
}
