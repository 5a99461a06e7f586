// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.StoredFileKey;

/**
 * An integrated application: where it is deployed, what it offers and what it asks of projects.
 */
public class PluggableComponentDO extends ObjectDO {
    private String mName;
    private String mDescription;
    private String mBaseurl;
    private String mGourl;
    private String mEndpoint;
    private String mAdminurl;
    private String mPrefix;
    private String mPrefixinxml;
    private String mIsScmRequired;
    private StoredFileKey mIconKey;
    private String mIsPageComponentRequired;
    private String mPceInputType;
    private String mPceResultFormat;
    private String mPceDescription;
    private String mPceTitle;
    private String mEnabled;
    private String mIdPattern;
    private String mServiceType;
    private String mCategory;
    private PluggableComponentParameterDO[] mConfigParameters;
    private PluggableComponentParameterDO[] mGlobalConfigParameters;
    private PluggablePermissionDO[] mPermissions;
    private IntegratedAppResourceBundleDO[] mResourceBundles;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getBaseurl() {
        return mBaseurl;
    }

    public void setBaseurl(String baseurl) {
        mBaseurl = baseurl;
    }

    public String getGourl() {
        return mGourl;
    }

    public void setGourl(String gourl) {
        mGourl = gourl;
    }

    public String getEndpoint() {
        return mEndpoint;
    }

    public void setEndpoint(String endpoint) {
        mEndpoint = endpoint;
    }

    public String getAdminurl() {
        return mAdminurl;
    }

    public void setAdminurl(String adminurl) {
        mAdminurl = adminurl;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public String getPrefixinxml() {
        return mPrefixinxml;
    }

    public void setPrefixinxml(String prefixinxml) {
        mPrefixinxml = prefixinxml;
    }

    public String getIsScmRequired() {
        return mIsScmRequired;
    }

    public void setIsScmRequired(String isScmRequired) {
        mIsScmRequired = isScmRequired;
    }

    public StoredFileKey getIconKey() {
        return mIconKey;
    }

    public void setIconKey(StoredFileKey iconKey) {
        mIconKey = iconKey;
    }

    public String getIsPageComponentRequired() {
        return mIsPageComponentRequired;
    }

    public void setIsPageComponentRequired(String isPageComponentRequired) {
        mIsPageComponentRequired = isPageComponentRequired;
    }

    public String getPceInputType() {
        return mPceInputType;
    }

    public void setPceInputType(String pceInputType) {
        mPceInputType = pceInputType;
    }

    public String getPceResultFormat() {
        return mPceResultFormat;
    }

    public void setPceResultFormat(String pceResultFormat) {
        mPceResultFormat = pceResultFormat;
    }

    public String getPceDescription() {
        return mPceDescription;
    }

    public void setPceDescription(String pceDescription) {
        mPceDescription = pceDescription;
    }

    public String getPceTitle() {
        return mPceTitle;
    }

    public void setPceTitle(String pceTitle) {
        mPceTitle = pceTitle;
    }

    public String getEnabled() {
        return mEnabled;
    }

    public void setEnabled(String enabled) {
        mEnabled = enabled;
    }

    public String getIdPattern() {
        return mIdPattern;
    }

    public void setIdPattern(String idPattern) {
        mIdPattern = idPattern;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public PluggableComponentParameterDO[] getConfigParameters() {
        return mConfigParameters;
    }

    public void setConfigParameters(PluggableComponentParameterDO[] configParameters) {
        mConfigParameters = configParameters;
    }

    public void setGlobalConfigParameters(PluggableComponentParameterDO[] globalConfigParameters) {
        mGlobalConfigParameters = globalConfigParameters;
    }

    public PluggablePermissionDO[] getPermissions() {
        return mPermissions;
    }

    public void setPermissions(PluggablePermissionDO[] permissions) {
        mPermissions = permissions;
    }

    public IntegratedAppResourceBundleDO[] getResourceBundles() {
        return mResourceBundles;
    }

    public void setResourceBundles(IntegratedAppResourceBundleDO[] resourceBundles) {
        mResourceBundles = resourceBundles;
    }
}
