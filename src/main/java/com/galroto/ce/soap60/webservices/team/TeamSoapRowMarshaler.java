/*
 * Builds one TeamSoapRow from a server-side Team. It copies the plain fields and resolves user
 * surrogate ids to user names through the user service. The owner and each member are turned into
 * typed user ids by putting the user-type prefix before the numeric id, and members are looked up
 * in one batch. Inbound conversion is not supported.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.team.domain.TeamMembership;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.common.util.NewServiceLookupUtil;
import com.vasoftware.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TeamSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * A shared singleton, reached only through getInstance, since the constructor is private.
     */
    private static SoapMarshaler smInstance = new TeamSoapRowMarshaler();

    private TeamSoapRowMarshaler() {

    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi
     */
    // Note: we don't support SOAP->RMI
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Always throws. Only the server-to-SOAP direction is implemented.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");

    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The cast fails with ClassCastException before any row field is set.
        TeamSoapRow soapRow = new TeamSoapRow();
        Team rmiRow = (Team)rmiObject;

        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {

        TeamSoapRow soapRow = (TeamSoapRow)soapObject;
        Team rmiRow = (Team)rmiObject;

        soapRow.setId(rmiRow.getId());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setProjectId(rmiRow.getProjectId());
        soapRow.setParentTeamId(rmiRow.getParentTeamId());
        
        // An owner id of zero or less means no owner name is set. Otherwise, an id of 42 becomes
        // the user-type prefix followed by "42", and that string is looked up.
        if (rmiRow.getTeamOwnerSurrogateId() > 0) {
            soapRow.setTeamOwnerUserName(
                getUserName(UserType.getType().getPrefix() + String.valueOf(rmiRow.getTeamOwnerSurrogateId())));
        }
        // A null or empty member collection sets members to null, not to an empty array.
        if (rmiRow.getTeamMembers() != null && rmiRow.getTeamMembers().iterator().hasNext()) {
            String[] memberUsernames = null;
            List<String> memberUserIds = new ArrayList<String> ();
            Iterator<? extends TeamMembership> teamMembers = rmiRow.getTeamMembers().iterator();
            while (teamMembers.hasNext()) {
                TeamMembership memberRow = teamMembers.next();
                memberUserIds.add(UserType.getType().getPrefix() + memberRow.getUserSurrogateId());
            }
            // One batch lookup resolves all the member ids, and the result fills an array sized to
            // the id count.
            memberUsernames = getUserNames(memberUserIds).toArray(new String [memberUserIds.size()]);
            soapRow.setMemberUserNames(memberUsernames);
        } else {
             soapRow.setMemberUserNames(null);
        }
        
        // The creator and modifier ids are resolved one at a time, and a null id leaves the name
        // null.
        soapRow.setCreatedBy(getUserName(rmiRow.getCreatedById()));
        soapRow.setCreatedDate(rmiRow.getDateCreated());
        soapRow.setLastModifiedBy(getUserName(rmiRow.getLastModifiedById()));
        soapRow.setLastModifiedDate(rmiRow.getDateLastModified());
        soapRow.setVersion(rmiRow.getVersion());
        
        // marshal base class data
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Returns null for a null id. A missing user turns the checked NoSuchObjectException into an
     * SfSystemException, so callers never handle the checked form.
     */
    private static String getUserName(String userId) {
        if (userId == null) {
            return null;
        }
        try {
            return NewServiceLookupUtil.getInstance().getNewUserService().getUsername(userId, 
                    new String[]{});
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }
    
    /**
     * A null list gives null. Otherwise all ids go to the user service in a single call, with no
     * local exception handling.
     */
    private static List<String> getUserNames(List<String> userIds) {
        if (userIds == null) {
            return null;
        }
        return NewServiceLookupUtil.getInstance().getNewUserService().getUsernames(userIds, 
                new String[]{});
    }
}
