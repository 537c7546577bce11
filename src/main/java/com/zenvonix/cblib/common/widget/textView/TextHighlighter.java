/*
 * Colours text by regular expression: addRule appends a pattern and its colour at the same index
 * of two parallel lists, and apply marks every match of each pattern, in the order added, with a
 * foreground colour span and writes the result back to the TextView.
 */
package com.zenvonix.cblib.common.widget.textView;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours every match of each rule's pattern in a TextView's text.
 */
public class TextHighlighter {

    private final List<Pattern> patterns = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();

    public TextHighlighter addRule(Pattern pattern, int color) {
        patterns.add(pattern);
        colors.add(color);
        return this;
    }

    public void apply(TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        for (int i = 0; i < patterns.size(); i++) {
            Matcher matcher = patterns.get(i).matcher(text);
            while (matcher.find()) {
                // These spans only colour the text, so unlike link text no movement method is
                // needed.
                text.setSpan(new ForegroundColorSpan(colors.get(i)), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
    }
}
