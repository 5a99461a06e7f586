/*
 * Flat row form of a topic summary: its id and forum id as GUID strings, its title, creator and
 * creation date. TopicSoapListMarshaler sets each field; the class only stores what it is given.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class TopicSoapRow {
    private String id;
    /**
     * The forum that holds the topic; TopicSoapListMarshaler reads it from the summary without a
     * null check, so every row it builds has it set.
     */
    private String forumId;
    private String title;
    private String createdBy;
    private Date createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TopicSoapRow.class);
    }
}
