/*
 * Holds endTime, oddTimes and setId as strings. Every getter returns an empty string in place of
 * null, and every setter stores its argument unchanged.
 */
package com.pelsavel.friendstochat.mode.FacilitatLine;

public class FacilitatLineModel2 {
    private String endTime;
    private String oddTimes;
    private String setId;

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOddTimes() {
        return oddTimes == null ? "" : oddTimes;
    }

    public void setOddTimes(String oddTimes) {
        this.oddTimes = oddTimes;
    }

    public String getSetId() {
        return setId == null ? "" : setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }
}
