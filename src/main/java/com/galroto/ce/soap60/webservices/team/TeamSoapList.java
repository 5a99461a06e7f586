/*
 * Wraps an array of TeamSoapRow, the result type of the team listing operations in ITeamAppSoap.
 * registerTypeMappings passes both classes to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TeamSoapList {
    private TeamSoapRow[] dataRows;

    public TeamSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(TeamSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TeamSoapList.class, TeamSoapRow.class);
    }
}
