/*
 * Fourth form of the pluggable component SOAP bean: every field of PluggableComponent3SoapDO plus
 * an array of resource bundle beans.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponent4SoapDO extends PluggableComponent3SoapDO {
    private IntegratedAppResourceBundleSoapDO[] resourceBundles;

    public IntegratedAppResourceBundleSoapDO[] getResourceBundles() {
        return resourceBundles;
    }

    public void setResourceBundles(IntegratedAppResourceBundleSoapDO[] resourceBundles) {
        this.resourceBundles = resourceBundles;
    }

    /**
     * IntegratedAppResourceBundleSoapDO is added to the registered classes so the bundle array can
     * be serialized.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponent4SoapDO.class, PluggableComponentParameterSoapDO.class,
                               PluggablePermissionSoapDO.class, IntegratedAppResourceBundleSoapDO.class);
    }
}
