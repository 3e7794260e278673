/*
 * Shows one unpaged list of ServerTodayBean items from the GAME_SERVER endpoint with type "1",
 * displayed through ServerTodayGroupAdapter. Pull-down, lazyLoad and the TOP_SY and TOP_H5 bus
 * events call loadData. Nothing in this class raises page, so every request sends page 1, and
 * pull-up only closes the footer. No list is kept in the fragment, and each answer goes straight
 * to the adapter.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.ServerTodayGroupAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.ServerTodayBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.List;

public class HomeServerTodayFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Only ever set to 1 in this class, so every request asks for the first page.
     */
    private int page = 1;
    private   ServerTodayGroupAdapter groupAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server_child;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        BusUtils.register(this);
        // The adapter is created in initView, after binding, so recyclerView already exists when
        // it is attached.
        groupAdapter = new ServerTodayGroupAdapter(getActivity());
        recyclerView.setAdapter(groupAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // today's list is loaded in one page, so load-more only closes the footer
                smartRefresh.finishLoadMore(100);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        OkGo.<McResponse<List<ServerTodayBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("type", "1")
                .execute(new JsonCallback<McResponse<List<ServerTodayBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerTodayBean>>> response) {
                        // An empty list shows tv_no_data in place of the refresh layout; a
                        // non-empty one goes to the adapter directly.
                        if (response.body().data.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            groupAdapter.setListData(response.body().data);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerTodayBean>>> response) {
                        // Any failure shows tv_no_data and hides the list, even if the adapter
                        // still holds rows from an earlier load.
                        tvNoData.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                        if (null != response.getException()) {
                            MCLog.e("获取今日开服数据失败", MCUtils.getErrorString(response));
                        }
                    }
                });
        // These calls run as soon as the request is queued and not when it answers, so the header
        // closes before data arrives; the footer closes after a 100 ms delay.
        smartRefresh.finishLoadMore(100);
        smartRefresh.finishRefresh();
    }

    /**
     * Both bus receivers set page to 1 and reload, the same as a pull-down.
     */
    @BusUtils.Bus(tag = "TOP_SY")
    public void topSY() {
        page = 1;
        loadData();
    }

    @BusUtils.Bus(tag = "TOP_H5")
    public void topH5() {
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        // Unregisters after the base teardown, ending the registration made in initView.
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
