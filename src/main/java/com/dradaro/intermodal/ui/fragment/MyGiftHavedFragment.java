/*
 * Lists the gift packs the user has received. initView binds the views, creates the adapter and
 * fetches the user's gift list from the same endpoint as the expired screen, using only its
 * received part. A null or empty result, or a failed request, shows the error text instead of the
 * list. Nothing reloads the list afterwards, because lazyLoad is empty.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.MyGiftHavedRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.MyGiftBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

public class MyGiftHavedFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    TextView tvError;

    private MyGiftHavedRecyAdapter adapter;
    private MyGiftBean listBean;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_gift_list;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        adapter = new MyGiftHavedRecyAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        getHavedGift();
    }


    private void getHavedGift() {
        OkGo.<McResponse<MyGiftBean>>post(HttpCom.USER_GIFT_LIST).tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<MyGiftBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<MyGiftBean>> response) {
                        listBean = response.body().data;
                        // Same data shape as the expired screen, but getReceived supplies the rows
                        // and there is no clear button to toggle.
                        if (listBean != null && listBean.getReceived().size() > 0) {
                            tvError.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setListData(listBean.getReceived());
                        } else {
                            tvError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<MyGiftBean>> response) {
                        // Calls MCUtils.DissLoadDialog before showing the error text; the success
                        // path does not make this call.
                        MCUtils.DissLoadDialog();
                        tvError.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        if (response.getException() != null) {
                            MCLog.e("获取用户已领取的礼包失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }
}
