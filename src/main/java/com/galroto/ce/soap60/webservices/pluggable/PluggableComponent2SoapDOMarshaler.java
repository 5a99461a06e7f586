package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentDO;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO;
import com.vasoftware.sf.server.types.PluggableComponentKey;
import com.vasoftware.sf.server.types.StoredFileKey;

/**
 * Class to marshal PluggableComponent2SoapDO objects into PluggableComponentDO
 * objects and vice versa.
 *
 */

public class PluggableComponent2SoapDOMarshaler extends ObjectSoapDOMarshaler {
    /** The static singleton instance of the marshaler. */
    private static SoapMarshaler smInstance = new PluggableComponent2SoapDOMarshaler();

    /**
     * Private CTOR. Use getInstance().
     */
    private PluggableComponent2SoapDOMarshaler() {
    }

    /**
     * Gets the static instance of this singleton object.
     *
     * @return SoapMarshaler Singleton instance of this object.
     */
    public static SoapMarshaler getInstance() {
        return (smInstance);
    }

    /**
     * Method which marshals a <code>PluggableComponent2SoapDO</code> into a
     * <code>PluggableComponentDO</code> object.
     * Refer to protectedSoapToRmi for implementation details.
     *
     * @param soapObject
     * @return Object
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {

        PluggableComponent2SoapDO soapDO = (PluggableComponent2SoapDO) soapObject;
        PluggableComponentDO rmiDO = new PluggableComponentDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return (rmiDO);
    }

    /**
     * Method which marshals a <code>PluggableComponent2SoapDO</code> into a
     * <code>PluggableComponentDO</code> object.
     *
     * @param soapObject used to pass in the <code>PluggableComponent2SoapDO</code> object.
     * @param rmiObject used to pass in the <code>PluggableComponentDO</code> object.
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Maps SOAP fields onto the DO in place; the base class step runs last, after all fields
        // and arrays are set.
        PluggableComponentDO rmiDO;
        PluggableComponent2SoapDO soapDO;

        soapDO = (PluggableComponent2SoapDO) soapObject;
        rmiDO = (PluggableComponentDO) rmiObject;

        // Set simple properties  on the Data Transfer Object.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PluggableComponentKey(soapDO.getId()));
        }

        rmiDO.setBaseurl(soapDO.getBaseurl());
        rmiDO.setName(soapDO.getName());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setEndpoint(soapDO.getEndpoint());
        // The SOAP name RequirePrefixProject maps to Prefixinxml, and RequireSCMIntegration to
        // IsScmRequired; keep these pairs aligned with protectedRmiToSoap.
        rmiDO.setPrefixinxml(soapDO.getRequirePrefixProject());
        rmiDO.setGourl(soapDO.getGourl());
        rmiDO.setIsScmRequired(soapDO.getRequireSCMIntegration());
        rmiDO.setPrefix(soapDO.getPrefix());
        rmiDO.setAdminurl(soapDO.getAdminurl());
        String iconKey = soapDO.getIconKey();
        // A null icon key leaves the DO icon unset rather than building a StoredFileKey from null.
        if (iconKey != null) {
            rmiDO.setIconKey(new StoredFileKey(iconKey));
        }
        String isPageComponentRequired = soapDO.getRequirePageComponent();
        rmiDO.setIsPageComponentRequired(isPageComponentRequired);
        // Page component fields are copied only when the flag equals "true", ignoring case; for
        // "TRUE" they are copied, for null, "false" or "yes" they are dropped.
        if ("true".equalsIgnoreCase(isPageComponentRequired)) {
            rmiDO.setPceInputType(soapDO.getPceInputType());
            rmiDO.setPceResultFormat(soapDO.getPceResultFormat());
            rmiDO.setPceDescription(soapDO.getPceDescription());
            rmiDO.setPceTitle(soapDO.getPceTitle());
        }
        rmiDO.setEnabled(soapDO.getEnabled());
        rmiDO.setIdPattern(soapDO.getIdPattern());
        rmiDO.setServiceType(soapDO.getServiceType());

        // Now handle marshaling of the configuration parameters.
        PluggableComponentParameterSoapDO[] params = soapDO.getConfigParameters();
        // Null config parameters become an empty array, so the DO never holds null here.
        if (params == null) {
            params = new PluggableComponentParameterSoapDO[0];
        }
        PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[params.length];
        for (int i = 0; i < params.length; i++) {
            rmiOptions[i] = (PluggableComponentParameterDO) PluggableComponentParameterSoapDOMarshaler.getInstance().soapToRmi(params[i]);
        }
        rmiDO.setConfigParameters(rmiOptions);

        // now handle marshaling of the permissions.
        PluggablePermissionSoapDO[] permSoapDO = soapDO.getPermissions();
        // Null permissions become an empty array, the same rule as for config parameters.
        if (permSoapDO == null) {
            permSoapDO = new PluggablePermissionSoapDO[0];
        }
        PluggablePermissionDO[] rmiPermOptions = new PluggablePermissionDO[permSoapDO.length];
        for (int i = 0; i < permSoapDO.length; i++) {
            rmiPermOptions[i] = (PluggablePermissionDO) PluggablePermissionSoapDOMarshaler.getInstance().soapToRmi(permSoapDO[i]);
        }
        rmiDO.setPermissions(rmiPermOptions);
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Method which marshals a <code>PluggableComponentDO</code> into a
     * <code>PluggableComponent2SoapDO</code> object.  simply delgates to the
     * <code>protectedRmiToSoap(Object, Object)</code> method to perform the
     * details
     *
     * @param rmiObject
     * @return Object
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {

        PluggableComponent2SoapDO soapDO = new PluggableComponent2SoapDO();
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return (soapDO);
    }

    /**
     * Method which marshals a <code>PluggableComponentDO</code> into a
     * <code>PluggableComponent2SoapDO</code> object.
     *
     * @param soapObject used to pass in the <code>PluggableComponent2SoapDO</code> object.
     * @param rmiObject used to pass in the <code>PluggableComponentDO</code> object.
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Mirror of protectedSoapToRmi; any field added there needs the matching line here so
        // round trips keep it.
        PluggableComponentDO rmiDO;
        PluggableComponent2SoapDO soapDO;

        soapDO = (PluggableComponent2SoapDO) soapObject;
        rmiDO = (PluggableComponentDO) rmiObject;

        // Set simple properties  on the Data Transfer Object.
        if (rmiDO.getId() != null) {
            soapDO.setId(rmiDO.getId().getGuid());
        }
        soapDO.setBaseurl(rmiDO.getBaseurl());
        soapDO.setName(rmiDO.getName());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setEndpoint(rmiDO.getEndpoint());
        soapDO.setRequirePrefixProject(rmiDO.getPrefixinxml());
        soapDO.setGourl(rmiDO.getGourl());
        soapDO.setRequireSCMIntegration(rmiDO.getIsScmRequired());
        soapDO.setPrefix(rmiDO.getPrefix());
        soapDO.setAdminurl(rmiDO.getAdminurl());
        StoredFileKey iconKey = rmiDO.getIconKey();
        if (iconKey != null) {
            soapDO.setIconKey(iconKey.getGuid());
        }
        String isPageComponentRequired = rmiDO.getIsPageComponentRequired();
        soapDO.setRequirePageComponent(isPageComponentRequired);
        // Same case-insensitive "true" rule as the SOAP to RMI side, so page component fields
        // survive a round trip only when the flag is set.
        if ("true".equalsIgnoreCase(isPageComponentRequired)) {
            soapDO.setPceInputType(rmiDO.getPceInputType());
            soapDO.setPceResultFormat(rmiDO.getPceResultFormat());
            soapDO.setPceDescription(rmiDO.getPceDescription());
            soapDO.setPceTitle(rmiDO.getPceTitle());
        }
        soapDO.setEnabled(rmiDO.getEnabled());
        soapDO.setIdPattern(rmiDO.getIdPattern());
        soapDO.setServiceType(rmiDO.getServiceType());

        // now handle marshaling of the configuration parameters.
        PluggableComponentParameterDO[] paramDO = rmiDO.getConfigParameters();
        // Null arrays become empty ones, so SOAP clients get an empty list instead of a missing
        // element.
        if (paramDO == null) {
            paramDO = new PluggableComponentParameterDO[0];
        }
        PluggableComponentParameterSoapDO[] paramSoapDO = new PluggableComponentParameterSoapDO[paramDO.length];
        for (int i = 0; i < paramDO.length; i++) {
            paramSoapDO[i] = (PluggableComponentParameterSoapDO) PluggableComponentParameterSoapDOMarshaler.getInstance().rmiToSoap(paramDO[i]);
        }
        soapDO.setConfigParameters(paramSoapDO);

        // now handle marshaling of the permissions.
        PluggablePermissionDO[] permDO = rmiDO.getPermissions();
        if (permDO == null) {
            permDO = new PluggablePermissionDO[0];
        }
        PluggablePermissionSoapDO[] soapOptions = new PluggablePermissionSoapDO[permDO.length];
        for (int i = 0; i < permDO.length; i++) {
            soapOptions[i] = (PluggablePermissionSoapDO) PluggablePermissionSoapDOMarshaler.getInstance().rmiToSoap(permDO[i]);
        }
        soapDO.setPermissions(soapOptions);
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
