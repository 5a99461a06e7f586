// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.planning;

import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

import java.util.Date;
import java.util.List;

/**
 * The summary of a planning folder: its data, and the work of the artifacts planned in it by
 * priority (0 to 5): the sums of their actual, remaining and estimated effort and of their points,
 * and how many are open; then how many are open and closed, with the sums of their points.
 */
public class PlanningFolderSummaryRow {
    private static final int PRIORITIES = 6;

    private final PlanningFolderDO mFolder;
    private final int[] mActual = new int[PRIORITIES];
    private final int[] mRemaining = new int[PRIORITIES];
    private final int[] mEstimated = new int[PRIORITIES];
    private final int[] mStoryPoints = new int[PRIORITIES];
    private final int[] mOpen = new int[PRIORITIES];
    private int mTotalOpen;
    private int mTotalClosed;
    private int mOpenPoints;
    private int mClosedPoints;

    public PlanningFolderSummaryRow(PlanningFolderDO folder, List<ArtifactDetailRow> artifacts) {
        mFolder = folder;
        for (ArtifactDetailRow artifact : artifacts) {
            boolean closed = "Close".equals(artifact.getStatusClass());
            int priority = artifact.getPriority();
            if (priority >= 0 && priority < PRIORITIES) {
                mActual[priority] += artifact.getActualEffort();
                mRemaining[priority] += artifact.getRemainingEffort();
                mEstimated[priority] += artifact.getEstimatedEffort();
                mStoryPoints[priority] += artifact.getPoints();
                mOpen[priority] += closed ? 0 : 1;
            }
            mTotalOpen += closed ? 0 : 1;
            mTotalClosed += closed ? 1 : 0;
            mOpenPoints += closed ? 0 : artifact.getPoints();
            mClosedPoints += closed ? artifact.getPoints() : 0;
        }
    }

    public int getActualPriority0() {
        return mActual[0];
    }

    public int getActualPriority1() {
        return mActual[1];
    }

    public int getActualPriority2() {
        return mActual[2];
    }

    public int getActualPriority3() {
        return mActual[3];
    }

    public int getActualPriority4() {
        return mActual[4];
    }

    public int getActualPriority5() {
        return mActual[5];
    }

    public int getRemainingPriority0() {
        return mRemaining[0];
    }

    public int getRemainingPriority1() {
        return mRemaining[1];
    }

    public int getRemainingPriority2() {
        return mRemaining[2];
    }

    public int getRemainingPriority3() {
        return mRemaining[3];
    }

    public int getRemainingPriority4() {
        return mRemaining[4];
    }

    public int getRemainingPriority5() {
        return mRemaining[5];
    }

    public int getEstimatedPriority0() {
        return mEstimated[0];
    }

    public int getEstimatedPriority1() {
        return mEstimated[1];
    }

    public int getEstimatedPriority2() {
        return mEstimated[2];
    }

    public int getEstimatedPriority3() {
        return mEstimated[3];
    }

    public int getEstimatedPriority4() {
        return mEstimated[4];
    }

    public int getEstimatedPriority5() {
        return mEstimated[5];
    }

    public int getStoryPointsPriority0() {
        return mStoryPoints[0];
    }

    public int getStoryPointsPriority1() {
        return mStoryPoints[1];
    }

    public int getStoryPointsPriority2() {
        return mStoryPoints[2];
    }

    public int getStoryPointsPriority3() {
        return mStoryPoints[3];
    }

    public int getStoryPointsPriority4() {
        return mStoryPoints[4];
    }

    public int getStoryPointsPriority5() {
        return mStoryPoints[5];
    }

    public int getOpenPriority0() {
        return mOpen[0];
    }

    public int getOpenPriority1() {
        return mOpen[1];
    }

    public int getOpenPriority2() {
        return mOpen[2];
    }

    public int getOpenPriority3() {
        return mOpen[3];
    }

    public int getOpenPriority4() {
        return mOpen[4];
    }

    public int getOpenPriority5() {
        return mOpen[5];
    }

    public int getTotalOpen() {
        return mTotalOpen;
    }

    public int getTotalClosed() {
        return mTotalClosed;
    }

    public int getOpenPoints() {
        return mOpenPoints;
    }

    public int getClosedPoints() {
        return mClosedPoints;
    }

    public Date getStartDate() {
        return mFolder.getStartDate();
    }

    public Date getEndDate() {
        return mFolder.getEndDate();
    }

    public String getStatus() {
        return mFolder.getStatus();
    }

    public String getStatusClass() {
        return mFolder.getStatusClass();
    }

    public int getCapacity() {
        return mFolder.getCapacity();
    }

    public int getPointsCapacity() {
        return mFolder.getPointsCapacity();
    }

    public TrackerUnitKey getTrackerUnitId() {
        return mFolder.getTrackerUnitId();
    }

    public ReleaseKey getReleaseId() {
        return mFolder.getReleaseId();
    }

    public FolderPath getReleasePath() {
        return mFolder.getReleasePath();
    }

    public String getBurndownViewMode() {
        return mFolder.getBurndownViewMode();
    }
}
