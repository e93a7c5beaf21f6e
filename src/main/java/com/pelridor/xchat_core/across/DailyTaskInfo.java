/*
 * Models one row of a daily-task list for a multi-type adapter. The constructor fixes the row kind
 * from the TYPE_ constants. The task fields, which have getters but no setters here, describe a
 * task and its status, one of the TASK_STATUS_ values.
 */
package com.pelridor.xchat_core.across;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DailyTaskInfo implements MultiItemEntity {
    /**
     * Values for taskStatus, as returned by getTaskStatus.
     */
    public static final byte TASK_STATUS_NONE = 0;
    public static final byte TASK_STATUS_UNCLAIMED = 1;
    public static final byte TASK_STATUS_HAVE_RECEIVED = 2;

    public static final byte TYPE_NORMAL = 0;
    public static final byte TYPE_BANNER = 1;
    public static final byte TYPE_TIPS = 2;


    private byte taskId;
    private String taskName;
    private String taskAward;
    private byte taskStatus;
    private int itemType;
    private String taskDesc;
    private String targetUrl;

    /**
     * The byte is stored as an int and returned unchanged by getItemType; other fields stay null
     * or 0.
     */
    public DailyTaskInfo(byte itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }



    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTaskAward() {
        return taskAward;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public byte getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public byte getTaskStatus() {
        return taskStatus;
    }

    /**
     * Omits itemType, taskDesc and targetUrl.
     */
    @Override
    public String toString() {
        return "DailyTaskInfo{" +
                "taskId=" + taskId +
                ", taskName='" + taskName + '\'' +
                ", taskAward='" + taskAward + '\'' +
                ", taskStatus=" + taskStatus +
                '}';
    }
}
