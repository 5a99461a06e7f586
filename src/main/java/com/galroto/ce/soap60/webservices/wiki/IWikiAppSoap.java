/*
 * Every call takes a session id first and may throw RemoteException. Pages are addressed by id, or
 * by project id and name for lookup and creation.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;

/**
 * Wiki pages of projects.
 */
public interface IWikiAppSoap {
    WikiPageSoapDO createWikiPage(String sessionId, String projectId, String name, String wikiText,
                                  String versionComment) throws RemoteException;

    void deleteWikiPage(String sessionId, String wikiPageId) throws RemoteException;

    WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId) throws RemoteException;

    /**
     * Returns a String rather than a WikiPageSoapDO, separate from the wikiText that the page data
     * carries.
     */
    String getFormattedWikiPageText(String sessionId, String wikiPageId) throws RemoteException;

    WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiPageName)
            throws RemoteException;

    WikiPageSoapList getWikiPageList(String sessionId, String projectId) throws RemoteException;

    void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageData) throws RemoteException;

    /**
     * Adds one file, given by its id, name and MIME type; addAttachments takes several files at
     * once as AttachmentSoapDO beans.
     */
    void addAttachment(String sessionId, String wikiPageId, String fileId, String filename, String mimetype)
            throws RemoteException;

    void addAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments) throws RemoteException;
}
