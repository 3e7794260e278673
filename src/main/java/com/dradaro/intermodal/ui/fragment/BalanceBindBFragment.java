/*
 * Shows the bound-coin balance of each game as a list. initView binds the views, attaches an
 * adapter to the RecyclerView and at once posts the BIND_BALANCE_LIST request, tagged with this
 * fragment. The callback switches between the list and the tvError text. A non-empty data list is
 * handed to the adapter and shown, while an empty or null list, or a failed request, hides the
 * list and shows the text. The request runs once per initView because lazyLoad does nothing.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.BalanceBindBRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.BalanceBindBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.List;

/**
 * 绑币：每个游戏的绑币余额
 */
public class BalanceBindBFragment extends BaseFragment {
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView before the request is sent, so the success callback always finds it set.
     */
    private BalanceBindBRecyAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_balance_bind;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because both callbacks below write to tvError and recyclerView.
        ButterKnife.bind(this, view);
        adapter = new BalanceBindBRecyAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The fragment itself is the request's tag, which groups the request under this screen in
        // OkGo.
        OkGo.<McResponse<List<BalanceBindBean>>>post(HttpCom.BIND_BALANCE_LIST).tag(this)
                .execute(new JsonCallback<McResponse<List<BalanceBindBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<BalanceBindBean>>> response) {
                        List<BalanceBindBean> list = response.body().data;
                        // Null and zero-size lists take the same branch, so a response with no
                        // entries shows tvError just as a failed request does.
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
                    public void onError(Response<McResponse<List<BalanceBindBean>>> response) {
                        tvError.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        // A failure without an exception still switches to tvError, but it skips
                        // both the logging and the MCUtils.TS call.
                        if (response.getException() != null) {
                            MCLog.e("获取绑币列表失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }
}
