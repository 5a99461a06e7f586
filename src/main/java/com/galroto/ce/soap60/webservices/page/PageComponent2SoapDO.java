/*
 * Extends the page component bean with one more property, settings, of type SoapNamedValues;
 * registerTypeMappings therefore passes both this class and SoapNamedValues to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import org.apache.axis.client.Call;

public class PageComponent2SoapDO extends PageComponentSoapDO {
    private SoapNamedValues settings;

    public SoapNamedValues getSettings() {
        return settings;
    }

    public void setSettings(SoapNamedValues settings) {
        this.settings = settings;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PageComponent2SoapDO.class, SoapNamedValues.class);
    }
}
