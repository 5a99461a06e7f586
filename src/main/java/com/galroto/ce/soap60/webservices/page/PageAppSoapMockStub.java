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
 * Test double for IPageAppSoap: each call looks up a result registered beforehand by the matching
 * prepare method, keyed by the method name and the argument array, and never reaches a server.
 * Every prepare method must use the same name string and argument order as its call method, or the
 * lookup will not match.
 */
public class PageAppSoapMockStub extends ClientSoapMockStub implements IPageAppSoap {

    public PageAppSoapMockStub(String serverUrl) {
        super(serverUrl);
    }
    /**
     * Registers the result getPageData returns for exactly these two arguments. The result may be
     * a PageSoapDO or an Exception to throw.
     */
    public void prepareGetPageData(String in0, String in1, Object result) {
        addSimulatedResult(
            "getPageData",
            new Object[] {in0, in1},
            result);
    }
    public PageSoapDO getPageData(String in0, String in1) throws RemoteException {
        Object result = simulateCall("getPageData", new Object[] {in0, in1});
        // A prepared Exception is thrown instead of returned. RemoteException and RuntimeException
        // pass through unchanged; any other checked exception is wrapped in a RuntimeException,
        // because the method only declares RemoteException.
        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
              throw (RemoteException) result;
          } else if (result instanceof RuntimeException) {
              throw (RuntimeException) result;
          } else {
              // The cause keeps the prepared exception, so a test can unwrap it with getCause().
              throw new RuntimeException("Invalid exception", (Exception) result);
          }
        } else if (result == null) {
          // A null from simulateCall means no result was registered for this name and argument
          // set, so a call the test did not prepare fails with StubNotFoundException instead of
          // returning null. As a result, a prepared null can never be returned through this stub.
          throw new StubNotFoundException("getPageData");
        }
        // Any other non-exception type prepared here fails this cast with a ClassCastException.
        return (PageSoapDO) result;
    }
    public void prepareGetTextComponentContent(String in0, String in1, Object result) {
        addSimulatedResult(
            "getTextComponentContent",
            new Object[] {in0, in1},
            result);
    }
    public String getTextComponentContent(String in0, String in1) throws RemoteException {
        Object result = simulateCall("getTextComponentContent", new Object[] {in0, in1});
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
    public void prepareSetTextComponentContent(String in0, String in1, String in2) {
        // Void calls have nothing to return, so the string "void" stands as the registered result.
        // The call method checks for exactly this marker.
        Object result = "void";
        addSimulatedResult(
            "setTextComponentContent",
            new Object[] {in0, in1, in2},
            result);
    }
    /**
     * This overload registers an exception to throw, for testing how the caller handles a failure
     * of a void call.
     */
    public void prepareSetTextComponentContent(String in0, String in1, String in2, Exception throwing) {
        addSimulatedResult(
            "setTextComponentContent",
            new Object[] {in0, in1, in2},
            throwing);
    }
    public void setTextComponentContent(String in0, String in1, String in2) throws RemoteException {
        Object result = simulateCall("setTextComponentContent", new Object[] {in0, in1, in2});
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
     * The PageComponent2SoapDO argument is part of the key, so a call only matches if the base
     * class finds it equal to the object registered here.
     */
    public void prepareSetLifecycleMetricComponentContent(String in0, PageComponent2SoapDO in1, String in2) {
        Object result = "void";
        addSimulatedResult(
            "setLifecycleMetricComponentContent",
            new Object[] {in0, in1, in2},
            result);
    }
    public void prepareSetLifecycleMetricComponentContent(String in0, PageComponent2SoapDO in1, String in2, Exception throwing) {
        addSimulatedResult(
            "setLifecycleMetricComponentContent",
            new Object[] {in0, in1, in2},
            throwing);
    }
    public void setLifecycleMetricComponentContent(String in0, PageComponent2SoapDO in1, String in2) throws RemoteException {
        Object result = simulateCall("setLifecycleMetricComponentContent", new Object[] {in0, in1, in2});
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
    public void prepareGetPageList(String in0, String in1, Object result) {
        addSimulatedResult(
            "getPageList",
            new Object[] {in0, in1},
            result);
    }
    public PageSoapList getPageList(String in0, String in1) throws RemoteException {
        Object result = simulateCall("getPageList", new Object[] {in0, in1});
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
     * The boolean arguments are boxed with Boolean.valueOf so that the key built here matches the
     * one built in createPage. Both sides must box the same way for the arguments to compare
     * equal.
     */
    public void prepareCreatePage(String in0, String in1, String in2, String in3, boolean in4, boolean in5, Object result) {
        addSimulatedResult(
            "createPage",
            new Object[] {in0, in1, in2, in3, Boolean.valueOf(in4), Boolean.valueOf(in5)},
            result);
    }
    public PageSoapDO createPage(String in0, String in1, String in2, String in3, boolean in4, boolean in5) throws RemoteException {
        // Boxing must match prepareCreatePage exactly. For example, createPage(a, b, c, d, true,
        // false) only finds a result prepared with true and false in the fifth and sixth places.
        Object result = simulateCall("createPage", new Object[] {in0, in1, in2, in3, Boolean.valueOf(in4), Boolean.valueOf(in5)});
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
    public void prepareSetPageData(String in0, PageSoapDO in1) {
        Object result = "void";
        addSimulatedResult(
            "setPageData",
            new Object[] {in0, in1},
            result);
    }
    public void prepareSetPageData(String in0, PageSoapDO in1, Exception throwing) {
        addSimulatedResult(
            "setPageData",
            new Object[] {in0, in1},
            throwing);
    }
    public void setPageData(String in0, PageSoapDO in1) throws RemoteException {
        Object result = simulateCall("setPageData", new Object[] {in0, in1});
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
    public void prepareGetPageComponents(String in0, String in1, Object result) {
        addSimulatedResult(
            "getPageComponents",
            new Object[] {in0, in1},
            result);
    }
    public PageComponentSoapDO[] getPageComponents(String in0, String in1) throws RemoteException {
        Object result = simulateCall("getPageComponents", new Object[] {in0, in1});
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
        // The prepared result must be a PageComponentSoapDO[]. Any other non-exception object
        // fails here with a ClassCastException.
        return (PageComponentSoapDO[])(PageComponentSoapDO[]) result;
    }
    public void prepareDeletePage(String in0, String in1) {
        Object result = "void";
        addSimulatedResult(
            "deletePage",
            new Object[] {in0, in1},
            result);
    }
    public void prepareDeletePage(String in0, String in1, Exception throwing) {
        addSimulatedResult(
            "deletePage",
            new Object[] {in0, in1},
            throwing);
    }
    public void deletePage(String in0, String in1) throws RemoteException {
        Object result = simulateCall("deletePage", new Object[] {in0, in1});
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
    public void prepareDeletePageComponent(String in0, String in1) {
        Object result = "void";
        addSimulatedResult(
            "deletePageComponent",
            new Object[] {in0, in1},
            result);
    }
    public void prepareDeletePageComponent(String in0, String in1, Exception throwing) {
        addSimulatedResult(
            "deletePageComponent",
            new Object[] {in0, in1},
            throwing);
    }
    public void deletePageComponent(String in0, String in1) throws RemoteException {
        Object result = simulateCall("deletePageComponent", new Object[] {in0, in1});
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
     * The String[] argument is kept in the key as the array itself. Whether a call with an equal
     * but separate array matches depends on how the base class compares arguments. Passing the
     * same array instance to both prepare and call always matches.
     */
    public void prepareSetComponentDisplayOrder(String in0, String in1, String[] in2) {
        Object result = "void";
        addSimulatedResult(
            "setComponentDisplayOrder",
            new Object[] {in0, in1, in2},
            result);
    }
    public void prepareSetComponentDisplayOrder(String in0, String in1, String[] in2, Exception throwing) {
        addSimulatedResult(
            "setComponentDisplayOrder",
            new Object[] {in0, in1, in2},
            throwing);
    }
    public void setComponentDisplayOrder(String in0, String in1, String[] in2) throws RemoteException {
        Object result = simulateCall("setComponentDisplayOrder", new Object[] {in0, in1, in2});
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
     * The int argument is boxed as an Integer and compared by value. For example, in5 = 3 here
     * matches a createComponent call with 3, even though each side creates its own Integer
     * instance.
     */
    public void prepareCreateComponent(String in0, String in1, String in2, String in3, boolean in4, int in5, SoapNamedValues in6, String in7, Object result) {
        addSimulatedResult(
            "createComponent",
            new Object[] {in0, in1, in2, in3, Boolean.valueOf(in4), new Integer(in5), in6, in7},
            result);
    }
    public PageComponentSoapDO createComponent(String in0, String in1, String in2, String in3, boolean in4, int in5, SoapNamedValues in6, String in7) throws RemoteException {
        Object result = simulateCall("createComponent", new Object[] {in0, in1, in2, in3, Boolean.valueOf(in4), new Integer(in5), in6, in7});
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
     * Kept separate from createComponent under its own name, so results prepared for one never
     * answer the other.
     */
    public void prepareCreateComponent2(String in0, String in1, String in2, String in3, boolean in4, int in5, SoapNamedValues in6, String in7, Object result) {
        addSimulatedResult(
            "createComponent2",
            new Object[] {in0, in1, in2, in3, Boolean.valueOf(in4), new Integer(in5), in6, in7},
            result);
    }
    public PageComponent2SoapDO createComponent2(String in0, String in1, String in2, String in3, boolean in4, int in5, SoapNamedValues in6, String in7) throws RemoteException {
        Object result = simulateCall("createComponent2", new Object[] {in0, in1, in2, in3, Boolean.valueOf(in4), new Integer(in5), in6, in7});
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
    public void prepareSetPageComponentData(String in0, PageComponentSoapDO in1) {
        Object result = "void";
        addSimulatedResult(
            "setPageComponentData",
            new Object[] {in0, in1},
            result);
    }
    public void prepareSetPageComponentData(String in0, PageComponentSoapDO in1, Exception throwing) {
        addSimulatedResult(
            "setPageComponentData",
            new Object[] {in0, in1},
            throwing);
    }
    public void setPageComponentData(String in0, PageComponentSoapDO in1) throws RemoteException {
        Object result = simulateCall("setPageComponentData", new Object[] {in0, in1});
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
    public void prepareAssertAttributesNotEmpty(SoapNamedValues in0) {
        Object result = "void";
        addSimulatedResult(
            "assertAttributesNotEmpty",
            new Object[] {in0},
            result);
    }
    public void prepareAssertAttributesNotEmpty(SoapNamedValues in0, Exception throwing) {
        addSimulatedResult(
            "assertAttributesNotEmpty",
            new Object[] {in0},
            throwing);
    }
    /**
     * The stub does not check whether the attributes are empty. It only replays what was prepared:
     * the "void" marker returns normally and an exception is thrown.
     */
    public void assertAttributesNotEmpty(SoapNamedValues in0) throws RemoteException {
        Object result = simulateCall("assertAttributesNotEmpty", new Object[] {in0});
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
    public void prepareValidateMetricProperties(UserSessionKey in0, NamedValues in1) {
        Object result = "void";
        addSimulatedResult(
            "validateMetricProperties",
            new Object[] {in0, in1},
            result);
    }
    public void prepareValidateMetricProperties(UserSessionKey in0, NamedValues in1, Exception throwing) {
        addSimulatedResult(
            "validateMetricProperties",
            new Object[] {in0, in1},
            throwing);
    }
    /**
     * Validation is not performed here. The prepared outcome alone decides whether this call
     * returns or throws.
     */
    public void validateMetricProperties(UserSessionKey in0, NamedValues in1) throws RemoteException {
        Object result = simulateCall("validateMetricProperties", new Object[] {in0, in1});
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
     * The key holds the PageComponentDO itself, so a call only matches if the base class finds the
     * two objects equal.
     */
    public void prepareGetHTMLSource(PageComponentDO in0, Object result) {
        addSimulatedResult(
            "getHTMLSource",
            new Object[] {in0},
            result);
    }
    public String getHTMLSource(PageComponentDO in0) throws RemoteException {
        Object result = simulateCall("getHTMLSource", new Object[] {in0});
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
     * The key holds these three server-side objects, so a call only matches if the base class
     * finds them equal to the ones registered.
     */
    public void prepareHasViewPermission(UserSessionKey in0, FolderPath in1, PageKey in2, Object result) {
        addSimulatedResult(
            "hasViewPermission",
            new Object[] {in0, in1, in2},
            result);
    }
    public boolean hasViewPermission(UserSessionKey in0, FolderPath in1, PageKey in2) throws RemoteException {
        Object result = simulateCall("hasViewPermission", new Object[] {in0, in1, in2});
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
        // The prepared result must be a Boolean, for example Boolean.TRUE. Any other non-exception
        // type fails the cast with a ClassCastException.
        return ((Boolean) result).booleanValue();
    }
    /**
     * The result is an Object so that a test can register either a Boolean or an exception to
     * throw.
     */
    public void prepareSetPageDisplayOrder(String in0, String in1, String[] in2, Object result) {
        addSimulatedResult(
            "setPageDisplayOrder",
            new Object[] {in0, in1, in2},
            result);
    }
    public boolean setPageDisplayOrder(String in0, String in1, String[] in2) throws RemoteException {
        Object result = simulateCall("setPageDisplayOrder", new Object[] {in0, in1, in2});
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
        // The prepared result must be a Boolean; a prepared null makes the call fail as not found
        // instead of returning false.
        return ((Boolean) result).booleanValue();
    }
    public void prepareMovePage(String in0, String in1, String in2) {
        Object result = "void";
        addSimulatedResult(
            "movePage",
            new Object[] {in0, in1, in2},
            result);
    }
    public void prepareMovePage(String in0, String in1, String in2, Exception throwing) {
        addSimulatedResult(
            "movePage",
            new Object[] {in0, in1, in2},
            throwing);
    }
    public void movePage(String in0, String in1, String in2) throws RemoteException {
        Object result = simulateCall("movePage", new Object[] {in0, in1, in2});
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
    public void prepareAddPageImage(String in0, String in1, String in2, String in3, String in4, Object result) {
        addSimulatedResult(
            "addPageImage",
            new Object[] {in0, in1, in2, in3, in4},
            result);
    }
    /**
     * The prepared result must be a String; a prepared null makes the call fail as not found.
     */
    public String addPageImage(String in0, String in1, String in2, String in3, String in4) throws RemoteException {
        Object result = simulateCall("addPageImage", new Object[] {in0, in1, in2, in3, in4});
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
    public void prepareListPageImages(String in0, String in1, Object result) {
        addSimulatedResult(
            "listPageImages",
            new Object[] {in0, in1},
            result);
    }
    public AttachmentSoapList listPageImages(String in0, String in1) throws RemoteException {
        Object result = simulateCall("listPageImages", new Object[] {in0, in1});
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
    public void prepareGetPageImageUrl(String in0, String in1, String in2, Object result) {
        addSimulatedResult(
            "getPageImageUrl",
            new Object[] {in0, in1, in2},
            result);
    }
    public String getPageImageUrl(String in0, String in1, String in2) throws RemoteException {
        Object result = simulateCall("getPageImageUrl", new Object[] {in0, in1, in2});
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
    public void prepareDeletePageImage(String in0, String in1, String in2) {
        Object result = "void";
        addSimulatedResult(
            "deletePageImage",
            new Object[] {in0, in1, in2},
            result);
    }
    public void prepareDeletePageImage(String in0, String in1, String in2, Exception throwing) {
        addSimulatedResult(
            "deletePageImage",
            new Object[] {in0, in1, in2},
            throwing);
    }
    public void deletePageImage(String in0, String in1, String in2) throws RemoteException {
        Object result = simulateCall("deletePageImage", new Object[] {in0, in1, in2});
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
    public void prepareGetPageComponent(String in0, String in1, Object result) {
        addSimulatedResult(
            "getPageComponent",
            new Object[] {in0, in1},
            result);
    }
    /**
     * The result is cast to PageComponent2SoapDO, not PageComponentSoapDO as in getPageComponents,
     * so it must be prepared with that type.
     */
    public PageComponent2SoapDO getPageComponent(String in0, String in1) throws RemoteException {
        Object result = simulateCall("getPageComponent", new Object[] {in0, in1});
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
