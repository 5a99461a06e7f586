/*
 * Bean for one wiki page: ObjectSoapDO's common fields plus a project id, name, wiki text and
 * version comment. IWikiAppSoap returns it from page lookups and takes it in setWikiPageData.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class WikiPageSoapDO extends ObjectSoapDO {
    private String projectId;
    private String name;
    private String wikiText;
    /**
     * All four added fields are plain strings that stay null until set; registerTypeMappings
     * passes only this class.
     */
    private String versionComment;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWikiText() {
        return wikiText;
    }

    public void setWikiText(String wikiText) {
        this.wikiText = wikiText;
    }

    public String getVersionComment() {
        return versionComment;
    }

    public void setVersionComment(String versionComment) {
        this.versionComment = versionComment;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, WikiPageSoapDO.class);
    }
}
