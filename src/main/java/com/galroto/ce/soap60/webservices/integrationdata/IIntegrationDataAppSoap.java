/*
 * Declares remote storage of string key-value data attached to an object id inside a namespace.
 * registerNamespace and getNamespaceId each take a name and return a String, while the data calls
 * take a namespace id and an object id. Each data operation comes in a bulk form, using
 * SoapNamedValues or a key array, and a ByKey form for one key.
 */
package com.galroto.ce.soap60.webservices.integrationdata;

import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * Named values that integrations keep on any object, grouped by namespace.
 */
public interface IIntegrationDataAppSoap {
    String registerNamespace(String sessionId, String name) throws RemoteException;

    String getNamespaceId(String sessionId, String name) throws RemoteException;

    void putData(String sessionId, String namespaceId, String objectId, SoapNamedValues namedValues)
            throws RemoteException;

    void putDataByKey(String sessionId, String namespaceId, String objectId, String key, String value)
            throws RemoteException;

    void removeData(String sessionId, String namespaceId, String objectId, String[] keys) throws RemoteException;

    void removeDataByKey(String sessionId, String namespaceId, String objectId, String key) throws RemoteException;

    SoapNamedValues getData(String sessionId, String namespaceId, String objectId) throws RemoteException;

    String getDataByKey(String sessionId, String namespaceId, String objectId, String key) throws RemoteException;
}
