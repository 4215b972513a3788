/*
 * Immutable bundle of five strings passed through EventBus. Each field is set by the constructor
 * and read through its getter, with no checking or parsing.
 */
package com.solvivo.chaoshimerchants.event;

/**
 * 菜品分析的筛选条件：时间类型、起止时间和起止时段，发给两个分析页。
 */
public class DishManageEvent {

    private String type;
    private String startTime;
    private String endTime;
    private String startTimeSlot;
    private String endTimeSlot;

    /**
     * All five arguments are positional strings of the same type, so swapping the dates and the
     * time slots still compiles but sends the wrong filter.
     */
    public DishManageEvent(String type, String startTime, String endTime, String startTimeSlot, String endTimeSlot) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTimeSlot = startTimeSlot;
        this.endTimeSlot = endTimeSlot;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTimeSlot() {
        return startTimeSlot;
    }

    public String getEndTimeSlot() {
        return endTimeSlot;
    }
}
