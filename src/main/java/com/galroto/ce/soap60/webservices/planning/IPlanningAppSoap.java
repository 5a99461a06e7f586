/*
 * Declares the SOAP planning service. It covers creating, reading, updating, moving, reordering
 * and deleting planning folders. It also lists folders, folder summaries and the artifacts in a
 * folder, and reads and writes the planning status values of a project. Most operations come in
 * numbered variants, each returning or taking the matching numbered SOAP type, such as
 * PlanningFolder3SoapDO for the third variant. Every method takes a session id as its first
 * argument and declares RemoteException.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Numbered methods sit beside the unnumbered ones rather than replacing them, so clients written
 * against an earlier variant keep working.
 */
public interface IPlanningAppSoap
{
    /**
     * The first version takes a plain capacity and a release id.
     */
    public PlanningFolderSoapDO createPlanningFolder(String sessionId, String parentId, String title, String description, Date startDate, Date endDate, String status, int capacity, String releaseId)
        throws RemoteException;

    /**
     * Version 2 adds a tracker unit id to the data used in version 1.
     */
    public PlanningFolder2SoapDO createPlanningFolder2(String sessionId, String parentId, String title, String description, Date startDate,
                                                       Date endDate, String status, int capacity, String releaseId, String trackerUnitId)
        throws RemoteException;

    /**
     * Version 3 takes a points capacity as well as the plain capacity;
     * PlanningFolder3SoapDOMarshaler carries both values.
     */
    public PlanningFolder3SoapDO createPlanningFolder3(String sessionId, String parentId, String title, String description, Date startDate,
                                                       Date endDate, String status, int capacity, int pointsCapacity,
                                                       String releaseId, String trackerUnitId)
        throws RemoteException;

    /**
     * Version 4 takes the folder values as a single PlanningFolder4SoapDO instead of separate
     * arguments, and returns the same type.
     */
    public PlanningFolder4SoapDO createPlanningFolder4(String sessionId, String parentId, PlanningFolder4SoapDO folderData)
        throws RemoteException;

    /**
     * The get methods look up one folder by id and differ only in which numbered data type they
     * return.
     */
    public PlanningFolderSoapDO getPlanningFolderData(String sessionId, String folderId)
        throws RemoteException;

    public PlanningFolder2SoapDO getPlanningFolder2Data(String sessionId, String folderId)
        throws RemoteException;

    public PlanningFolder3SoapDO getPlanningFolder3Data(String sessionId, String folderId)
        throws RemoteException;

    public PlanningFolder4SoapDO getPlanningFolder4Data(String sessionId, String folderId)
        throws RemoteException;

    /**
     * Summary calls return the summary type of the same number for a single folder id.
     */
    public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionId, String folderId)
        throws RemoteException;

    public PlanningFolderSummary2SoapDO getPlanningFolderSummary2(String sessionId, String folderId)
        throws RemoteException;

    public PlanningFolderSummary3SoapDO getPlanningFolderSummary3(String sessionId, String folderId)
        throws RemoteException;

    public PlanningFolderSummary4SoapDO getPlanningFolderSummary4(String sessionId, String folderId)
        throws RemoteException;

    /**
     * When recursive is true, nested folders are included as well as direct children of the
     * parent.
     */
    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    /**
     * The numbered summary list calls take the same parent id and recursive flag as the first one.
     */
    public PlanningFolderSummary2SoapList getPlanningFolderSummary2List(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    public PlanningFolderSummary3SoapList getPlanningFolderSummary3List(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    public PlanningFolderSummary4SoapList getPlanningFolderSummary4List(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    /**
     * The set calls take the whole folder data object of the matching variant and return nothing.
     */
    public void setPlanningFolderData(String sessionId, PlanningFolderSoapDO folderData)
        throws RemoteException;

    public void setPlanningFolder2Data(String sessionId, PlanningFolder2SoapDO folderData)
        throws RemoteException;

    public void setPlanningFolder3Data(String sessionId, PlanningFolder3SoapDO folderData)
        throws RemoteException;

    public void setPlanningFolder4Data(String sessionId, PlanningFolder4SoapDO folderData)
        throws RemoteException;

    /**
     * Folder lists follow the same parent-plus-recursive pattern as the summary lists.
     */
    public PlanningFolderSoapList getPlanningFolderList(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    public PlanningFolder2SoapList getPlanningFolder2List(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    public PlanningFolder3SoapList getPlanningFolder3List(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    public PlanningFolder4SoapList getPlanningFolder4List(String sessionId, String parentId, boolean recursive)
        throws RemoteException;

    /**
     * The recursive flag is passed in with the filters, and the result uses the first list type.
     */
    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(String sessionId, String planningFolderId, SoapFilter[] soapFilters, boolean recursive)
        throws RemoteException;


    /**
     * The recursive flag is passed in, and the rows are built by
     * ArtifactsInPlanningFolder2SoapRowMarshaler, which sets child ids and hasChildren.
     */
    public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(String sessionId, String planningFolderId, SoapFilter[] soapFilters, boolean recursive)
        throws RemoteException;

    /**
     * Ranked lists take only the folder id, with no filters and no recursive flag.
     */
    public RankedArtifactSoapList getRankedArtifactList(String sessionId, String planningFolderId)
            throws RemoteException;

    public RankedArtifact2SoapList getRankedArtifactList2(String sessionId, String planningFolderId)
            throws RemoteException;

    /**
     * Each move variant returns the moved folder in its own numbered data type.
     */
    public PlanningFolderSoapDO movePlanningFolder(String sessionId, String planningFolderId, String destParentId)
        throws RemoteException;

    public PlanningFolder2SoapDO movePlanningFolder2(String sessionId, String planningFolderId, String destParentId)
        throws RemoteException;

    public PlanningFolder3SoapDO movePlanningFolder3(String sessionId, String planningFolderId, String destParentId)
        throws RemoteException;

    public PlanningFolder4SoapDO movePlanningFolder4(String sessionId, String planningFolderId, String destParentId)
        throws RemoteException;

    /**
     * The array gives the complete new order of the folders under the parent.
     */
    public void reorderPlanningFolders(String sessionId, String parentId, String[] planningFolderIdsInNewOrder)
            throws RemoteException;

    /**
     * Deletion takes the folder id and returns nothing.
     */
    public void deletePlanningFolder(String sessionId, String planningFolderId)
        throws RemoteException;


    /**
     * Status values are set for one project at a time.
     */
    public void setPlanningStatusValues(String sessionId, String projectId, PlanningStatusValueSoapDO[] statusValues)
            throws RemoteException;

    /**
     * Returns a plain array, the same shape that setPlanningStatusValues accepts for the project.
     */
    public PlanningStatusValueSoapDO[] getPlanningStatusValues(String sessionId, String projectId)
            throws RemoteException;

}
