/*
 * Flattens a map from operation-cluster title to a TreeSet of Resource objects into a
 * RoleClusterSoapList, with one row per pair of cluster and resource. The SOAP-to-server direction
 * always throws. The instance keeps the caller's session key and project path, so each
 * non-wildcard resource can be resolved to a folder guid through the core service. Rows come out
 * in the map's iteration order and, within each cluster, in the set's order. For example, {"A" ->
 * {"*", r}} yields one row for A with an empty folder id and one with r's folder guid.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Marshaler between Map and RoleClusterSoapList objects.
 * 
 */
public class RoleClusterSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Resources with this value get an empty folder id instead of a folder lookup.
     */
    private static final String     WILDCARD_RESOURCE = "*";

    private UserSessionKey          mSessionKey;

    private ProjectPath             mProjectPath;

    private RoleClusterSoapListMarshaler(UserSessionKey sessionKey, ProjectPath projectPath) {
        mSessionKey = sessionKey;
        mProjectPath = projectPath;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey, ProjectPath projectPath) {
        return new RoleClusterSoapListMarshaler(sessionKey, projectPath);
    }

    public Object soapToRmi(Object obj) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object object) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object object) throws SoapMarshalingException {
        RoleClusterSoapList list = new RoleClusterSoapList();
        // The argument must be a Map whose keys are String titles and whose values are TreeSets of
        // Resource, as protectedRmiToSoap casts them.
        Map rmiMap = (Map) object;

        protectedRmiToSoap(list, rmiMap);

        return list;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RoleClusterSoapList roleClusterList = (RoleClusterSoapList) soapObject;
        Map map = (Map) rmiObject;
        List list = new ArrayList();

        // Iterate through the map
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String clusterTitle = (String) entry.getKey();
            // The value must be a TreeSet exactly; another Set type fails this cast. A cluster
            // with an empty set adds no rows.
            TreeSet resourceSet = (TreeSet) entry.getValue();

            // Iterate through the set
            Iterator setIter = resourceSet.iterator();
            while (setIter.hasNext()) {
                Resource resource = (Resource) setIter.next();
                RoleClusterSoapRow roleClusterRow = new RoleClusterSoapRow();
                roleClusterRow.setOperationClusterName(clusterTitle);
                if (WILDCARD_RESOURCE.equals(resource.getResourceValue())) {
                    roleClusterRow.setFolderId("");
                } else {
                    // The resource value is treated as a folder path under the stored project and
                    // resolved with the stored session key, one core-service call per non-wildcard
                    // resource.
                    FolderPath folder = new FolderPath(mProjectPath, resource.getResourceValue());
                    FolderKey folderKey = getCoreService().getFolderKey(folder, new UserSessionKey[] {mSessionKey});
                    roleClusterRow.setFolderId(folderKey.getGuid());
                }
                list.add(roleClusterRow);
            }
        }

        // An empty map gives a zero-length row array, not null.
        roleClusterList.setDataRows((RoleClusterSoapRow[]) list.toArray(new RoleClusterSoapRow[list.size()]));
    }

    /**
     * False because the instance carries caller-specific session and project state.
     */
    public boolean isStateless() {
        return false;
    }
}
