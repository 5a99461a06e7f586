/*
 * Exposes wiki page operations over SOAP: create, read, render, list, update, delete and attach
 * files. Most methods follow one sequence: validate arguments, record the session with
 * checkAndSaveSessionId, resolve a project or item path, check the RBAC operation on that path,
 * then call the wiki service with the saved session key and convert the result through a SOAP
 * marshaler. Page text is not sent to the service directly; it is written to file storage with
 * storeTextFile and read back through the page's file key with getStoredFileText, so a page's file
 * key and size must describe its current text. Each method maps the server exceptions it catches
 * to its own choice of SOAP faults.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchVersionFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.wiki.SfLinkVerifier;
import com.vasoftware.sf.common.wiki.WikiContext;
import com.vasoftware.sf.common.wiki.WikiContextImpl;
import com.vasoftware.sf.common.wiki.WikiEngine;
import com.vasoftware.sf.common.wiki.WikiHelper;
import com.vasoftware.sf.common.wiki.WikiTranslator;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.services.wiki.WikiPageList;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.WikiAppFolderType;
import com.vasoftware.sf.server.types.WikiApplication;
import com.vasoftware.sf.server.types.WikiPageKey;
import com.vasoftware.sf.server.types.WikiPageType;

public class WikiAppSoap extends WebService implements IWikiAppSoap {
	public WikiAppSoap() {
	}
    
    
    /**
     * Validation runs before the try block, so its faults reach the caller unchanged rather than
     * passing through the exception mapping below.
     */
    public WikiPageSoapDO createWikiPage(String sessionId, String projectId,
            String name, String wikiText, String versionComment)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, IllegalArgumentFault, ObjectAlreadyExistsFault,
            SystemFault {
        // validate arguments
        validateWikiPageName("name", name);
        validateString("wikiText", wikiText);

        try {
            // create the wiki page
            checkAndSaveSessionId(sessionId);
            // check permission:
            ProjectPath projectPath = getProjectPath(projectId);
            // The page does not exist yet, so create permission is checked on the project's wiki
            // application folder instead of on an item path.
            FolderPath folderPath = WikiApplication.getApplicationFolder(projectPath);
            Operation operation = WikiAppFolderType.CATEGORY_CREATE.CREATE_WIKI_PAGE;
            checkPermission(folderPath, operation);
            // The text is stored before the page is created so that its file key and stored size
            // can be passed to createWikiPage. If creation then fails, the stored file is not
            // removed here.
            GuidKey fileKey = storeTextFile(wikiText);

            // The page name is passed for two arguments, and the caller's session key is passed as
            // a one-element array.
            WikiPageDO wikiPageData = getWiki().createWikiPage(new ProjectKey(
                    projectId), name, name, versionComment, fileKey,
                    getStoredFileSize(fileKey), null, new UserSessionKey[] {
                            getSessionKey() });
            WikiPageSoapDO wikiPageSoapData = (WikiPageSoapDO) WikiPageSoapDOMarshaler
                    .getInstance().rmiToSoap(wikiPageData);
            // The result's text is filled from the caller's input rather than read back from
            // storage.
            wikiPageSoapData.setWikiText(wikiText);
            return wikiPageSoapData;
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Takes no argument validation step. Delete permission is checked on the page's own item path
     * before the service deletes it.
     */
    public void deleteWikiPage(String sessionId, String wikiPageId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            // delete the wiki page
            checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath = getItemPath(wikiPageId, WikiPageType
                    .getType());
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_DELETE.DELETE);
            getWiki().deleteWikiPage(new WikiPageKey(wikiPageId),
                    new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Loads a page and its text: the page record is marshaled first, then the text is read from
     * file storage through the record's file key.
     */
    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            // get wiki data
            validateString("wikiPageId", wikiPageId);
            checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath = getItemPath(wikiPageId, WikiPageType
                    .getType());
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_VIEW.VIEW);
            WikiPageDO wikiPageData = getWiki().getWikiPageData(
                    new WikiPageKey(wikiPageId),
                    new UserSessionKey[] { getSessionKey() });
            WikiPageSoapDO wikiPageSoapData = (WikiPageSoapDO) WikiPageSoapDOMarshaler
                    .getInstance().rmiToSoap(wikiPageData);
            wikiPageSoapData.setWikiText(getStoredFileText(wikiPageData
                    .getFileKey()));
            return wikiPageSoapData;
        } catch (NoSuchObjectException e) {
            // A missing page found at this stage is reported as a SystemFault, not as a
            // NoSuchObjectFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Renders a page's stored text instead of returning the raw wiki markup. It uses the same
     * session, lookup and view-permission steps as getWikiPageData.
     */
    public String getFormattedWikiPageText(String sessionId, String wikiPageId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault {
        try {
            //  get wiki data
            validateString("wikiPageId", wikiPageId);
            checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath = getItemPath(wikiPageId,
                WikiPageType.getType());
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_VIEW.VIEW);
            WikiPageDO wikiPageData = getWiki().getWikiPageData(
                new WikiPageKey(wikiPageId),
                new UserSessionKey[]{getSessionKey()});
            String wikiText = getStoredFileText(wikiPageData.getFileKey());
            // The context ties translation to this page's project and item name, and its link
            // verifier is bound to the caller's session key and the loaded page.
            WikiContext context = new WikiContextImpl(new WikiEngine(),
                wikiPagePath.getProjectPath(), wikiPagePath.getItemName());
            context.setLinkVerifier(new SfLinkVerifier(getSessionKey(),
                wikiPageData));
            WikiTranslator translator = new WikiTranslator(context);
            WikiTranslator ctfEntityTranslator = WikiHelper
                .createCTFEntityWikiTranslator(wikiPagePath.getProjectPath(),
                    wikiPagePath.getItemName());
            // The entity translator runs on the output of the first translator, so swapping these
            // two lines changes the input the entity translator sees.
            wikiText = translator.translate(wikiText);
            wikiText = ctfEntityTranslator.translate(wikiText);
            return wikiText;
        } catch (NoSuchObjectException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Has no try block, so exceptions raised here reach the caller as declared, without the
     * mapping the other methods apply.
     */
    public WikiPageSoapDO getWikiPageDataByName(String sessionId,
            String projectId, String wikiPageName) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        // get the wiki page data by name
        validateString("projectId", projectId);
        validateWikiPageName("wikiPageName", wikiPageName);
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        // reject project groups
        if (projectPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectId);
        }
        // Derive the FolderPath from the ProjectPath
        // Create the ItemPath using the FolderPath and item name
        FolderPath applicationFolder = WikiApplication
                .getApplicationFolder(projectPath);
        // The page's item path is built from the project's wiki application folder and the given
        // name, then resolved to the page key through the core service.
        ItemPath wikiPagePath = new ItemPath(applicationFolder, wikiPageName);
        WikiPageKey wikiPageId = (WikiPageKey) getCoreService().getItemKey(
                wikiPagePath, new UserSessionKey[] { getSessionKey() });
        // Delegates by guid to getWikiPageData. That method validates and records the same session
        // again and does its own view-permission check, so no permission is checked in this method
        // before the key lookup.
        return getWikiPageData(sessionId, wikiPageId.getGuid());
    }

    /**
     * Lists every wiki page of a project, rejecting project groups in the same way as
     * getWikiPageDataByName.
     */
    public WikiPageSoapList getWikiPageList(String sessionId, String projectId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // get list of wiki pages for a project
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        // reject project groups
        if (projectPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectId);
        }
        try {
            // No explicit permission check precedes this call; a permission failure raised by the
            // service becomes a PermissionDeniedFault below.
            WikiPageList rmiList = getWiki().listWikiPages(projectPath, null,
                    null, true, true, true,
                    new UserSessionKey[] { getSessionKey() });
            return (WikiPageSoapList) WikiPageSoapListMarshaler.getInstance()
                    .rmiToSoap(rmiList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
    }

    
    /**
     * Updates a page from its SOAP form. The page is located by the id carried inside
     * wikiPageData, and edit permission is checked on it before any conversion or storage.
     */
    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, VersionMismatchFault,
            SystemFault {
        // set fields in a wiki page
        validateString("wikiText", wikiPageData.getWikiText());
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath wikiPagePath = getItemPath(wikiPageData.getId(),
                    WikiPageType.getType());
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_EDIT.EDIT);
            WikiPageDO wikiPageDO = (WikiPageDO) WikiPageSoapDOMarshaler
                    .getInstance().soapToRmi(wikiPageData);
            // The text is stored as a new file, and the new key and stored size replace whatever
            // the marshaled object held, so the saved page points at the fresh text. Without the
            // size update, the recorded size would describe the old file.
            wikiPageDO.setFileKey(storeTextFile(wikiPageData.getWikiText()));
            wikiPageDO.setFileSize(getStoredFileSize(wikiPageDO.getFileKey()));
            getWiki().setWikiPageData(wikiPageDO, null,
                    new UserSessionKey[] { getSessionKey() });
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(e);
        }
    }
    
    /**
     * Attaches one file to a page. The page's project must not be a project group, and the caller
     * needs edit permission on the page.
     */
    public void addAttachment(String sessionId, String wikiPageId, String fileId,
        		String filename, String mimetype)
				throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault,
				PermissionDeniedFault, SystemFault {
    	try {
			//  add an attachment to the wiki page
			checkAndSaveSessionId(sessionId);
			ItemPath wikiPagePath = getItemPath(wikiPageId,
				WikiPageType.getType());
			if (wikiPagePath.getProjectPath().isProjectGroup()) {
				throw new NoSuchObjectFault(wikiPageId);
			}
			checkPermission(wikiPagePath, WikiPageType.CATEGORY_EDIT.EDIT);
			// storeFile turns the caller's file id into a stored-file key. The attachment record
			// takes that key, the given name and MIME type, and the size read back from storage.
			GuidKey attachmentKey = storeFile(fileId);
			StoredFileDO attachment = new StoredFileDO();
			attachment.setRawFileId(attachmentKey);
			attachment.setFileName(filename);
			attachment.setMimeType(mimetype);
			attachment.setFileSize(getStoredFileSize(attachmentKey));
			getWiki().addAttachment(new WikiPageKey(wikiPageId), attachment,
				new UserSessionKey[] { getSessionKey() });
		} catch (NoSuchObjectException e) {
			// A missing object here is reported as a NoSuchVersionFault, not as a
			// NoSuchObjectFault.
			throw new NoSuchVersionFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
    }

    /**
     * Batch form of addAttachment with the same project-group and edit-permission checks.
     * makeStoredFileDOs builds all the records, and they are passed to the service in a single
     * call.
     */
    public void addAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments)
    			throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault,
    	PermissionDeniedFault, SystemFault {
    	try {
    		//  add attachments to the wiki page
    		checkAndSaveSessionId(sessionId);
    		ItemPath wikiPagePath = getItemPath(wikiPageId,
    			WikiPageType.getType());
    		if (wikiPagePath.getProjectPath().isProjectGroup()) {
    			throw new NoSuchObjectFault(wikiPageId);
    		}
    		checkPermission(wikiPagePath, WikiPageType.CATEGORY_EDIT.EDIT); 
    		StoredFileDO [] storedFiles = makeStoredFileDOs(attachments);
    		getWiki().addAttachment(new WikiPageKey(wikiPageId), storedFiles,
    			new UserSessionKey[] { getSessionKey() });
    	} catch (NoSuchObjectException e) {
    		// As in addAttachment, a missing object is mapped to NoSuchVersionFault.
    		throw new NoSuchVersionFault(e);
    	} catch (SfSystemException e) {
    		throw new SystemFault(e);
    	}
    }
    
}
