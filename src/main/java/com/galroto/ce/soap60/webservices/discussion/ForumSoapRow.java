/*
 * Bean for one row of a first-form forum list: id, title, description, path, list name, forum type
 * and reply-to address, all strings. Unlike ForumSoapDO it has no private flag, prefix, footer or
 * message size.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ForumSoapRow {
    /**
     * Holds a GUID string, which ForumSoapRowMarshaler takes from the row's key.
     */
    private String id;
    private String title;
    private String description;
    /**
     * A path string, which ForumSoapRowMarshaler takes from the row's path object.
     */
    private String path;
    private String listName;
    private String forumType;
    private String replyTo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getForumType() {
        return forumType;
    }

    public void setForumType(String forumType) {
        this.forumType = forumType;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * Registers this class only, through SfQName.registerBeans; ForumSoapList registers it too.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ForumSoapRow.class);
    }
}
