/*
 * Builds clickable, coloured links over the text a TextView already holds. addLink, or its alias
 * highlight, appends a pattern, a colour and a listener at the same index of three parallel lists.
 * apply then walks the patterns in the order added, marks every match with a LinkSpan carrying
 * that index's colour and listener, writes the spanned text back and turns on link movement so
 * taps reach the spans.
 */
package com.zenvonix.cblib.common.widget.textView;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the parts of a TextView's text that match the added patterns into coloured links that
 * report the matched text to their listener.
 */
public class LinkTextHelper {

    public interface OnLinkClickListener extends LinkTextView.OnLinkClickListener {
    }

    /**
     * Index i of patterns, colors and listeners together describes one link rule; only addLink
     * appends, so the three lists stay the same length.
     */
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final List<LinkTextView.OnLinkClickListener> listeners = new ArrayList<>();

    public LinkTextHelper addLink(Pattern pattern, int color, LinkTextView.OnLinkClickListener listener) {
        patterns.add(pattern);
        colors.add(color);
        listeners.add(listener);
        return this;
    }

    public LinkTextHelper highlight(Pattern pattern, int color, LinkTextView.OnLinkClickListener listener) {
        return addLink(pattern, color, listener);
    }

    public void apply(TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        for (int i = 0; i < patterns.size(); i++) {
            Matcher matcher = patterns.get(i).matcher(text);
            // Each match gets its own span holding the matched text, e.g. pattern \d+ over "Call
            // 123 or 456" yields two links reporting "123" and "456".
            while (matcher.find()) {
                text.setSpan(new LinkSpan(matcher.group(), colors.get(i), listeners.get(i)),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static class LinkSpan extends ClickableSpan {
        final String text;
        final int color;
        final LinkTextView.OnLinkClickListener listener;

        LinkSpan(String text, int color, LinkTextView.OnLinkClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onLinkClick(text);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Sets only the colour and does not call super, so the link is drawn without
            // ClickableSpan's default underline.
            paint.setColor(color);
        }
    }
}
