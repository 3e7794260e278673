/*
 * Shows a game's news as a list that grows page by page. lazyLoad fetches the first page, and each
 * load-more gesture fetches the next one; both go through getData. getData posts the game id, the
 * page number and a limit of 20, adds what comes back to list, and hands the whole list to the
 * adapter. The load-more listener and the request callbacks share pager and list. Pull-to-refresh
 * is off, so nothing ever resets them. The no-data text replaces the list only when an empty reply
 * arrives while no items have been loaded.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.GameDetNewsRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.GameDeiNewsBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;

import java.util.ArrayList;

public class GameDetNewsFragment extends BaseFragment {

    @BindView(R.id.RecyclerView_news)
    RecyclerView RecyclerViewNews;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;
    private GameDetNewsRecyAdapter gameDetNewsRecyAdapter;
    /**
     * Page number for the next request. It starts at 1 for the lazyLoad request and rises by one
     * on each load-more.
     */
    int pager = 1;

    /**
     * Holds every item received so far. It only grows, and the adapter is always given all of it,
     * not just the latest page.
     */
    ArrayList<GameDeiNewsBean> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        gameDetNewsRecyAdapter = new GameDetNewsRecyAdapter(getActivity());
        RecyclerViewNews.setAdapter(gameDetNewsRecyAdapter);

        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        // Only the footer is used. With pull-down refresh off, the list is never cleared and later
        // pages can only append.
        layoutHaveData.setEnableRefresh(false);
        layoutHaveData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before the request and rolled back when it fails, so the next
                // load-more asks for the failed page again.
                pager++;
                getData();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_news;
    }

    @Override
    protected void lazyLoad() {
        getData();
    }


    private void getData() {
        // game_id is read from GameDetActivity's static field when the request is sent, and page
        // and limit are sent as strings. The request is tagged with this fragment.
        OkGo.<McResponse<ArrayList<GameDeiNewsBean>>>post(HttpCom.GAME_NEWS_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page",""+pager)
                .params("limit","20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDeiNewsBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDeiNewsBean>>> response) {

                        ArrayList<GameDeiNewsBean> data = response.body().data;
                        // Example: page 1 returns 20 items and page 2 returns 5. list then holds
                        // 25, and the adapter receives all 25.
                        if (data != null && data.size() != 0) {
                            list.addAll(data);
                            gameDetNewsRecyAdapter.setData(list);
                        } else {
                            // An empty reply after earlier pages leaves the shown items in place.
                            // Only an empty first result swaps in the no-data view.
                            if (list.size() == 0) {
                                layoutNoData.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }

                        }
                        // This runs after both branches, so the footer's loading animation stops
                        // even when nothing was added.
                        layoutHaveData.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDeiNewsBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("游戏资讯失败", MCUtils.getErrorString(response));
                        }
                        // If the very first request fails, pager drops from 1 to 0, and the next
                        // load-more brings it back to 1. The views are left unchanged on error.
                        pager--;
                        layoutHaveData.finishLoadMore();
                    }
                });

    }
}
