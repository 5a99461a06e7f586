/*
 * Turns an OperationClusterList of operation-cluster rows into a RoleCluster2SoapList; the
 * SOAP-to-server direction always throws SoapMarshalingException. Each instance holds the caller's
 * session key and project path, because every non-wildcard resource is resolved to a folder guid
 * through the core service. For that reason getInstance builds a new instance on each call and
 * isStateless returns false. Each output row carries the cluster name, the folder id, the role
 * guid and a user-class number. The user-class number is looked up by role title in the static DAP
 * table.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.access.rbac.RBACConstants;
import com.vasoftware.sf.server.services.access.rbac.OperationClusterList;
import com.vasoftware.sf.server.services.access.rbac.OperationClusterRow;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RoleCluster2SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Rows whose resource equals this get an empty folder id and skip the folder lookup.
     */
    private static final String     WILDCARD_RESOURCE = "*";

    private UserSessionKey          mSessionKey;

    private ProjectPath             mProjectPath;

    /**
     * Maps each default user-class role title, made of the prefix "Default User Class Role For "
     * plus the class constant, back to that constant. It is filled once in the static block below
     * and only read afterwards.
     */
    private static Map<String, Integer> DAP = new HashMap<String, Integer>();

    static {
        DAP.put("Default User Class Role For " + RBACConstants.DEFAULT_USER_CLASS_ALL, new Integer(RBACConstants.DEFAULT_USER_CLASS_ALL));
        DAP.put("Default User Class Role For " + RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED, 
                new Integer(RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED));
        DAP.put("Default User Class Role For " + RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED, 
                new Integer(RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED));
        DAP.put("Default User Class Role For " + RBACConstants.DEFAULT_USER_CLASS_MEMBER, 
                new Integer(RBACConstants.DEFAULT_USER_CLASS_MEMBER));
    }
    
    /**
     * The session key and project path are set only here and are used for every folder lookup this
     * instance makes.
     */
    private RoleCluster2SoapListMarshaler(UserSessionKey sessionKey, ProjectPath projectPath) {
        mSessionKey = sessionKey;
        mProjectPath = projectPath;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey, ProjectPath projectPath) {
        return new RoleCluster2SoapListMarshaler(sessionKey, projectPath);
    }

    public Object soapToRmi(Object obj) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object object) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * protectedRmiToSoap casts the argument to OperationClusterList, so the caller must pass one.
     * A List of any other kind passes this cast but fails the next one.
     */
    public Object rmiToSoap(Object object) throws SoapMarshalingException {
        RoleCluster2SoapList list = new RoleCluster2SoapList();
        List rmiList = (List) object;

        protectedRmiToSoap(list, rmiList);

        return list;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RoleCluster2SoapList roleClusterList = (RoleCluster2SoapList) soapObject;
        OperationClusterList clusterList = (OperationClusterList) rmiObject;
        List list = new ArrayList();

        for (Iterator i = clusterList.iterator(); i.hasNext();) {
            RoleCluster2SoapRow roleClusterRow = new RoleCluster2SoapRow();
            OperationClusterRow clusterRow = (OperationClusterRow) i.next();
            String resource = clusterRow.getResourceValue();
            RoleKey roleKey = clusterRow.getRoleId();

            roleClusterRow.setOperationClusterName(clusterRow.getClusterName());
            
            // A wildcard resource means no single folder, so the core service is not called for
            // it.
            if (WILDCARD_RESOURCE.equals(resource)) {
                roleClusterRow.setFolderId("");
            } else {
                // The resource value is read as a folder path inside this marshaler's project and
                // resolved with the stored session key; each non-wildcard row costs one
                // core-service call.
                FolderPath folder = new FolderPath(mProjectPath, resource);
                FolderKey folderKey = getCoreService().getFolderKey(folder, new UserSessionKey[] {mSessionKey});
                roleClusterRow.setFolderId(folderKey.getGuid());
            }
            
            roleClusterRow.setRoleId(roleKey.getGuid());
            // The role title must be one of the four DAP keys. For example, the title built from
            // DEFAULT_USER_CLASS_MEMBER yields that constant, while any other title makes get
            // return null and intValue throws NullPointerException.
            roleClusterRow.setUserClass((DAP.get(clusterRow.getRoleTitle())).intValue());

            list.add(roleClusterRow);
        }

        // Rows keep the iteration order of the cluster list; an empty list gives a zero-length
        // array.
        roleClusterList.setDataRows((RoleCluster2SoapRow[]) list.toArray(new RoleCluster2SoapRow[list.size()]));
    }

    /**
     * False because each instance carries a session key and project path bound to one caller.
     */
    public boolean isStateless() {
        return false;
    }
}
