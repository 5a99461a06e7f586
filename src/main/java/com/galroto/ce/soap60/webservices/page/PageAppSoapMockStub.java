/*
 * Test double for IPageAppSoap that answers every page, component and image operation from
 * outcomes registered ahead of time instead of calling a server. Each operation X has a prepareX
 * companion. The companion passes the operation name, the argument values packed into an Object
 * array in parameter order, and an outcome to the inherited addSimulatedResult. X builds the same
 * name and array and asks the inherited simulateCall for the outcome. An Exception outcome is
 * thrown, null becomes StubNotFoundException, and any other value is cast to X's return type.
 * Operations with no return value use the string "void" as their success marker, so they only
 * complete normally after their void-marker prepare overload has registered it.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.PageKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * The only link between a prepareX method and X is the operation name string plus the argument
 * array. Both sides must list the same values in the same order, with primitives boxed the same
 * way, or the operation will not see the registered outcome.
 */
public class PageAppSoapMockStub extends ClientSoapMockStub implements IPageAppSoap {

    /**
     * The URL is only handed to the superclass constructor; no method in this class reads it.
     */
    public PageAppSoapMockStub(String serverUrl) {
        super(serverUrl);
    }
    /**
     * The result is typed Object so one method can register either a PageSoapDO to return or an
     * exception to throw. Passing a RemoteException here makes getPageData throw it unchanged.
     */
    public void prepareGetPageData(String sessionId, String pageId, Object result) {
        addSimulatedResult(
            "getPageData",
            new Object[] {sessionId, pageId},
            result);
    }
    /**
     * The outcome registered by prepareGetPageData for the same session id and page id decides
     * what happens here. For example, a registered java.io.IOException is neither a
     * RemoteException nor a RuntimeException, so it comes back wrapped in a RuntimeException with
     * the message "Invalid exception" and the IOException as its cause.
     */
    public PageSoapDO getPageData(String sessionId, String pageId) throws RemoteException {
        Object result = simulateCall("getPageData", new Object[] {sessionId, pageId});
        // RemoteException is the only checked exception this signature allows, so it is rethrown
        // as is. Unchecked exceptions pass through too. Any other checked exception cannot be
        // thrown from here and is wrapped instead.
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          // StubNotFoundException is a RemoteException, so callers that only catch RemoteException
          // also see a missing outcome, and the message carries the operation name.
          throw new StubNotFoundException("getPageData");
        }
        // A registered value of another type, such as a String, fails here with ClassCastException
        // rather than StubNotFoundException.
        return (PageSoapDO) result;
    }
    /**
     * The key uses the parameter name pageCompId, but only the values in the array matter. A
     * result registered for ("s1", "c1") does not answer a call with ("s1", "c2").
     */
    public void prepareGetTextComponentContent(String sessionId, String pageCompId, Object result) {
        addSimulatedResult(
            "getTextComponentContent",
            new Object[] {sessionId, pageCompId},
            result);
    }
    /**
     * The registered String is returned as is. An empty string is a non-null outcome and is
     * returned normally; only null is reported as missing.
     */
    public String getTextComponentContent(String sessionId, String pageCompId) throws RemoteException {
        Object result = simulateCall("getTextComponentContent", new Object[] {sessionId, pageCompId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("getTextComponentContent");
        }
        return (String) result;
    }
    /**
     * Registers the success marker "void" for an operation that has nothing to return. Calling
     * this overload is how a test makes the setter complete without throwing.
     */
    public void prepareSetTextComponentContent(String sessionId, String pageCompId, String content) {
        // The marker is a plain string. The operation compares it with equals, so any equal string
        // matches, not only this literal instance.
        Object result = "void";
        addSimulatedResult(
            "setTextComponentContent",
            new Object[] {sessionId, pageCompId, content},
            result);
    }
    /**
     * The same key with an exception as the outcome. The setter will throw it, wrapping it first
     * if it is a checked exception other than RemoteException.
     */
    public void prepareSetTextComponentContent(String sessionId, String pageCompId, String content, Exception throwing) {
        addSimulatedResult(
            "setTextComponentContent",
            new Object[] {sessionId, pageCompId, content},
            throwing);
    }
    /**
     * The setter records nothing; it only replays the outcome stored under its three arguments.
     * The content string is part of the key, so preparing "a" and calling with "b" does not find
     * the prepared outcome.
     */
    public void setTextComponentContent(String sessionId, String pageCompId, String content) throws RemoteException {
        Object result = simulateCall("setTextComponentContent", new Object[] {sessionId, pageCompId, content});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("setTextComponentContent");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("setTextComponentContent");
        }
    }
    /**
     * The component object itself goes into the key array, so whether a later call matches depends
     * on how that object compares with the one passed to the setter.
     */
    public void prepareSetLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content) {
        Object result = "void";
        addSimulatedResult(
            "setLifecycleMetricComponentContent",
            new Object[] {sessionId, pageComponent, content},
            result);
    }
    /**
     * Exception overload for the lifecycle metric setter, keyed on the same three values as the
     * void-marker overload.
     */
    public void prepareSetLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content, Exception throwing) {
        addSimulatedResult(
            "setLifecycleMetricComponentContent",
            new Object[] {sessionId, pageComponent, content},
            throwing);
    }
    /**
     * Same void-marker protocol as setTextComponentContent: an exception is thrown, "void" returns
     * normally, and null or any other value gives StubNotFoundException.
     */
    public void setLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content) throws RemoteException {
        Object result = simulateCall("setLifecycleMetricComponentContent", new Object[] {sessionId, pageComponent, content});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("setLifecycleMetricComponentContent");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("setLifecycleMetricComponentContent");
        }
    }
    /**
     * Register a PageSoapList for the session and project, or an exception to throw.
     */
    public void prepareGetPageList(String sessionId, String projectId, Object result) {
        addSimulatedResult(
            "getPageList",
            new Object[] {sessionId, projectId},
            result);
    }
    /**
     * Returns whatever PageSoapList was registered for this session id and project id; the list is
     * not built or filtered here.
     */
    public PageSoapList getPageList(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getPageList", new Object[] {sessionId, projectId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("getPageList");
        }
        return (PageSoapList) result;
    }
    /**
     * The two boolean flags are boxed with Boolean.valueOf. For visible = true and freeform =
     * false the key ends in Boolean.TRUE, Boolean.FALSE, the same cached instances that createPage
     * builds.
     */
    public void prepareCreatePage(String sessionId, String projectId, String parentId, String title, boolean visible, boolean freeform, Object result) {
        addSimulatedResult(
            "createPage",
            new Object[] {sessionId, projectId, parentId, title, Boolean.valueOf(visible), Boolean.valueOf(freeform)},
            result);
    }
    /**
     * All six values, including parentId and title, form the key. Registering a page for one title
     * does not answer a call with another title.
     */
    public PageSoapDO createPage(String sessionId, String projectId, String parentId, String title, boolean visible, boolean freeform) throws RemoteException {
        Object result = simulateCall("createPage", new Object[] {sessionId, projectId, parentId, title, Boolean.valueOf(visible), Boolean.valueOf(freeform)});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("createPage");
        }
        return (PageSoapDO) result;
    }
    /**
     * Success marker for setPageData. The page object is part of the key, like the component in
     * the lifecycle metric setter.
     */
    public void prepareSetPageData(String sessionId, PageSoapDO pageData) {
        Object result = "void";
        addSimulatedResult(
            "setPageData",
            new Object[] {sessionId, pageData},
            result);
    }
    /**
     * Exception overload: the exception is stored under the same session and page pair.
     */
    public void prepareSetPageData(String sessionId, PageSoapDO pageData, Exception throwing) {
        addSimulatedResult(
            "setPageData",
            new Object[] {sessionId, pageData},
            throwing);
    }
    /**
     * No page data is kept; after the registered outcome is checked, the setter returns or throws.
     */
    public void setPageData(String sessionId, PageSoapDO pageData) throws RemoteException {
        Object result = simulateCall("setPageData", new Object[] {sessionId, pageData});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("setPageData");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("setPageData");
        }
    }
    /**
     * The result should be a PageComponentSoapDO array, or an exception.
     */
    public void prepareGetPageComponents(String sessionId, String pageId, Object result) {
        addSimulatedResult(
            "getPageComponents",
            new Object[] {sessionId, pageId},
            result);
    }
    /**
     * A registered empty array is non-null and comes back as an empty array. Only null is reported
     * as StubNotFoundException.
     */
    public PageComponentSoapDO[] getPageComponents(String sessionId, String pageId) throws RemoteException {
        Object result = simulateCall("getPageComponents", new Object[] {sessionId, pageId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("getPageComponents");
        }
        // An array of another element type, such as Object[], is not a PageComponentSoapDO[] and
        // fails this cast with ClassCastException.
        return (PageComponentSoapDO[]) result;
    }
    /**
     * Success marker for deleting a page, keyed on session id and page id.
     */
    public void prepareDeletePage(String sessionId, String pageId) {
        Object result = "void";
        addSimulatedResult(
            "deletePage",
            new Object[] {sessionId, pageId},
            result);
    }
    /**
     * Exception overload for deletePage under the same two-value key.
     */
    public void prepareDeletePage(String sessionId, String pageId, Exception throwing) {
        addSimulatedResult(
            "deletePage",
            new Object[] {sessionId, pageId},
            throwing);
    }
    /**
     * Nothing is deleted; the outcome for this session and page pair decides whether the call
     * returns or throws.
     */
    public void deletePage(String sessionId, String pageId) throws RemoteException {
        Object result = simulateCall("deletePage", new Object[] {sessionId, pageId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("deletePage");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("deletePage");
        }
    }
    /**
     * Success marker for deleting a component, keyed on session id and component id.
     */
    public void prepareDeletePageComponent(String sessionId, String pageComponentId) {
        Object result = "void";
        addSimulatedResult(
            "deletePageComponent",
            new Object[] {sessionId, pageComponentId},
            result);
    }
    /**
     * Exception overload for deletePageComponent under the same two-value key.
     */
    public void prepareDeletePageComponent(String sessionId, String pageComponentId, Exception throwing) {
        addSimulatedResult(
            "deletePageComponent",
            new Object[] {sessionId, pageComponentId},
            throwing);
    }
    /**
     * Same void-marker handling as the other setters, keyed on the component id rather than a page
     * id.
     */
    public void deletePageComponent(String sessionId, String pageComponentId) throws RemoteException {
        Object result = simulateCall("deletePageComponent", new Object[] {sessionId, pageComponentId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("deletePageComponent");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("deletePageComponent");
        }
    }
    /**
     * The componentIds array is stored as one element of the key array, not spread into it. The
     * key therefore always has three entries, whatever the number of ids.
     */
    public void prepareSetComponentDisplayOrder(String sessionId, String pageId, String[] componentIds) {
        Object result = "void";
        addSimulatedResult(
            "setComponentDisplayOrder",
            new Object[] {sessionId, pageId, componentIds},
            result);
    }
    /**
     * Exception overload for setComponentDisplayOrder, holding the array as a single key element
     * as above.
     */
    public void prepareSetComponentDisplayOrder(String sessionId, String pageId, String[] componentIds, Exception throwing) {
        addSimulatedResult(
            "setComponentDisplayOrder",
            new Object[] {sessionId, pageId, componentIds},
            throwing);
    }
    /**
     * The order of componentIds is not applied to anything; it only takes part in finding the
     * registered outcome.
     */
    public void setComponentDisplayOrder(String sessionId, String pageId, String[] componentIds) throws RemoteException {
        Object result = simulateCall("setComponentDisplayOrder", new Object[] {sessionId, pageId, componentIds});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("setComponentDisplayOrder");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("setComponentDisplayOrder");
        }
    }
    /**
     * The int argument is boxed as an Integer and compared by value. For example, visibility = 3 here
     * matches a createComponent call with 3, even though each side creates its own Integer
     * instance.
     */
    public void prepareCreateComponent(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content, Object result) {
        // The key has eight entries in parameter order, with topOfPage boxed through
        // Boolean.valueOf. Keep this layout identical to the one in createComponent.
        addSimulatedResult(
            "createComponent",
            new Object[] {sessionId, pageId, compName, componentType, Boolean.valueOf(topOfPage), new Integer(visibility), attributes, content},
            result);
    }
    /**
     * Builds the same eight-entry key as prepareCreateComponent. Reordering the entries on only
     * one side stops the call from finding the registered outcome.
     */
    public PageComponentSoapDO createComponent(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content) throws RemoteException {
        Object result = simulateCall("createComponent", new Object[] {sessionId, pageId, compName, componentType, Boolean.valueOf(topOfPage), new Integer(visibility), attributes, content});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("createComponent");
        }
        return (PageComponentSoapDO) result;
    }
    /**
     * Registers under the name "createComponent2". Although its argument list is identical to
     * createComponent, it is stored under a different operation name and answers only
     * createComponent2.
     */
    public void prepareCreateComponent2(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content, Object result) {
        addSimulatedResult(
            "createComponent2",
            new Object[] {sessionId, pageId, compName, componentType, Boolean.valueOf(topOfPage), new Integer(visibility), attributes, content},
            result);
    }
    /**
     * Returns a PageComponent2SoapDO rather than a PageComponentSoapDO. An outcome prepared with a
     * PageComponentSoapDO would fail the final cast.
     */
    public PageComponent2SoapDO createComponent2(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content) throws RemoteException {
        Object result = simulateCall("createComponent2", new Object[] {sessionId, pageId, compName, componentType, Boolean.valueOf(topOfPage), new Integer(visibility), attributes, content});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("createComponent2");
        }
        return (PageComponent2SoapDO) result;
    }
    /**
     * Success marker for storing component data, keyed on the session id and the component object.
     */
    public void prepareSetPageComponentData(String sessionId, PageComponentSoapDO pageComponent) {
        Object result = "void";
        addSimulatedResult(
            "setPageComponentData",
            new Object[] {sessionId, pageComponent},
            result);
    }
    /**
     * Exception overload for setPageComponentData, keyed on the same two values.
     */
    public void prepareSetPageComponentData(String sessionId, PageComponentSoapDO pageComponent, Exception throwing) {
        addSimulatedResult(
            "setPageComponentData",
            new Object[] {sessionId, pageComponent},
            throwing);
    }
    /**
     * Same void-marker handling; the component's fields are never read here.
     */
    public void setPageComponentData(String sessionId, PageComponentSoapDO pageComponent) throws RemoteException {
        Object result = simulateCall("setPageComponentData", new Object[] {sessionId, pageComponent});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("setPageComponentData");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("setPageComponentData");
        }
    }
    /**
     * The key holds a single value, the attributes object, with no session id.
     */
    public void prepareAssertAttributesNotEmpty(SoapNamedValues soapAttributes) {
        Object result = "void";
        addSimulatedResult(
            "assertAttributesNotEmpty",
            new Object[] {soapAttributes},
            result);
    }
    /**
     * Registering an exception here is how a test makes assertAttributesNotEmpty fail. The method
     * itself never looks inside the attributes.
     */
    public void prepareAssertAttributesNotEmpty(SoapNamedValues soapAttributes, Exception throwing) {
        addSimulatedResult(
            "assertAttributesNotEmpty",
            new Object[] {soapAttributes},
            throwing);
    }
    /**
     * Whether the attributes are empty has no effect. A call succeeds only when the "void" marker
     * was registered for this attributes object.
     */
    public void assertAttributesNotEmpty(SoapNamedValues soapAttributes) throws RemoteException {
        Object result = simulateCall("assertAttributesNotEmpty", new Object[] {soapAttributes});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("assertAttributesNotEmpty");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("assertAttributesNotEmpty");
        }
    }
    /**
     * Takes a UserSessionKey and NamedValues instead of the session id string and SoapNamedValues
     * used elsewhere. The key holds those objects directly.
     */
    public void prepareValidateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties) {
        Object result = "void";
        addSimulatedResult(
            "validateMetricProperties",
            new Object[] {sessionKey, metricProperties},
            result);
    }
    /**
     * Exception overload for validateMetricProperties; this is the only way the call can report a
     * validation failure.
     */
    public void prepareValidateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties, Exception throwing) {
        addSimulatedResult(
            "validateMetricProperties",
            new Object[] {sessionKey, metricProperties},
            throwing);
    }
    /**
     * No metric property is validated here; the registered outcome alone decides whether the call
     * returns or throws.
     */
    public void validateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties) throws RemoteException {
        Object result = simulateCall("validateMetricProperties", new Object[] {sessionKey, metricProperties});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("validateMetricProperties");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("validateMetricProperties");
        }
    }
    /**
     * The key is a single PageComponentDO, a server-side type rather than one of the SOAP data
     * objects.
     */
    public void prepareGetHTMLSource(PageComponentDO htmlPageCompDO, Object result) {
        addSimulatedResult(
            "getHTMLSource",
            new Object[] {htmlPageCompDO},
            result);
    }
    /**
     * Returns the registered string as the HTML source; nothing is rendered from the component.
     */
    public String getHTMLSource(PageComponentDO htmlPageCompDO) throws RemoteException {
        Object result = simulateCall("getHTMLSource", new Object[] {htmlPageCompDO});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("getHTMLSource");
        }
        return (String) result;
    }
    /**
     * The result should be a Boolean, or an exception. It is typed Object so both can be
     * registered through one method.
     */
    public void prepareHasViewPermission(UserSessionKey sessionKey, FolderPath folderPath, PageKey pageKey, Object result) {
        addSimulatedResult(
            "hasViewPermission",
            new Object[] {sessionKey, folderPath, pageKey},
            result);
    }
    /**
     * Keyed on the session key, folder path and page key together. A different page key with the
     * same folder does not find the registered outcome.
     */
    public boolean hasViewPermission(UserSessionKey sessionKey, FolderPath folderPath, PageKey pageKey) throws RemoteException {
        Object result = simulateCall("hasViewPermission", new Object[] {sessionKey, folderPath, pageKey});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("hasViewPermission");
        }
        // Registering Boolean.FALSE returns false normally and is not treated as missing. A
        // registered String such as "true" fails this cast with ClassCastException.
        return ((Boolean) result).booleanValue();
    }
    /**
     * This operation returns a boolean, so it takes a registered Boolean instead of using the
     * "void" marker. As with the component order, the childrenPageIds array is a single key
     * element.
     */
    public void prepareSetPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds, Object result) {
        addSimulatedResult(
            "setPageDisplayOrder",
            new Object[] {sessionId, folderId, childrenPageIds},
            result);
    }
    /**
     * Unboxes the registered Boolean like hasViewPermission, so Boolean.TRUE yields true and a
     * missing outcome yields StubNotFoundException.
     */
    public boolean setPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds) throws RemoteException {
        Object result = simulateCall("setPageDisplayOrder", new Object[] {sessionId, folderId, childrenPageIds});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("setPageDisplayOrder");
        }
        return ((Boolean) result).booleanValue();
    }
    /**
     * Success marker for moving a page. The source path and destination path are both part of the
     * key.
     */
    public void prepareMovePage(String sessionId, String pageFolderPath, String destPath) {
        Object result = "void";
        addSimulatedResult(
            "movePage",
            new Object[] {sessionId, pageFolderPath, destPath},
            result);
    }
    /**
     * Exception overload for movePage, keyed on the same three values.
     */
    public void prepareMovePage(String sessionId, String pageFolderPath, String destPath, Exception throwing) {
        addSimulatedResult(
            "movePage",
            new Object[] {sessionId, pageFolderPath, destPath},
            throwing);
    }
    /**
     * No page is moved; swapping the source and destination values yields a different key from the
     * prepared one.
     */
    public void movePage(String sessionId, String pageFolderPath, String destPath) throws RemoteException {
        Object result = simulateCall("movePage", new Object[] {sessionId, pageFolderPath, destPath});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("movePage");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("movePage");
        }
    }
    /**
     * The key has five entries: session, project, file id, file name and MIME type. Changing only
     * the MIME type at call time does not find the prepared outcome.
     */
    public void prepareAddPageImage(String sessionId, String projectId, String fileId, String filename, String mimetype, Object result) {
        addSimulatedResult(
            "addPageImage",
            new Object[] {sessionId, projectId, fileId, filename, mimetype},
            result);
    }
    /**
     * Returns the registered String unchanged; no id is generated from the file data.
     */
    public String addPageImage(String sessionId, String projectId, String fileId, String filename, String mimetype) throws RemoteException {
        Object result = simulateCall("addPageImage", new Object[] {sessionId, projectId, fileId, filename, mimetype});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("addPageImage");
        }
        return (String) result;
    }
    /**
     * Register an AttachmentSoapList, or an exception, for the session and project.
     */
    public void prepareListPageImages(String sessionId, String projectId, Object result) {
        addSimulatedResult(
            "listPageImages",
            new Object[] {sessionId, projectId},
            result);
    }
    /**
     * The registered list is returned as is, and an empty list counts as a normal result.
     */
    public AttachmentSoapList listPageImages(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("listPageImages", new Object[] {sessionId, projectId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("listPageImages");
        }
        return (AttachmentSoapList) result;
    }
    /**
     * Keyed on session, project and attachment id; the result should be a String, or an exception.
     */
    public void prepareGetPageImageUrl(String sessionId, String projectId, String attachmentId, Object result) {
        addSimulatedResult(
            "getPageImageUrl",
            new Object[] {sessionId, projectId, attachmentId},
            result);
    }
    /**
     * The returned string is whatever was registered; no URL is assembled from the ids.
     */
    public String getPageImageUrl(String sessionId, String projectId, String attachmentId) throws RemoteException {
        Object result = simulateCall("getPageImageUrl", new Object[] {sessionId, projectId, attachmentId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("getPageImageUrl");
        }
        return (String) result;
    }
    /**
     * Success marker for deleting a page image, keyed on session, project and attachment id.
     */
    public void prepareDeletePageImage(String sessionId, String projectId, String attachmentId) {
        Object result = "void";
        addSimulatedResult(
            "deletePageImage",
            new Object[] {sessionId, projectId, attachmentId},
            result);
    }
    /**
     * Exception overload for deletePageImage, keyed on the same three values.
     */
    public void prepareDeletePageImage(String sessionId, String projectId, String attachmentId, Exception throwing) {
        addSimulatedResult(
            "deletePageImage",
            new Object[] {sessionId, projectId, attachmentId},
            throwing);
    }
    /**
     * Same void-marker handling as the other void operations: "void" returns, an exception is
     * thrown, and anything else is reported as StubNotFoundException.
     */
    public void deletePageImage(String sessionId, String projectId, String attachmentId) throws RemoteException {
        Object result = simulateCall("deletePageImage", new Object[] {sessionId, projectId, attachmentId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("deletePageImage");
        } else if (!"void".equals(result)) {
          throw new StubNotFoundException("deletePageImage");
        }
    }
    /**
     * Register a PageComponent2SoapDO, or an exception, under the session id and component id.
     */
    public void prepareGetPageComponent(String sessionId, String pageComponentId, Object result) {
        addSimulatedResult(
            "getPageComponent",
            new Object[] {sessionId, pageComponentId},
            result);
    }
    /**
     * Returns the newer PageComponent2SoapDO type, unlike getPageComponents, which returns an
     * array of PageComponentSoapDO. The registered value must be of that newer type.
     */
    public PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId) throws RemoteException {
        Object result = simulateCall("getPageComponent", new Object[] {sessionId, pageComponentId});
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          throw new StubNotFoundException("getPageComponent");
        }
        return (PageComponent2SoapDO) result;
    }
}
