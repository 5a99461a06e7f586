/*
 * Bean that adds a project id, title and body to what ObjectSoapDO holds; NewsPostSoapDOMarshaler
 * fills it from a server NewsPostDO.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class NewsPostSoapDO extends ObjectSoapDO {
    /**
     * Holds the GUID string of the project, not the server's id object.
     */
    private String projectId;
    private String title;
    private String body;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, NewsPostSoapDO.class);
    }
}
