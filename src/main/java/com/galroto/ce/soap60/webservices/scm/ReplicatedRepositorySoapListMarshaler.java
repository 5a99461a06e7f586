/*
 * Unlike the singleton marshalers, each instance is built with a user name and a master repository
 * and keeps both for its lifetime. rmiToSoap walks a list of replica servers. For each server it
 * pairs the master repository's id and path with that server's id and title and a checkout string
 * that the server builds. Only the first two constructor arguments are stored.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.services.scm.RepositoryReplicaServerList;
import com.vasoftware.sf.server.services.scm.RepositoryWithReplicasDO;
import com.vasoftware.sf.server.services.scm.ScmExternalSystemRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the replica servers of a master repository into one row per replica, with the command
 * that checks the replica out for the given user; the reverse direction throws.
 */
public class ReplicatedRepositorySoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Passed to each replica server's getCheckoutString, so the same list gives different commands
     * for different users.
     */
    private final String mUserName;
    /**
     * Every row repeats this repository's GUID and path. Only the server fields change from row to
     * row.
     */
    private final RepositoryDO mMasterRepository;

    public ReplicatedRepositorySoapListMarshaler(String userName, RepositoryDO masterRepository,
            RepositoryWithReplicasDO repositoryReplicas) {
        mUserName = userName;
        mMasterRepository = masterRepository;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<ReplicatedRepositorySoapRow> soapRows = new ArrayList<ReplicatedRepositorySoapRow>();
        // The argument must be a RepositoryReplicaServerList. An empty list produces an empty
        // array.
        for (ScmExternalSystemRow replicaServer : (RepositoryReplicaServerList) rmiObject) {
            ReplicatedRepositorySoapRow soapRow = new ReplicatedRepositorySoapRow();
            soapRow.setRepositoryId(mMasterRepository.getId().getGuid());
            soapRow.setRepositoryDirectory(mMasterRepository.getRepositoryPath());
            soapRow.setReplicaServerId(replicaServer.getId().getGuid());
            soapRow.setReplicaServerTitle(replicaServer.getTitle());
            // The command comes from the replica server, given the user and the master path. For
            // example, two servers with the same path give two rows that differ only in server id,
            // title and command.
            soapRow.setCheckoutCommand(replicaServer.getCheckoutString(mUserName,
                    mMasterRepository.getRepositoryPath()));
            soapRows.add(soapRow);
        }
        ReplicatedRepositorySoapList soapList = new ReplicatedRepositorySoapList();
        // The array is sized exactly to the row count, so a list with no replicas yields a
        // zero-length array, not null.
        soapList.setDataRows(soapRows.toArray(new ReplicatedRepositorySoapRow[soapRows.size()]));
        return soapList;
    }
}
