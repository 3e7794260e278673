/*
 * Shows the games the user has collected and lets the user remove them. getMyCollect replaces
 * listData with the server's list, switches between the list and the empty text, and posts
 * MY_COLLECT_DATA so listeners can read collectHaveData again. unCollect sends a game id to the
 * collect endpoint and reloads on success. The MY_COLLECT_SHOW and MY_COLLECT_HIND events switch
 * the adapter's edit state, and every resume after the first pause reloads the list.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.MyGameCollectRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.GameDetBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏-收藏：收藏的游戏列表，编辑状态下可取消收藏
 */
public class MyGameCollectFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    private MyGameCollectRecyAdapter adapter;
    /**
     * Replaced as a whole by each successful load and may become null if the response has no data;
     * collectHaveData allows for that.
     */
    private List<GameDetBean> listData = new ArrayList<>();
    /**
     * Stays true until the first onPause, so the first resume leaves loading to lazyLoad.
     */
    private boolean isFirst = true;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_game_collect;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        adapter = new MyGameCollectRecyAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        getMyCollect();
    }

    /**
     * 请求我收藏的游戏
     */
    private void getMyCollect() {
        OkGo.<McResponse<ArrayList<GameDetBean>>>post(HttpCom.MY_COLLECT_GAME).tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<GameDetBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetBean>>> response) {
                        // The server list becomes the field directly, so a null body leaves
                        // listData null.
                        listData = response.body().data;
                        boolean have = collectHaveData();
                        // On an empty result the adapter keeps its old items but is hidden. For
                        // example, removing the last game reloads an empty list, which hides the
                        // list and shows the empty text.
                        if (have) {
                            adapter.setListData(listData);
                        }
                        recyclerView.setVisibility(have ? View.VISIBLE : View.GONE);
                        layoutNoData.setVisibility(have ? View.GONE : View.VISIBLE);
                        // Posted after every successful load, empty or not, so listeners always
                        // see the latest collectHaveData.
                        BusUtils.post("MY_COLLECT_DATA");
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetBean>>> response) {
                        // A failed load leaves the previous list and visibility as they were.
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * 取消收藏（收藏接口是开关），成功后刷新列表
     */
    public void unCollect(String gameId) {
        OkGo.<McResponse<String>>post(HttpCom.GAME_COLLECT).tag(this)
                .params("game_id", gameId)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.TS("已取消收藏");
                        // Reloading after the toast makes the removed game disappear and updates
                        // the empty state and MY_COLLECT_DATA.
                        getMyCollect();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.TS("取消收藏失败：" + MCUtils.getErrorString(response));
                    }
                });
    }

    @BusUtils.Bus(tag = "MY_COLLECT_SHOW")
    public void Show() {
        adapter.Show(true);
    }

    @BusUtils.Bus(tag = "MY_COLLECT_HIND")
    public void Hind() {
        adapter.Show(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, when lazyLoad does the loading; later resumes refresh the
        // list.
        if (!isFirst)
            getMyCollect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on the first pause, so from then on each onResume reloads.
        isFirst = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * 收藏是否有数据（MyGamePagerAdapter.collectHaveData 调用）
     */
    public boolean collectHaveData() {
        // Returns false for both null and empty lists.
        return listData != null && listData.size() > 0;
    }
}
