/*
 * Stands in for the remote pluggable-application SOAP service by replaying canned outcomes instead
 * of making network calls. Each operation of IPluggableAppSoap comes with one or two prepare
 * methods that hand an operation name, an argument array and an outcome to the inherited
 * addSimulatedResult. The operation itself passes the same name and an identically ordered
 * argument array to the inherited simulateCall. It then turns the outcome into a thrown exception,
 * a StubNotFoundException, or a cast return value. All shared state lives in the base stub, so the
 * only ordering rule visible here is that an outcome must be prepared before the matching
 * operation is called.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentDO;
import com.vasoftware.sf.server.types.GuidKey;

/**
 * Holds no fields of its own; every method is either a prepare method that stores an outcome or an
 * operation that reads one back. The name strings and argument orders in each pair must stay
 * identical, because the name and the array are the only things the two sides exchange.
 */
public class PluggableAppSoapMockStub extends ClientSoapMockStub implements IPluggableAppSoap {

    /**
     * Passes the server URL to the base stub unchanged; nothing else is initialised here, since
     * every canned outcome is kept by the base class.
     */
    public PluggableAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Stores the outcome for listPluggableComponents with a one-element argument array holding
     * just the session id. Because returnValue is typed Object, an exception passed here makes the
     * later call throw, and null makes it throw StubNotFoundException.
     */
    public void prepareListPluggableComponents(String sessionId, Object returnValue) {
        addSimulatedResult("listPluggableComponents", new Object[] {sessionId}, returnValue);
    }

    /**
     * Fetches the canned outcome with the same name and argument array used by the prepare method
     * above, then classifies it. A prepared exception is thrown, null becomes
     * StubNotFoundException, and anything else is cast to PluggableComponentSoapList. Every
     * non-void operation in this class follows this exact sequence and differs only in name,
     * arguments and cast type.
     */
    public PluggableComponentSoapList listPluggableComponents(String sessionId) throws java.rmi.RemoteException {
        Object result = simulateCall("listPluggableComponents", new Object[] {sessionId});
        // Exceptions are tested before null and before the cast, so a prepared exception object
        // never reaches the cast at the end.
        if (result instanceof Exception) {
            // RemoteException is the only checked type this signature declares, so it is rethrown
            // as the very object that was prepared, with no wrapping.
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                // Unchecked exceptions pass straight through: a prepared IllegalStateException
                // reaches the caller as that same IllegalStateException.
                throw (RuntimeException) result;
            } else {
                // Any other checked exception cannot be thrown from this signature, so it is
                // wrapped. For example, a prepared java.io.IOException surfaces as a
                // RuntimeException whose message is Invalid exception and whose cause is the
                // IOException.
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            // A null outcome, whatever its source, is reported as a missing stub carrying the
            // operation name, so the caller never receives a null list.
            throw new java.rmi.StubNotFoundException("listPluggableComponents");
        }
        // The cast is the only type check on the prepared value. A value of the wrong class fails
        // here with ClassCastException when the operation is called, not when the value is
        // prepared.
        return (PluggableComponentSoapList) result;
    }

    /**
     * Uses its own name, listPluggableComponents2, rather than the name of
     * listPluggableComponents, so each of the two list operations needs its own prepared outcome.
     */
    public void prepareListPluggableComponents2(String sessionId, Object returnValue) {
        addSimulatedResult("listPluggableComponents2", new Object[] {sessionId}, returnValue);
    }

    /**
     * Same dispatch as listPluggableComponents, but the final cast is to
     * PluggableComponent2SoapList. A PluggableComponentSoapList prepared for this name would throw
     * ClassCastException.
     */
    public PluggableComponent2SoapList listPluggableComponents2(String sessionId) throws java.rmi.RemoteException {
        Object result = simulateCall("listPluggableComponents2", new Object[] {sessionId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("listPluggableComponents2");
        }
        return (PluggableComponent2SoapList) result;
    }

    /**
     * The argument array is sessionId then category, mirroring the order built in
     * listPluggableComponentsByCategory. Reordering it here alone would make the two sides
     * disagree.
     */
    public void prepareListPluggableComponentsByCategory(String sessionId, String category, Object returnValue) {
        addSimulatedResult("listPluggableComponentsByCategory", new Object[] {sessionId, category}, returnValue);
    }

    /**
     * Returns the same list type as listPluggableComponents2 but under a separate name with a
     * two-element argument array. A null category is simply stored as a null element of that array
     * and is not rejected.
     */
    public PluggableComponent2SoapList listPluggableComponentsByCategory(String sessionId, String category) throws java.rmi.RemoteException {
        Object result = simulateCall("listPluggableComponentsByCategory", new Object[] {sessionId, category});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("listPluggableComponentsByCategory");
        }
        return (PluggableComponent2SoapList) result;
    }

    /**
     * The params array is placed into the argument array by reference, not copied. Changes made to
     * its elements after preparing are therefore visible in the stored arguments too.
     */
    public void prepareEnablePluggableComponent(String sessionId, String projectID, String pluggableId, PluggableComponentParameterSoapDO[] params, String prefix, Object returnValue) {
        addSimulatedResult("enablePluggableComponent", new Object[] {sessionId, projectID, pluggableId, params, prefix}, returnValue);
    }

    /**
     * Five arguments are passed in the same order as the prepare method. The outcome must be a
     * SoapNamedValues, or an exception to throw; null ends in StubNotFoundException instead of a
     * null return.
     */
    public SoapNamedValues enablePluggableComponent(String sessionId, String projectID, String pluggableId, PluggableComponentParameterSoapDO[] params, String prefix) throws java.rmi.RemoteException {
        Object result = simulateCall("enablePluggableComponent", new Object[] {sessionId, projectID, pluggableId, params, prefix});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("enablePluggableComponent");
        }
        return (SoapNamedValues) result;
    }

    /**
     * Stores the outcome for getProjectConfigParameterData keyed by the session id and link id in
     * that order.
     */
    public void prepareGetProjectConfigParameterData(String sessionId, String linkId, Object returnValue) {
        addSimulatedResult("getProjectConfigParameterData", new Object[] {sessionId, linkId}, returnValue);
    }

    /**
     * An empty PluggableComponentParameterSoapDO array is a non-null outcome and is returned as
     * is; only a null outcome raises StubNotFoundException.
     */
    public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(String sessionId, String linkId) throws java.rmi.RemoteException {
        Object result = simulateCall("getProjectConfigParameterData", new Object[] {sessionId, linkId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getProjectConfigParameterData");
        }
        // An array prepared with a different element type, such as Object[], fails this cast even
        // if its elements are the right class.
        return (PluggableComponentParameterSoapDO[]) result;
    }

    /**
     * The paramDO array is the third argument and is stored by reference, mirroring the argument
     * array built in editProjectConfigurationParameters.
     */
    public void prepareEditProjectConfigurationParameters(String sessionId, String projectId, PluggableComponentParameterSoapDO[] paramDO, Object returnValue) {
        addSimulatedResult("editProjectConfigurationParameters", new Object[] {sessionId, projectId, paramDO}, returnValue);
    }

    /**
     * Dispatches like the other non-void operations and casts the outcome to SoapNamedValues, the
     * same type that enablePluggableComponent returns.
     */
    public SoapNamedValues editProjectConfigurationParameters(String sessionId, String projectId, PluggableComponentParameterSoapDO[] paramDO) throws java.rmi.RemoteException {
        Object result = simulateCall("editProjectConfigurationParameters", new Object[] {sessionId, projectId, paramDO});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("editProjectConfigurationParameters");
        }
        return (SoapNamedValues) result;
    }

    /**
     * Differs from prepareEditProjectConfigurationParameters by the integratedAppId inserted
     * before projectId. This gives a four-element argument array under the separate name
     * editProjectConfigurationParameters2.
     */
    public void prepareEditProjectConfigurationParameters2(String sessionId, String integratedAppId, String projectId, PluggableComponentParameterSoapDO[] paramDO, Object returnValue) {
        addSimulatedResult("editProjectConfigurationParameters2", new Object[] {sessionId, integratedAppId, projectId, paramDO}, returnValue);
    }

    /**
     * The argument order sessionId, integratedAppId, projectId, paramDO must match the prepare
     * method exactly, because both ids are Strings and a swap would not be caught by the compiler.
     */
    public SoapNamedValues editProjectConfigurationParameters2(String sessionId, String integratedAppId, String projectId, PluggableComponentParameterSoapDO[] paramDO) throws java.rmi.RemoteException {
        Object result = simulateCall("editProjectConfigurationParameters2", new Object[] {sessionId, integratedAppId, projectId, paramDO});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("editProjectConfigurationParameters2");
        }
        return (SoapNamedValues) result;
    }

    /**
     * Operations with no return value use the text void as their success outcome. This overload
     * stores that marker, so a later removeProjectIntegratedApplication with the same arguments
     * completes normally.
     */
    public void prepareRemoveProjectIntegratedApplication(String sessionId, String linkId) {
        // The literal must match the void check inside removeProjectIntegratedApplication
        // character for character.
        String returnValue = "void";
        addSimulatedResult("removeProjectIntegratedApplication", new Object[] {sessionId, linkId}, returnValue);
    }

    /**
     * Failure variant: stores an exception instead of the void marker, so the call rethrows it or
     * wraps it by the usual rules.
     */
    public void prepareRemoveProjectIntegratedApplication(String sessionId, String linkId, Exception ex) {
        addSimulatedResult("removeProjectIntegratedApplication", new Object[] {sessionId, linkId}, ex);
    }

    /**
     * Has nothing to return, so after the usual exception and null checks it only confirms that
     * the outcome is the void marker.
     */
    public void removeProjectIntegratedApplication(String sessionId, String linkId) throws java.rmi.RemoteException {
        Object result = simulateCall("removeProjectIntegratedApplication", new Object[] {sessionId, linkId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("removeProjectIntegratedApplication");
        } else if (!"void".equals(result)) {
            // Any other non-null outcome, such as the string ok or a Boolean, is also reported as
            // a missing stub. Only the exact text void counts as success.
            throw new java.rmi.StubNotFoundException("removeProjectIntegratedApplication");
        }
    }

    /**
     * Stores the outcome for listPluggableComponentsForProject keyed by session id and project id.
     */
    public void prepareListPluggableComponentsForProject(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("listPluggableComponentsForProject", new Object[] {sessionId, projectId}, returnValue);
    }

    /**
     * Casts the outcome to LinkPluggableComponentSoapList. The project-scoped listing has a
     * different return type from the global listings above, so values prepared for those would
     * fail here.
     */
    public LinkPluggableComponentSoapList listPluggableComponentsForProject(String sessionId, String projectId) throws java.rmi.RemoteException {
        Object result = simulateCall("listPluggableComponentsForProject", new Object[] {sessionId, projectId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("listPluggableComponentsForProject");
        }
        return (LinkPluggableComponentSoapList) result;
    }

    /**
     * Three-element argument array of session id, project path and base URL, mirroring
     * getLinkPlugId.
     */
    public void prepareGetLinkPlugId(String sessionId, String projectPath, String baseUrl, Object returnValue) {
        addSimulatedResult("getLinkPlugId", new Object[] {sessionId, projectPath, baseUrl}, returnValue);
    }

    /**
     * The outcome is cast to String. A prepared text such as void is returned as that text,
     * because the void marker has meaning only in operations declared void.
     */
    public String getLinkPlugId(String sessionId, String projectPath, String baseUrl) throws java.rmi.RemoteException {
        Object result = simulateCall("getLinkPlugId", new Object[] {sessionId, projectPath, baseUrl});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getLinkPlugId");
        }
        return (String) result;
    }

    /**
     * Stores the outcome for getProjectPathByIntegratedAppId keyed by session id and link id.
     */
    public void prepareGetProjectPathByIntegratedAppId(String sessionId, String linkId, Object returnValue) {
        addSimulatedResult("getProjectPathByIntegratedAppId", new Object[] {sessionId, linkId}, returnValue);
    }

    /**
     * Returns whatever String was prepared; an empty string is non-null and is returned rather
     * than treated as missing.
     */
    public String getProjectPathByIntegratedAppId(String sessionId, String linkId) throws java.rmi.RemoteException {
        Object result = simulateCall("getProjectPathByIntegratedAppId", new Object[] {sessionId, linkId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getProjectPathByIntegratedAppId");
        }
        return (String) result;
    }

    /**
     * Stores the outcome for getBaseUrlByLinkId keyed by session id and link id, under a name
     * separate from getProjectPathByIntegratedAppId although the arguments have the same shape.
     */
    public void prepareGetBaseUrlByLinkId(String sessionId, String linkId, Object returnValue) {
        addSimulatedResult("getBaseUrlByLinkId", new Object[] {sessionId, linkId}, returnValue);
    }

    /**
     * Same dispatch as getProjectPathByIntegratedAppId, but under its own name, so each needs its
     * own prepared outcome.
     */
    public String getBaseUrlByLinkId(String sessionId, String linkId) throws java.rmi.RemoteException {
        Object result = simulateCall("getBaseUrlByLinkId", new Object[] {sessionId, linkId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getBaseUrlByLinkId");
        }
        return (String) result;
    }

    /**
     * Stores the outcome for getPlugIdByBaseUrl keyed by session id and base URL.
     */
    public void prepareGetPlugIdByBaseUrl(String sessionId, String baseUrl, Object returnValue) {
        addSimulatedResult("getPlugIdByBaseUrl", new Object[] {sessionId, baseUrl}, returnValue);
    }

    /**
     * Casts the outcome to String; a non-String such as a GuidKey prepared here fails with
     * ClassCastException.
     */
    public String getPlugIdByBaseUrl(String sessionId, String baseUrl) throws java.rmi.RemoteException {
        Object result = simulateCall("getPlugIdByBaseUrl", new Object[] {sessionId, baseUrl});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getPlugIdByBaseUrl");
        }
        return (String) result;
    }

    /**
     * Seventeen-element argument array in declaration order. Four other prepare overloads below
     * also use the name createIntegratedApplication, with arrays of 2, 5, 4 and 6 elements. The
     * 17-element form is the only one whose operation returns PluggableComponentSoapDO.
     */
    public void prepareCreateIntegratedApplication(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, 
    	String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String pceInputType, String pceResultFormat, String pceDescription, String pceTitle, Object returnValue) {
        addSimulatedResult("createIntegratedApplication", new Object[] {sessionId, plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileId, endPoint, paramDO, adminUrl, permSoapDO, pceInputType, pceResultFormat, pceDescription, pceTitle}, returnValue);
    }

    /**
     * Builds the same 17-element array as the prepare method. Its cast to PluggableComponentSoapDO
     * differs from the PluggableComponentDO cast used by the other createIntegratedApplication
     * overloads, so outcomes must be prepared with the matching overload.
     */
    public PluggableComponentSoapDO createIntegratedApplication(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String pceInputType, String pceResultFormat, String pceDescription, String pceTitle) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication", new Object[] {sessionId, plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileId, endPoint, paramDO, adminUrl, permSoapDO, pceInputType, pceResultFormat, pceDescription, pceTitle});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication");
        }
        return (PluggableComponentSoapDO) result;
    }

    /**
     * Twenty-element argument array. Relative to the first create form, it adds
     * isPageComponentRequired after permSoapDO and idPattern and serviceType at the end.
     */
    public void prepareCreateIntegratedApplication2(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, 
    	String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired, String pceInputType, String pceResultFormat, String pceDescription, String pceTitle, String idPattern, 
        String serviceType, Object returnValue) {
        addSimulatedResult("createIntegratedApplication2", new Object[] {sessionId, plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileId, endPoint, paramDO, adminUrl, permSoapDO, isPageComponentRequired, pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType}, returnValue);
    }

    /**
     * The argument order here must match prepareCreateIntegratedApplication2 element by element.
     * The outcome is cast to PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO createIntegratedApplication2(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, 
    	String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired, String pceInputType, String pceResultFormat, String pceDescription, String pceTitle, String idPattern, String serviceType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication2", new Object[] {sessionId, plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileId, endPoint, paramDO, adminUrl, permSoapDO, isPageComponentRequired, pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication2");
        }
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * Twenty-two-element argument array in which the single icon id of the earlier forms is
     * replaced by icon file key, file name and MIME type, in that order.
     */
    public void prepareCreateIntegratedApplication3(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, 
    	String iconFileKey, String iconFileName, String iconMimeType, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired, String pceInputType, String pceResultFormat, 
        String pceDescription, String pceTitle, String idPattern, String serviceType, Object returnValue) {
        addSimulatedResult("createIntegratedApplication3", new Object[] {sessionId, plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileKey, iconFileName, iconMimeType, endPoint, paramDO, adminUrl, permSoapDO, isPageComponentRequired, pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType}, returnValue);
    }

    /**
     * Mirrors the 22-element array of the prepare method and casts to the same
     * PluggableComponent2SoapDO type as createIntegratedApplication2.
     */
    public PluggableComponent2SoapDO createIntegratedApplication3(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, 
    	String iconFileKey, String iconFileName, String iconMimeType, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired, String pceInputType, String pceResultFormat, 
        String pceDescription, String pceTitle, String idPattern, String serviceType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication3", new Object[] {sessionId, plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileKey, iconFileName, iconMimeType, endPoint, paramDO, adminUrl, permSoapDO, isPageComponentRequired, pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication3");
        }
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * Takes the component as one PluggableComponent3SoapDO plus the three icon strings, giving a
     * five-element argument array.
     */
    public void prepareCreateIntegratedApplication4(String sessionId, PluggableComponent3SoapDO soapDO, String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("createIntegratedApplication4", new Object[] {sessionId, soapDO, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponent3SoapDO, the same type as the input argument; the
     * stub does not echo the input back unless that object was prepared as the outcome.
     */
    public PluggableComponent3SoapDO createIntegratedApplication4(String sessionId, PluggableComponent3SoapDO soapDO, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication4", new Object[] {sessionId, soapDO, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication4");
        }
        return (PluggableComponent3SoapDO) result;    
     }

    /**
     * Same shape as the version-4 prepare method but with a PluggableComponent4SoapDO, under the
     * name createIntegratedApplication5.
     */
    public void prepareCreateIntegratedApplication5(String sessionId, PluggableComponent4SoapDO soapDO, String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("createIntegratedApplication5", new Object[] {sessionId, soapDO, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponent4SoapDO. An outcome prepared for
     * createIntegratedApplication4 lives under a different name and is not used here.
     */
    public PluggableComponent4SoapDO createIntegratedApplication5(String sessionId, PluggableComponent4SoapDO soapDO, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication5", new Object[] {sessionId, soapDO, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication5");
        }
        return (PluggableComponent4SoapDO) result;    
     }

    /**
     * Two-element overload sharing the name createIntegratedApplication; the component DO is
     * stored by reference as the second element.
     */
    public void prepareCreateIntegratedApplication(String sessionId, PluggableComponentDO pluggableComponentDO, Object returnValue) {
        addSimulatedResult("createIntegratedApplication", new Object[] {sessionId, pluggableComponentDO}, returnValue);
    }

    /**
     * Returns PluggableComponentDO rather than a SOAP DO. The outcome prepared for this
     * two-argument form must therefore be a PluggableComponentDO or an exception.
     */
    public PluggableComponentDO createIntegratedApplication(String sessionId, PluggableComponentDO pluggableComponentDO) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication", new Object[] {sessionId, pluggableComponentDO});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication");
        }
        return (PluggableComponentDO) result;
    }

    /**
     * Five-element overload under the shared name createIntegratedApplication: the DO followed by
     * icon key, file name and MIME type.
     */
    public void prepareCreateIntegratedApplication(String sessionId, PluggableComponentDO pluggableComponentDO, String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("createIntegratedApplication", new Object[] {sessionId, pluggableComponentDO, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Same cast as the two-argument DO overload, but the argument array also carries the three
     * icon strings in the order used by the prepare method.
     */
    public PluggableComponentDO createIntegratedApplication(String sessionId, PluggableComponentDO pluggableComponentDO, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication", new Object[] {sessionId, pluggableComponentDO, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication");
        }
        return (PluggableComponentDO) result;
    }

    /**
     * Unlike most operations, this one has no session id, so the argument array starts with
     * plugName and holds 20 elements. These include two separate parameter arrays, configParamDO
     * and globalConfigParamDO.
     */
    public void prepareGetPluggableComponentDO(String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] configParamDO, PluggableComponentParameterSoapDO[] globalConfigParamDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired,
    	String pceInputType, String pceResultFormat, String pceDescription, String pceTitle, String idPattern, String serviceType, Object returnValue) {
        addSimulatedResult("getPluggableComponentDO", new Object[] {plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileId, endPoint, configParamDO, globalConfigParamDO, adminUrl, permSoapDO, isPageComponentRequired, pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType}, returnValue);
    }

    /**
     * The 20 arguments must match the prepare method position by position. The outcome is cast to
     * PluggableComponentDO.
     */
    public PluggableComponentDO getPluggableComponentDO(String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] configParamDO, PluggableComponentParameterSoapDO[] globalConfigParamDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired,
    	String pceInputType, String pceResultFormat, String pceDescription, String pceTitle, String idPattern, String serviceType) throws java.rmi.RemoteException {
        Object result = simulateCall("getPluggableComponentDO", new Object[] {plugName, description, baseUrl, goUrl, prefix, isScmRequired, requireProjPrefix, iconFileId, endPoint, configParamDO, globalConfigParamDO, adminUrl, permSoapDO, isPageComponentRequired, pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getPluggableComponentDO");
        }
        return (PluggableComponentDO) result;
    }

    /**
     * Stores both byte arrays by reference as the second and third elements, followed by the icon
     * id.
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId, Object returnValue) {
        addSimulatedResult("createIntegratedApplicationFromXMLFiles", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileId}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponentSoapDO. The byte arrays are only placed in the
     * argument array and are never read or parsed here.
     */
    public PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplicationFromXMLFiles", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplicationFromXMLFiles");
        }
        return (PluggableComponentSoapDO) result;
    }

    /**
     * Same arguments as prepareCreateIntegratedApplicationFromXMLFiles but under the name
     * createIntegratedApplicationFromXMLFiles2.
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles2(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId, Object returnValue) {
        addSimulatedResult("createIntegratedApplicationFromXMLFiles2", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileId}, returnValue);
    }

    /**
     * Differs from createIntegratedApplicationFromXMLFiles only in its name and its cast to
     * PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplicationFromXMLFiles2", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplicationFromXMLFiles2");
        }
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * Six-element argument array: session id, both byte arrays, then icon key, file name and MIME
     * type in place of the single icon id.
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles3(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("createIntegratedApplicationFromXMLFiles3", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Mirrors the six-element array of the prepare method and casts to PluggableComponent2SoapDO,
     * as version 2 does.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplicationFromXMLFiles3", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplicationFromXMLFiles3");
        }
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * Same six arguments as version 3, stored under the name
     * createIntegratedApplicationFromXMLFiles4.
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles4(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("createIntegratedApplicationFromXMLFiles4", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponent3SoapDO, one step up in DO version from version 3 of
     * this operation.
     */
    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplicationFromXMLFiles4", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplicationFromXMLFiles4");
        }
        return (PluggableComponent3SoapDO) result;
    }

    /**
     * Same six arguments again, stored under the name createIntegratedApplicationFromXMLFiles5.
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles5(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("createIntegratedApplicationFromXMLFiles5", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponent4SoapDO; a PluggableComponent3SoapDO prepared here
     * would fail the cast.
     */
    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplicationFromXMLFiles5", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplicationFromXMLFiles5");
        }
        return (PluggableComponent4SoapDO) result;
    }

    /**
     * Four-element overload under the shared name createIntegratedApplication, taking the two byte
     * arrays and a single icon id.
     */
    public void prepareCreateIntegratedApplication(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId, Object returnValue) {
        addSimulatedResult("createIntegratedApplication", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileId}, returnValue);
    }

    /**
     * Returns PluggableComponentDO. The argument array has the same element types as
     * createIntegratedApplicationFromXMLFiles, but the operation name differs, so outcomes are not
     * shared.
     */
    public PluggableComponentDO createIntegratedApplication(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication");
        }
        return (PluggableComponentDO) result;
    }

    /**
     * Six-element overload under the shared name createIntegratedApplication, with the icon split
     * into key, file name and MIME type.
     */
    public void prepareCreateIntegratedApplication(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("createIntegratedApplication", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Casts to PluggableComponentDO. Of the five createIntegratedApplication overloads, this is
     * the only one with six arguments.
     */
    public PluggableComponentDO createIntegratedApplication(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("createIntegratedApplication", new Object[] {sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("createIntegratedApplication");
        }
        return (PluggableComponentDO) result;
    }

    /**
     * No session id here either: the argument array is just icon key, file name and MIME type.
     */
    public void prepareStoreIconFile(String iconFileKey, String iconFileName, String iconMimeType, Object returnValue) {
        addSimulatedResult("storeIconFile", new Object[] {iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Casts the outcome to GuidKey, the only operation in this class returning that type.
     */
    public GuidKey storeIconFile(String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("storeIconFile", new Object[] {iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("storeIconFile");
        }
        return (GuidKey) result;
    }

    /**
     * Stores the outcome for getIntegratedApplicationByName keyed by session id and name.
     */
    public void prepareGetIntegratedApplicationByName(String sessionId, String plugName, Object returnValue) {
        addSimulatedResult("getIntegratedApplicationByName", new Object[] {sessionId, plugName}, returnValue);
    }

    /**
     * Casts to PluggableComponentSoapDO. Because null is turned into StubNotFoundException, this
     * stub cannot return null to signal an unknown name; an exception must be prepared instead.
     */
    public PluggableComponentSoapDO getIntegratedApplicationByName(String sessionId, String plugName) throws java.rmi.RemoteException {
        Object result = simulateCall("getIntegratedApplicationByName", new Object[] {sessionId, plugName});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getIntegratedApplicationByName");
        }
        return (PluggableComponentSoapDO) result;
    }

    /**
     * Same two arguments as the unnumbered lookup, under the name getIntegratedApplicationByName2.
     */
    public void prepareGetIntegratedApplicationByName2(String sessionId, String integratedAppName, Object returnValue) {
        addSimulatedResult("getIntegratedApplicationByName2", new Object[] {sessionId, integratedAppName}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO getIntegratedApplicationByName2(String sessionId, String integratedAppName) throws java.rmi.RemoteException {
        Object result = simulateCall("getIntegratedApplicationByName2", new Object[] {sessionId, integratedAppName});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getIntegratedApplicationByName2");
        }
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * Stores the outcome for getIntegratedApplicationByName3 keyed by session id and name.
     */
    public void prepareGetIntegratedApplicationByName3(String sessionId, String integratedAppName, Object returnValue) {
        addSimulatedResult("getIntegratedApplicationByName3", new Object[] {sessionId, integratedAppName}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponent3SoapDO; the four by-name lookups differ only in name
     * and cast type.
     */
    public PluggableComponent3SoapDO getIntegratedApplicationByName3(String sessionId, String integratedAppName) throws java.rmi.RemoteException {
        Object result = simulateCall("getIntegratedApplicationByName3", new Object[] {sessionId, integratedAppName});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getIntegratedApplicationByName3");
        }
        return (PluggableComponent3SoapDO) result;
    }

    /**
     * Stores the outcome for getIntegratedApplicationByName4 keyed by session id and name.
     */
    public void prepareGetIntegratedApplicationByName4(String sessionId, String integratedAppName, Object returnValue) {
        addSimulatedResult("getIntegratedApplicationByName4", new Object[] {sessionId, integratedAppName}, returnValue);
    }

    /**
     * Casts the outcome to PluggableComponent4SoapDO.
     */
    public PluggableComponent4SoapDO getIntegratedApplicationByName4(String sessionId, String integratedAppName) throws java.rmi.RemoteException {
        Object result = simulateCall("getIntegratedApplicationByName4", new Object[] {sessionId, integratedAppName});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getIntegratedApplicationByName4");
        }
        return (PluggableComponent4SoapDO) result;
    }

    /**
     * Stores the outcome for findIntegratedApplicationByName, which has the same two arguments as
     * the get lookups but its own name.
     */
    public void prepareFindIntegratedApplicationByName(String sessionId, String integratedAppName, Object returnValue) {
        addSimulatedResult("findIntegratedApplicationByName", new Object[] {sessionId, integratedAppName}, returnValue);
    }

    /**
     * Returns a PluggableComponentDO rather than a SOAP DO. As with the other lookups, a null
     * outcome raises StubNotFoundException rather than returning null.
     */
    public PluggableComponentDO findIntegratedApplicationByName(String sessionId, String integratedAppName) throws java.rmi.RemoteException {
        Object result = simulateCall("findIntegratedApplicationByName", new Object[] {sessionId, integratedAppName});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("findIntegratedApplicationByName");
        }
        return (PluggableComponentDO) result;
    }

    /**
     * Success variant: stores the void marker so that editIntegratedApplication with these two
     * arguments returns normally.
     */
    public void prepareEditIntegratedApplication(String sessionId, PluggableComponentSoapDO soapDO) {
        String returnValue = "void";
        addSimulatedResult("editIntegratedApplication", new Object[] {sessionId, soapDO}, returnValue);
    }

    /**
     * Failure variant: stores the given exception. A RemoteException is rethrown, while a checked
     * non-remote one is wrapped in RuntimeException.
     */
    public void prepareEditIntegratedApplication(String sessionId, PluggableComponentSoapDO soapDO, Exception ex) {
        addSimulatedResult("editIntegratedApplication", new Object[] {sessionId, soapDO}, ex);
    }

    /**
     * Void operation. It succeeds only when the outcome is exactly the void marker; null or any
     * other value raises StubNotFoundException.
     */
    public void editIntegratedApplication(String sessionId, PluggableComponentSoapDO soapDO) throws java.rmi.RemoteException {
        Object result = simulateCall("editIntegratedApplication", new Object[] {sessionId, soapDO});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication");
        }
    }

    /**
     * Success variant for editIntegratedApplication2, taking a PluggableComponent2SoapDO as its
     * second argument.
     */
    public void prepareEditIntegratedApplication2(String sessionId, PluggableComponent2SoapDO soapDO) {
        String returnValue = "void";
        addSimulatedResult("editIntegratedApplication2", new Object[] {sessionId, soapDO}, returnValue);
    }

    /**
     * Failure variant for editIntegratedApplication2, storing an exception under the same name and
     * argument array.
     */
    public void prepareEditIntegratedApplication2(String sessionId, PluggableComponent2SoapDO soapDO, Exception ex) {
        addSimulatedResult("editIntegratedApplication2", new Object[] {sessionId, soapDO}, ex);
    }

    /**
     * Same void check as editIntegratedApplication, under the name editIntegratedApplication2.
     */
    public void editIntegratedApplication2(String sessionId, PluggableComponent2SoapDO soapDO) throws java.rmi.RemoteException {
        Object result = simulateCall("editIntegratedApplication2", new Object[] {sessionId, soapDO});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication2");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication2");
        }
    }

    /**
     * Success variant for editIntegratedApplication3 with a PluggableComponent3SoapDO.
     */
    public void prepareEditIntegratedApplication3(String sessionId, PluggableComponent3SoapDO soapDO) {
        String returnValue = "void";
        addSimulatedResult("editIntegratedApplication3", new Object[] {sessionId, soapDO}, returnValue);
    }

    /**
     * Failure variant for editIntegratedApplication3.
     */
    public void prepareEditIntegratedApplication3(String sessionId, PluggableComponent3SoapDO soapDO, Exception ex) {
        addSimulatedResult("editIntegratedApplication3", new Object[] {sessionId, soapDO}, ex);
    }

    /**
     * Void operation; an outcome other than an exception or the void marker ends in
     * StubNotFoundException.
     */
    public void editIntegratedApplication3(String sessionId, PluggableComponent3SoapDO soapDO) throws java.rmi.RemoteException {
        Object result = simulateCall("editIntegratedApplication3", new Object[] {sessionId, soapDO});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication3");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication3");
        }
    }

    /**
     * Success variant for editIntegratedApplication4 with a PluggableComponent4SoapDO.
     */
    public void prepareEditIntegratedApplication4(String sessionId, PluggableComponent4SoapDO soapDO) {
        String returnValue = "void";
        addSimulatedResult("editIntegratedApplication4", new Object[] {sessionId, soapDO}, returnValue);
    }

    /**
     * Failure variant for editIntegratedApplication4.
     */
    public void prepareEditIntegratedApplication4(String sessionId, PluggableComponent4SoapDO soapDO, Exception ex) {
        addSimulatedResult("editIntegratedApplication4", new Object[] {sessionId, soapDO}, ex);
    }

    /**
     * Same void check as the other edit operations, under the name editIntegratedApplication4.
     */
    public void editIntegratedApplication4(String sessionId, PluggableComponent4SoapDO soapDO) throws java.rmi.RemoteException {
        Object result = simulateCall("editIntegratedApplication4", new Object[] {sessionId, soapDO});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication4");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplication4");
        }
    }

    /**
     * Success variant with a five-element argument array: session id, application id, both byte
     * arrays and icon id.
     */
    public void prepareEditIntegratedApplicationFromXMLFiles(String sessionId, String integratedAppId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) {
        String returnValue = "void";
        addSimulatedResult("editIntegratedApplicationFromXMLFiles", new Object[] {sessionId, integratedAppId, depXmlByteArray, appXmlByteArray, iconFileId}, returnValue);
    }

    /**
     * Failure variant; the argument array must be built in the same order as the success variant
     * for the call to line up with it.
     */
    public void prepareEditIntegratedApplicationFromXMLFiles(String sessionId, String integratedAppId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId, Exception ex) {
        addSimulatedResult("editIntegratedApplicationFromXMLFiles", new Object[] {sessionId, integratedAppId, depXmlByteArray, appXmlByteArray, iconFileId}, ex);
    }

    /**
     * Void operation mirroring the five-element array of the prepare methods. The byte arrays are
     * passed through by reference and never inspected.
     */
    public void editIntegratedApplicationFromXMLFiles(String sessionId, String integratedAppId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) throws java.rmi.RemoteException {
        Object result = simulateCall("editIntegratedApplicationFromXMLFiles", new Object[] {sessionId, integratedAppId, depXmlByteArray, appXmlByteArray, iconFileId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplicationFromXMLFiles");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("editIntegratedApplicationFromXMLFiles");
        }
    }

    /**
     * Success variant with session id, application id and the three icon strings.
     */
    public void prepareSetIntegratedApplicationIcon(String sessionId, String integratedAppId, String iconFileKey, String iconFileName, String iconMimeType) {
        String returnValue = "void";
        addSimulatedResult("setIntegratedApplicationIcon", new Object[] {sessionId, integratedAppId, iconFileKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Failure variant for setIntegratedApplicationIcon, storing an exception under the same five
     * arguments.
     */
    public void prepareSetIntegratedApplicationIcon(String sessionId, String integratedAppId, String iconFileKey, String iconFileName, String iconMimeType, Exception ex) {
        addSimulatedResult("setIntegratedApplicationIcon", new Object[] {sessionId, integratedAppId, iconFileKey, iconFileName, iconMimeType}, ex);
    }

    /**
     * Void operation. For example, a prepared SecurityException is rethrown unchanged, while a
     * prepared Exception of the base class is wrapped as Invalid exception.
     */
    public void setIntegratedApplicationIcon(String sessionId, String integratedAppId, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException {
        Object result = simulateCall("setIntegratedApplicationIcon", new Object[] {sessionId, integratedAppId, iconFileKey, iconFileName, iconMimeType});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("setIntegratedApplicationIcon");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("setIntegratedApplicationIcon");
        }
    }

    /**
     * Three-element argument array: session id, project id and pluggable id, in that order.
     */
    public void prepareGetLinkPlugIdByPlugId(String sessionId, String projectId, String pluggableId, Object returnValue) {
        addSimulatedResult("getLinkPlugIdByPlugId", new Object[] {sessionId, projectId, pluggableId}, returnValue);
    }

    /**
     * Casts the outcome to String. This overlaps in purpose with getLinkPlugId but uses a
     * different name and arguments.
     */
    public String getLinkPlugIdByPlugId(String sessionId, String projectId, String pluggableId) throws java.rmi.RemoteException {
        Object result = simulateCall("getLinkPlugIdByPlugId", new Object[] {sessionId, projectId, pluggableId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getLinkPlugIdByPlugId");
        }
        return (String) result;
    }

    /**
     * Stores the outcome for getProjectPrefix keyed by session id and link id.
     */
    public void prepareGetProjectPrefix(String sessionId, String linkId, Object returnValue) {
        addSimulatedResult("getProjectPrefix", new Object[] {sessionId, linkId}, returnValue);
    }

    /**
     * Returns the prepared String; null is not allowed as a result and becomes
     * StubNotFoundException.
     */
    public String getProjectPrefix(String sessionId, String linkId) throws java.rmi.RemoteException {
        Object result = simulateCall("getProjectPrefix", new Object[] {sessionId, linkId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getProjectPrefix");
        }
        return (String) result;
    }

    /**
     * Takes a user id rather than a session id as its first argument; stores the void marker as
     * the success outcome.
     */
    public void prepareUpdateRecentAccess(String userId, String objectId) {
        String returnValue = "void";
        addSimulatedResult("updateRecentAccess", new Object[] {userId, objectId}, returnValue);
    }

    /**
     * Failure variant for updateRecentAccess, storing an exception for the user id and object id
     * pair.
     */
    public void prepareUpdateRecentAccess(String userId, String objectId, Exception ex) {
        addSimulatedResult("updateRecentAccess", new Object[] {userId, objectId}, ex);
    }

    /**
     * Void operation keyed by user id and object id. It succeeds only on the void marker.
     */
    public void updateRecentAccess(String userId, String objectId) throws java.rmi.RemoteException {
        Object result = simulateCall("updateRecentAccess", new Object[] {userId, objectId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("updateRecentAccess");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("updateRecentAccess");
        }
    }

    /**
     * Stores the outcome for getIntegratedAppPrefixes with a one-element argument array.
     */
    public void prepareGetIntegratedAppPrefixes(String sessionId, Object returnValue) {
        addSimulatedResult("getIntegratedAppPrefixes", new Object[] {sessionId}, returnValue);
    }

    /**
     * Casts the outcome to String[]. A List of strings prepared here fails the cast, while an
     * empty String array is returned as is.
     */
    public String[] getIntegratedAppPrefixes(String sessionId) throws java.rmi.RemoteException {
        Object result = simulateCall("getIntegratedAppPrefixes", new Object[] {sessionId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("getIntegratedAppPrefixes");
        }
        return (String[]) result;
    }

    /**
     * Success variant with five arguments: session id, pluggable id, locale, key and value.
     */
    public void prepareSetPluggableAppMessageResource(String sessionId, String pluggableId, String locale, String key, String value) {
        String returnValue = "void";
        addSimulatedResult("setPluggableAppMessageResource", new Object[] {sessionId, pluggableId, locale, key, value}, returnValue);
    }

    /**
     * Failure variant for setPluggableAppMessageResource, using the same five-element argument
     * array.
     */
    public void prepareSetPluggableAppMessageResource(String sessionId, String pluggableId, String locale, String key, String value, Exception ex) {
        addSimulatedResult("setPluggableAppMessageResource", new Object[] {sessionId, pluggableId, locale, key, value}, ex);
    }

    /**
     * Void operation. A missing or non-marker outcome raises StubNotFoundException named
     * setPluggableAppMessageResource.
     */
    public void setPluggableAppMessageResource(String sessionId, String pluggableId, String locale, String key, String value) throws java.rmi.RemoteException {
        Object result = simulateCall("setPluggableAppMessageResource", new Object[] {sessionId, pluggableId, locale, key, value});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception", (Exception) result);
            }
        } else if (result == null) {
            throw new java.rmi.StubNotFoundException("setPluggableAppMessageResource");
        } else if (!"void".equals(result)) {
            throw new java.rmi.StubNotFoundException("setPluggableAppMessageResource");
        }
    }
}
