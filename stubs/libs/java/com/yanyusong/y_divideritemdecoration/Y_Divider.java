// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which Maven Central does not
// serve: the lines to draw on the right and bottom side of one item, made by Y_DividerBuilder.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final SideLine rightLine;
    final SideLine bottomLine;

    Y_Divider(SideLine rightLine, SideLine bottomLine) {
        this.rightLine = rightLine;
        this.bottomLine = bottomLine;
    }

    static class SideLine {
        final boolean visible;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean visible, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.visible = visible;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
