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
import com.dradaro.intermodal.adapter.GameDetGiftRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.GameDetGiftBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;

import java.util.ArrayList;

/**
 * 游戏详情-礼包：分页加载 GameDetActivity.game_id 的礼包，上拉加载更多
 */
public class GameDetGiftFragment extends BaseFragment {

    @BindView(R.id.RecyclerView_gift)
    RecyclerView RecyclerViewGift;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;
    private GameDetGiftRecyAdapter gameDetGiftRecyAdapter;
    int pager = 1;

    ArrayList<GameDetGiftBean> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        gameDetGiftRecyAdapter = new GameDetGiftRecyAdapter(getActivity());
        RecyclerViewGift.setAdapter(gameDetGiftRecyAdapter);

        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        layoutHaveData.setEnableRefresh(false);
        layoutHaveData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getData();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_gift;
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        OkGo.<McResponse<ArrayList<GameDetGiftBean>>>post(HttpCom.GAME_GIFT)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page", "" + pager)
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDetGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        ArrayList<GameDetGiftBean> data = response.body().data;
                        if (data != null && data.size() != 0) {
                            list.addAll(data);
                            gameDetGiftRecyAdapter.setData(list);
                        } else if (list.size() == 0) {
                            layoutNoData.setVisibility(View.VISIBLE);
                            layoutHaveData.setVisibility(View.GONE);
                        }
                        layoutHaveData.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("游戏礼包失败", MCUtils.getErrorString(response));
                        }
                        layoutHaveData.finishLoadMore();
                    }
                });
    }
}
