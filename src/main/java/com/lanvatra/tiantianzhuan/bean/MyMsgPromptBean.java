/*
 * Carries four int values (task, isRead, isReadMessage, isReadNotice) on top of BaseEntity, with
 * plain getters and setters. A field never set reads as 0, Java's default for int.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MyMsgPromptBean extends BaseEntity {
    private int task, isRead, isReadMessage, isReadNotice;

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsReadMessage() {
        return isReadMessage;
    }

    public void setIsReadMessage(int isReadMessage) {
        this.isReadMessage = isReadMessage;
    }

    public int getIsReadNotice() {
        return isReadNotice;
    }

    public void setIsReadNotice(int isReadNotice) {
        this.isReadNotice = isReadNotice;
    }
}
