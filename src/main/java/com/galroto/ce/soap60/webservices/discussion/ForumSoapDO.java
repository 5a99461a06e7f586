/*
 * First form of the forum bean, adding to FolderSoapDO's fields a list name with its enabled flag,
 * prefix, footer, forum type, private flag, reply-to address and message size. Each accessor
 * stores or returns its field as given.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class ForumSoapDO extends FolderSoapDO {
    private String listName;
    /**
     * Primitive booleans read false when never set.
     */
    private boolean listEnabled;
    private String prefix;
    private String footer;
    private String forumType;
    private boolean privateForum;
    private String replyTo;
    /**
     * Plain int, reading 0 when never set.
     */
    private int messageSize;

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    /**
     * Boolean accessors use get rather than is; the bean introspector accepts both, and renaming
     * one renames the property.
     */
    public boolean getListEnabled() {
        return listEnabled;
    }

    public void setListEnabled(boolean listEnabled) {
        this.listEnabled = listEnabled;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getForumType() {
        return forumType;
    }

    public void setForumType(String forumType) {
        this.forumType = forumType;
    }

    public boolean getPrivateForum() {
        return privateForum;
    }

    public void setPrivateForum(boolean privateForum) {
        this.privateForum = privateForum;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    /**
     * Registers this class only; Forum2SoapDO registers itself separately.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ForumSoapDO.class);
    }
}
