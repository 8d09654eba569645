/*
 * Leading-margin span that reserves no margin. When it is drawn on the layout's ellipsized last
 * line, it shifts the canvas right by the values from SlotMath.lineLeft plus
 * SlotMath.ellipsisWidth for that line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsizedLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public int getLeadingMargin(boolean firstLine) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Both the layout and the paint are needed for the measurements, so if either is null
        // nothing is shifted.
        if(layout != null && (p != null)) {
            int checkLastLineIndex = layout.getLineForOffset(start);
            boolean isLastLine = checkLastLineIndex == layout.getLineCount() - 1;
            // only an ellipsized last line shifts the canvas
            if(isLastLine && (layout.getEllipsisCount(checkLastLineIndex) > 0)) {
                float lineLeft = SlotMath.lineLeft(layout, checkLastLineIndex, p);
                float ellipsisWidth = SlotMath.ellipsisWidth(layout, checkLastLineIndex, p);
                ellipsisWidth += lineLeft;
                // Example: a lineLeft of 10 and an ellipsis width of 20 translate by 30, while a
                // zero sum skips the translate call.
                if(ellipsisWidth != 0.0F) {
                    c.translate(ellipsisWidth, 0.0F);
                }
            }
        }
    }
}
