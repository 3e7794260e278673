/*
 * Loads a paged list of information items for category 3 into a refreshable RecyclerView. lazyLoad
 * builds the layout manager, adapter, header, footer and listeners, then fetches the current page.
 * Pull-to-refresh resets to page 1, and load-more increments page before requesting it. Each
 * response clears listData when its page is 1 or appends otherwise, hands the whole list to the
 * adapter and chooses between the list and the empty text.
 */
package com.dradaro.intermodal.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.NewsHuoDongRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.InformationBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯中心的活动：分类 3 的分页列表，时间轴样式
 */
public class IfmHuoDongFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    private NewsHuoDongRecyAdapter recyAdapter;
    /**
     * Holds every page loaded since the last page-1 success; it is cleared nowhere else.
     */
    private final List<InformationBean> listData = new ArrayList<>();
    /**
     * Incremented before a load-more request is sent and reset only by refresh.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_information;
    }

    @Override
    protected void initView(View view) {
        // Only binding happens here; the list, adapter and listeners are set up in lazyLoad.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void lazyLoad() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyAdapter = new NewsHuoDongRecyAdapter(getActivity());
        recyclerView.setAdapter(recyAdapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before the request makes the success handler clear the old items.
                page = 1;
                loadData(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 this requests page 3, whose items are appended.
                page++;
                loadData(page);
            }
        });
        loadData(page);
    }

    private void loadData(final int page) {
        OkGo.<McResponse<List<InformationBean>>>post(HttpCom.HOME_INFORMATION)
                .tag(this)
                .params("category", 3)
                .params("page", page)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<List<InformationBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<InformationBean>>> response) {
                        // Both finish calls run because either gesture may have started the
                        // request, and each stops only its own animation.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // The page parameter, not the field, decides whether old items are
                        // dropped.
                        if (page == 1) {
                            listData.clear();
                        }
                        // response.body().data is expected to be non-null here.
                        listData.addAll(response.body().data);
                        // A page-1 reply with no items shows the empty text; a later empty page
                        // with 40 items loaded keeps the list visible.
                        boolean empty = listData.size() == 0;
                        smartRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
                        layoutNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        // The whole accumulated list is handed over each time, not just the new
                        // page.
                        recyAdapter.setListData(listData);
                    }

                    @Override
                    public void onError(Response<McResponse<List<InformationBean>>> response) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Any error hides the list, even when earlier pages are already loaded.
                        smartRefresh.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        if (response.getException() != null) {
                            MCLog.e("获取活动列表失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
