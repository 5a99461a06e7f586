package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.fault.CannotDeleteHomePageFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidComponentTypeFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapListMarshaler;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.server.common.pce.ComponentVisibility;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.page.CannotDeleteHomePageException;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.services.page.PageComponentSettingDO;
import com.vasoftware.sf.server.services.page.PageDO;
import com.vasoftware.sf.server.services.page.PageList;
import com.vasoftware.sf.server.services.page.PageRow;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PageAppFolderType;
import com.vasoftware.sf.server.types.PageApplication;
import com.vasoftware.sf.server.types.PageComponentKey;
import com.vasoftware.sf.server.types.PageComponentType;
import com.vasoftware.sf.server.types.PageKey;
import com.vasoftware.sf.server.types.PageType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;

public class PageAppSoap extends WebService implements IPageAppSoap {

  private static final Logger smLogger = Logger.getLogger(PageAppSoap.class);

  /**
   * Retrieve all of the details on the specified page.
   *
   * @param sessionId String value for session identifier.
   * @param pageId a <code>String</code> containing the Id for a page.
   * @return PageSoapDO Object containing the details for the page with specified Id.
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  public PageSoapDO getPageData (String sessionId, String pageId) throws InvalidSessionFault,
          NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    checkPermission (getFolderPath (pageId), PageType.CATEGORY_VIEW.VIEW);
    try {
      PageDO pageData = getPages ().getPageData (new PageKey (pageId), new UserSessionKey[] {
          getSessionKey ()});
      return (PageSoapDO) PageSoapDOMarshaler.getInstance ().rmiToSoap (pageData);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Retrieve the content value of an HTML page component.
   *
   * @param sessionId String value for session identifier.
   * @param pageCompId a <code>String</code> value for a page component Id.
   * @return String value representing actual content of HTML component
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws InvalidComponentTypeFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  public String getTextComponentContent (String sessionId, String pageCompId)
          throws InvalidSessionFault, NoSuchObjectFault, InvalidComponentTypeFault,
          PermissionDeniedFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    try {
      PageComponentDO pageCompDO = getPages ().getPageComponentData (
              new PageComponentKey (pageCompId), new UserSessionKey[] {getSessionKey ()});
      // The item path is resolved only after the component loads, so an unknown id fails first
      // with NoSuchObjectFault.
      ItemPath itemPath = getItemPath (pageCompId, PageComponentType.getType ());
      // View access is decided per page, so a component is readable exactly when its page is, home
      // page rules included.
      if (!hasViewPermission (getSessionKey (), itemPath.getFolderPath (),
              (PageKey) pageCompDO.getFolderId ())) {
        throw new PermissionDeniedFault ("User does not have view access to the component");
      }
      // getHTMLSource raises InvalidComponentTypeFault for non-HTML components, so this call also
      // enforces the type.
      return getHTMLSource (pageCompDO);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * This operation will set the content of an HTML page component.
   *
   * @param sessionId - String value for session identifier.
   * @param pageCompId - String value for a page component Id.
   * @param content - String value for actual content of the HTML component.
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws InvalidComponentTypeFault
   * @throws VersionMismatchFault
   * @throws IllegalArgumentFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  public void setTextComponentContent (String sessionId, String pageCompId, String content)
          throws InvalidSessionFault, NoSuchObjectFault, InvalidComponentTypeFault,
          VersionMismatchFault, IllegalArgumentFault, PermissionDeniedFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    ItemPath itemPath = getItemPath (pageCompId, PageComponentType.getType ());
    // Write access is checked on the component's page folder before the component is loaded, so a
    // missing component may surface as a permission or path error rather than NoSuchObjectFault.
    checkPermission (itemPath.getFolderPath (), PageType.CATEGORY_EDIT.EDIT_HTML);
    try {
      PageComponentDO pageCompDO = getPages ().getPageComponentData (
              new PageComponentKey (pageCompId), new UserSessionKey[] {getSessionKey ()});
      // Only HTML components keep their body as a stored file referenced from their first setting;
      // other types are rejected before any file is written.
      if (!"html".equals (pageCompDO.getComponentType ())) {
        throw new InvalidComponentTypeFault ();
      }
      // Each call stores a fresh file and repoints the setting at it, so the component always
      // references the newest content.
      GuidKey rawFileKey = storeTextFile (content);
      // The body location is read from setting index 0, so an HTML component is expected to hold
      // its file reference first; an empty settings list fails here.
      PageComponentSettingDO settingDO = (PageComponentSettingDO) pageCompDO.getSettings ().get (
              0);
      settingDO.setSettingValue (rawFileKey.getGuid ());
      getPages ().setPageComponentData (pageCompDO, new UserSessionKey[] {getSessionKey ()});
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault (e);
    } catch (FieldValueLengthException e) {
      throw new IllegalArgumentFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  
  /**
   * This operation will set the content of an Lifecycle Metric page component.
   *
   * @param sessionId - String value for session identifier.
   * @param pageComponent - lifecycle metric component data
   * @param content - String value for actual content of the HTML component.
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws InvalidComponentTypeFault
   * @throws VersionMismatchFault
   * @throws IllegalArgumentFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  public void setLifecycleMetricComponentContent (String sessionId, PageComponent2SoapDO pageComponent,
		  String content) throws InvalidSessionFault, NoSuchObjectFault, InvalidComponentTypeFault,
          VersionMismatchFault, IllegalArgumentFault, PermissionDeniedFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    // Permission is checked on the stored component's page folder, before the type
    // check, so a wrong type still costs a permission lookup.
    ItemPath itemPath = getItemPath (pageComponent.getId (), PageComponentType.getType ());
    checkPermission (itemPath.getFolderPath (), PageType.CATEGORY_EDIT.EDIT_PAGE);
    try {
      // The type check uses both the stored copy and the component as sent by the caller, so
      // only a stored metric component can be updated through this path.
      PageComponentDO storedDO = getPages ().getPageComponentData (
              new PageComponentKey (pageComponent.getId ()), new UserSessionKey[] {getSessionKey ()});
      if (!"metrics".equals (storedDO.getComponentType ())
              || !"metrics".equals (pageComponent.getComponentType ())) {
          throw new InvalidComponentTypeFault ();
      }
      NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(pageComponent.getSettings());
      // Settings are validated in their server form before the component is converted and saved,
      // so a permission failure on a referenced object aborts before any file is stored.
      validateMetricProperties(getSessionKey(), rmiAttribs);
      PageComponentDO rmiDO = (PageComponentDO) PageComponent2SoapDOMarshaler.getInstance().soapToRmi(pageComponent);
      // The text is stored before the component is saved, so a later version or length failure
      // leaves the stored file behind with no reference.
      GuidKey rawFileKey = storeTextFile (content);
      // Only the first setting keyed "htmlFile" receives the new file id; if no such setting
      // exists the content is stored but nothing points to it.
      for ( Iterator i = rmiDO.getSettings().iterator(); i.hasNext(); ) {
    	  PageComponentSettingDO settingDO = (PageComponentSettingDO) i.next();
    	  if ("htmlFile".equals(settingDO.getSettingKey())) {
    	        settingDO.setSettingValue (rawFileKey.getGuid ());
    	        break;
    	  }
      }
      getPages ().setPageComponentData (rmiDO, new UserSessionKey[] {getSessionKey ()});
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault (e);
    } catch (FieldValueLengthException e) {
      throw new IllegalArgumentFault (e);
    } catch (InvalidUsernameException e) {
        throw new IllegalArgumentFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }
  	
  /**
   * Display a list of the pages of a given project that the user may view.
   *
   * @param sessionId String value for session identifier.
   * @param projectId String value for the project Id.
   * @return PageSoapList of the viewable pages
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws SystemFault
   */
  public PageSoapList getPageList (String sessionId, String projectId) throws InvalidSessionFault,
          NoSuchObjectFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    try {
      UserSessionKey sessionKey = getSessionKey ();
      PageList allPages = getPages ().getProjectPages (new ProjectKey (projectId),
              new UserSessionKey[] {sessionKey});
      // A new list is filled instead of trimming the fetched one, leaving the service's result
      // untouched.
      PageList filteredPages = new PageList ();
      for (Iterator it=allPages.iterator();it.hasNext();) {
        PageRow row = (PageRow ) it.next ();
        // Each page is filtered one at a time with the home page rule, so the returned list can be
        // shorter than the project's list and may be empty, never null.
        if (hasViewPermission  (sessionKey, row.getPath (), row.getId ())){
          filteredPages.add (row);
        }
      }
      return (PageSoapList) PageSoapListMarshaler.getInstance ().rmiToSoap (filteredPages);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Add a new page.
   *
   * @param sessionId String value for session identifier.
   * @param projectId String representing path to parent project.
   * @param parentId String representing path to parent page, or null for application page.
   * @param title String representing title of new page.
   * @param visible boolean representing visibility status of page.
   * @param freeform boolean representing free-form status of page.
   * @return Newly created page object
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws PermissionDeniedFault
   * @throws ObjectAlreadyExistsFault
   * @throws SystemFault
   */
  public PageSoapDO createPage (String sessionId, String projectId, String parentId, String title,
          boolean visible, boolean freeform) throws InvalidSessionFault, NoSuchObjectFault,
          PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    FolderPath parentFolderPath = null;
    Operation operation = null;
    // An empty or null parent id creates a top-level page under the project's page application
    // folder, which needs the folder-level create permission; otherwise the page-level create
    // permission on the parent page applies.
    if (!isStrEmpty (parentId)) {
      parentFolderPath = getFolderPath (parentId);
      operation = PageType.CATEGORY_CREATE.CREATE_PAGE;
    } else {
      parentFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId));
      operation = PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE;
    }
    checkPermission (parentFolderPath, operation);
    try {
      // The parent path is resolved a second time for the service call; null tells the service to
      // place the page at the application level.
      PageDO pageData = getPages ().createPage (new ProjectKey (projectId),
              isStrEmpty (parentId) ? null : getFolderPath (parentId), title, visible, freeform,
              new UserSessionKey[] {getSessionKey ()});
      return (PageSoapDO) PageSoapDOMarshaler.getInstance ().rmiToSoap (pageData);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (ObjectAlreadyExistsException e) {
      throw new ObjectAlreadyExistsFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Method to update modifiable fields of a page's object in database.
   *
   * @param sessionId - String value for session identifier.
   * @param pageData - PageSoapDO object representing the page to be updated.
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws NoSuchObjectFault
   * @throws VersionMismatchFault
   * @throws SystemFault
   */
  public void setPageData (String sessionId, PageSoapDO pageData) throws InvalidSessionFault,
          PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    // The permission path is resolved from the page id, so the check follows the page that is
    // actually updated.
    PageDO rmiDO = (PageDO) PageSoapDOMarshaler.getInstance ().soapToRmi (pageData);
    // Updating page data is gated by the page create permission, not an edit permission.
    checkPermission (getFolderPath (pageData.getId ()), PageType.CATEGORY_CREATE.CREATE_PAGE);
    try {
      getPages ().setPageData (rmiDO, new UserSessionKey[] {getSessionKey ()});
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Display a list of the details of the components associated with the given page.
   *
   * @param sessionId String value for session identifier.
   * @param pageId String value for a page Id.
   * @return An array of PageComponentSoapDO objects containing details for
   *         each component of the page.
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws NoSuchObjectFault
   * @throws SystemFault
   */
  public PageComponentSoapDO[] getPageComponents (String sessionId, String pageId)
          throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    PageComponentSoapDO[] soapDO = null;
    try {
      PageKey pageKey = new PageKey (pageId);
      // Permission is checked before the components are fetched, so a denied user learns nothing
      // about the component list.
      if (!hasViewPermission (getSessionKey (),  getFolderPath(pageId), pageKey) ) {
        throw new PermissionDeniedFault ("Insufficient previleges.");
      }
      PageComponentDO[] rmiDO = getPages ().getPageComponentData (pageKey,
              new UserSessionKey[] {getSessionKey ()});
      // A null result from the service is passed on as null, not as an empty array.
      if (null != rmiDO) {
        soapDO = new PageComponentSoapDO[rmiDO.length];
        for (int i = 0; i < rmiDO.length; i++) {
          soapDO[i] = (PageComponentSoapDO) PageComponentSoapDOMarshaler.getInstance ()
                  .rmiToSoap (rmiDO[i]);
        }
      }
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
    // Returns null when the service returned null, otherwise one converted entry per component in
    // service order.
    return soapDO;
  }

  /**
   * Delete a page.
   *
   * @param sessionId String value for session identifier.
   * @param pageId String representing the path to the page to delete.
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws PermissionDeniedFault
   * @throws CannotDeleteHomePageFault
   * @throws SystemFault
   */
  public void deletePage (String sessionId, String pageId) throws InvalidSessionFault,
          NoSuchObjectFault, PermissionDeniedFault, CannotDeleteHomePageFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    checkPermission (getFolderPath (pageId), PageType.CATEGORY_DELETE.DELETE_PAGE);
    try {
      getPages ().deletePage (new PageKey (pageId), new UserSessionKey[] {getSessionKey ()});
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (CannotDeleteHomePageException e) {
      throw new CannotDeleteHomePageFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Remove an associated page component.
   *
   * @param sessionId String value for session identifier.
   * @param pageComponentId String value for a page component Id.
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  public void deletePageComponent (String sessionId, String pageComponentId)
          throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    ItemPath itemPath = getItemPath (pageComponentId, PageComponentType.getType ());
    checkPermission (itemPath.getFolderPath (), PageType.CATEGORY_DELETE.DELETE_PAGE_COMPONENT);
    try {
      getPages ().deletePageComponent (new PageComponentKey (pageComponentId),
              new UserSessionKey[] {getSessionKey ()});
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * This operation will set the display order of Page components on a given Page.
   *
   * @param sessionId String value for session identifier.
   * @param pageId String value for a page Id.
   * @param componentIds an array of component Ids in the desired display order.
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  public void setComponentDisplayOrder (String sessionId, String pageId, String[] componentIds)
          throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    checkPermission (getFolderPath (pageId), PageType.CATEGORY_EDIT.EDIT_PAGE);
    try {
      // Every id is loaded before reordering, so one unknown component id aborts the whole reorder
      // with NoSuchObjectFault and nothing changes.
      PageComponentDO[] components = new PageComponentDO[componentIds.length];
      for (int i = 0; i < componentIds.length; i++) {
        // The array keeps the caller's order, and that order becomes the display order.
        components[i] = getPages ().getPageComponentData (new PageComponentKey (componentIds[i]),
                new UserSessionKey[] {getSessionKey ()});
      }
      getPages ().setComponentDisplayOrder (new PageKey (pageId), components,
              new UserSessionKey[] {getSessionKey ()});
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Add a new page component to an existing page.
   *
   * @param sessionId String value for session identifier.
   * @param pageId String value for a page Id.
   * @param compName String value representing component name
   * @param componentType String value representing component type
   * @param topOfPage boolean is true if the new component to be placed on top otherwise bottom
   * @param visibility int id of the component visibility
   * @param soapAttributes NamedValues for component data
   * @param contents String value representing content of component
   * @return Newly created page component object
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws IllegalArgumentFault
   * @throws PermissionDeniedFault
   * @throws ObjectAlreadyExistsFault
   * @throws SystemFault
   */
  public PageComponentSoapDO createComponent (String sessionId, String pageId, String compName,
          String componentType, boolean topOfPage, int visibility, SoapNamedValues soapAttributes,
          String contents) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
          PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    checkPermission (getFolderPath (pageId), PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT);
    PageComponentDO pageCompDO = null;
    try {
      // Type names are matched exactly and case-sensitively; any other value, null included,
      // reaches the final branch and is rejected.
      if ("documents".equals (componentType)) {
        // Document, tracker, wiki and subproject components need their attribute set present
        // before it is converted; graphs, html and news ignore the attributes.
        assertAttributesNotEmpty(soapAttributes);
        NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                soapAttributes);
        String documentFolder = attributes.get ("documentFolder");
        if (isStrEmpty (documentFolder)) {
          throw new IllegalArgumentFault ("documentFolder", "Document foldername should be specified.");
        }
        pageCompDO = getPages ().createDocumentsComponent (new PageKey (pageId), compName,
                documentFolder, topOfPage, ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("graphs".equals (componentType)) {
        pageCompDO = getPages ().createGraphComponent (new PageKey (pageId), compName, topOfPage,
                ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("html".equals (componentType)) {
        // HTML components take their initial body straight from the contents argument.
        pageCompDO = getPages ().createHtmlComponent (new PageKey (pageId), compName, contents,
                topOfPage, ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("news".equals (componentType)) {
        pageCompDO = getPages ().createNewsComponent (new PageKey (pageId), compName, topOfPage,
                ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("tracker".equals (componentType)) {
        assertAttributesNotEmpty(soapAttributes);
        NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                soapAttributes);
        String trackerSearchesIds = attributes.get ("trackerSearchesIds");
        String count = attributes.get ("trackerSearchesCount");
        if (isStrEmpty (trackerSearchesIds)) {
          throw new IllegalArgumentFault ("trackerSearchesIds", "Tracker search IDs should be specified.");
        }
        if (isStrEmpty (count)) {
          throw new IllegalArgumentFault ("trackerSearchesCount", "Number of tracker searches to display should be specified.");
        }
        pageCompDO = getPages ().createTrackerComponent (new PageKey (pageId), compName,
                trackerSearchesIds.split (","), count, topOfPage,
                ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("wiki".equals (componentType)) {
           assertAttributesNotEmpty(soapAttributes);
           NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                   soapAttributes);
          String wikiTopic = attributes.get ("wikiTopic");
        if (isStrEmpty (wikiTopic)) {
            throw new IllegalArgumentFault ("wikiTopic", "Wiki topic should be specified.");
        }
        pageCompDO = getPages ().createWikiComponent (new PageKey (pageId), compName,
                wikiTopic, topOfPage, ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("subprojects".equals (componentType)) {
          assertAttributesNotEmpty(soapAttributes);
          NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                  soapAttributes);
          String noOfSubprojects = attributes.get ("subprojectsCount");
          if (isStrEmpty (noOfSubprojects)) {
              throw new IllegalArgumentFault ("subprojectsCount", "Number of sub projects to display should be specified.");
          }
          pageCompDO = getPages ().createSubprojectsComponent
                (new PageKey (pageId), compName, noOfSubprojects, topOfPage,
                        ComponentVisibility.getVisibilityFromId (visibility),
                        new UserSessionKey[] {getSessionKey ()});
          // This re-reads the same attribute already checked above, after the component has been
          // created.
          if ("subprojects".equals (componentType)) {
              String count = attributes.get ("subprojectsCount");
              if (isStrEmpty (count)) {
                  throw new IllegalArgumentFault ("subprojectsCount", "Number of subprojects to display should be specified.");
            }
          }
      } else {
        // The fault names the rejected type in its field argument, for example "componentType,
        // foo".
        throw new IllegalArgumentFault ("componentType, " + componentType,
                "Specified component type is not supported");
      }
      return (PageComponentSoapDO) PageComponentSoapDOMarshaler.getInstance ()
              .rmiToSoap (pageCompDO);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (ObjectAlreadyExistsException e) {
      throw new ObjectAlreadyExistsFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Add a new page component to an existing page.
   *
   * @param sessionId String value for session identifier.
   * @param pageId String value for a page Id.
   * @param compName String value representing component name
   * @param componentType String value representing component type
   * @param topOfPage boolean is true if the new component to be placed on top otherwise bottom
   * @param visibility int id of the component visibility
   * @param soapAttributes NamedValues for component data
   * @param contents String value representing content of component
   * @return Newly created page component object
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws IllegalArgumentFault
   * @throws PermissionDeniedFault
   * @throws ObjectAlreadyExistsFault
   * @throws SystemFault
   */
  public PageComponent2SoapDO createComponent2 (String sessionId, String pageId, String compName,
          String componentType, boolean topOfPage, int visibility, SoapNamedValues soapAttributes,
          String contents) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
          PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    checkPermission (getFolderPath (pageId), PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT);
    PageComponentDO pageCompDO = null;
    try {
      if ("documents".equals (componentType)) {
        assertAttributesNotEmpty(soapAttributes);
        NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                soapAttributes);
        String documentFolder = attributes.get ("documentFolder");
        if (isStrEmpty (documentFolder)) {
          throw new IllegalArgumentFault ("documentFolder", "Document foldername should be specified.");
        }
        pageCompDO = getPages ().createDocumentsComponent (new PageKey (pageId), compName,
                documentFolder, topOfPage, ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("graphs".equals (componentType)) {
        pageCompDO = getPages ().createGraphComponent (new PageKey (pageId), compName, topOfPage,
                ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("html".equals (componentType)) {
        pageCompDO = getPages ().createHtmlComponent (new PageKey (pageId), compName, contents,
                topOfPage, ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("metrics".equals (componentType)) {
    	// Metric components are not checked with assertAttributesNotEmpty first, so missing
    	// attributes reach the converter directly.
    	NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                  soapAttributes);
    	// Referenced objects are checked for view access before the component is created, so a
    	// denied reference creates nothing.
    	validateMetricProperties(getSessionKey(), attributes);
      	// Metric components get both the contents and the full attribute map, unlike other types
      	// that receive single named values.
      	pageCompDO = getPages().createLifeCycleMetricComponent(
      			new PageKey (pageId), compName, contents, attributes, topOfPage,
                ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("news".equals (componentType)) {
        pageCompDO = getPages ().createNewsComponent (new PageKey (pageId), compName, topOfPage,
                ComponentVisibility.getVisibilityFromId (visibility),
                new UserSessionKey[] {getSessionKey ()});
      } else if ("tracker".equals (componentType)) {
    	  assertAttributesNotEmpty(soapAttributes);
          NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                  soapAttributes);
          String trackerSearchesIds = attributes.get ("trackerSearchesIds");
          String count = attributes.get ("trackerSearchesCount");
          if (isStrEmpty (trackerSearchesIds)) {
            throw new IllegalArgumentFault ("trackerSearchesIds", "Tracker search IDs should be specified.");
          }
          if (isStrEmpty (count)) {
            throw new IllegalArgumentFault ("trackerSearchesCount", "Number of tracker searches to display should be specified.");
          }
          pageCompDO = getPages ().createTrackerComponent (new PageKey (pageId), compName,
                  trackerSearchesIds.split (","), count, topOfPage,
                  ComponentVisibility.getVisibilityFromId (visibility),
                  new UserSessionKey[] {getSessionKey ()});		
          } else if ("wiki".equals (componentType)) {
        	  assertAttributesNotEmpty(soapAttributes);
              NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                      soapAttributes);
              String wikiTopic = attributes.get ("wikiTopic");
              if (isStrEmpty (wikiTopic)) {
            	  throw new IllegalArgumentFault ("wikiTopic", "Wiki topic should be specified.");
              }
              pageCompDO = getPages ().createWikiComponent (new PageKey (pageId), compName,
                  wikiTopic, topOfPage, ComponentVisibility.getVisibilityFromId (visibility),
                  new UserSessionKey[] {getSessionKey ()});
      } else if ("subprojects".equals (componentType)) {
          assertAttributesNotEmpty(soapAttributes);
          NamedValues attributes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                  soapAttributes);
          String noOfSubprojects = attributes.get ("subprojectsCount");
          if (isStrEmpty (noOfSubprojects)) {
              throw new IllegalArgumentFault ("subprojectsCount", "Number of sub projects to display should be specified.");
          }
          pageCompDO = getPages ().createSubprojectsComponent
                (new PageKey (pageId), compName, noOfSubprojects, topOfPage,
                        ComponentVisibility.getVisibilityFromId (visibility),
                        new UserSessionKey[] {getSessionKey ()});
          // This repeats the check above after creation, on the same attribute value.
          if ("subprojects".equals (componentType)) {
              String count = attributes.get ("subprojectsCount");
              if (isStrEmpty (count)) {
                  throw new IllegalArgumentFault ("subprojectsCount", "Number of subprojects to display should be specified.");
            }
          }
      } else {
        throw new IllegalArgumentFault ("componentType, " + componentType,
                "Specified component type is not supported");
      }
      return (PageComponent2SoapDO) PageComponent2SoapDOMarshaler.getInstance ()
              .rmiToSoap (pageCompDO);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (ObjectAlreadyExistsException e) {
      throw new ObjectAlreadyExistsFault (e);
    } catch (InvalidUsernameException e) {
        throw new IllegalArgumentFault (e);    	
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * This method is used for setting the PageComponent data
   *
   * @param sessionId String value for session identifier.
   * @param pageComponent Page component soap object
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws PermissionDeniedFault
   * @throws VersionMismatchFault
   * @throws IllegalArgumentFault
   * @throws SystemFault
   */
  public void setPageComponentData (String sessionId, PageComponentSoapDO pageComponent)
          throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
          VersionMismatchFault, IllegalArgumentFault, SystemFault {
    checkAndSaveSessionId (sessionId);
    // Permission is checked on the stored component's page folder, before conversion.
    ItemPath itemPath = getItemPath (pageComponent.getId (), PageComponentType.getType ());
    checkPermission (itemPath.getFolderPath (),
            PageType.CATEGORY_EDIT.EDIT_PAGE);
    try {
      PageComponentDO rmiDO = (PageComponentDO) PageComponentSoapDOMarshaler.getInstance ()
              .soapToRmi (pageComponent);
      getPages ().setPageComponentData (rmiDO, new UserSessionKey[] {getSessionKey ()});
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault (e);
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault (e);
    } catch (FieldValueLengthException e) {
      throw new IllegalArgumentFault (e);
    } catch (SfSystemException e) {
      throw new SystemFault (e);
    }
  }

  /**
   * Null attributes and attributes missing either the names or the values array are rejected;
   * arrays that are present but empty pass.
   */
  private void assertAttributesNotEmpty (SoapNamedValues soapAttributes)
          throws IllegalArgumentFault {
    if (soapAttributes == null) {
      throw new IllegalArgumentFault ("attributes", "Attributes cannot be null.");
    }
    // Names and values are checked separately, so a set holding only one of the two arrays is
    // rejected.
    if (soapAttributes.getNames ()== null || soapAttributes.getValues () == null ) {
      throw new IllegalArgumentFault ("attributes", "Attributes cannot be empty.");
    }
  }

  /**
   * Every value in the map is treated as a String, so a non-string value stops the loop with a
   * ClassCastException rather than a fault.
   */
  private void validateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties) throws InvalidSessionFault, InvalidUsernameException, PermissionDeniedFault {
	  // The prefix list is fetched before any setting value is resolved, and its result is not
	  // used here.
	  getCoreService().getObjectTypePrefixList(new UserSessionKey[] { sessionKey });
	  for (Iterator i = metricProperties.keySet().iterator(); i.hasNext(); ) {
	      String settingKey = (String) i.next();
	      String settingValue = (String) metricProperties.get(settingKey);
	      try {
	    	  // Each setting value is looked up as an object id; a value that names no object
	    	  // raises NoSuchObjectException and is skipped, so plain values such as counts or
	    	  // labels pass without a permission check.
	    	  ObjectKey objectKey = getCoreService().getObjectKey(settingValue, new UserSessionKey[] { sessionKey });
	    	  boolean hasViewPermission = getAccessControlService ().hasViewPermission (getUserName(),
	    			  objectKey, new UserSessionKey[] {sessionKey});	    	  
	    	  // A single referenced object the user cannot view rejects the whole set of metric
	    	  // settings before anything is stored.
	    	  if (!hasViewPermission) {
	    		  throw new PermissionDeniedFault("You do not have view permission for " + objectKey);
	    	  }
	      } catch (NoSuchObjectException e) {
	    	  // ignore;
	      }
	  }
  }
  
  private String getHTMLSource (PageComponentDO htmlPageCompDO) throws InvalidComponentTypeFault,
          InvalidSessionFault, SystemFault {
    if (!"html".equals (htmlPageCompDO.getComponentType ())) {
      throw new InvalidComponentTypeFault ();
    }
    // Setting index 0 is read as the stored file's GUID; this mirrors the write path in
    // setTextComponentContent.
    PageComponentSettingDO settingDO = (PageComponentSettingDO) htmlPageCompDO.getSettings ().get (
            0);
    String source = getStoredFileText (new GuidKey (settingDO.getSettingValue ()));
    return source;
  }

  /**
   * This method will determine if user has view permission on the folder or project on which the
   * page is set
   *
   * @param sessionKey
   * @param folderPath
   * @param pageKey
   * @return boolean representing if user has view permission or not.
   * @throws InvalidSessionFault
   * @throws NoSuchObjectException
   */

  private boolean hasViewPermission (UserSessionKey sessionKey, FolderPath folderPath,
          PageKey pageKey) throws InvalidSessionFault, NoSuchObjectException {
    // The project path is derived from the page's folder path, so one folder path yields both the
    // scope and the target of the permission check.
    ProjectPath projectPath = getProjectPath (folderPath);
    boolean hasViewPermission;
    // The home page is checked against the project's own view permission, while any other page is
    // checked against the page view permission on its folder path; both checks use the project
    // path as the scope.
    if (getPages ().isHomePage (pageKey, new UserSessionKey[] {getSessionKey ()})) {
      hasViewPermission = getAccessControlService ().hasPermission (projectPath,
              ProjectType.CATEGORY_VIEW.VIEW, projectPath, new UserSessionKey[] {sessionKey});
    } else {
      hasViewPermission = getAccessControlService ().hasPermission (projectPath,
              PageType.CATEGORY_VIEW.VIEW, folderPath, new UserSessionKey[] {sessionKey});
    }
    return hasViewPermission;
  }
  
  
  public boolean setPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
      checkAndSaveSessionId(sessionId);
      // The order is checked with folder-level create permission on the project's page application
      // folder, derived from folderId's project, not on folderId itself.
      checkPermission(PageApplication.getApplicationFolder(getProjectPath(folderId)),
              PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE);
      // Ids are wrapped before the try block, so a null array fails here before any service call.
      PageKey[] pages = new PageKey[childrenPageIds.length];
      for (int i = 0; i < childrenPageIds.length; i++) {
          pages[i] = new PageKey (childrenPageIds[i]);
      }
      try {
          // The application folder is resolved again to obtain its key for the service.
          FolderPath parentFolderPath = PageApplication.getApplicationFolder(getProjectPath(folderId));
          FolderKey folderKey = getCoreService().getFolderKey(parentFolderPath,
                  new UserSessionKey[] {getSessionKey()});
          return getPages().setPageDisplayOrder(folderKey, pages, new UserSessionKey[] {getSessionKey()});
      } catch (NoSuchObjectException e) {
          throw new NoSuchObjectFault(e);
      } catch (SfSystemException e) {
          smLogger.warn("Exception in PageAppSoap::setPageDisplayOrder() " +
                  e.getMessage(), e);
          throw new SystemFault(e);
      }
  }
  
  public void movePage(String sessionId, String pageFolderPath, String destPath) throws InvalidSessionFault, PermissionDeniedFault,
                                                                              NoSuchObjectFault, SystemFault {
      checkAndSaveSessionId(sessionId);
      try {
          // Permission is not checked here; the service enforces it, and its denial is mapped to
          // PermissionDeniedFault.
          getPages().movePage(getFolderPath(pageFolderPath), getFolderPath(destPath), new UserSessionKey[] {getSessionKey()});
      } catch (RBACPermissionDeniedException e) {
          throw new PermissionDeniedFault(e);
      } catch (SfSystemException e) {
          smLogger.warn("Exception in PageAppSoap::movePage" + e.getMessage(), e);
          throw new SystemFault(e);
      }
  }

  public String addPageImage(String sessionId, String projectId, String fileId, String filename, String mimetype)
          throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
      try {
        checkAndSaveSessionId(sessionId);              
        PageList pageList = getPages().getTopLevelProjectPages(new ProjectKey(projectId), new UserSessionKey[] {getSessionKey()});
        boolean hasPermission = false;
        // Upload is allowed if the user may edit HTML on at least one top-level page; the loop
        // stops at the first page that grants it.
        for (Iterator page = pageList.iterator(); page.hasNext();) {
            PageRow pageRow = (PageRow) page.next();
            hasPermission = hasPermission(pageRow.getId(), PageType.CATEGORY_EDIT.EDIT_HTML, getProjectPath(projectId));
            if (hasPermission) {
                break;
            }
        }
        // A project with no top-level pages always leaves the flag false and is denied.
        if (!hasPermission) {
            throw new PermissionDeniedFault("User does not have edit-html permission to any of the project pages.");
        }
        // The uploaded file is stored first so its key and size can be set on the new file record.
        GuidKey imageFileKey = storeFile(fileId);
        StoredFileDO imageFile = new StoredFileDO();
        imageFile.setRawFileId(imageFileKey);
        imageFile.setFileName(filename);
        imageFile.setMimeType(mimetype);
        // The size is read back from storage rather than trusted from the caller.
        imageFile.setFileSize(getStoredFileSize(imageFileKey));
        
        AttachmentDO imageAttachment =
            getPages().addImage(new ProjectKey(projectId), imageFile, new UserSessionKey[] {getSessionKey()});
        return imageAttachment.getId().getGuid();   
    } catch (NoSuchObjectException e) {
        throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
        smLogger.warn("Exception in PageAppSoap::addPageImage" + e.getMessage(), e);
        throw new SystemFault(e);
    } 
  }
  
  public AttachmentSoapList listPageImages(String sessionId, String projectId)
          throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    checkAndSaveSessionId(sessionId);
    // Listing images needs only view permission on the project's page application folder.
    checkPermission(PageApplication.getApplicationFolder(getProjectPath(projectId)),
            PageAppFolderType.CATEGORY_VIEW.VIEW);
    AttachmentList imageList;
    try {
        imageList = getPages().listImages(new ProjectKey(projectId), new UserSessionKey[] {getSessionKey()});
    } catch (NoSuchObjectException e) {
        throw new NoSuchObjectFault(e);
    }
    return (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance().rmiToSoap(imageList);
  }
  
  public String getPageImageUrl(String sessionId, String projectId, String attachmentId)
          throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    checkAndSaveSessionId(sessionId);
    FolderPath pageAppFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId));
    checkPermission(pageAppFolderPath, PageAppFolderType.CATEGORY_VIEW.VIEW);
    try {
        // The attachment is looked up inside the page application folder, so an id from another
        // folder fails with NoSuchObjectFault.
        AttachmentDO imageData = getAttachment().getAttachmentData(pageAppFolderPath,
                new AttachmentKey(attachmentId), new UserSessionKey[] {getSessionKey()});
        // The link is built from the project path and the stored file name, for example
        // /sf/page/do/viewImage/ followed by the project path, then /page/ and the file name.
        return "/sf/page/do/viewImage/" + pageAppFolderPath.getProjectPathString()
                + "/page/" + imageData.getFileName();                                               
    } catch (NoSuchObjectException e) {
        throw new NoSuchObjectFault(e);
    }   
  }
  
  public void deletePageImage(String sessionId, String projectId, String attachmentId)
          throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    try {
        checkAndSaveSessionId(sessionId);
        FolderPath pageAppFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId));
        // Deleting an image needs folder-level create permission, the same permission as creating
        // a page.
        checkPermission(pageAppFolderPath, PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE);
        // The attachment is fetched in the folder first so that only images of this project's
        // pages can be deleted.
        AttachmentDO imageData = getAttachment().getAttachmentData(pageAppFolderPath,
                new AttachmentKey(attachmentId), new UserSessionKey[] {getSessionKey()});
        getAttachment().deleteAttachment(imageData.getId(), new UserSessionKey[] {getSessionKey()});
        
    } catch (NoSuchObjectException e) {
        throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
        smLogger.warn("Exception in PageAppSoap::deletePageImage" + e.getMessage(), e);
        throw new SystemFault(e);
    }      
  }

  public PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    checkAndSaveSessionId(sessionId);
    try {
      PageComponentKey pageComponentKey = new PageComponentKey(pageComponentId);

      ItemPath itemPath = null;
      // A missing item path is reported as SystemFault rather than NoSuchObjectFault.
      try {
        itemPath = getItemPath(pageComponentId);
      }
      catch (NoSuchObjectFault e) {
        throw new SystemFault(e);
      }

      // The page's folder key is looked up from the component's folder path and then used as the
      // page key for the home page rule.
      FolderKey pageKey = getCoreService().getFolderKey(itemPath.getFolderPath(), new UserSessionKey[] { getSessionKey() });

      if (!hasViewPermission(getSessionKey(), itemPath.getFolderPath(), (PageKey)pageKey)) {
        throw new PermissionDeniedFault("Insufficient previleges.");
      }

      // The component is loaded only after view access is granted.
      PageComponentDO rmiDO = getPages().getPageComponentData(pageComponentKey, new UserSessionKey[] { getSessionKey() });
      PageComponent2SoapDO soapDO = (PageComponent2SoapDO)PageComponent2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);

      return soapDO;
    }
    catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    }
    catch (SfSystemException e) {
      throw new SystemFault(e);
    }

  }
}
