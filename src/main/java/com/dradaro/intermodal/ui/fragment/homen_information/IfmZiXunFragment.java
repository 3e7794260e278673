/*
 * Shows a paged, vertically scrolling list of category 2 items fetched from
 * HttpCom.HOME_INFORMATION, with pull-to-refresh and load-more driven by a SmartRefreshLayout.
 * initView binds the views, and lazyLoad then sets up the RecyclerView, adapter and listeners and
 * requests the first page. The first load and both gestures all go through loadData, whose
 * callbacks replace or extend listData, pass it to the adapter and switch between the list and the
 * no-data view. The page field is shared by the listeners and the error callback: refresh resets
 * it, load-more advances it, and a failed later page steps it back.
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
import com.dradaro.intermodal.adapter.NewsRecyAdapter;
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
 * 资讯
 */

public class IfmZiXunFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Created in lazyLoad before the first loadData call, which is the only place requests are
     * started, so the callbacks find it set.
     */
    private NewsRecyAdapter recyAdapter;
    /**
     * One list holds every loaded page in order, and the adapter is handed this same list after
     * each change.
     */
    private List<InformationBean> listData = new ArrayList<>();

    /**
     * Number of the most recently requested page, starting at 1.
     */
    private int page = 1;

    @Override
    protected void initView(View view) {
        // Fills the three @BindView fields through the generated binding class; lazyLoad uses
        // them, so this must run first.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void lazyLoad() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyAdapter = new NewsRecyAdapter(getActivity());
        recyclerView.setAdapter(recyAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so the success callback clears listData
                // instead of appending.
                page = 1;
                loadData(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field is advanced before the request; onError steps it back if this page
                // fails.
                page++;
                loadData(page);
            }
        });

        // The first load uses the field's current value, which is 1 on first entry.
        loadData(page);
    }


    /**
     * Requests one page of up to 20 items in category(). The parameter shadows the field and is
     * captured by the callback, so the checks below use the page that was requested, not the
     * field's current value.
     */
    private void loadData(final int page) {
        // tag(this) labels the request with this fragment, so OkGo can look it up by that tag.
        OkGo.<McResponse<List<InformationBean>>>post(HttpCom.HOME_INFORMATION)
                .tag(this)
                .params("category", category())//分类
                .params("page", page)//页数
                .params("limit", 20)//分页大小
                .execute(new JsonCallback<McResponse<List<InformationBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<List<InformationBean>>> response) {
                // The same callback serves the first load, refresh and load-more, so both
                // indicators are finished whichever gesture started the request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                List<InformationBean> data = response.body().data;
                // Page 1 replaces the list. An empty or missing first page empties the list and
                // shows the no-data view over it; the list stays, so it can still be pulled to
                // refresh.
                if (page == 1) {
                    listData.clear();
                    if (data != null && data.size() > 0) {
                        listData.addAll(data);
                        smartRefresh.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        // The adapter receives the same listData reference, not a copy made here.
                        recyAdapter.setListData(listData);
                    } else {
                        smartRefresh.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        recyAdapter.setListData(listData);
                    }
                } else {
                    // An empty or null later page leaves the list unchanged, and the page field
                    // stays advanced. For example, an empty page 3 leaves the field at 3, so the
                    // next load-more asks for page 4.
                    if (data != null && data.size() > 0) {
                        listData.addAll(data);
                        recyAdapter.setListData(listData);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<List<InformationBean>>> response) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // A failed later page is asked for again by the next load-more. Only while nothing
                // is loaded does a failure hide the list and show the no-data view.
                if (page > 1) {
                    // Example: a load-more from 2 to 3 fails, so the field goes back to 2, and the
                    // next load-more increments it to 3 again.
                    IfmZiXunFragment.this.page = page - 1;
                }
                if (listData.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                }
                // A message is logged and shown as a toast only when the response carries an
                // exception.
                if (response.getException() != null) {
                    MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        // This layout must contain recycler_view, smartRefresh and layout_no_data for the binding
        // to succeed.
        return R.layout.fm_information;
    }

    /**
     * 资讯分类：1 公告，2 资讯，3 活动，4 攻略
     */
    protected int category() {
        // Protected so a subclass can request another category from the same endpoint; loadData
        // reads it on every request.
        return 2;
    }
}
