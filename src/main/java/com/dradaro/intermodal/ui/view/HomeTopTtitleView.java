/*
 * Title bar for the game home page. It switches between two game types held in the shared static
 * Constant.CHANGE_GAME_TYPE, and it opens search or the user's game list. Choosing a type updates
 * that value, restyles both labels and posts a bus tag so other listeners can reload. The search
 * and my-games taps start screens from the activity given to setActivity.
 */
package com.dradaro.intermodal.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MyGameActivity;
import com.dradaro.intermodal.ui.activity.SearchActivity;

/**
 * 游戏首页标题栏（手游和H5模式）：手游/H5 切换（改 Constant.CHANGE_GAME_TYPE 并通知 TOP_SY / TOP_H5 刷新），搜索和我的游戏
 */
public class HomeTopTtitleView extends LinearLayout implements View.OnClickListener {
    private final TopLabelTextView btnSy;
    private final TopLabelTextView btnH5;
    private Activity activity;

    /**
     * The labels show the current type at once, read from the static value, which any other
     * instance may already have changed.
     */
    public HomeTopTtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_home_top_title, this);
        btnSy = findViewById(R.id.btn_sy);
        btnH5 = findViewById(R.id.btn_h5);
        btnSy.setOnClickListener(this);
        btnH5.setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_my_game).setOnClickListener(this);
        showType();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        showType();
    }

    /**
     * Only type 1 selects the first label; any other value, such as 2 or an unset 0, selects the
     * second.
     */
    private void showType() {
        btnSy.setSelected(Constant.CHANGE_GAME_TYPE == 1);
        btnH5.setSelected(Constant.CHANGE_GAME_TYPE != 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sy || id == R.id.btn_h5) {
            int type = id == R.id.btn_sy ? 1 : 2;
            // Tapping the label that is already selected does nothing, so no duplicate bus event
            // is posted.
            if (Constant.CHANGE_GAME_TYPE != type) {
                Constant.CHANGE_GAME_TYPE = type;
                showType();
                BusUtils.post(type == 1 ? "TOP_SY" : "TOP_H5");
            }
        } else if (id == R.id.btn_search) {
            activity.startActivity(new Intent(activity, SearchActivity.class));
        } else if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginAccountActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MyGameActivity.class));
        }
    }
}
