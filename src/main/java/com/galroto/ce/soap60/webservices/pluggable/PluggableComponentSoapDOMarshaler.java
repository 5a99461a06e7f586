/*
 * Copies every field between PluggableComponentSoapDO and PluggableComponentDO. Strings go across
 * one to one, the id and icon key are wrapped in or unwrapped from key objects, and the two arrays
 * pass through the parameter and permission marshalers. Each public method creates an empty target
 * and passes it to the matching protected step. That step fills this class's fields first and then
 * calls ObjectSoapDOMarshaler for the inherited ones.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentDO;
import com.vasoftware.sf.server.types.PluggableComponentKey;
import com.vasoftware.sf.server.types.StoredFileKey;

/**
 * Marshals PluggableComponentSoapDO objects into PluggableComponentDO objects and back. This first
 * form has no page component flag: its page component fields travel as they are.
 */
public class PluggableComponentSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * The only instance; the private constructor stops others from being made.
     */
    private static SoapMarshaler smInstance = new PluggableComponentSoapDOMarshaler();

    private PluggableComponentSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PluggableComponentDO rmiDO = new PluggableComponentDO();
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PluggableComponentSoapDO soapDO = (PluggableComponentSoapDO) soapObject;
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;
        // A null id leaves the DO's id unset instead of wrapping null in a PluggableComponentKey.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PluggableComponentKey(soapDO.getId()));
        }
        rmiDO.setName(soapDO.getName());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setBaseurl(soapDO.getBaseurl());
        rmiDO.setGourl(soapDO.getGourl());
        rmiDO.setEndpoint(soapDO.getEndpoint());
        rmiDO.setAdminurl(soapDO.getAdminurl());
        rmiDO.setPrefix(soapDO.getPrefix());
        // The SOAP name requirePrefixProject maps to prefixinxml, and on the next line
        // requireSCMIntegration maps to isScmRequired.
        rmiDO.setPrefixinxml(soapDO.getRequirePrefixProject());
        rmiDO.setIsScmRequired(soapDO.getRequireSCMIntegration());
        // Same null guard as the id: a StoredFileKey is built from the GUID string only when one
        // is present.
        if (soapDO.getIconKey() != null) {
            rmiDO.setIconKey(new StoredFileKey(soapDO.getIconKey()));
        }
        rmiDO.setPceInputType(soapDO.getPceInputType());
        rmiDO.setPceResultFormat(soapDO.getPceResultFormat());
        rmiDO.setPceDescription(soapDO.getPceDescription());
        rmiDO.setPceTitle(soapDO.getPceTitle());
        // A null parameter array reaches the DO as an empty array.
        rmiDO.setConfigParameters(PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(
            soapDO.getConfigParameters()));
        rmiDO.setPermissions(PluggablePermissionSoapDOMarshaler.soapToRmiPermissions(soapDO.getPermissions()));
        // The base step runs last, after every field of this class is set on the DO.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponentSoapDO soapDO = new PluggableComponentSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PluggableComponentSoapDO soapDO = (PluggableComponentSoapDO) soapObject;
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;
        soapDO.setName(rmiDO.getName());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setBaseurl(rmiDO.getBaseurl());
        soapDO.setGourl(rmiDO.getGourl());
        soapDO.setEndpoint(rmiDO.getEndpoint());
        soapDO.setAdminurl(rmiDO.getAdminurl());
        soapDO.setPrefix(rmiDO.getPrefix());
        // The reverse of the name mapping above: prefixinxml feeds requirePrefixProject and
        // isScmRequired feeds requireSCMIntegration.
        soapDO.setRequirePrefixProject(rmiDO.getPrefixinxml());
        soapDO.setRequireSCMIntegration(rmiDO.getIsScmRequired());
        // A null icon key leaves iconKey null; otherwise only the key's GUID string is sent.
        if (rmiDO.getIconKey() != null) {
            soapDO.setIconKey(rmiDO.getIconKey().getGuid());
        }
        soapDO.setPceInputType(rmiDO.getPceInputType());
        soapDO.setPceResultFormat(rmiDO.getPceResultFormat());
        soapDO.setPceDescription(rmiDO.getPceDescription());
        soapDO.setPceTitle(rmiDO.getPceTitle());
        // A null parameter array in the DO becomes an empty array in the SOAP bean.
        soapDO.setConfigParameters(PluggableComponentParameterSoapDOMarshaler.rmiToSoapConfigParams(
            rmiDO.getConfigParameters()));
        soapDO.setPermissions(PluggablePermissionSoapDOMarshaler.rmiToSoapPermissions(rmiDO.getPermissions()));
        // As in the other direction, the base step runs after this class's fields are filled.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
