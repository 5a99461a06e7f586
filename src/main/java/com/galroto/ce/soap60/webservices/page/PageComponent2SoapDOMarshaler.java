/*
 * Converts page components in both directions for the form that also carries settings. It runs its
 * own settings step first and then the inherited PageComponentSoapDOMarshaler step on the same
 * pair of objects. For soap to RMI there is no soapToRmi override: the inherited one builds a
 * PageComponentDO and calls protectedSoapToRmi, which dispatches here. For RMI to soap, rmiToSoap
 * is overridden so that the object filled is a PageComponent2SoapDO, which the casts below
 * require.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.services.page.PageComponentSettingDO;
import com.vasoftware.sf.server.types.NamedValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converts between PageComponent2SoapDO and PageComponentDO: the settings as named values, then
 * the fields of PageComponentSoapDO.
 */
public class PageComponent2SoapDOMarshaler extends PageComponentSoapDOMarshaler {
    /**
     * Single shared instance; the constructor is private, so getInstance is the only way to reach
     * it.
     */
    private static SoapMarshaler smInstance = new PageComponent2SoapDOMarshaler();

    private PageComponent2SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        NamedValues settings = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                ((PageComponent2SoapDO) soapObject).getSettings());
        // When the converted settings are null, the PageComponentDO's settings are left as they
        // are rather than cleared.
        if (settings != null) {
            List<PageComponentSettingDO> rmiSettings = new ArrayList<PageComponentSettingDO>();
            for (Map.Entry<String, String> setting : settings.entrySet()) {
                rmiSettings.add(new PageComponentSettingDO(setting.getKey(), setting.getValue()));
            }
            ((PageComponentDO) rmiObject).setSettings(rmiSettings);
        }
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageComponent2SoapDO soapDO = new PageComponent2SoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Each setting becomes one key and value in a fresh NamedValues, which
        // NamedValuesMarshaler then turns into its soap form.
        NamedValues settings = new NamedValues();
        for (PageComponentSettingDO setting : ((PageComponentDO) rmiObject).getSettings()) {
            settings.put(setting.getSettingKey(), setting.getSettingValue());
        }
        ((PageComponent2SoapDO) soapObject).setSettings(
                (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(settings));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
