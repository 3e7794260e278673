/*
 * Lists the user's expired gift packs and lets them clear all of them at once after confirming in
 * a dialog. initView binds the views and calls getExpiredGift at once. That method posts the
 * user's id to the gift-list endpoint, then shows the overdue list with the clear button, or an
 * empty-state text. Pressing clear opens a TipsDialog whose confirm listener dismisses it and
 * calls deleteGift, which reloads the list on success. lazyLoad and onResume add nothing, so the
 * list is fetched only at view creation and after a clear.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.MyGiftExpiredRecyAdapter;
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
import com.dradaro.intermodal.ui.dialog.TipsDialog;

public class MyGiftExpiredFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.btn_clear)
    TextView btnClear;

    private MyGiftExpiredRecyAdapter adapter;
    /**
     * Latest response body; getOverdue supplies this screen's rows.
     */
    private MyGiftBean listBean;
    /**
     * Static handle set in initView; it holds the last created instance until that one is destroyed.
     */
    public static MyGiftExpiredFragment instance;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_gift_list;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        instance = this;
        adapter = new MyGiftExpiredRecyAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Loads at view creation rather than in lazyLoad, which is empty here.
        getExpiredGift();

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each click and kept in giftDialog so the confirm
                // listener can dismiss it.
                giftDialog = new TipsDialog(getActivity(), R.style.MyDialogStyle, listener, "确认清空所有过期礼包？", "确定");
                giftDialog.show();
            }
        });
    }

    /**
     * Confirm handler for the dialog; as a field initializer, it already exists when the clear
     * button hands it to TipsDialog.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismisses the dialog only if it is still showing, then starts the delete request.
            if (giftDialog != null && giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            deleteGift();
        }
    };

    private TipsDialog giftDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getExpiredGift() {
        // The user id is read from SQLiteDbHelper when the request is built; MyGiftHavedFragment
        // uses the same endpoint for its received list.
        OkGo.<McResponse<MyGiftBean>>post(HttpCom.USER_GIFT_LIST).tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<MyGiftBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<MyGiftBean>> response) {
                        listBean = response.body().data;
                        // A null body or an empty overdue list hides the clear button and shows
                        // tvError instead of the list.
                        if (listBean != null && listBean.getOverdue().size() > 0) {
                            btnClear.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setListData(listBean.getOverdue());
                        } else {
                            btnClear.setVisibility(View.GONE);
                            tvError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<MyGiftBean>> response) {
                        // On failure, the error text replaces the list, but btnClear keeps
                        // whatever visibility it had.
                        tvError.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        if (response.getException() != null) {
                            MCLog.e("获取用户已过期的礼包失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 清空所有过期礼包
     */
    private void deleteGift() {
        // One request carries gift_id "all" instead of a single id; success reloads via
        // getExpiredGift, and failure leaves the list unchanged, logging and showing a toast only
        // when an exception is attached.
        OkGo.<McResponse<Object>>post(HttpCom.DELETE_GIFT).tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("gift_id", "all")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        getExpiredGift();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        if (response.getException() != null) {
                            MCLog.e("删除礼包失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when it still refers to this fragment, so a newer instance keeps its
        // handle.
        if (instance == this) instance = null;
    }
}
