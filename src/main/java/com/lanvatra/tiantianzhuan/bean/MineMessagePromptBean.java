package com.lanvatra.tiantianzhuan.bean;

/**
 * Prompt flags of the mine tab as plain ints; an absent flag reads as 0.
 */
public class MineMessagePromptBean {
    private int task, isRead, isReadMyArticleUpload;

    public int getTask() {
        return task;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsReadMyArticleUpload() {
        return isReadMyArticleUpload;
    }
}
