/*
 * Turns a server-side Team into a TeamSoapDO for SOAP replies. The Team is first converted to a
 * TeamDO, its fields are copied, and the base marshaler then adds the shared object data. Only the
 * server-to-SOAP direction works.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ctf.common.server.team.domain.Team;
import com.vasoftware.sf.common.team.TeamDataConverter;
import com.vasoftware.sf.server.services.team.TeamDO;

/**
 * @see com.vasoftware.sf.server.services.team.TeamDO
 */
public class TeamSoapDOMarshaler  extends ObjectSoapDOMarshaler {

    /**
     * An eager singleton. With the private constructor, every caller shares this one stateless
     * instance.
     */
    private static TeamSoapDOMarshaler smInstance = new TeamSoapDOMarshaler();

    private TeamSoapDOMarshaler() {

    }

    public static TeamSoapDOMarshaler getInstance() {
        return smInstance;
    }


    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Always throws, whatever the input.
        throw new SoapMarshalingException("Team marshaling (SOAP->RMI) not supported!");

    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The cast throws ClassCastException for anything that is not a Team.
        Team team = (Team)rmiObject;
        TeamDO teamDO = TeamDataConverter.convertToTeamDO(team);
        TeamSoapDO soapDO = new TeamSoapDO();

        // Fields are read from the converted TeamDO, not from the Team itself. The owner comes
        // from its owner name.
        soapDO.setTitle(teamDO.getTitle());
        soapDO.setDescription(teamDO.getDescription());
        soapDO.setParentTeamId(teamDO.getParentTeamId());
        soapDO.setTeamOwnerUserName(teamDO.getTeamOwnerName());
        soapDO.setProjectId(teamDO.getProjectId());
        soapDO.setMemberUserNames(teamDO.getMemberUserNames());

        // marshal base class data
        super.protectedRmiToSoap(soapDO, teamDO);
        // The base class has filled the common fields by the time this is returned.
        return soapDO;
    }
}
