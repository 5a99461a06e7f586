package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class WikiAppSoapStub extends ClientSoapStub implements IWikiAppSoap {
    public WikiAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Calls createWikiPage on the SOAP service.
     */
    public com.galroto.ce.soap60.webservices.wiki.WikiPageSoapDO createWikiPage(String sessionId, String projectId, String name, String wikiText,
            String versionComment) throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        sendparams.add(name == null ? name : name.replaceAll("", " "));
        sendparams.add(wikiText == null ? wikiText : wikiText.replaceAll("", " "));
        sendparams.add(versionComment == null ? versionComment : versionComment.replaceAll("", " "));
        /* description for createWikiPage method */
        Call method1_call = getServiceCall("");
        /* register type mapping for WikiPageSoapDO */
        WikiPageSoapDO.registerTypeMappings(method1_call);
        /* invoke createWikiPage */
        Object soapResult = method1_call.invoke(sendparams.toArray(new Object[0]));
        /* extract return value */
        return (WikiPageSoapDO) soapResult;
    }

    /**
     * Calls deleteWikiPage on the SOAP service.
     */
    public void deleteWikiPage(String sessionId, String wikiPageId) throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(wikiPageId == null ? wikiPageId : wikiPageId.replaceAll("", " "));
        /* description for deleteWikiPage method */
        Call method1_call = getServiceCall("");
        /* invoke deleteWikiPage */
        method1_call.invoke(sendparams.toArray(new Object[0]));
    }

    /**
     * Calls getWikiPageData on the SOAP service.
     */
    public com.galroto.ce.soap60.webservices.wiki.WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId) throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(wikiPageId == null ? wikiPageId : wikiPageId.replaceAll("", " "));
        /* description for getWikiPageData method */
        Call method1_call = getServiceCall("");
        /* register type mapping for WikiPageSoapDO */
        WikiPageSoapDO.registerTypeMappings(method1_call);
        /* invoke getWikiPageData */
        Object soapResult = method1_call.invoke(sendparams.toArray(new Object[0]));
        /* extract return value */
        return (WikiPageSoapDO) soapResult;
    }

    /**
     * Calls getFormattedWikiPageText on the SOAP service.
     */
    public String getFormattedWikiPageText(String sessionId, String wikiPageId) throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(wikiPageId == null ? wikiPageId : wikiPageId.replaceAll("", " "));
        /* description for getFormattedWikiPageText method */
        Call method1_call = getServiceCall("");
        /* invoke getFormattedWikiPageText */
        Object soapResult = method1_call.invoke(sendparams.toArray(new Object[0]));
        /* extract return value */
        return (String) soapResult;
    }

    /**
     * Calls getWikiPageDataByName on the SOAP service.
     */
    public com.galroto.ce.soap60.webservices.wiki.WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiPageName)
            throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        sendparams.add(wikiPageName == null ? wikiPageName : wikiPageName.replaceAll("", " "));
        /* description for getWikiPageDataByName method */
        Call method1_call = getServiceCall("");
        /* register type mapping for WikiPageSoapDO */
        WikiPageSoapDO.registerTypeMappings(method1_call);
        /* invoke getWikiPageDataByName */
        Object soapResult = method1_call.invoke(sendparams.toArray(new Object[0]));
        /* extract return value */
        return (WikiPageSoapDO) soapResult;
    }

    /**
     * Calls getWikiPageList on the SOAP service.
     */
    public WikiPageSoapList getWikiPageList(String sessionId, String projectId) throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        /* description for getWikiPageList method */
        Call method1_call = getServiceCall("");
        /* register type mapping for WikiPageSoapList */
        WikiPageSoapList.registerTypeMappings(method1_call);
        /* invoke getWikiPageList */
        Object soapResult = method1_call.invoke(sendparams.toArray(new Object[0]));
        /* extract return value */
        return (WikiPageSoapList) soapResult;
    }

    /**
     * Calls setWikiPageData on the SOAP service.
     */
    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageData) throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(wikiPageData);
        /* description for setWikiPageData method */
        Call method1_call = getServiceCall("");
        /* register type mapping for WikiPageSoapDO */
        WikiPageSoapDO.registerTypeMappings(method1_call);
        /* invoke setWikiPageData */
        method1_call.invoke(sendparams.toArray(new Object[0]));
    }

    public void addAttachment(String sessionId, String wikiPageId, String fileId, String filename, String mimetype)
            throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(wikiPageId == null ? wikiPageId : wikiPageId.replaceAll("", " "));
        sendparams.add(fileId == null ? fileId : fileId.replaceAll("", " "));
        sendparams.add(filename == null ? filename : filename.replaceAll("", " "));
        sendparams.add(mimetype == null ? mimetype : mimetype.replaceAll("", " "));
        /* description for addAttachment method */
        Call method1_call = getServiceCall("");
        /* invoke addAttachment */
        method1_call.invoke(sendparams.toArray(new Object[0]));
    }

    public void addAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments) throws RemoteException {
        /* setup parameter List */
        List sendparams = new ArrayList();
        sendparams.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        sendparams.add(wikiPageId == null ? wikiPageId : wikiPageId.replaceAll("", " "));
        sendparams.add(attachments);
        /* description for addAttachments method */
        Call method1_call = getServiceCall("");
        /* register type mapping for AttachmentSoapDO */
        AttachmentSoapDO.registerTypeMappings(method1_call);
        /* invoke addAttachments */
        method1_call.invoke(sendparams.toArray(new Object[0]));
    }
}
