/*
 * Paints the text itself, without calling the superclass drawing, from its own list of lines
 * wrapped by measured width. When needLayout is set (at first and after onTextChanged), onLayout
 * splits the text at newlines, wraps each paragraph with wrapParagraph, records each paragraph's
 * last line and resizes the view. onDraw then draws every stored line one character at a time,
 * stretching non-final lines and placing paragraph-final lines by align.
 */
package com.zenvonix.cblib.common.widget.AlignTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class AlignTextView extends AppCompatTextView {
    private List<String> lines = new ArrayList<String>();// 保存文本按行折断后的每行内容
    /**
     * Indices into lines of the last line of each non-empty paragraph; onDraw treats only these
     * lines as paragraph ends.
     */
    private List<Integer> paragraphEnds = new ArrayList<Integer>();
    private float lineSpacing;// 行间距
    private int width;// 每行的宽度
    private boolean needLayout = true;// 是否需要重新排版
    /**
     * Used only for paragraph-final lines; other lines are always stretched.
     */
    private Align align = Align.ALIGN_LEFT;

    public AlignTextView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        setTextIsSelectable(false);
    }

    // 将一个段落折断
    private void wrapParagraph(Paint paint, String text) {
        // Adds a single "\n" line and returns before paragraphEnds is updated.
        if (text.length() == 0) {// 空行属于一个段落
            lines.add("\n");
            return;
        }
        int start = 0;
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < text.length(); i++) {
            // Greedy wrap: when the text from start through i is wider than width, the line closes
            // before i and i starts the next. E.g. width 100 and 30px characters: three characters
            // measure 90, the fourth gives 120, so the line holds three.
            if (paint.measureText(text.substring(start, i + 1)) > width) {
                lines.add(sb.toString());
                sb = new StringBuffer();
                start = i;
            }
            sb.append(text.charAt(i));
        }

        if (sb.length() > 0) {
            lines.add(sb.toString());
        }
        // The paragraph's last line is the newest entry in lines.
        paragraphEnds.add(lines.size() - 1);// 添加段尾的行号

    }

    /**
     * 绘制排版后的每行文本：非段尾的行拉伸至填满整行，段尾的行按对齐方式绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
        paint.drawableState = getDrawableState();
        Paint.FontMetrics fm = paint.getFontMetrics();
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        // Recomputed on every draw as the measured width minus horizontal padding, and used for
        // the stretch below.
        width = getMeasuredWidth();

        lineSpacing = fm.descent - fm.ascent;
        // Line pitch is the font height scaled by the layout's multiplier plus its extra spacing.
        lineSpacing = layout.getSpacingMultiplier() * lineSpacing + layout.getSpacingAdd();
        float left = getTextSize();
        int gravity = getGravity();
        // The first baseline starts at the text size and, when this gravity bit is clear, moves by
        // half the gap between pitch and text size. E.g. size 40 and pitch 50 give 45; line i then
        // sits at i*50+45.
        if ((gravity & 0x1000) == 0) {
            left += (lineSpacing - left) / 2;
        }

        int deletaLeft = getPaddingLeft();
        int deletaRight = getPaddingRight();
        width = width - deletaLeft - deletaRight;

        float x;
        String s;
        for (int i = 0; i < lines.size(); i++) {
            x = deletaLeft;
            float y = i * lineSpacing + left;
            s = lines.get(i);

            // 如果不是一个段落的最后一行，则将其拉伸布局
            float wordSpacing = 0;
            float d = width - paint.measureText(s);
            // Spreads the leftover width over the gaps between characters. E.g. width 300, text
            // 280, 5 characters: 20/4 = 5px per gap.
            wordSpacing = d / (s.length() - 1);
            if (paragraphEnds.contains(i)) {// 是段尾
                wordSpacing = 0;

                if (align == Align.ALIGN_CENTER) {
                    x += d / 2;
                } else if (align == Align.ALIGN_RIGHT) {
                    x += d;
                }
            }

            // 绘制排版结束后的每行文本
            int j = 0;
            // Each character is placed at x plus its gap count times wordSpacing plus the width of
            // the characters before it.
            while (j < s.length()) {
                float ss = paint.measureText(s.substring(0, j));
                canvas.drawText(s.substring(j, j + 1), x + j * wordSpacing + ss, y, paint);
                j++;
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Lines are built on the first layout pass and again after the text changes.
        if (needLayout) {
            width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();// 布局时再取宽度
            String text = getText().toString();
            TextPaint paint = this.getPaint();
            // The line count the current height was made for: the platform layout's at first, then
            // the lines built before (setHeight below fixes the height to those).
            int shownLines = lines.isEmpty() ? getLineCount() : lines.size();
            lines.clear();
            paragraphEnds.clear();
            // String.split drops trailing empty strings, so blank lines at the end of the text
            // produce no lines.
            String[] ss = text.split("\\n");
            for (String s : ss) {
                wrapParagraph(paint, s);
            }
            // Grows the view by one line height per line beyond that count, e.g. 5 built lines
            // against 4 adds one line height.
            int newHeight = getHeight() + getLineHeight() * (lines.size() - shownLines);
            setHeight(newHeight);
            // Later layout passes reuse the stored lines; only onTextChanged sets this again.
            needLayout = false;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needLayout = true;
        requestLayout();
    }

    public void setAlign(Align align) {
        this.align = align;
        invalidate();
    }

    public enum Align {
        ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
    }

}
