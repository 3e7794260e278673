/*
 * Shows a list of messages fetched from the server. onCreate inflates the layout, binds the views,
 * attaches an empty adapter to the RecyclerView, and then posts a single request for the list. The
 * result decides which of two views is visible. A non-empty list fills the adapter and hides the
 * error text. An empty, null or failed result shows the error text and hides the list. The back
 * button only finishes the activity.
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
import com.dradaro.intermodal.adapter.MyMsgRecyAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.MyMsgBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;

/**
 * 消息中心：用户的消息列表（打开即全部已读）
 */
public class MyMsgActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in onCreate before the request is sent, so onSuccess can hand the list to it
     * directly.
     */
    private MyMsgRecyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the fields up by
        // id in the inflated views.
        setContentView(R.layout.act_my_msg);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        adapter = new MyMsgRecyAdapter(this);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Posts with no parameters and is tagged with this activity. The body is parsed as
        // McResponse, whose data field carries the list.
        OkGo.<McResponse<ArrayList<MyMsgBean>>>post(HttpCom.MY_MSG_LIST).tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<MyMsgBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        ArrayList<MyMsgBean> list = response.body().data;
                        // A null data field and a zero-length list are treated the same. For
                        // example, data [] shows tvError and hides the list.
                        if (list != null && list.size() > 0) {
                            tvError.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setListData(list);
                        } else {
                            tvError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        // The error state is shown on every failure. Only the log entry and the
                        // toast depend on getException() being non-null.
                        tvError.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        if (response.getException() != null) {
                            MCLog.e("获取消息列表失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
