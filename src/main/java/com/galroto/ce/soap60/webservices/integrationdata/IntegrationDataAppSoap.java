/*
 * Exposes integration data operations as SOAP calls: registering and looking up namespaces, and
 * storing, removing and reading name-value pairs on one object within a namespace. Each method
 * first passes the session ID to checkAndSaveSessionId. It then builds the keys the service needs,
 * calls the IntegrationDataService returned by getIntegrationData, and translates that service's
 * checked exceptions into SOAP faults. Namespace IDs are wrapped directly in an
 * IntegrationDataNamespaceKey, while object IDs are resolved through
 * getCoreService().getObjectKey. Every service call receives a new one-element UserSessionKey
 * array built from getSessionKey. The two write methods retry setData once when the service
 * reports a unique constraint violation.
 */
package com.galroto.ce.soap60.webservices.integrationdata;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.types.IntegrationDataNamespaceKey;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * This class implements the SOAP interface for manipulating
 * IntegrationData. These functions can be used to set name-value pairs
 * on any object, grouped by namespace.
 * 
 */
public class IntegrationDataAppSoap extends WebService implements IIntegrationDataAppSoap {
    /**
     * Registers a namespace under the given name and returns the GUID of the resulting key. A name
     * that already exists reaches the caller as ObjectAlreadyExistsFault, and any
     * SfSystemException reaches the caller as SystemFault.
     */
    public String registerNamespace(String sessionId, String name)
    throws InvalidSessionFault, SystemFault, ObjectAlreadyExistsFault {

        // In every method checkAndSaveSessionId runs before any getSessionKey call, so the session
        // is checked before a service is reached.
        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);

            // call the Business Layer
            IntegrationDataNamespaceKey key = getIntegrationData().registerNamespace(name,
                    new UserSessionKey[] {getSessionKey()});
    
            // return the new key
            return key.getGuid();
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Looks up an existing namespace by name and returns its GUID, which is the namespaceId string
     * the data methods below expect. An unknown name becomes NoSuchObjectFault.
     */
    public String getNamespaceId(String sessionId, String name) 
    throws InvalidSessionFault, SystemFault, NoSuchObjectFault {
        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);

            // call the Business Layer
            IntegrationDataNamespaceKey key = getIntegrationData().getNamespaceId(name,
                    new UserSessionKey[] {getSessionKey()});
    
            // return the namespace key
            return key.getGuid();
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch(NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * Stores a whole set of name-value pairs on one object in one namespace. The pairs are first
     * converted from SOAP to RMI form by NamedValuesMarshaler.
     */
    public void putData(String sessionId, String namespaceId, String objectId,
            SoapNamedValues namedValues) 
    throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
            PermissionDeniedFault {
        // These locals are declared outside the try block so the catch handler can reuse the same
        // service, keys and converted values when it retries setData.
        IntegrationDataService integrationData = null;
        IntegrationDataNamespaceKey namespaceKey = null;
        ObjectKey objectKey = null;
        NamedValues rmiNamedValues = null;
        
        try {       
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);
            
            // The namespace ID string is wrapped into a key directly, without a lookup, whereas
            // the object ID is resolved to an ObjectKey by the core service.
            namespaceKey = new IntegrationDataNamespaceKey(
                    namespaceId);
            objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] {getSessionKey()});

            // convert the named values into RMI format
            rmiNamedValues = (NamedValues) NamedValuesMarshaler.getInstance()
                    .soapToRmi(namedValues);

            
            integrationData = getIntegrationData();
            integrationData.setData(namespaceKey, objectKey, rmiNamedValues, 
                    new UserSessionKey[] {getSessionKey()});
        }
        catch(SfSystemException e) {
            /*
             * On a "unique constraint violated" error the same
             * setData call is retried once.
             */
            if (e.getErrorMessage().equals("unique constraint violated")) {
                // The retry reuses the values built in the try block, and if it succeeds the
                // method returns normally. Any exception the retry throws, whatever its type, is
                // wrapped as SystemFault rather than mapped to NoSuchObjectFault or
                // PermissionDeniedFault.
                try{
                    integrationData.setData(namespaceKey, objectKey, rmiNamedValues, 
                            new UserSessionKey[] {getSessionKey()});
                }
                catch(Exception ex) {
                    throw new SystemFault(ex);
                }
            }
            else  {
                // Any other system error is passed on as SystemFault without a retry.
                throw new SystemFault(e);
            }
        } catch(NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch(RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Single-pair variant of putData that writes one key and value through the setData overload
     * taking them as strings, so no marshaling step is needed. It keeps the same one-time retry on
     * a unique constraint violation.
     */
    public void putDataByKey(String sessionId, String namespaceId,
            String objectId, String key, String value) 
    throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
    PermissionDeniedFault {
        IntegrationDataService integrationData = null;
        IntegrationDataNamespaceKey namespaceKey = null;
        ObjectKey objectKey = null;
       
        try {       
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);
            
            namespaceKey = new IntegrationDataNamespaceKey(
                    namespaceId);
            objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] {getSessionKey()});
            
            integrationData = getIntegrationData();
            integrationData.setData(namespaceKey, objectKey, key, value,
                    new UserSessionKey[] {getSessionKey()});
        }
        catch(SfSystemException e) {
            /*
             * On a "unique constraint violated" error the same
             * setData call is retried once.
             */
            if (e.getErrorMessage().equals("unique constraint violated")) {
                try{
                    integrationData.setData(namespaceKey, objectKey, key, value,
                            new UserSessionKey[] {getSessionKey()});
                }
                catch(Exception ex) {
                    throw new SystemFault(ex);
                }
            }
            else  {
                throw new SystemFault(e);
            }
        } catch(NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch(RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }

    }

    /**
     * Removes the listed keys from the object's data in the namespace, handing the keys array to
     * the service unchanged.
     */
    public void removeData(String sessionId, String namespaceId,
            String objectId, String[] keys) 
    throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
            PermissionDeniedFault {
        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);
            
            IntegrationDataNamespaceKey namespaceKey = new IntegrationDataNamespaceKey(
                    namespaceId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] {getSessionKey()});

            IntegrationDataService integrationData = getIntegrationData();
            integrationData.removeData(namespaceKey, objectKey, keys,
                    new UserSessionKey[] {getSessionKey()});
        }
        catch(SfSystemException e) {
            throw new SystemFault(e);
        } catch(NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch(RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }
    
    /**
     * Removes a single key by wrapping it in a one-element array and calling the same service
     * removeData that removeData above uses, so both methods share its behaviour.
     */
    public void removeDataByKey(String sessionId, String namespaceId,
            String objectId, String key) 
    throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
            PermissionDeniedFault {
        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);
            
            IntegrationDataNamespaceKey namespaceKey = new IntegrationDataNamespaceKey(
                    namespaceId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] {getSessionKey()});

            IntegrationDataService integrationData = getIntegrationData();
            integrationData.removeData(namespaceKey, objectKey, 
                    new String[] {key},
                    new UserSessionKey[] {getSessionKey()});
        }
        catch(SfSystemException e) {
            throw new SystemFault(e);
        } catch(NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch(RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }
    
    /**
     * Reads all pairs stored on the object in the namespace and converts the RMI NamedValues back
     * to SoapNamedValues, the reverse of the conversion in putData.
     */
    public SoapNamedValues getData(String sessionId, String namespaceId,
            String objectId) 
    throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
            PermissionDeniedFault {
        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);
            
            IntegrationDataNamespaceKey namespaceKey = new IntegrationDataNamespaceKey(
                    namespaceId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] {getSessionKey()});

            // get the details
            NamedValues rmiNamedValues = getIntegrationData().getData(
                    namespaceKey, objectKey, 
                    new UserSessionKey[] {getSessionKey()});

            // convert the named values into SOAP format
            return (SoapNamedValues) NamedValuesMarshaler.getInstance().
                    rmiToSoap(rmiNamedValues);
        }
        catch(SfSystemException e) {
            throw new SystemFault(e);
        } catch(NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch(RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Reads the value of a single key through the string overload of getData and returns it
     * exactly as the service gives it, with no conversion.
     */
    public String getDataByKey(String sessionId, String namespaceId,
            String objectId, String key) 
    throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
            PermissionDeniedFault {
        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);
            
            IntegrationDataNamespaceKey namespaceKey = new IntegrationDataNamespaceKey(
                    namespaceId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                    new UserSessionKey[] {getSessionKey()});

            // get the details
            String value = getIntegrationData().getData(
                    namespaceKey, objectKey, key, 
                    new UserSessionKey[] {getSessionKey()});

            return value;
        }
        catch(SfSystemException e) {
            throw new SystemFault(e);
        } catch(NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch(RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

}
