/*
 * Carries an area id and a work-type id as one event object; both are fixed at construction and
 * only read afterwards.
 */
package com.daltato.work.event;

public class AreaAndWorkTypeEvent {

    private String areaId;
    private String workTypeId;

    public AreaAndWorkTypeEvent(String areaId, String workTypeId) {
        this.areaId = areaId;
        this.workTypeId = workTypeId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }
}
