/*
 * Base summary bean for a planning folder, extending PlanningFolderSoapDO with 37 int counters and
 * a releasePath string, each behind a plain getter and setter. The counters come in groups. The
 * actual, remaining and estimated groups each have six per-priority fields, 0 to 5, plus an effort
 * summary. Story points and open have six per-priority fields only, and four totals close the
 * list. Nothing here computes or checks a value, and the numbered forms 2 to 4 extend this class,
 * so a field added here appears in all of them.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummarySoapDO extends PlanningFolderSoapDO {
    /**
     * Per-priority slots are numbered 0 to 5, six to a group, with no array behind them, so each
     * group needs one field and accessor pair per priority. Every int here starts at 0, so a
     * counter that is never set reads as 0 and cannot be told from a real zero.
     */
    private int actualPriority0;
    private int actualPriority1;
    private int actualPriority2;
    private int actualPriority3;
    private int actualPriority4;
    private int actualPriority5;
    /**
     * Set independently of actualPriority0 to actualPriority5: nothing in this class sums them, so
     * the summary and the six slots agree only if whatever fills them makes them agree.
     */
    private int actualEffortSummary;
    private int remainingPriority0;
    private int remainingPriority1;
    private int remainingPriority2;
    private int remainingPriority3;
    private int remainingPriority4;
    private int remainingPriority5;
    /**
     * Like actualEffortSummary, this and estimatedEffortSummary below are stored as given rather
     * than derived from their six slots.
     */
    private int remainingEffortSummary;
    private int estimatedPriority0;
    private int estimatedPriority1;
    private int estimatedPriority2;
    private int estimatedPriority3;
    private int estimatedPriority4;
    private int estimatedPriority5;
    private int estimatedEffortSummary;
    /**
     * Unlike the three groups above, story points and the open counts that follow have no summary
     * field. The nearest aggregates are the four totals at the end, which are likewise set rather
     * than computed.
     */
    private int storyPointsPriority0;
    private int storyPointsPriority1;
    private int storyPointsPriority2;
    private int storyPointsPriority3;
    private int storyPointsPriority4;
    private int storyPointsPriority5;
    private int openPriority0;
    private int openPriority1;
    private int openPriority2;
    private int openPriority3;
    private int openPriority4;
    private int openPriority5;
    /**
     * No code here ties totalOpen to openPriority0 through openPriority5, so a reader must not
     * assume the slots sum to it.
     */
    private int totalOpen;
    private int totalClosed;
    /**
     * openPoints and closedPoints are plain ints with no check against the story point slots;
     * negative values are accepted as given.
     */
    private int openPoints;
    private int closedPoints;
    /**
     * The only non-int field: it is null until set, whereas every counter defaults to 0.
     */
    private String releasePath;

    /**
     * Each getter/setter pair below follows JavaBeans naming, so the property name comes from the
     * method name; renaming one side of a pair breaks the pairing for any introspection-based
     * tool. No setter checks range or sign.
     */
    public int getActualPriority0() {
        return actualPriority0;
    }

    public void setActualPriority0(int actualPriority0) {
        this.actualPriority0 = actualPriority0;
    }

    public int getActualPriority1() {
        return actualPriority1;
    }

    public void setActualPriority1(int actualPriority1) {
        this.actualPriority1 = actualPriority1;
    }

    public int getActualPriority2() {
        return actualPriority2;
    }

    public void setActualPriority2(int actualPriority2) {
        this.actualPriority2 = actualPriority2;
    }

    public int getActualPriority3() {
        return actualPriority3;
    }

    public void setActualPriority3(int actualPriority3) {
        this.actualPriority3 = actualPriority3;
    }

    public int getActualPriority4() {
        return actualPriority4;
    }

    public void setActualPriority4(int actualPriority4) {
        this.actualPriority4 = actualPriority4;
    }

    public int getActualPriority5() {
        return actualPriority5;
    }

    public void setActualPriority5(int actualPriority5) {
        this.actualPriority5 = actualPriority5;
    }

    public int getActualEffortSummary() {
        return actualEffortSummary;
    }

    public void setActualEffortSummary(int actualEffortSummary) {
        this.actualEffortSummary = actualEffortSummary;
    }

    public int getRemainingPriority0() {
        return remainingPriority0;
    }

    public void setRemainingPriority0(int remainingPriority0) {
        this.remainingPriority0 = remainingPriority0;
    }

    public int getRemainingPriority1() {
        return remainingPriority1;
    }

    public void setRemainingPriority1(int remainingPriority1) {
        this.remainingPriority1 = remainingPriority1;
    }

    public int getRemainingPriority2() {
        return remainingPriority2;
    }

    public void setRemainingPriority2(int remainingPriority2) {
        this.remainingPriority2 = remainingPriority2;
    }

    public int getRemainingPriority3() {
        return remainingPriority3;
    }

    public void setRemainingPriority3(int remainingPriority3) {
        this.remainingPriority3 = remainingPriority3;
    }

    public int getRemainingPriority4() {
        return remainingPriority4;
    }

    public void setRemainingPriority4(int remainingPriority4) {
        this.remainingPriority4 = remainingPriority4;
    }

    public int getRemainingPriority5() {
        return remainingPriority5;
    }

    public void setRemainingPriority5(int remainingPriority5) {
        this.remainingPriority5 = remainingPriority5;
    }

    /**
     * Setting a per-priority slot never updates a summary, and setting a summary never touches the
     * slots; each accessor reads or writes only its own field.
     */
    public int getRemainingEffortSummary() {
        return remainingEffortSummary;
    }

    public void setRemainingEffortSummary(int remainingEffortSummary) {
        this.remainingEffortSummary = remainingEffortSummary;
    }

    public int getEstimatedPriority0() {
        return estimatedPriority0;
    }

    public void setEstimatedPriority0(int estimatedPriority0) {
        this.estimatedPriority0 = estimatedPriority0;
    }

    public int getEstimatedPriority1() {
        return estimatedPriority1;
    }

    public void setEstimatedPriority1(int estimatedPriority1) {
        this.estimatedPriority1 = estimatedPriority1;
    }

    public int getEstimatedPriority2() {
        return estimatedPriority2;
    }

    public void setEstimatedPriority2(int estimatedPriority2) {
        this.estimatedPriority2 = estimatedPriority2;
    }

    public int getEstimatedPriority3() {
        return estimatedPriority3;
    }

    public void setEstimatedPriority3(int estimatedPriority3) {
        this.estimatedPriority3 = estimatedPriority3;
    }

    public int getEstimatedPriority4() {
        return estimatedPriority4;
    }

    public void setEstimatedPriority4(int estimatedPriority4) {
        this.estimatedPriority4 = estimatedPriority4;
    }

    public int getEstimatedPriority5() {
        return estimatedPriority5;
    }

    public void setEstimatedPriority5(int estimatedPriority5) {
        this.estimatedPriority5 = estimatedPriority5;
    }

    public int getEstimatedEffortSummary() {
        return estimatedEffortSummary;
    }

    public void setEstimatedEffortSummary(int estimatedEffortSummary) {
        this.estimatedEffortSummary = estimatedEffortSummary;
    }

    public int getStoryPointsPriority0() {
        return storyPointsPriority0;
    }

    public void setStoryPointsPriority0(int storyPointsPriority0) {
        this.storyPointsPriority0 = storyPointsPriority0;
    }

    public int getStoryPointsPriority1() {
        return storyPointsPriority1;
    }

    public void setStoryPointsPriority1(int storyPointsPriority1) {
        this.storyPointsPriority1 = storyPointsPriority1;
    }

    public int getStoryPointsPriority2() {
        return storyPointsPriority2;
    }

    public void setStoryPointsPriority2(int storyPointsPriority2) {
        this.storyPointsPriority2 = storyPointsPriority2;
    }

    public int getStoryPointsPriority3() {
        return storyPointsPriority3;
    }

    public void setStoryPointsPriority3(int storyPointsPriority3) {
        this.storyPointsPriority3 = storyPointsPriority3;
    }

    public int getStoryPointsPriority4() {
        return storyPointsPriority4;
    }

    public void setStoryPointsPriority4(int storyPointsPriority4) {
        this.storyPointsPriority4 = storyPointsPriority4;
    }

    public int getStoryPointsPriority5() {
        return storyPointsPriority5;
    }

    public void setStoryPointsPriority5(int storyPointsPriority5) {
        this.storyPointsPriority5 = storyPointsPriority5;
    }

    public int getOpenPriority0() {
        return openPriority0;
    }

    public void setOpenPriority0(int openPriority0) {
        this.openPriority0 = openPriority0;
    }

    public int getOpenPriority1() {
        return openPriority1;
    }

    public void setOpenPriority1(int openPriority1) {
        this.openPriority1 = openPriority1;
    }

    public int getOpenPriority2() {
        return openPriority2;
    }

    public void setOpenPriority2(int openPriority2) {
        this.openPriority2 = openPriority2;
    }

    public int getOpenPriority3() {
        return openPriority3;
    }

    public void setOpenPriority3(int openPriority3) {
        this.openPriority3 = openPriority3;
    }

    public int getOpenPriority4() {
        return openPriority4;
    }

    public void setOpenPriority4(int openPriority4) {
        this.openPriority4 = openPriority4;
    }

    public int getOpenPriority5() {
        return openPriority5;
    }

    public void setOpenPriority5(int openPriority5) {
        this.openPriority5 = openPriority5;
    }

    public int getTotalOpen() {
        return totalOpen;
    }

    public void setTotalOpen(int totalOpen) {
        this.totalOpen = totalOpen;
    }

    public int getTotalClosed() {
        return totalClosed;
    }

    public void setTotalClosed(int totalClosed) {
        this.totalClosed = totalClosed;
    }

    public int getOpenPoints() {
        return openPoints;
    }

    public void setOpenPoints(int openPoints) {
        this.openPoints = openPoints;
    }

    public int getClosedPoints() {
        return closedPoints;
    }

    public void setClosedPoints(int closedPoints) {
        this.closedPoints = closedPoints;
    }

    /**
     * Returns the stored reference as is; the string is neither normalized nor checked.
     */
    public String getReleasePath() {
        return releasePath;
    }

    public void setReleasePath(String releasePath) {
        this.releasePath = releasePath;
    }

    /**
     * Passes only this class to SfQName.registerBeans. Each subclass passes its own class in its
     * own static registerTypeMappings, which hides this method rather than overriding it.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummarySoapDO.class);
    }
}
