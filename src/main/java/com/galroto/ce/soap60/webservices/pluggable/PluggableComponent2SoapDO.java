/*
 * Second form of the pluggable component SOAP bean. It keeps every field of
 * PluggableComponentSoapDO and adds four string fields, among them a page component flag and an
 * enabled flag, both held as strings.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponent2SoapDO extends PluggableComponentSoapDO {
    private String requirePageComponent;
    private String enabled;
    private String idPattern;
    private String serviceType;

    public String getRequirePageComponent() {
        return requirePageComponent;
    }

    public void setRequirePageComponent(String requirePageComponent) {
        this.requirePageComponent = requirePageComponent;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getIdPattern() {
        return idPattern;
    }

    public void setIdPattern(String idPattern) {
        this.idPattern = idPattern;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The parameter and permission classes are registered too, because the inherited
     * configParameters and permissions arrays hold them; the parent bean class is not in this
     * list.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponent2SoapDO.class, PluggableComponentParameterSoapDO.class,
                               PluggablePermissionSoapDO.class);
    }
}
