// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.integration.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.integration.AdapterDO;
import com.vasoftware.sf.server.services.integration.AdapterList;
import com.vasoftware.sf.server.services.integration.AdapterRow;
import com.vasoftware.sf.server.services.integration.ExternalSystemDO;
import com.vasoftware.sf.server.services.integration.ExternalSystemInvalidException;
import com.vasoftware.sf.server.services.integration.ScmSystemDO;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in's IntegrationService. The site's adapters come from the settings:
 * "adapters.<category>" names them, "adapter.<name>.parameters" gives each one's parameters as
 * name:type. The external systems are kept in memory, with ids "exsy" and a number; an SCM
 * system is a ScmSystemDO.
 */
public class IntegrationService {
    private final Map<String, ExternalSystemDO> mSystems =
        Collections.synchronizedMap(new LinkedHashMap<String, ExternalSystemDO>());
    private final AtomicInteger mNumber = new AtomicInteger(1000);

    private static SfConfiguration settings() {
        return SfConfiguration.getConfiguration();
    }

    private static List<String> adapterNames(String category) {
        String names = settings().getProperty("adapters." + category);
        return names == null ? Collections.<String>emptyList() : Arrays.asList(names.split(","));
    }

    public AdapterList listAdapters(String category, UserSessionKey[] sessionKeys) {
        AdapterList list = new AdapterList();
        for (String name : adapterNames(category)) {
            list.add(new AdapterRow(name));
        }
        return list;
    }

    public AdapterDO getAdapterData(String adapterName, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        String parameters = settings().getProperty("adapter." + adapterName + ".parameters");
        if (parameters == null) {
            throw new NoSuchObjectException("No such adapter: " + adapterName);
        }
        String[] pairs = parameters.split(",");
        NamedValue[] types = new NamedValue[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            String[] pair = pairs[i].split(":");
            types[i] = new NamedValue(pair[0], pair[1]);
        }
        return new AdapterDO(adapterName, types);
    }

    private static NamedValues namedValues(NamedValue[] values) {
        NamedValues named = new NamedValues();
        for (NamedValue value : values) {
            named.put(value.getName(), value.getValue());
        }
        return named;
    }

    public ExternalSystemDO addExternalSystem(String title, String description, String adapterName,
                                              String adapterCategory, NamedValue[] adapterParams,
                                              UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ExternalSystemInvalidException {
        AdapterDO adapter = getAdapterData(adapterName, sessionKeys);
        if (!adapterNames(adapterCategory).contains(adapterName)) {
            throw new ExternalSystemInvalidException(adapterName + " is no " + adapterCategory + " adapter");
        }
        ExternalSystemDO system = "SCM".equals(adapterCategory) ? new ScmSystemDO() : new ExternalSystemDO();
        system.setTitle(title);
        system.setDescription(description);
        system.setAdapterName(adapterName);
        system.setAdapterCategory(adapterCategory);
        system.setAdapterParams(namedValues(adapterParams));
        system.setAdapterParamTypes(namedValues(adapter.getAdapterParamTypes()));
        system.created(new ExternalSystemKey("exsy" + mNumber.incrementAndGet()),
                       ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
        mSystems.put(system.getId().getGuid(), system);
        return (ExternalSystemDO) system.copy();
    }

    public ExternalSystemDO getExternalSystemData(ExternalSystemKey systemKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        ExternalSystemDO system = mSystems.get(systemKey.getGuid());
        if (system == null) {
            throw new NoSuchObjectException("No such external system: " + systemKey);
        }
        return (ExternalSystemDO) system.copy();
    }

    /**
     * Changes the title, description and parameter values of a system; its adapter stays.
     */
    public void setExternalSystemData(ExternalSystemDO systemData, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ExternalSystemInvalidException {
        synchronized (mSystems) {
            ExternalSystemDO system = getExternalSystemData((ExternalSystemKey) systemData.getId(), sessionKeys);
            system.setTitle(systemData.getTitle());
            system.setDescription(systemData.getDescription());
            system.setAdapterParams(systemData.getAdapterParams());
            system.modified(ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
            mSystems.put(system.getId().getGuid(), system);
        }
    }

    /**
     * The systems kept, in the order they were added.
     */
    public List<ExternalSystemDO> listExternalSystems() {
        List<ExternalSystemDO> systems = new ArrayList<ExternalSystemDO>();
        synchronized (mSystems) {
            for (ExternalSystemDO system : mSystems.values()) {
                systems.add((ExternalSystemDO) system.copy());
            }
        }
        return systems;
    }
}
