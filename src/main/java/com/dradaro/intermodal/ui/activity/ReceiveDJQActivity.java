/*
 * Lists the vouchers for one game. The game_id extra from the launching intent is posted to the
 * coupon endpoint, and a non-empty result goes to the adapter that was attached in onCreate. A
 * null or empty result reveals the no-data text. A failure only shows a toast and leaves the list
 * unchanged. Back finishes the activity.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.ReceiveDJQRecyAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.GameCouponBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;

/**
 * 领取代金券：游戏（extra game_id）的代金券列表
 */
public class ReceiveDJQActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.list_djq)
    RecyclerView listDjq;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Attached to the list before the request is sent, so onSuccess only needs to set the data.
     */
    private ReceiveDJQRecyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_receive_djq);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        adapter = new ReceiveDJQRecyAdapter(this);
        listDjq.setAdapter(adapter);
        // The extra is read without a default, so a missing game_id is passed on as null.
        getData(getIntent().getStringExtra("game_id"));
    }

    private void getData(String gameId) {
        OkGo.<McResponse<ArrayList<GameCouponBean>>>post(HttpCom.GAME_COUPON)
                .tag(this)
                .params("game_id", gameId)
                .execute(new JsonCallback<McResponse<ArrayList<GameCouponBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameCouponBean>>> response) {
                        ArrayList<GameCouponBean> data = response.body().data;
                        // For example, data [] or a null data field takes the else branch.
                        if (data != null && data.size() > 0) {
                            adapter.setData(data);
                        } else {
                            // Only the no-data text changes here. The list's visibility is left as
                            // the layout set it.
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameCouponBean>>> response) {
                        // The toast is shown on every error, with the error string appended to a
                        // fixed prefix.
                        MCUtils.TS("获取代金券失败：" + MCUtils.getErrorString(response));
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
