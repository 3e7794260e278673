/*
 * Shows a two-column grid of videos loaded page by page from HttpCom.VIDEO_LIST_DZ, with
 * pull-to-refresh and load-more moving the page number. Every path into getDzVides shares the page
 * field and listVideo: a request for page 1 cancels this fragment's running requests and empties
 * the list, and each non-empty answer is appended and handed to the adapter. Refresh, the
 * VIDEO_DZ_REFRESH bus event and the login and logout notices all restart from page 1. Tapping an
 * item opens VideoDZDetActivity with the whole accumulated list and the tapped position.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.dradaro.intermodal.adapter.VideoDZRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.VideoBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.interfaces.VideoDZItemClickListener;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.VideoDZDetActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeVideoDZFragment extends BaseFragment implements LoginNotice {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    /**
     * Created once in initView, and refilled from listVideo after each non-empty response.
     */
    private VideoDZRecyAdapter dzRecyAdapter;
    /**
     * Holds every page received since the last page-1 request, in arrival order, so page 3 sits
     * after pages 1 and 2.
     */
    private List<VideoBean> listVideo = new ArrayList<>();
    /**
     * The last page asked for; requests start at 1 and load-more raises it by one before each
     * request.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_video_dz;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Registers with both buses so refresh() and the LoginNotice callbacks can reach this
        // fragment; onDestroy removes both registrations.
        BusUtils.register(this);
        BusManager.getInstance().addBus(this);

        // Two columns, so twenty items fill ten rows.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dzRecyAdapter = new VideoDZRecyAdapter(getActivity());
        recyclerview.setAdapter(dzRecyAdapter);

        // The first page loads here rather than in lazyLoad, which is empty.
        getDzVides(page);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the field keeps later load-more calls counting from page 2 again.
                page = 1;
                getDzVides(page);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Bumped before the request and lowered again on failure, so a failed load-more
                // asks for the same page next time.
                page++;
                getDzVides(page);
            }
        });

    }

    /**
     * The parameter shadows the field, so the callbacks below use the page this request asked for,
     * even if the field has changed while it ran.
     */
    private void getDzVides(final int page) {

        // Cleared when the request is sent; the adapter shows its own copy until page 1 answers.
        // Requests still running are cancelled, so a late later page is not appended to page 1.
        if (page == 1) {
            OkGo.getInstance().cancelTag(this);
            listVideo.clear();
        }

        // Tagging with this fragment lets a later page-1 request cancel this one through
        // cancelTag.
        OkGo.<McResponse<List<VideoBean>>>post(HttpCom.VIDEO_LIST_DZ)
                .tag(this)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(final Response<McResponse<List<VideoBean>>> response) {
                        // Both indicators are finished whichever gesture started the request, so
                        // neither spinner is left running.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Any answer, even an empty one, first restores the list; only an empty
                        // page 1 switches to the no-data layout below.
                        smartRefresh.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);

                        // An empty later page leaves the list and indicators as they are, with
                        // nothing appended.
                        if (response.body().data != null && response.body().data.size() > 0) {

                            listVideo.addAll(response.body().data);
                            // RecyclerView throws if its adapter is notified during a layout pass,
                            // so in that case the update is posted to run after the pass.
                            if (recyclerview.isComputingLayout()) {
                                recyclerview.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dzRecyAdapter.setData(listVideo);
                                    }
                                });
                            } else {
                                dzRecyAdapter.setData(listVideo);
                            }

                            // A new listener replaces the old one on each non-empty response, so
                            // the page sent to the detail screen is the page of the latest such
                            // response.
                            dzRecyAdapter.setOnItemClickListener(new VideoDZItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(getActivity(), VideoDZDetActivity.class);
                                    intent.putExtra("page", page);
                                    intent.putExtra("selected_pos", position);
                                    // The cast works because listVideo is an ArrayList, which is
                                    // Serializable; the extra holds every page loaded so far.
                                    intent.putExtra("list_data", (Serializable) listVideo);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            if (page == 1) {
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<VideoBean>>> response) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Only a failed first page hides the list; a failed later page leaves the
                        // items already shown in place and is asked for again on the next load-more.
                        if (page == 1) {
                            smartRefresh.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        } else if (page == HomeVideoDZFragment.this.page) {
                            HomeVideoDZFragment.this.page = page - 1;
                        }

                        // Repeats the first-page visibility change above and adds a log entry only
                        // when an exception is attached.
                        if (response.getException() != null) {
                            if (page == 1) {
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                            MCLog.e("获取点赞视频列表失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Reloads from page 1, the same as pull-to-refresh; posted after a video is liked or unliked.
     */
    @BusUtils.Bus(tag = "VIDEO_DZ_REFRESH")
    public void refresh() {
        // Going through getDzVides with 1 cancels any load-more still running before the list is
        // emptied.
        page = 1;
        getDzVides(page);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops bus events from reaching a destroyed fragment whose views are
        // gone.
        super.onDestroy();
        BusUtils.unregister(this);
        BusManager.getInstance().RemoveBus(this);
    }

    @Override
    public void LoginNotice() {
        // Login and logout both reload from page 1, because the list can depend on who is signed
        // in.
        page = 1;
        getDzVides(page);
    }

    @Override
    public void LogOutNotice() {
        page = 1;
        getDzVides(page);
    }
}
