/*
 * Shows game categories on the left and the games of the selected category on the right. initView
 * binds the views, registers with BusUtils and wires a tab click listener. lazyLoad fetches the
 * categories, selects the first one and calls loadGames for it. Each tab click selects that tab
 * and calls loadGames with its type_id. Every games response, whether filled, empty or failed,
 * goes through showGames, which toggles between recyGame and tvNoData. The TOP_SY and TOP_H5 bus
 * events rerun lazyLoad, and onDestroy unregisters from the bus.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.ClassGameRecyAdapter;
import com.dradaro.intermodal.adapter.ClassTabRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.ClassGameBean;
import com.dradaro.intermodal.bean.ClassTabBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.ClassTabItemClickListener;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.List;

/**
 * 分类：左边分类列表，右边选中分类的游戏；手游/H5 切换（TOP_SY / TOP_H5）后重新加载
 */
public class GameClassFragment extends BaseFragment {
    @BindView(R.id.recy_tab)
    RecyclerView recyTab;
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ClassTabRecyAdapter tabAdapter;
    private ClassGameRecyAdapter gameAdapter;
    /**
     * Category list from the last successful GAME_CLASS_TYPE response. The tab click listener
     * reads type ids from it by position, so it must match what tabAdapter shows.
     */
    private List<ClassTabBean> listTab;

    @Override
    protected int setContentView() {
        return R.layout.fm_game_class;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Registration here is paired with the unregister in onDestroy; topSY and topH5 receive
        // events only in between.
        BusUtils.register(this);
        tabAdapter = new ClassTabRecyAdapter(getActivity());
        recyTab.setAdapter(tabAdapter);
        gameAdapter = new ClassGameRecyAdapter(getActivity());
        recyGame.setAdapter(gameAdapter);
        tabAdapter.setOnItemClickListener(new ClassTabItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The highlight moves before the games arrive, so the tab list shows the new
                // choice while loadGames is still waiting.
                tabAdapter.setSelectedItem(position);
                loadGames(listTab.get(position).getType_id());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        OkGo.<McResponse<List<ClassTabBean>>>post(HttpCom.GAME_CLASS_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<List<ClassTabBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ClassTabBean>>> response) {
                        listTab = response.body().data;
                        tabAdapter.setData(listTab);
                        // A non-empty list selects position 0 and loads its games. An empty list
                        // goes straight to tvNoData without a second request.
                        if (listTab.size() > 0) {
                            tabAdapter.setSelectedItem(0);
                            loadGames(listTab.get(0).getType_id());
                        } else {
                            showGames(null);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<ClassTabBean>>> response) {
                        // On failure the game area switches to tvNoData, while the tab list keeps
                        // whatever it showed before.
                        showGames(null);
                        if (response.getException() != null) {
                            MCLog.e("获取游戏分类失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void loadGames(String typeId) {
        OkGo.<McResponse<List<ClassGameBean>>>post(HttpCom.GAME_CLASS_LIST)
                .tag(this)
                .params("type_id", typeId)
                .execute(new JsonCallback<McResponse<List<ClassGameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ClassGameBean>>> response) {
                        showGames(response.body().data);
                    }

                    @Override
                    public void onError(Response<McResponse<List<ClassGameBean>>> response) {
                        showGames(null);
                        if (response.getException() != null) {
                            MCLog.e("获取分类游戏失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Central switch for the game area. Null or a zero-size list hides recyGame and shows tvNoData
     * without touching gameAdapter, so the adapter still holds the previous games. For example, a
     * list of three games shows recyGame and hands all three to gameAdapter.
     */
    private void showGames(List<ClassGameBean> games) {
        boolean empty = games == null || games.size() == 0;
        recyGame.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            gameAdapter.setData(games);
        }
    }

    /**
     * Handler for the TOP_SY tag. Like topH5, it reloads the categories from the start, which
     * selects position 0 again.
     */
    @BusUtils.Bus(tag = "TOP_SY")
    public void topSY() {
        lazyLoad();
    }

    @BusUtils.Bus(tag = "TOP_H5")
    public void topH5() {
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so the bus no longer holds this fragment once it
        // is destroyed.
        BusUtils.unregister(this);
    }
}
