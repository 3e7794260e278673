/*
 * Shows each game with its gift packs in an expandable list and passes the user's VIP level to the
 * adapter. loadData resets the level to 0 and requests the user's level when SQLiteDbHelper holds
 * a user. It also sends a separate request for the gift list. The two responses can arrive in
 * either order, and each one triggers a redraw. loadData runs on lazyLoad and again on LoginNotice
 * and LogOutNotice, which arrive through BusManager between initView and onDestroy.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.HomeGiftAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.HomeGiftBean;
import com.dradaro.intermodal.bean.UserInfoBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包：各游戏及其礼包，按用户 VIP 等级判断能否领取；登录、退出后刷新
 */
public class GameGiftFragment extends BaseFragment implements LoginNotice {
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Final and passed to HomeGiftAdapter at construction. Each load refills it in place with
     * clear and addAll and then notifies the adapter.
     */
    private final ArrayList<HomeGiftBean> listData = new ArrayList<>();
    private HomeGiftAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_game_gift;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Registers for the login and logout notices; the matching RemoveBus is in onDestroy.
        BusManager.getInstance().addBus(this);
        adapter = new HomeGiftAdapter(getActivity(), listData);
        expandList.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // Resetting to 0 first means a logged-out user, or one whose VIP request fails, is treated
        // as level 0.
        adapter.setUserVIP(0);
        // The VIP request is made only when a user is stored; the gift list is requested either
        // way.
        if (SQLiteDbHelper.getUser() != null) {
            OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                    .tag(this)
                    .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                        @Override
                        public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                            // Only the level changes here, so redrawing the existing groups is
                            // enough.
                            adapter.setUserVIP(response.body().data.getVip_level());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Response<McResponse<UserInfoBean>> response) {
                            if (response.getException() != null) {
                                MCLog.e("获取用户VIP等级失败", MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
        OkGo.<McResponse<List<HomeGiftBean>>>post(HttpCom.GIFT_LIST)
                .tag(this)
                .execute(new JsonCallback<McResponse<List<HomeGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<HomeGiftBean>>> response) {
                        // Clearing before addAll makes each reload replace the previous games
                        // instead of appending to them.
                        listData.clear();
                        listData.addAll(response.body().data);
                        adapter.notifyDataSetChanged();
                        // Every group is expanded so the gifts show without tapping. This runs
                        // after notifyDataSetChanged so the list knows about the new groups.
                        for (int i = 0; i < listData.size(); i++) {
                            expandList.expandGroup(i);
                        }
                        tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                        expandList.setVisibility(listData.size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<McResponse<List<HomeGiftBean>>> response) {
                        // A failed gift request shows tvNoData even if groups were visible before,
                        // while listData keeps its old contents.
                        tvNoData.setVisibility(View.VISIBLE);
                        expandList.setVisibility(View.GONE);
                        if (response.getException() != null) {
                            MCLog.e("获取礼包列表失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public void LoginNotice() {
        loadData();
    }

    /**
     * Logout reloads in full, and loadData sets the VIP level back to 0 before anything else.
     */
    @Override
    public void LogOutNotice() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the BusManager registration made in initView.
        BusManager.getInstance().RemoveBus(this);
    }
}
