/*
 * Converts roles between RoleSoapDO and RoleDO in both directions. Each instance keeps a session
 * key, which is used only when a SOAP role of type "Project" needs its creating project resolved
 * to a ProjectPath through the core service. In both directions the superclass step runs first,
 * and the role fields are copied after it. Role ids and creating-project ids cross the boundary as
 * guid strings, wrapped in RoleKey and ProjectKey on the server side.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.UserSessionKey;

public class RoleSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Needed only to look up the creating project's path during SOAP-to-server conversion.
     */
    private UserSessionKey   mSessionKey;

    private RoleSoapDOMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    /**
     * A new instance per call, since each one is bound to the given session key.
     */
    public static RoleSoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return new RoleSoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object obj) throws SoapMarshalingException {
        RoleSoapDO dt = (RoleSoapDO) obj;
        RoleDO ret = new RoleDO();
        protectedSoapToRmi(dt, ret);
        return ret;
    }

    public Object rmiToSoap(Object obj) throws SoapMarshalingException {
        RoleDO dt = (RoleDO) obj;
        RoleSoapDO ret = new RoleSoapDO();
        protectedRmiToSoap(ret, dt);
        return ret;
    }

    protected void protectedSoapToRmi(Object soapObject, Object object) throws SoapMarshalingException {
        super.protectedSoapToRmi(soapObject, object);
        RoleSoapDO roleSoap = (RoleSoapDO) soapObject;
        RoleDO role = (RoleDO) object;

        // Only "Project" roles carry a creating project; for other types, createdInProjectId and
        // the project path are left unset. For example, roleType "Project" with project id g sets
        // ProjectKey(g) and then looks up its path.
        if ("Project".equals(roleSoap.getRoleType())) {
            ProjectKey createdInProjectId = new ProjectKey(roleSoap.getCreatedInProjectId());
            role.setCreatedInProjectId(createdInProjectId);
            try {
                ProjectPath projectPath = getCoreService().getProjectPath(createdInProjectId,
                        new UserSessionKey[] {mSessionKey});
                role.setCreatedInProject(projectPath);
            } catch (NoSuchObjectException e) {
                throw new SoapMarshalingException("Invalid project Key", e);
            }
        }
        role.setTitle(roleSoap.getTitle());
        role.setDescription(roleSoap.getDescription());
        // The SOAP id string is wrapped in a RoleKey as given.
        role.setId(new RoleKey(roleSoap.getId()));
        role.setRoleType(roleSoap.getRoleType());
        // The SOAP preventInheritance flag maps to the server's blockRecurse.
        role.setBlockRecurse(roleSoap.getPreventInheritance());
        role.setRequestable(roleSoap.getRequestable());
        role.setStatus(roleSoap.getStatus());
    }

    protected void protectedRmiToSoap(Object soapObject, Object object) {
        super.protectedRmiToSoap(soapObject, object);
        RoleSoapDO roleSoap = (RoleSoapDO) soapObject;
        RoleDO role = (RoleDO) object;
        // For "Project" roles the server object must have a createdInProjectId, or getGuid throws
        // NullPointerException; all other role types send null.
        if ("Project".equals(role.getRoleType())) {
            roleSoap.setCreatedInProjectId(role.getCreatedInProjectId().getGuid());
        } else {
            roleSoap.setCreatedInProjectId(null);
        }
        roleSoap.setTitle(role.getTitle());
        roleSoap.setDescription(role.getDescription());
        // The role id must be non-null here; only its guid string goes out.
        roleSoap.setId(role.getId().getGuid());
        roleSoap.setRoleType(role.getRoleType());
        // The server's blockRecurse is exposed to SOAP as preventInheritance.
        roleSoap.setPreventInheritance(role.getBlockRecurse());
        roleSoap.setRequestable(role.getRequestable());
        roleSoap.setStatus(role.getStatus());
    }

}
