/*
 * Declares the remote page operations of the SOAP service: reading and writing pages, their
 * ordered components and component content, and the images attached to a project. Every method
 * takes the caller's session id as its first argument and may throw RemoteException. Pages travel
 * as PageSoapDO or, in lists, as PageSoapList rows. Components travel as PageComponentSoapDO or,
 * with their settings, as PageComponent2SoapDO.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;

import java.rmi.RemoteException;

/**
 * Project pages, their components and their images.
 */
public interface IPageAppSoap {
    PageSoapDO getPageData(String sessionId, String pageId) throws RemoteException;

    String getTextComponentContent(String sessionId, String pageCompId) throws RemoteException;

    void setTextComponentContent(String sessionId, String pageCompId, String content) throws RemoteException;

    /**
     * Unlike the text setter, this takes the whole PageComponent2SoapDO rather than a component
     * id.
     */
    void setLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content)
            throws RemoteException;

    PageSoapList getPageList(String sessionId, String projectId) throws RemoteException;

    PageSoapDO createPage(String sessionId, String projectId, String parentId, String title, boolean visible,
                          boolean freeform) throws RemoteException;

    void setPageData(String sessionId, PageSoapDO pageData) throws RemoteException;

    PageComponentSoapDO[] getPageComponents(String sessionId, String pageId) throws RemoteException;

    void deletePage(String sessionId, String pageId) throws RemoteException;

    void deletePageComponent(String sessionId, String pageComponentId) throws RemoteException;

    /**
     * Takes the component ids of pageId as one array, so the order of the array is what the call
     * receives.
     */
    void setComponentDisplayOrder(String sessionId, String pageId, String[] componentIds) throws RemoteException;

    PageComponentSoapDO createComponent(String sessionId, String pageId, String compName, String componentType,
                                        boolean topOfPage, int visibility, SoapNamedValues attributes, String content)
            throws RemoteException;

    /**
     * Takes the same arguments as createComponent but returns the PageComponent2SoapDO form, which
     * also carries the component's settings.
     */
    PageComponent2SoapDO createComponent2(String sessionId, String pageId, String compName, String componentType,
                                          boolean topOfPage, int visibility, SoapNamedValues attributes,
                                          String content) throws RemoteException;

    void setPageComponentData(String sessionId, PageComponentSoapDO pageComponent) throws RemoteException;

    /**
     * Unlike setComponentDisplayOrder, this returns a boolean and works on the child pages of a
     * folder rather than on the components of a page.
     */
    boolean setPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds) throws RemoteException;

    void movePage(String sessionId, String pageFolderPath, String destPath) throws RemoteException;

    String addPageImage(String sessionId, String projectId, String fileId, String filename, String mimetype)
            throws RemoteException;

    AttachmentSoapList listPageImages(String sessionId, String projectId) throws RemoteException;

    String getPageImageUrl(String sessionId, String projectId, String attachmentId) throws RemoteException;

    void deletePageImage(String sessionId, String projectId, String attachmentId) throws RemoteException;

    PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId) throws RemoteException;
}
