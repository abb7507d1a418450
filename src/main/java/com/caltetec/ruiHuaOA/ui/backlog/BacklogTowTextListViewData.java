package com.caltetec.ruiHuaOA.ui.backlog;

/**
 * One row of two texts, e.g. a name and a phone number.
 */
public class BacklogTowTextListViewData {
    private String textOne;
    private String textTwo;

    public BacklogTowTextListViewData(String textOne, String textTwo) {
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    public String getTextOne() {
        return textOne;
    }

    public String getTextTwo() {
        return textTwo;
    }
}
