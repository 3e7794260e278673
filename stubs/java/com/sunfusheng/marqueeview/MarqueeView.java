/*
 * Replacement for the MarqueeView library (com.sunfusheng.marqueeview), which no registry serves: only the
 * members the app calls. A ViewFlipper that flips through a list of texts, one line each, and reports taps.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<? extends CharSequence> messages) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(messages.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    public void startWithList(List<? extends CharSequence> messages, int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        startWithList(messages);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
