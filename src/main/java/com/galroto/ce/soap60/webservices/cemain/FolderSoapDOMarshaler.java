/*
 * Holds the folder part of marshaling for subclasses. Each protected method copies the fields
 * FolderSoapDO defines, turning id and path strings into their key and path types, and then calls
 * the ObjectSoapDOMarshaler method of the same name so the object fields follow. The class is
 * abstract and has no getInstance.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectKey;

/**
 * Base of the marshalers of folders: copies the title, description, path, parent folder and
 * project that every FolderSoapDO and FolderDO have, then the object fields.
 */
public abstract class FolderSoapDOMarshaler extends ObjectSoapDOMarshaler {
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        FolderSoapDO soapDO = (FolderSoapDO) soapObject;
        FolderDO rmiDO = (FolderDO) rmiObject;
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        // Each optional string is wrapped only when present, so a null path, parent or project
        // stays null in the FolderDO.
        rmiDO.setPath(soapDO.getPath() == null ? null : new FolderPath(soapDO.getPath()));
        rmiDO.setParentFolderId(soapDO.getParentFolderId() == null ? null : new FolderKey(soapDO.getParentFolderId()));
        rmiDO.setProjectId(soapDO.getProjectId() == null ? null : new ProjectKey(soapDO.getProjectId()));
        // The id is copied only into a FolderDO that has none yet, so an id already set by the
        // caller wins over the SOAP one; a null SOAP id leaves it unset.
        if (rmiDO.getId() == null && soapDO.getId() != null) {
            rmiDO.setId(new FolderKey(soapDO.getId()));
        }
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        FolderSoapDO soapDO = (FolderSoapDO) soapObject;
        FolderDO rmiDO = (FolderDO) rmiObject;
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setPath(rmiDO.getPath() == null ? null : rmiDO.getPath().getPathString());
        soapDO.setParentFolderId(rmiDO.getParentFolderId() == null ? null : rmiDO.getParentFolderId().getGuid());
        soapDO.setProjectId(rmiDO.getProjectId() == null ? null : rmiDO.getProjectId().getGuid());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
