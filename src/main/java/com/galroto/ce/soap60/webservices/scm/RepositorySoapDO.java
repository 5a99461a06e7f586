/*
 * Adds repository fields to FolderSoapDO: the hosting system's id and title, the directory, the
 * adapter name, a viewer URL and three flags. RepositorySoapDOMarshaler fills it, and
 * Repository2SoapDO extends it with parameters. registerTypeMappings registers only this class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class RepositorySoapDO extends FolderSoapDO {
    /**
     * Receives the GUID string of the server's system id.
     */
    private String systemId;
    private String systemTitle;
    /**
     * Filled from the server's repository path; the field has a different name from its source.
     */
    private String repositoryDirectory;
    private String scmAdapterName;
    private String scmViewerUrl;
    /**
     * This flag and the two below are primitive booleans, so they read false until set.
     */
    private boolean idRequiredOnCommit;
    private boolean isOnManagedScmServer;
    private boolean hideMonitoringDetails;

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public String getRepositoryDirectory() {
        return repositoryDirectory;
    }

    public void setRepositoryDirectory(String repositoryDirectory) {
        this.repositoryDirectory = repositoryDirectory;
    }

    public String getScmAdapterName() {
        return scmAdapterName;
    }

    public void setScmAdapterName(String scmAdapterName) {
        this.scmAdapterName = scmAdapterName;
    }

    public String getScmViewerUrl() {
        return scmViewerUrl;
    }

    public void setScmViewerUrl(String scmViewerUrl) {
        this.scmViewerUrl = scmViewerUrl;
    }

    public boolean getIdRequiredOnCommit() {
        return idRequiredOnCommit;
    }

    public void setIdRequiredOnCommit(boolean idRequiredOnCommit) {
        this.idRequiredOnCommit = idRequiredOnCommit;
    }

    /**
     * The getter's name makes the bean property isOnManagedScmServer, not onManagedScmServer.
     * Renaming the getter would change the property name.
     */
    public boolean getIsOnManagedScmServer() {
        return isOnManagedScmServer;
    }

    public void setIsOnManagedScmServer(boolean isOnManagedScmServer) {
        this.isOnManagedScmServer = isOnManagedScmServer;
    }

    public boolean getHideMonitoringDetails() {
        return hideMonitoringDetails;
    }

    public void setHideMonitoringDetails(boolean hideMonitoringDetails) {
        this.hideMonitoringDetails = hideMonitoringDetails;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RepositorySoapDO.class);
    }
}
