/*
 * Shows a list of game bill records fetched from the GAME_BILL endpoint. onCreate binds the views,
 * attaches an empty GameBillRecyAdapter and sends one POST request tagged with this activity. The
 * callback then either hands the returned list to the adapter or hides the list and shows tvError.
 * The back button only finishes the activity.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.GameBillRecyAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.GameBillBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.List;

/**
 * 游戏账单：用户的消费记录
 */
public class GameBillActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GameBillRecyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_bill);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // The adapter is attached empty before the request, so the RecyclerView has an adapter
        // from its first layout pass; rows appear only when setListData is called in onSuccess.
        adapter = new GameBillRecyAdapter();
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        OkGo.<McResponse<List<GameBillBean>>>post(HttpCom.GAME_BILL).tag(this)
                .execute(new JsonCallback<McResponse<List<GameBillBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<GameBillBean>>> response) {
                        List<GameBillBean> list = response.body().data;
                        // Null and empty data are treated alike. A response whose data is [] shows
                        // tvError and hides the list, exactly as when data is missing.
                        if (list != null && list.size() > 0) {
                            tvError.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setListData(list);
                        } else {
                            // Both visibilities are set in each branch, so the screen state does
                            // not depend on the layout's initial visibility values.
                            tvError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<GameBillBean>>> response) {
                        // Every failure swaps to the error text. The log entry and the toast
                        // happen only when an exception is attached, so a failure without one
                        // shows no message.
                        tvError.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        if (response.getException() != null) {
                            MCLog.e("获取游戏账单失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Only btn_back is bound, so this handler takes no view argument and simply finishes the
     * activity.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
