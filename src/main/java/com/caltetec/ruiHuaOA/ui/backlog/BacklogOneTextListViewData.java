package com.caltetec.ruiHuaOA.ui.backlog;

/**
 * One row of an attachment list: the file name.
 */
public class BacklogOneTextListViewData {
    private String attachmentName;

    public BacklogOneTextListViewData(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentName() {
        return attachmentName;
    }
}
