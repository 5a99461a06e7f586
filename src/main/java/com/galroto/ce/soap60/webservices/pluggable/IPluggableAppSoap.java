/*
 * Declares the remote operations for integrated applications. They cover listing and looking
 * applications up, creating them from many string arguments or from two XML byte arrays, editing
 * them, and handling their project use, configuration parameters, icons, prefixes and message
 * resources. Every method declares RemoteException, and all but updateRecentAccess take a session
 * id first. Numbered variants sit beside older ones and return the matching numbered SOAP type.
 * Identifiers, flags and URLs are plain strings throughout, so the compiler cannot catch arguments
 * given in the wrong order.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * The operations of the integrated applications service, as the service, its client stub and its
 * test double offer them.
 */
public interface IPluggableAppSoap {
    /**
     * Returns the original list type; listPluggableComponents2 below takes the same argument but
     * returns the second list type.
     */
    PluggableComponentSoapList listPluggableComponents(String sessionId) throws RemoteException;

    PluggableComponent2SoapList listPluggableComponents2(String sessionId) throws RemoteException;

    /**
     * Adds a category string and returns the second list type, the same type that
     * listPluggableComponents2 returns.
     */
    PluggableComponent2SoapList listPluggableComponentsByCategory(String sessionId, String category)
            throws RemoteException;

    /**
     * Takes a project id, a pluggable id, a parameter array and a prefix, and returns
     * SoapNamedValues. The parameter element type is the one getProjectConfigParameterData returns
     * and the edit methods accept, so values read there can be passed back.
     */
    SoapNamedValues enablePluggableComponent(String sessionId, String projectID, String pluggableId,
                                             PluggableComponentParameterSoapDO[] params, String prefix)
            throws RemoteException;

    /**
     * Keyed by a link id rather than a project id, unlike the edit methods that follow.
     */
    PluggableComponentParameterSoapDO[] getProjectConfigParameterData(String sessionId, String linkId)
            throws RemoteException;

    SoapNamedValues editProjectConfigurationParameters(String sessionId, String projectId,
                                                       PluggableComponentParameterSoapDO[] paramDO)
            throws RemoteException;

    /**
     * Same as editProjectConfigurationParameters with an integrated app id inserted before the
     * project id. Because all three ids are strings, moving a call from one form to the other
     * needs care with argument order.
     */
    SoapNamedValues editProjectConfigurationParameters2(String sessionId, String integratedAppId,
                                                        String projectId,
                                                        PluggableComponentParameterSoapDO[] paramDO)
            throws RemoteException;

    void removeProjectIntegratedApplication(String sessionId, String linkId) throws RemoteException;

    LinkPluggableComponentSoapList listPluggableComponentsForProject(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Looks up by project path and base URL together; getLinkPlugIdByPlugId further down takes a
     * project id and a pluggable id instead.
     */
    String getLinkPlugId(String sessionId, String projectPath, String baseUrl) throws RemoteException;

    /**
     * Takes a linkId, as do getBaseUrlByLinkId, getProjectPrefix and
     * removeProjectIntegratedApplication.
     */
    String getProjectPathByIntegratedAppId(String sessionId, String linkId) throws RemoteException;

    String getBaseUrlByLinkId(String sessionId, String linkId) throws RemoteException;

    String getPlugIdByBaseUrl(String sessionId, String baseUrl) throws RemoteException;

    /**
     * Oldest create form, with seventeen positional parameters. Flag-named values such as
     * isScmRequired and requireProjPrefix are passed as strings, and the icon is named by a single
     * iconFileId.
     */
    PluggableComponentSoapDO createIntegratedApplication(String sessionId, String plugName,
                                                         String description, String baseUrl, String goUrl,
                                                         String prefix, String isScmRequired,
                                                         String requireProjPrefix, String iconFileId,
                                                         String endPoint,
                                                         PluggableComponentParameterSoapDO[] paramDO,
                                                         String adminUrl,
                                                         PluggablePermissionSoapDO[] permSoapDO,
                                                         String pceInputType, String pceResultFormat,
                                                         String pceDescription, String pceTitle)
            throws RemoteException;

    /**
     * Adds isPageComponentRequired between permSoapDO and pceInputType, and idPattern and
     * serviceType at the end, and returns the second component type. A call ported from the first
     * form must insert the new argument in the middle, not just append it.
     */
    PluggableComponent2SoapDO createIntegratedApplication2(String sessionId, String plugName,
                                                           String description, String baseUrl, String goUrl,
                                                           String prefix, String isScmRequired,
                                                           String requireProjPrefix, String iconFileId,
                                                           String endPoint,
                                                           PluggableComponentParameterSoapDO[] paramDO,
                                                           String adminUrl,
                                                           PluggablePermissionSoapDO[] permSoapDO,
                                                           String isPageComponentRequired,
                                                           String pceInputType, String pceResultFormat,
                                                           String pceDescription, String pceTitle,
                                                           String idPattern, String serviceType)
            throws RemoteException;

    /**
     * Same as the second form except that iconFileId becomes three strings: iconFileKey,
     * iconFileName and iconMimeType. It still returns the second component type.
     */
    PluggableComponent2SoapDO createIntegratedApplication3(String sessionId, String plugName,
                                                           String description, String baseUrl, String goUrl,
                                                           String prefix, String isScmRequired,
                                                           String requireProjPrefix, String iconFileKey,
                                                           String iconFileName, String iconMimeType,
                                                           String endPoint,
                                                           PluggableComponentParameterSoapDO[] paramDO,
                                                           String adminUrl,
                                                           PluggablePermissionSoapDO[] permSoapDO,
                                                           String isPageComponentRequired,
                                                           String pceInputType, String pceResultFormat,
                                                           String pceDescription, String pceTitle,
                                                           String idPattern, String serviceType)
            throws RemoteException;

    /**
     * Takes the component as one PluggableComponent3SoapDO plus the three icon strings and returns
     * the same type; createIntegratedApplication5 repeats this pattern with the fourth type.
     */
    PluggableComponent3SoapDO createIntegratedApplication4(String sessionId,
                                                           PluggableComponent3SoapDO soapDO,
                                                           String iconFileKey, String iconFileName,
                                                           String iconMimeType)
            throws RemoteException;

    PluggableComponent4SoapDO createIntegratedApplication5(String sessionId,
                                                           PluggableComponent4SoapDO soapDO,
                                                           String iconFileKey, String iconFileName,
                                                           String iconMimeType)
            throws RemoteException;

    /**
     * Builds from two byte arrays named for dependency and application XML, plus an iconFileId.
     * Java cannot overload on return type alone, so the second form, whose parameters are
     * identical, carries a different name.
     */
    PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(String sessionId,
                                                                     byte[] depXmlByteArray,
                                                                     byte[] appXmlByteArray,
                                                                     String iconFileId)
            throws RemoteException;

    PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(String sessionId,
                                                                       byte[] depXmlByteArray,
                                                                       byte[] appXmlByteArray,
                                                                       String iconFileId)
            throws RemoteException;

    /**
     * From here on the icon is given as key, name and MIME type; forms 3, 4 and 5 take identical
     * parameters and differ only in the component type they return.
     */
    PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(String sessionId,
                                                                       byte[] depXmlByteArray,
                                                                       byte[] appXmlByteArray,
                                                                       String iconFileKey,
                                                                       String iconFileName,
                                                                       String iconMimeType)
            throws RemoteException;

    PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(String sessionId,
                                                                       byte[] depXmlByteArray,
                                                                       byte[] appXmlByteArray,
                                                                       String iconFileKey,
                                                                       String iconFileName,
                                                                       String iconMimeType)
            throws RemoteException;

    PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(String sessionId,
                                                                       byte[] depXmlByteArray,
                                                                       byte[] appXmlByteArray,
                                                                       String iconFileKey,
                                                                       String iconFileName,
                                                                       String iconMimeType)
            throws RemoteException;

    /**
     * The four by-name lookups take the same two strings and differ only in return type, from the
     * first to the fourth component form. The first names its parameter plugName, the rest
     * integratedAppName.
     */
    PluggableComponentSoapDO getIntegratedApplicationByName(String sessionId, String plugName)
            throws RemoteException;

    PluggableComponent2SoapDO getIntegratedApplicationByName2(String sessionId, String integratedAppName)
            throws RemoteException;

    PluggableComponent3SoapDO getIntegratedApplicationByName3(String sessionId, String integratedAppName)
            throws RemoteException;

    PluggableComponent4SoapDO getIntegratedApplicationByName4(String sessionId, String integratedAppName)
            throws RemoteException;

    /**
     * Each edit form takes the component type of its number and returns nothing, so a failure can
     * surface only as an exception.
     */
    void editIntegratedApplication(String sessionId, PluggableComponentSoapDO soapDO) throws RemoteException;

    void editIntegratedApplication2(String sessionId, PluggableComponent2SoapDO soapDO)
            throws RemoteException;

    void editIntegratedApplication3(String sessionId, PluggableComponent3SoapDO soapDO)
            throws RemoteException;

    void editIntegratedApplication4(String sessionId, PluggableComponent4SoapDO soapDO)
            throws RemoteException;

    /**
     * The XML-based edit has a single form that still names the icon by iconFileId, while the XML
     * create forms from 3 on use the key, name and MIME type triple.
     */
    void editIntegratedApplicationFromXMLFiles(String sessionId, String integratedAppId,
                                               byte[] depXmlByteArray, byte[] appXmlByteArray,
                                               String iconFileId)
            throws RemoteException;

    /**
     * Sets the icon apart from any create or edit call, using the same key, name and MIME type
     * triple that the later create forms take.
     */
    void setIntegratedApplicationIcon(String sessionId, String integratedAppId, String iconFileKey,
                                      String iconFileName, String iconMimeType)
            throws RemoteException;

    String getLinkPlugIdByPlugId(String sessionId, String projectId, String pluggableId)
            throws RemoteException;

    String getProjectPrefix(String sessionId, String linkId) throws RemoteException;

    /**
     * The only operation here that takes no session id; its first argument is a user id.
     */
    void updateRecentAccess(String userId, String objectId) throws RemoteException;

    String[] getIntegratedAppPrefixes(String sessionId) throws RemoteException;

    /**
     * Takes locale, key and value as plain strings, in that order, after the pluggable id;
     * swapping key and value still compiles.
     */
    void setPluggableAppMessageResource(String sessionId, String pluggableId, String locale, String key,
                                        String value)
            throws RemoteException;
}
