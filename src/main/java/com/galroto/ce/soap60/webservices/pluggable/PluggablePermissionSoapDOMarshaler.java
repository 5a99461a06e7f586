/*
 * Converts pluggable permission records between the SOAP form (PluggablePermissionSoapDO) and the
 * server form (PluggablePermissionDO), either one object at a time or as whole arrays. One shared
 * instance is created when the class loads and is returned by getInstance. The public soapToRmi
 * and rmiToSoap methods each create the target object and pass it to the matching protected
 * method. That method copies the permission, DapMappedTo, admin-tool flag and plug id, then calls
 * the superclass step. The static array helpers run every element through the shared instance and
 * keep the input order.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO;

/**
 * Marshaler class for PluggablePermission
 * 
 */
public class PluggablePermissionSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Built once at class load and returned to every caller; this class declares no instance
     * fields of its own.
     */
    private static SoapMarshaler smInstance = new PluggablePermissionSoapDOMarshaler();

    /**
     * Private, so getInstance is the only way to get this marshaler.
     */
    private PluggablePermissionSoapDOMarshaler() {
    	
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * The argument must be a PluggablePermissionSoapDO, or the cast throws ClassCastException; the
     * result is always a fresh PluggablePermissionDO.
     */
    public Object soapToRmi(Object obj) throws SoapMarshalingException {
    	PluggablePermissionSoapDO pdo = (PluggablePermissionSoapDO) obj;
    	PluggablePermissionDO pdorm = new PluggablePermissionDO();
    	protectedSoapToRmi (pdo, pdorm);
    	return pdorm;
    }

    protected void protectedSoapToRmi(Object soapObject, Object object) throws SoapMarshalingException {

    	PluggablePermissionSoapDO pdo = (PluggablePermissionSoapDO) soapObject;
    	PluggablePermissionDO pdorm = (PluggablePermissionDO) object;
    	pdorm.setPermission(pdo.getPermission());
    	pdorm.setDapMappedTo(pdo.getDapMappedTo());
    	pdorm.setIsAdminTool(pdo.getIsAdminTool());
    	// The plug id is copied only when the SOAP side has one, so a null leaves the new server
    	// object's plug id untouched rather than writing null into it.
    	if (pdo.getPlugId() != null ) { pdorm.setPlug_id(pdo.getPlugId()); }
        // The superclass step runs after the permission-specific fields have been copied.
        super.protectedSoapToRmi(soapObject, object);
    }

    /**
     * The argument must be a PluggablePermissionDO; a new SOAP object is filled and returned.
     */
    public Object rmiToSoap(Object object) throws SoapMarshalingException {
      	PluggablePermissionSoapDO soapObject = new PluggablePermissionSoapDO();
    	PluggablePermissionDO rmiObject = (PluggablePermissionDO) object;
        protectedRmiToSoap(soapObject, rmiObject);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
    	PluggablePermissionSoapDO soapPDO = (PluggablePermissionSoapDO) soapObject;
    	PluggablePermissionDO rmiPDO = (PluggablePermissionDO) rmiObject;
    	soapPDO.setPermission(rmiPDO.getPermission());
    	soapPDO.setDapMappedTo(rmiPDO.getDapMappedTo());
    	soapPDO.setIsAdminTool(rmiPDO.getIsAdminTool());
    	// Same null rule as the other direction: a missing plug id on the server object leaves the
    	// SOAP plug id unset.
    	if (rmiPDO.getPlug_id() != null) {soapPDO.setPlugId(rmiPDO.getPlug_id());}
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * A null array is treated as empty, so the result is never null: null gives a length-0 array,
     * and three SOAP entries give three server entries in the same positions. A null element is
     * not skipped; it fails in protectedSoapToRmi on the first getter.
     */
    public static com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO[] soapToRmiPermissions(
    		com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO[] permissions) {
        com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO[] basicPerms = permissions;
        if (basicPerms == null) {
        	basicPerms = new com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO[0];
        }
        com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO[] retPerms = new com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO[basicPerms.length];
        for (int i = 0; i < basicPerms.length; i++) {
        	retPerms[i] = (com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO) getInstance().soapToRmi(basicPerms[i]);
        }
        return retPerms;
    }

    /**
     * Mirror of soapToRmiPermissions: null input gives an empty array, and each element is
     * converted in order through the shared instance.
     */
    public static com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO[] rmiToSoapPermissions(
            com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO[] permissions) {
        com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO[] basicPerms = permissions;
        if (basicPerms == null) {
        	basicPerms = new com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO[0];
        }
        com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO[] retPerms = new com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO[basicPerms.length];
        for (int i = 0; i < basicPerms.length; i++) {
        	retPerms[i] = (com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO) getInstance().rmiToSoap(basicPerms[i]);
        }
        return retPerms;
    }
}
