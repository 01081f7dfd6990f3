// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which Maven Central does not
// serve: builds a Y_Divider from the side lines asked for (sizes in dp).
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {
    private Y_Divider.SideLine rightLine;
    private Y_Divider.SideLine bottomLine;

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        rightLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottomLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(rightLine, bottomLine);
    }
}
