/*
 * Shows a paged list of ServerAlreadyBean rows, fetched from the GAME_SERVER endpoint with type
 * "2", in a RecyclerView inside a pull-to-refresh layout. Pull-down and the TOP_SY and TOP_H5 bus
 * events reset page to 1 before calling loadData, and pull-up raises page first. lazyLoad calls
 * loadData with page as it is. loadData posts the page number, merges the answer into listData and
 * passes that list to the adapter. Because page and listData are shared by all callbacks, onError
 * lowers page after a failed later page. initView registers with BusUtils and onDestroy
 * unregisters.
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
import com.dradaro.intermodal.adapter.ServerAlreadAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.ServerAlreadyBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeServerAlreadyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Rows gathered over all pages since the last page-1 load; the adapter receives this same list
     * object.
     */
    private List<ServerAlreadyBean> listData = new ArrayList<>();
    /**
     * Page to request next, starting at 1; pull-up raises it before the request and a failed later
     * page lowers it back.
     */
    private int page = 1;
    private ServerAlreadAdapter alreadAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server_child;
    }

    @Override
    protected void initView(View rootView) {
        // Must run before the views are touched, since the bound fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this, rootView);
        // Registers topSY and topH5 for their bus tags; onDestroy undoes this.
        BusUtils.register(this);
        alreadAdapter = new ServerAlreadAdapter(getActivity());
        recyclerView.setAdapter(alreadAdapter);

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
                // Example: after pages 1 to 3, pull-up requests page 4; on failure onError returns
                // page to 3, so the next pull-up tries 4 again.
                page += 1;
                loadData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // Records which page this call asked for, because page can move through another pull, a
        // bus event or onError before the response arrives.
        final int requested = page;
        // A page-1 load empties the list on screen at once, before the new first page arrives.
        if (page == 1) {
            listData.clear();
            alreadAdapter.notifyDataSetChanged();
        }
        // Posts the page as a string with type "2"; the rows come back in the body's data field.
        OkGo.<McResponse<List<ServerAlreadyBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("type", "2")
                .execute(new JsonCallback<McResponse<List<ServerAlreadyBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerAlreadyBean>>> response) {
                        // Stops whichever of header or footer triggered this load.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // Two page-1 loads in flight would both append after the clear above, so
                        // a page-1 answer starts from an empty list.
                        if (requested == 1) {
                            listData.clear();
                        }
                        // Appends to what earlier pages left, so an empty later page, or one with
                        // no data list, still keeps the rows already in the list.
                        if (response.body().data != null) {
                            listData.addAll(response.body().data);
                        }
                        // If no rows exist at all, tv_no_data replaces the refresh layout and its
                        // list.
                        if (listData.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            alreadAdapter.setListData(listData);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerAlreadyBean>>> response) {
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // A failed later page is asked for again by the next load-more, and
                        // "no data" shows only while no rows are loaded.
                        if (page > 1) {
                            page -= 1;
                        }
                        if (listData.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        }
                        // Only failures that carry an exception are logged, with text from
                        // MCUtils.getErrorString.
                        if (null != response.getException()) {
                            MCLog.e("获取已开服数据失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Both bus receivers restart from page 1, the same as a pull-down.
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
        // Unregistering after the base teardown keeps bus events from reaching this fragment once
        // it is destroyed.
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
