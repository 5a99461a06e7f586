/*
 * First form of the pluggable component SOAP bean, extending ObjectSoapDO. It holds fourteen
 * strings describing the component, its URLs, prefix rules, icon and pce settings, plus arrays of
 * configuration parameters and permissions. PluggableComponentSoapDOMarshaler copies these fields
 * to and from PluggableComponentDO, and the second to fourth forms extend this class. Nothing here
 * checks or converts a value, and every field starts null.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class PluggableComponentSoapDO extends ObjectSoapDO {
    private String name;
    private String description;
    private String baseurl;
    private String gourl;
    private String endpoint;
    private String adminurl;
    private String prefix;
    /**
     * Copied to and from the DO's prefixinxml property by the marshaler, despite the different
     * name.
     */
    private String requirePrefixProject;
    /**
     * Copied to and from the DO's isScmRequired property; it is held as a string here.
     */
    private String requireSCMIntegration;
    /**
     * Holds the GUID string of the DO's StoredFileKey; the marshaler builds a key from it only
     * when it is non-null.
     */
    private String iconKey;
    private String pceInputType;
    private String pceResultFormat;
    private String pceDescription;
    private String pceTitle;
    /**
     * Converted element by element by PluggableComponentParameterSoapDOMarshaler; on the way to
     * the DO, null is read as an empty array.
     */
    private PluggableComponentParameterSoapDO[] configParameters;
    /**
     * Converted by PluggablePermissionSoapDOMarshaler in both directions.
     */
    private PluggablePermissionSoapDO[] permissions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getGourl() {
        return gourl;
    }

    public void setGourl(String gourl) {
        this.gourl = gourl;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAdminurl() {
        return adminurl;
    }

    public void setAdminurl(String adminurl) {
        this.adminurl = adminurl;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getRequirePrefixProject() {
        return requirePrefixProject;
    }

    public void setRequirePrefixProject(String requirePrefixProject) {
        this.requirePrefixProject = requirePrefixProject;
    }

    public String getRequireSCMIntegration() {
        return requireSCMIntegration;
    }

    public void setRequireSCMIntegration(String requireSCMIntegration) {
        this.requireSCMIntegration = requireSCMIntegration;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getPceInputType() {
        return pceInputType;
    }

    public void setPceInputType(String pceInputType) {
        this.pceInputType = pceInputType;
    }

    public String getPceResultFormat() {
        return pceResultFormat;
    }

    public void setPceResultFormat(String pceResultFormat) {
        this.pceResultFormat = pceResultFormat;
    }

    public String getPceDescription() {
        return pceDescription;
    }

    public void setPceDescription(String pceDescription) {
        this.pceDescription = pceDescription;
    }

    public String getPceTitle() {
        return pceTitle;
    }

    public void setPceTitle(String pceTitle) {
        this.pceTitle = pceTitle;
    }

    /**
     * Returns the stored array itself, so changes to its elements show in this bean.
     */
    public PluggableComponentParameterSoapDO[] getConfigParameters() {
        return configParameters;
    }

    /**
     * Stores the reference it is given without copying the array.
     */
    public void setConfigParameters(PluggableComponentParameterSoapDO[] configParameters) {
        this.configParameters = configParameters;
    }

    public PluggablePermissionSoapDO[] getPermissions() {
        return permissions;
    }

    public void setPermissions(PluggablePermissionSoapDO[] permissions) {
        this.permissions = permissions;
    }

    /**
     * The element classes of both arrays are registered with this class so the nested beans can be
     * serialized.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponentSoapDO.class, PluggableComponentParameterSoapDO.class,
                               PluggablePermissionSoapDO.class);
    }
}
