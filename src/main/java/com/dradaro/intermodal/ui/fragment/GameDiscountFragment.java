/*
 * Shows discounted games in a two-column grid, loaded through loadData. lazyLoad, pull-to-refresh
 * and two bus events (TOP_SY, TOP_H5) all call loadData, and the last three reset page to 1 first.
 * loadData posts only the page number. A non-empty reply goes to the adapter, and an empty one
 * swaps the grid for the no-data text. The bus registration made in initView lasts until
 * onDestroy.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dradaro.intermodal.adapter.HomeDiscountRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.HomeDiscountBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.List;

/**
 * Describe:折扣列表界面
 */

public class GameDiscountFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private HomeDiscountRecyAdapter adapter;
    /**
     * Every path that sets this uses 1, and load-more never raises it, so each request in the
     * shown code asks for page 1.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_discount;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroy; between the two calls, posts tagged TOP_SY or
        // TOP_H5 reach topSY and topH5.
        BusUtils.register(this);
        adapter = new HomeDiscountRecyAdapter(getActivity());
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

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
                // The argument delays closing the footer by 100 ms.
                smartRefresh.finishLoadMore(100);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // Unlike the game detail lists, no limit parameter is sent. The request is tagged with
        // this fragment.
        OkGo.<McResponse<List<HomeDiscountBean>>>post(HttpCom.GAME_DISCOUNT)
                .tag(this)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<HomeDiscountBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<HomeDiscountBean>>> response) {
                        // The refresh header is closed before the data is checked, on success and
                        // on error alike.
                        smartRefresh.finishRefresh();
                        // A missing or empty data list switches to the empty view and hides the
                        // list.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            // Each reply is handed to the adapter as it is; the fragment keeps no
                            // list of its own.
                            adapter.setListData(response.body().data);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            // Hiding smartRefresh also removes pull-to-refresh. After this, only a
                            // bus event or another lazyLoad call runs loadData, and a non-empty
                            // reply shows the grid again.
                            smartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<HomeDiscountBean>>> response) {
                        smartRefresh.finishRefresh();
                        // An error shows the empty view only while no earlier load has filled the
                        // list; data already shown stays.
                        if (adapter.getItemCount() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        }
                        if (response.getException() != null) {
                            MCLog.e("获取折扣列表数据失败", MCUtils.getErrorString(response));
                        }

                    }
                });
        // Load-more never fetches, so its footer closes right after the request is queued; the
        // refresh header closes when the answer arrives.
        smartRefresh.finishLoadMore(100);
    }


    /**
     * Same effect as pull-to-refresh: page goes back to 1 and the list reloads.
     */
    @BusUtils.Bus(tag = "TOP_SY")
    public void topSY() {
        page = 1;
        loadData();
    }

    /**
     * Does exactly what topSY does, under a different bus tag.
     */
    @BusUtils.Bus(tag = "TOP_H5")
    public void topH5() {
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once unregistered, later TOP_SY or TOP_H5 posts no longer call into this destroyed
        // fragment.
        BusUtils.unregister(this);
    }

}
