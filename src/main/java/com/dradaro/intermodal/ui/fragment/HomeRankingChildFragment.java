/*
 * Shows a paged game ranking fetched from the server. The first three entries go into three fixed
 * header slots, and once more than three are held, the combined list is handed to a RecyclerView
 * adapter. initView binds the views, registers for bus events, wires pull-to-refresh and load-more
 * to the page counter and starts the first load. Every load goes through loadData, which posts the
 * page and type to the ranking endpoint; its callback appends to listData and redraws the slots,
 * the empty view and the list from the whole accumulated list. Refresh and both bus handlers reset
 * page to 1, and slot taps read listData by position to open the game detail screen.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.HomeRankingRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.RankingBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bus registration made in initView is released in onDestroy, so the two calls must stay
 * paired if either lifecycle method changes.
 */
public class HomeRankingChildFragment extends BaseFragment {

    /**
     * Each view field below is filled by ButterKnife.bind in initView, so none of them may be
     * touched before that call has run.
     */
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.img_icon_one)
    NiceImageView imgIconOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.btn_down_one)
    TextView btnDownOne;
    @BindView(R.id.ll_layout_top_one)
    LinearLayout llLayoutTopOne;
    @BindView(R.id.img_icon_two)
    NiceImageView imgIconTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.btn_down_two)
    TextView btnDownTwo;
    @BindView(R.id.ll_layout_top_two)
    LinearLayout llLayoutTopTwo;
    @BindView(R.id.img_icon_three)
    NiceImageView imgIconThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.btn_down_three)
    TextView btnDownThree;
    @BindView(R.id.ll_layout_top_three)
    LinearLayout llLayoutTopThree;
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_hg_one)
    ImageView imgHgOne;
    @BindView(R.id.img_hg_two)
    ImageView imgHgTwo;
    @BindView(R.id.img_hg_three)
    ImageView imgHgThree;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Created in initView before the first load; it receives the whole accumulated listData only
     * when the list holds more than three entries.
     */
    private HomeRankingRecyAdapter adapter;
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 by refresh and both bus
     * handlers, is raised by load-more before its request, and is lowered on a failed request when
     * above 1. Example: pages 1 and 2 are loaded, load-more sets 3, the request fails, page falls
     * back to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Ranking type sent as the type parameter, 0 unless set. initView starts the first load
     * itself, so setType must run before the view is created for that first request to carry it.
     */
    private int type;
    //数据
    private List<RankingBean> listData=new ArrayList<>();

    /**
     * Layout that supplies every id bound by the fields above.
     */
    @Override
    protected int setContentView() {
        return R.layout.fm_home_ranking_child;
    }

    @Override
    protected void initView(View view) {
        // Binding comes first because every later line in this method touches a bound view.
        ButterKnife.bind(this, view);
        // Registration makes topSY and topH5 reachable by their bus tags; onDestroy undoes it.
        BusUtils.register(this);

        imgIconOne.setCornerRadius(100);
        imgIconTwo.setCornerRadius(100);
        imgIconThree.setCornerRadius(100);
        // Slots start hidden so that none shows, or can be tapped, before a response has filled
        // listData; onViewClicked indexes the list directly.
        llLayoutTopOne.setVisibility(View.INVISIBLE);
        llLayoutTopTwo.setVisibility(View.INVISIBLE);
        llLayoutTopThree.setVisibility(View.INVISIBLE);

        // The adapter must exist before loadData runs, because the page-1 branch there calls
        // notifyDataSetChanged on it.
        adapter = new HomeRankingRecyAdapter(getActivity());
        recyGame.setAdapter(adapter);

        smartRefresh.setEnableLoadMore(true);  //开启加载
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));

        // Refresh resets the counter first, so loadData takes its clearing branch and the response
        // replaces the list instead of extending it.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                loadData();

            }
        });

        // Load-more raises page before loading. The response is appended to what is held, and
        // onError lowers page again if the request fails.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                page++;
                loadData();

            }
        });

        // First load, made with page 1 and whatever type was set before this point.
        loadData();
    }

    /**
     * Only stores the value; the next loadData reads it, and nothing here reloads when it changes.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Left empty; loading is started from initView, the refresh listeners and the bus handlers
     * instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Reads page and type at call time, so callers set page first. The clear below runs before the
     * request goes out, so on page 1 the old entries and slots are gone even if the request later
     * fails.
     */
    private void loadData(){
        // Captured because page may change before the response arrives, for example when a refresh
        // resets it or a load-more raises it; the success callback needs the page this request
        // asked for.
        final int requested = page;
        // Clearing on page 1 lets a refresh replace the data instead of appending to it; notifying
        // right away keeps the adapter from drawing rows that were just removed, and the header
        // slots are hidden again, as before the first response, so none is tapped for an entry
        // that is gone.
        if (page==1)
        {
            listData.clear();
            adapter.notifyDataSetChanged();
            llLayoutTopOne.setVisibility(View.INVISIBLE);
            llLayoutTopTwo.setVisibility(View.INVISIBLE);
            llLayoutTopThree.setVisibility(View.INVISIBLE);
        }
        // Both values are sent as strings; with page 2 and type 1 the form carries page=2 and
        // type=1.
        OkGo.<McResponse<List<RankingBean>>>post(HttpCom.GAME_RANKING)
                .tag(this)
                .params("page",String.valueOf(page))
                .params("type",String.valueOf(type))
                .execute(new JsonCallback<McResponse<List<RankingBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<RankingBean>>> response) {
                        // Both indicators are ended whichever gesture started the load, since this
                        // one callback serves refresh, load-more and the direct calls.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // Two page-1 loads in flight would both append after the clear above, so
                        // a page-1 answer starts from an empty list.
                        if (requested==1){
                            listData.clear();
                        }
                        // Pages are appended to the same list, so after page 2 arrives the list
                        // holds page 1 plus page 2 and the top-three and adapter are rebuilt from
                        // the combined list. A null data field adds nothing.
                        if (response.body().data != null) {
                            listData.addAll(response.body().data);
                        }

                        // Labels depend only on the global game-type flag, not on any entry, and
                        // are set on all three buttons even when a slot stays hidden.
                        if (Constant.CHANGE_GAME_TYPE==1){
                            btnDownOne.setText("下载游戏");
                            btnDownTwo.setText("下载游戏");
                            btnDownThree.setText("下载游戏");
                        }else{
                            btnDownOne.setText("去玩");
                            btnDownTwo.setText("去玩");
                            btnDownThree.setText("去玩");
                        }

                        // Visibility follows the combined size. With 0 entries the refresh layout
                        // is gone and the no-data text shows; with any entries it is the reverse.
                        smartRefresh.setVisibility(listData.size() > 0 ? View.VISIBLE : View.GONE);
                        tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                        if (listData.size()<=3){//小于三条 最多展示三条（只显示排名前三）
                            recyGame.setVisibility(View.GONE);
                            // Each case fills exactly the slots it has entries for, so get(i)
                            // never goes past size-1, and slots beyond the count are made
                            // invisible. With 2 entries, slots one and two are filled and slot
                            // three is hidden. The list view is hidden throughout this branch.
                            switch (listData.size()) {
                                case 0:
                                    //一条数据都没有
                                    smartRefresh.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    //只要展示一条
                                    llLayoutTopOne.setVisibility(View.VISIBLE);
                                    llLayoutTopTwo.setVisibility(View.INVISIBLE);
                                    llLayoutTopThree.setVisibility(View.INVISIBLE);
                                    // Icons load through Glide with the shared options from
                                    // GlideUtils, using the MCUtils.con context rather than the
                                    // fragment.
                                    Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                                    tvNameOne.setText(listData.get(0).getGame_name());
                                    // Button style rule, repeated for every filled slot below.
                                    // When the flag is 1, down_status 1 gets the first text color
                                    // with ranking_down_btn_bg, and any other status gets the
                                    // other color with ranking_down_btn_hui_bg. When the flag is
                                    // anything else, the button always gets the first style.
                                    if (Constant.CHANGE_GAME_TYPE==1){
                                        if (listData.get(0).getDown_status()==1){
                                            btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        }else{
                                            btnDownOne.setTextColor(Color.parseColor("#999999"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else{
                                        btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }

                                    break;
                                // Slot one is filled as in the one-entry case, then slot two from
                                // index 1; slot three stays invisible.
                                case 2:
                                    //只要展示2条
                                    llLayoutTopOne.setVisibility(View.VISIBLE);
                                    llLayoutTopTwo.setVisibility(View.VISIBLE);
                                    llLayoutTopThree.setVisibility(View.INVISIBLE);
                                    Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                                    tvNameOne.setText(listData.get(0).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE==1){
                                        if (listData.get(0).getDown_status()==1){
                                            btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        }else{
                                            btnDownOne.setTextColor(Color.parseColor("#999999"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else{
                                        btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    // Second slot, same icon, name and style rule, read from index
                                    // 1.
                                    Glide.with(MCUtils.con).load(listData.get(1).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);
                                    tvNameTwo.setText(listData.get(1).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE==1){
                                        if (listData.get(1).getDown_status()==1){
                                            btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        }else{
                                            btnDownTwo.setTextColor(Color.parseColor("#999999"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else{
                                        btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }

                                    break;
                                // All three slots are filled from indices 0 to 2. The list view
                                // stays hidden because no entry exists beyond the top three.
                                case 3:
                                    //只要展示3条
                                    llLayoutTopOne.setVisibility(View.VISIBLE);
                                    llLayoutTopTwo.setVisibility(View.VISIBLE);
                                    llLayoutTopThree.setVisibility(View.VISIBLE);
                                    Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                                    tvNameOne.setText(listData.get(0).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE==1){
                                        if (listData.get(0).getDown_status()==1){
                                            btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        }else{
                                            btnDownOne.setTextColor(Color.parseColor("#999999"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else{
                                        btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    Glide.with(MCUtils.con).load(listData.get(1).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);
                                    tvNameTwo.setText(listData.get(1).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE==1){
                                        if (listData.get(1).getDown_status()==1){
                                            btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        }else{
                                            btnDownTwo.setTextColor(Color.parseColor("#999999"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else{
                                        btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }

                                    // Third slot, read from index 2.
                                    Glide.with(MCUtils.con).load(listData.get(2).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconThree);
                                    tvNameThree.setText(listData.get(2).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE==1){
                                        if (listData.get(2).getDown_status()==1){
                                            btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        }else{
                                            btnDownThree.setTextColor(Color.parseColor("#999999"));
                                            btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else{
                                        btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    break;
                            }
                        } else {//大于三条  展示前三
                            // More than three entries: the slots show indices 0 to 2, and the list
                            // view is shown as well.
                            llLayoutTopOne.setVisibility(View.VISIBLE);
                            llLayoutTopTwo.setVisibility(View.VISIBLE);
                            llLayoutTopThree.setVisibility(View.VISIBLE);
                            recyGame.setVisibility(View.VISIBLE);
                            Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                            tvNameOne.setText(listData.get(0).getGame_name());
                            if (Constant.CHANGE_GAME_TYPE==1){
                                if (listData.get(0).getDown_status()==1){
                                    btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                    btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                }else{
                                    btnDownOne.setTextColor(Color.parseColor("#999999"));
                                    btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                }
                            }else{
                                btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                            }
                            Glide.with(MCUtils.con).load(listData.get(1).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);
                            tvNameTwo.setText(listData.get(1).getGame_name());
                            if (Constant.CHANGE_GAME_TYPE==1){
                                if (listData.get(1).getDown_status()==1){
                                    btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                    btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                }else{
                                    btnDownTwo.setTextColor(Color.parseColor("#999999"));
                                    btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                }
                            }else{
                                btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                            }
                            Glide.with(MCUtils.con).load(listData.get(2).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconThree);
                            tvNameThree.setText(listData.get(2).getGame_name());
                            if (Constant.CHANGE_GAME_TYPE==1){
                                if (listData.get(2).getDown_status()==1){
                                    btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                    btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                }else{
                                    btnDownThree.setTextColor(Color.parseColor("#999999"));
                                    btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                }
                            }else{
                                btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                            }
                            // The adapter receives the whole listData, top three included; which
                            // rows it draws is decided inside the adapter. Example: page 1 gives
                            // 10 entries and page 2 gives 5, so the slots show the first three and
                            // the adapter gets all 15.
                            adapter.setListData(listData);
                        }
                    }

                    // On failure the list and slots are left as they were, except that a page-1
                    // load has already cleared them in loadData before the request.
                    @Override
                    public void onError(Response<McResponse<List<RankingBean>>> response) {
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // A failed later page is asked for again by the next load-more.
                        if (page>1){
                            page--;
                        }
                        // The failure is only logged, and only when an exception is attached;
                        // nothing is shown to the user here.
                        if (response.getException()!=null){
                            MCLog.e("获取排行榜数据失败",MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    /**
     * All three slots share this one handler, which dispatches on the view id.
     */
    @OnClick({R.id.ll_layout_top_one, R.id.ll_layout_top_three, R.id.ll_layout_top_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A slot is made visible only after a response has put at least that many entries in
            // listData, and invisible views take no taps. So index 0 here, and 1 and 2 below, are
            // in range while the slot shows. An empty relation_game_id opens nothing.
            case R.id.ll_layout_top_one:
                //点击第一条
                if (!TextUtils.isEmpty(listData.get(0).getRelation_game_id())) {
                    // The detail screen gets the id under the game_id extra key, and the other two
                    // cases use the same key.
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", listData.get(0).getRelation_game_id());
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout_top_three:
                //点击第三条
                if (!TextUtils.isEmpty(listData.get(2).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", listData.get(2).getRelation_game_id());
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout_top_two:
                //点击第二条
                if (!TextUtils.isEmpty(listData.get(1).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", listData.get(1).getRelation_game_id());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 从第一页重新加载
     */
    @BusUtils.Bus(tag = "TOP_SY")
    public void topSY(){
        // Setting page before loadData makes it clear the list and hide the slots before the
        // request goes out.
        page=1;
        loadData();
    }

    /**
     * 从第一页重新加载
     */
    @BusUtils.Bus(tag = "TOP_H5")
    public void topH5() {
        // Same reload as topSY, reached through its own bus tag.
        page=1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initView, so neither bus tag reaches this
        // fragment after it is destroyed.
        BusUtils.unregister(this);
    }
}
