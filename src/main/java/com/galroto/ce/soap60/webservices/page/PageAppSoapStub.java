/*
 * A client-side SOAP proxy for page, page component and page image operations, built on the Apache
 * Axis Call API. Every method follows the same path. It collects its arguments into a list in
 * positional order, running each non-null String through the same replaceAll rewrite and leaving
 * nulls, booleans, numbers, arrays and data objects as they are. It then obtains a Call from
 * getServiceCall, registers type mappings for any complex type it sends or expects back, invokes
 * the call and casts the reply. The stub declares no fields, so its methods share only what
 * ClientSoapStub holds.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements IPageAppSoap by turning each interface method into one remote invocation. Transport
 * and server failures surface as RemoteException from invoke, and a reply of an unexpected type
 * surfaces as ClassCastException at the cast.
 */
public class PageAppSoapStub extends ClientSoapStub implements IPageAppSoap {
    /**
     * Keeps no state of its own; the server URL is handed unchanged to the ClientSoapStub
     * constructor.
     */
    public PageAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Sends the session and page ids and returns the reply as a PageSoapDO. The PageSoapDO
     * mappings are registered before invoke because the reply is of that type.
     */
    public PageSoapDO getPageData(String sessionId, String pageId)
            throws RemoteException {
        // The order of the adds is the order of the invoke arguments, so inserting or swapping an
        // add shifts every later value into a different remote parameter.
        List paramList = new ArrayList();

        // The null check guards the rewrite, since calling replaceAll on null would throw
        // NullPointerException; a null id is therefore sent as null rather than failing here. The
        // same guard repeats for every String argument in this class.
        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageId == null) ? pageId : pageId.replaceAll("", " "));

        Call call = getServiceCall("");
        PageSoapDO.registerTypeMappings(call);

        // toArray(new Object[0]) yields an Object[] sized to the list, here two elements, which is
        // the positional form Call.invoke takes.
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        // A null reply casts to null without error, while a reply of any other type throws
        // ClassCastException here.
        return (PageSoapDO) soapResult;
    }

    /**
     * No type mapping is registered because both arguments and the reply are plain Strings.
     */
    public String getTextComponentContent(String sessionId,
        String pageCompId) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageCompId == null) ? pageCompId
                                           : pageCompId.replaceAll("", " "));

        Call call = getServiceCall("");

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        // The reply is cast straight to String, so a null reply is returned as null.
        return (String) soapResult;
    }

    /**
     * The content goes through the same rewrite as the ids. The invoke result is discarded, so
     * success shows only as the absence of an exception.
     */
    public void setTextComponentContent(String sessionId, String pageCompId,
        String content) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageCompId == null) ? pageCompId
                                           : pageCompId.replaceAll("", " "));
        paramList.add((content == null) ? content
                                        : content.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * The component object is added as-is between the session id and the content, and only the
     * content and session id get the string rewrite.
     */
    public void setLifecycleMetricComponentContent(String sessionId,
        PageComponent2SoapDO pageComponent, String content)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add(pageComponent);
        paramList.add((content == null) ? content
                                        : content.replaceAll("", " "));

        Call call = getServiceCall("");
        // PageComponent2SoapDO is registered here because it is one of the arguments; nothing is
        // returned.
        PageComponent2SoapDO.registerTypeMappings(call);

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Follows the same two-string pattern as getPageData but takes a project id, registering
     * mappings for the PageSoapList reply.
     */
    public PageSoapList getPageList(java.lang.String sessionId,
        java.lang.String projectId) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((projectId == null) ? projectId
                                          : projectId.replaceAll("", " "));

        Call call = getServiceCall("");
        PageSoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (PageSoapList) soapResult;
    }

    /**
     * Sends six arguments in all: four rewritten strings followed by the two flags, in that order.
     */
    public PageSoapDO createPage(String sessionId, String projectId,
        String parentId, String title, boolean visible, boolean freeform)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((projectId == null) ? projectId
                                          : projectId.replaceAll("", " "));
        paramList.add((parentId == null) ? parentId
                                         : parentId.replaceAll("", " "));
        paramList.add((title == null) ? title : title.replaceAll("", " "));
        // The primitive booleans are autoboxed to Boolean, because a List holds only objects, and
        // they are never rewritten.
        paramList.add(visible);
        paramList.add(freeform);

        Call call = getServiceCall("");
        PageSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (PageSoapDO) soapResult;
    }

    /**
     * The PageSoapDO is sent as the second argument, and the mapping is registered for that
     * argument rather than for a reply.
     */
    public void setPageData(String sessionId, PageSoapDO pageData)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add(pageData);

        Call call = getServiceCall("");
        PageSoapDO.registerTypeMappings(call);

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * The reply is cast to a PageComponentSoapDO array, so it must arrive as that exact array
     * type; a null reply yields null rather than an empty array.
     */
    public PageComponentSoapDO[] getPageComponents(String sessionId,
        String pageId) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageId == null) ? pageId : pageId.replaceAll("", " "));

        Call call = getServiceCall("");
        PageComponentSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (PageComponentSoapDO[]) soapResult;
    }

    /**
     * Sends two rewritten strings and discards the reply, like the other void methods here.
     */
    public void deletePage(String sessionId, String pageId)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageId == null) ? pageId : pageId.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Sends the session id and the component id, both rewritten, and discards the reply.
     */
    public void deletePageComponent(String sessionId,
        String pageComponentId) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageComponentId == null) ? pageComponentId
                                                : pageComponentId.replaceAll(
                "", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * The componentIds array goes in as a single argument and its elements are not rewritten. So
     * the ids inside the array reach invoke unchanged, while pageId is rewritten.
     */
    public void setComponentDisplayOrder(String sessionId, String pageId,
        String[] componentIds) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageId == null) ? pageId : pageId.replaceAll("", " "));
        paramList.add(componentIds);

        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Sends eight arguments. Two mappings are registered: SoapNamedValues for the attributes
     * argument and PageComponentSoapDO for the reply.
     */
    public PageComponentSoapDO createComponent(String sessionId, String pageId,
        String compName, String componentType, boolean topOfPage,
        int visibility, SoapNamedValues attributes, String content)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageId == null) ? pageId : pageId.replaceAll("", " "));
        paramList.add((compName == null) ? compName
                                         : compName.replaceAll("", " "));
        paramList.add((componentType == null) ? componentType
                                              : componentType.replaceAll("",
                " "));
        paramList.add(topOfPage);
        // The visibility int is boxed explicitly with new Integer, while the booleans above
        // autobox; either way, the list ends up holding wrapper objects.
        paramList.add(new Integer(visibility));
        // The attributes are added even when null, and unlike the strings they get no null check
        // or rewrite.
        paramList.add(attributes);
        paramList.add((content == null) ? content
                                        : content.replaceAll("", " "));

        Call call = getServiceCall("");
        SoapNamedValues.registerTypeMappings(call);
        PageComponentSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (PageComponentSoapDO) soapResult;
    }

    /**
     * Takes the same eight arguments in the same order as createComponent. The only differences
     * are that it registers PageComponent2SoapDO and casts the reply to that type.
     */
    public PageComponent2SoapDO createComponent2(String sessionId,
        String pageId, String compName, String componentType,
        boolean topOfPage, int visibility, SoapNamedValues attributes,
        String content) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageId == null) ? pageId : pageId.replaceAll("", " "));
        paramList.add((compName == null) ? compName
                                         : compName.replaceAll("", " "));
        paramList.add((componentType == null) ? componentType
                                              : componentType.replaceAll("",
                " "));
        paramList.add(topOfPage);
        paramList.add(new Integer(visibility));
        paramList.add(attributes);
        paramList.add((content == null) ? content
                                        : content.replaceAll("", " "));

        Call call = getServiceCall("");
        SoapNamedValues.registerTypeMappings(call);
        PageComponent2SoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (PageComponent2SoapDO) soapResult;
    }

    /**
     * Sends a PageComponentSoapDO for update and registers its mapping because it is an argument.
     * The reply is discarded.
     */
    public void setPageComponentData(String sessionId,
        PageComponentSoapDO pageComponent) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add(pageComponent);

        Call call = getServiceCall("");
        PageComponentSoapDO.registerTypeMappings(call);

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * The only method here that returns a primitive. The folder id is rewritten, but the child
     * page ids inside the array are not.
     */
    public boolean setPageDisplayOrder(String sessionId, String folderId,
        String[] childrenPageIds) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((folderId == null) ? folderId
                                         : folderId.replaceAll("", " "));
        paramList.add(childrenPageIds);

        Call call = getServiceCall("");

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        // Calling booleanValue on a null reply throws NullPointerException, whereas the
        // object-returning methods simply return null.
        return ((Boolean) soapResult).booleanValue();
    }

    /**
     * Both paths are treated like ids, so each non-null path passes through the same replaceAll
     * rewrite before being sent.
     */
    public void movePage(String sessionId, String pageFolderPath,
        String destPath) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageFolderPath == null) ? pageFolderPath
                                               : pageFolderPath.replaceAll("",
                " "));
        paramList.add((destPath == null) ? destPath
                                         : destPath.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Sends five rewritten strings and returns the reply cast to String. No mapping is needed
     * because every value involved is a String.
     */
    public java.lang.String addPageImage(java.lang.String sessionId,
        java.lang.String projectId, java.lang.String fileId,
        java.lang.String filename, java.lang.String mimetype)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((projectId == null) ? projectId
                                          : projectId.replaceAll("", " "));
        paramList.add((fileId == null) ? fileId : fileId.replaceAll("", " "));
        paramList.add((filename == null) ? filename
                                         : filename.replaceAll("", " "));
        paramList.add((mimetype == null) ? mimetype
                                         : mimetype.replaceAll("", " "));

        Call call = getServiceCall("");

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (String) soapResult;
    }

    /**
     * Registers the mappings for AttachmentSoapList, a type from the cemain package, because the
     * reply is of that type.
     */
    public AttachmentSoapList listPageImages(java.lang.String sessionId,
        java.lang.String projectId) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((projectId == null) ? projectId
                                          : projectId.replaceAll("", " "));

        Call call = getServiceCall("");
        AttachmentSoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (AttachmentSoapList) soapResult;
    }

    /**
     * Sends the same three strings, in the same order, as deletePageImage, but returns the String
     * reply instead of discarding it.
     */
    public java.lang.String getPageImageUrl(java.lang.String sessionId,
        java.lang.String projectId, java.lang.String attachmentId)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((projectId == null) ? projectId
                                          : projectId.replaceAll("", " "));
        paramList.add((attachmentId == null) ? attachmentId
                                             : attachmentId.replaceAll("", " "));

        Call call = getServiceCall("");

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (String) soapResult;
    }

    /**
     * Sends the session, project and attachment ids, all rewritten, and relies on invoke throwing
     * to report failure.
     */
    public void deletePageImage(java.lang.String sessionId,
        java.lang.String projectId, java.lang.String attachmentId)
        throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((projectId == null) ? projectId
                                          : projectId.replaceAll("", " "));
        paramList.add((attachmentId == null) ? attachmentId
                                             : attachmentId.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Returns a PageComponent2SoapDO, unlike getPageComponents, whose array elements are
     * PageComponentSoapDO. A caller switching between the two methods therefore receives different
     * types.
     */
    public PageComponent2SoapDO getPageComponent(String sessionId,
        String pageComponentId) throws RemoteException {
        List paramList = new ArrayList();

        paramList.add((sessionId == null) ? sessionId
                                          : sessionId.replaceAll("", " "));
        paramList.add((pageComponentId == null) ? pageComponentId
                                                : pageComponentId.replaceAll(
                "", " "));

        Call call = getServiceCall("");
        PageComponent2SoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[0]));

        return (PageComponent2SoapDO) soapResult;
    }
}
