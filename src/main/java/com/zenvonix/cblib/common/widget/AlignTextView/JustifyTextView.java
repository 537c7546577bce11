/*
 * Draws text on the platform Layout's own line breaks, stretching every line except the last (and
 * any line ending in a newline) to the full measured width by adding equal space after each
 * character. onDraw sets the viewWidth and baseline fields and then calls drawJustifiedLine for
 * each line, so drawJustifiedLine depends on those fields and is only meaningful during onDraw. A
 * leading pair of ASCII spaces or of ideographic spaces is drawn first without stretching.
 */
package com.zenvonix.cblib.common.widget.AlignTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 带有左右对齐功能的TextView
 */
public class JustifyTextView extends AppCompatTextView {

    private int viewWidth;

    /**
     * Baseline of the line being drawn; onDraw resets it and advances it by one line pitch per
     * line.
     */
    private int baseline;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True only for lines longer than three characters that start with two ASCII spaces.
     */
    private boolean hasIndent(int lineStart, String currentLine) {
        if (currentLine.length() > 3) {
            char c0 = currentLine.charAt(0);
            char c1 = currentLine.charAt(1);
            if (c0 == 0x20 && c1 == 0x20) {
                return true;
            }
        }
        return false;
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String currentLine, float lineWidth) {
        int i, gapCount;

        float offsetX = 0;
        float justifiedGap;

        // The two-space indent is drawn at x 0 and removed from the line, so the gap count covers
        // only the remaining characters.
        if (hasIndent(lineStart, currentLine)) {
            canvas.drawText("  ", 0, baseline, getPaint());
            offsetX += StaticLayout.getDesiredWidth("  ", getPaint());
            currentLine = currentLine.substring(2);
            gapCount = currentLine.length() - 1;
        } else {
            gapCount = currentLine.length() - 1;
        }

        // A leading pair of ideographic spaces is drawn as one unstretched run, and the loop below
        // starts after it.
        if (currentLine.length() > 2) {
            char c0 = currentLine.charAt(0);
            char c1 = currentLine.charAt(1);
            if (c0 == '　' && c1 == '　') {
                String part = currentLine.substring(0, 2);
                float partWidth = StaticLayout.getDesiredWidth(part, getPaint());
                canvas.drawText(part, offsetX, baseline, getPaint());
                offsetX += partWidth;
                i = 2;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }

        // The gap comes from the width of the whole original line. E.g. viewWidth 500, lineWidth
        // 470, 11 characters: 30/10 = 3px after each character.
        justifiedGap = (viewWidth - lineWidth) / gapCount;

        while (i < currentLine.length()) {
            String mStr = String.valueOf(currentLine.charAt(i));

            float cw = StaticLayout.getDesiredWidth(mStr, getPaint());

            canvas.drawText(mStr, offsetX, baseline, getPaint());

            offsetX += cw + justifiedGap;

            i++;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // The full measured width, padding included, is the target each stretched line reaches.
        viewWidth = this.getMeasuredWidth();

        String text = this.getText().toString();

        baseline = 0;
        // The first baseline sits one text size below the top.
        baseline += getTextSize();

        Layout mLayout = this.getLayout();

        if (mLayout == null) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) (Math.ceil(fm.descent - fm.ascent));
        // Line pitch: font height rounded up, then scaled and offset by the layout spacing and cut
        // to an int. E.g. height 46.9 becomes 47, and with a multiplier of 1.2 it becomes 56.
        textHeight = (int) (textHeight * mLayout.getSpacingMultiplier() + mLayout.getSpacingAdd());

        int lineCount = mLayout.getLineCount();

        for (int i = 0; i < lineCount; i++) {
            int lineStart = mLayout.getLineStart(i);
            int lineEnd = mLayout.getLineEnd(i);
            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The last layout line is never stretched.
            if (i < mLayout.getLineCount() - 1) {
                if (this.isJustifiable(line)) {
                    drawJustifiedLine(canvas, lineStart, line, lineWidth);
                } else {
                    canvas.drawText(line, 0, baseline, paint);
                }
            } else {
                canvas.drawText(line, 0, baseline, paint);
            }

            baseline += textHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only delegates; the drawing relies on the Layout the superclass builds.
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 是否可以对齐
     */
    private boolean isJustifiable(String currentLine) {
        if (currentLine == null || currentLine.length() == 0) {
            return false;
        }

        // A line ending in a newline closes a paragraph and is drawn as it is.
        if (currentLine.charAt(currentLine.length() - 1) == '\n') {
            return false;
        }

        return true;
    }

}
