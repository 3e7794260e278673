/*
 * Shows a game's server entries (GameDetServerBean) as a list that grows page by page. lazyLoad
 * creates the adapter and requests the first page, and each load-more gesture requests the next;
 * both go through getData. getData posts the game id, the page number and a limit of 20, and
 * appends the reply to list before passing the full list to the adapter. pager and list are shared
 * between the listener and the callbacks, and with pull-to-refresh off nothing resets them. The
 * no-data text replaces the list only when an empty reply arrives while list is still empty.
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
import com.dradaro.intermodal.adapter.GameDetOpenRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.GameDetServerBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;

import java.util.ArrayList;

public class GameDetOpenFragment extends BaseFragment {

    @BindView(R.id.RecyclerView_open)
    RecyclerView RecyclerViewOpen;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;
    private GameDetOpenRecyAdapter gameDetOpenRecyAdapter;

    /**
     * Page number for the next request: 1 for the first request, raised by one on each load-more.
     */
    int pager = 1;
    /**
     * Every entry received so far. The adapter always gets this whole list, so earlier pages stay
     * visible.
     */
    ArrayList<GameDetServerBean> list = new ArrayList<>();


    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        // Only the load-more footer is active, so pages can only be appended and never reloaded
        // from page 1.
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
        return R.layout.fm_game_det_open;
    }

    @Override
    protected void lazyLoad() {
        // The adapter is made and attached here rather than in initView. The list therefore has no
        // adapter until the first lazy load, and the callbacks below use the adapter created here.
        gameDetOpenRecyAdapter = new GameDetOpenRecyAdapter(getActivity());
        RecyclerViewOpen.setAdapter(gameDetOpenRecyAdapter);
        getData();
    }

    private void getData() {
        // The game id comes from GameDetActivity's static field at send time, and each page asks
        // for 20 entries. The request is tagged with this fragment.
        OkGo.<McResponse<ArrayList<GameDetServerBean>>>post(HttpCom.GAME_SERVER_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page", "" + pager)
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDetServerBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetServerBean>>> response) {
                        ArrayList<GameDetServerBean> data = response.body().data;
                        // Example: pages of 20 and then 7 entries leave 27 items in list, and all
                        // 27 are handed to the adapter.
                        if (data != null && data.size() != 0) {
                            list.addAll(data);
                            gameDetOpenRecyAdapter.setData(list);
                        } else {
                            // An empty later page keeps what is already shown. Only an empty first
                            // result hides the list behind the no-data text.
                            if (list.size() == 0) {
                                layoutNoData.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }
                        }
                        // Runs whatever the reply held, so the footer animation always stops.
                        layoutHaveData.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetServerBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("游戏详情开服失败", MCUtils.getErrorString(response));
                        }
                        // After a failed first request pager becomes 0, and the next load-more
                        // sends page 1 again. The views are not changed on error.
                        pager--;
                        layoutHaveData.finishLoadMore();
                    }
                });
    }
}
