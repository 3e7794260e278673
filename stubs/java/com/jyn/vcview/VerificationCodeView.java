/*
 * Replacement for com.jyn.vcview.VerificationCodeView (jiaoyaning's VerificationCodeView library), which no
 * package registry serves: a LinearLayout of N single-digit boxes typed as one code. Only the members and the
 * XML attributes the app uses (declared in src/main/res/values/attrs.xml as "vericationCodeView").
 */
package com.jyn.vcview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dradaro.intermodal.R;

public class VerificationCodeView extends LinearLayout implements TextWatcher, View.OnKeyListener {

    public interface OnCodeFinishListener {
        /** Called on every edit with the code typed so far. */
        void onTextChange(View view, String content);

        /** Called when every box holds a digit. */
        void onComplete(View view, String content);
    }

    private final int etNumber;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);
        etNumber = a.getInteger(R.styleable.vericationCodeView_vcv_et_number, 4);
        int width = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_width,
                (int) (40 * getResources().getDisplayMetrics().density));
        a.recycle();

        setOrientation(HORIZONTAL);
        for (int i = 0; i < etNumber; i++) {
            EditText editText = new EditText(context);
            editText.setLayoutParams(new LayoutParams(width, width));
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.addTextChangedListener(this);
            editText.setOnKeyListener(this);
            addView(editText);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /** Focuses the first empty box (the last one when all are full). */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        for (int i = 0; i < etNumber; i++) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.getText().length() == 0 || i == etNumber - 1) {
                return editText.requestFocus();
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    private String getResult() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < etNumber; i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        return code.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() != 0) {
            // 输入一位后跳到下一个空格子
            requestFocus();
        }
        String code = getResult();
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(this, code);
            if (code.length() == etNumber) {
                onCodeFinishListener.onComplete(this, code);
            }
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 空格子上按删除键：删掉前一格
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && TextUtils.isEmpty(((EditText) view).getText())) {
            int index = indexOfChild(view);
            if (index > 0) {
                EditText previous = (EditText) getChildAt(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
        }
        return false;
    }
}
