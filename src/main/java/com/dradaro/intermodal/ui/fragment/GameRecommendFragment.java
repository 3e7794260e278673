/*
 * Fills a home screen with a slide banner, a scrolling announcement marquee and several game and
 * news lists, all from one home-data object. lazyLoad creates the four list adapters and draws
 * straight from the cached Constant.homeData when it exists; otherwise it calls loadData, which
 * posts the home-data request and redraws every section from the response. Pull-to-refresh, the
 * TOP_SY and TOP_H5 bus events, refresh() and the login and logout notices all run loadData again.
 * Constant.CHANGE_GAME_TYPE picks the layout: the value 1 shows one recommend list, and any other
 * value shows recent-play and H5-recommend sections. The isShowBinner flag ties the success path
 * to onError, onStart and onStop.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.GameNewsRecyAdapter;
import com.dradaro.intermodal.adapter.GameRenqiRecyAdapter;
import com.dradaro.intermodal.adapter.GameTuijianRecyAdapter;
import com.dradaro.intermodal.adapter.GameXinYouRecyAdapter;
import com.dradaro.intermodal.adapter.HomeH5RecommendAdapter;
import com.dradaro.intermodal.adapter.HomeLatelyAdapter;
import com.dradaro.intermodal.adapter.pager.ImageAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.HomeDataBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.NewsActivity;
import com.dradaro.intermodal.ui.activity.NewsDetailActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GameRecommendFragment extends BaseFragment implements LoginNotice {


    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_home_store_marquee)
    LinearLayout llHomeStoreMarquee;

    /**
     * Set only after the banner has an adapter, that is once home data has been shown. onStart and
     * onStop use it so they never start or stop an empty banner, and onError so that a failed
     * reload keeps the sections already shown.
     */
    private boolean isShowBinner = false;
    /**
     * Announcement titles for the marquee. Both fill paths add titles only while the list is
     * empty, so once it holds titles, later loads leave it and the marquee unchanged.
     */
    private List<String> listMarquee = new ArrayList<>();
    @BindView(R.id.btn_newGame_more)
    RelativeLayout btnNewGameMore;
    @BindView(R.id.RecyclerView_tuijian)
    RecyclerView RecyclerViewTuijian;
    @BindView(R.id.RecyclerView_renqi)
    RecyclerView RecyclerViewRenqi;
    @BindView(R.id.btn_renqi_more)
    RelativeLayout btnRenqiMore;
    @BindView(R.id.RecyclerView_newGame)
    RecyclerView RecyclerViewNewGame;
    @BindView(R.id.layout_no_newGame)
    TextView layoutNoNewGame;
    @BindView(R.id.RecyclerView_news)
    RecyclerView RecyclerViewNews;
    @BindView(R.id.btn_news_more)
    RelativeLayout btnNewsMore;
    @BindView(R.id.layout_no_gongGao)
    TextView layoutNoGongGao;
    @BindView(R.id.game_SmartRefresh)
    SmartRefreshLayout gameSmartRefresh;
    @BindView(R.id.layout_no_tuijian)
    TextView layoutNoTuijian;
    @BindView(R.id.layout_no_renqi)
    TextView layoutNoRenqi;

    /**
     * The four section adapters are created once in lazyLoad and reused by every loadData
     * response, so the success callback relies on lazyLoad having run first.
     */
    private GameTuijianRecyAdapter gameTuijianRecyAdapter;
    private GameRenqiRecyAdapter gameRenqiRecyAdapter;
    private GameXinYouRecyAdapter gameXinYouRecyAdapter;
    private GameNewsRecyAdapter gameNewsRecyAdapter;
    @BindView(R.id.layout_tuijian)
    RelativeLayout layoutTuijian;
    @BindView(R.id.layout_lately)
    LinearLayout layoutLately;
    @BindView(R.id.recyclerView_lately)
    RecyclerView recyclerViewLately;
    /**
     * Unlike the four adapters above, this one and h5RecommendAdapter are rebuilt and reattached
     * on every load that has data for their section.
     */
    private HomeLatelyAdapter latelyAdapter;
    @BindView(R.id.layout_h5_recommend)
    LinearLayout layoutH5Recommend;
    @BindView(R.id.recyclerView_h5_recommend)
    RecyclerView recyclerH5Recommend;
    private HomeH5RecommendAdapter h5RecommendAdapter;

    @Override
    protected void initView(View view) {
        // Binding has to come first, because every line below uses the injected views.
        ButterKnife.bind(this, view);
        // The fragment registers on two buses here; onDestroy undoes both, and the BusUtils one
        // delivers the TOP_SY and TOP_H5 tags handled below.
        BusUtils.register(this);
        BusManager.getInstance().addBus(this);

        // These sections stay hidden until home data decides which of them apply, so an empty or
        // failed first load never shows them.
        layoutTuijian.setVisibility(View.GONE);
        layoutLately.setVisibility(View.GONE);
        layoutH5Recommend.setVisibility(View.GONE);
        llHomeStoreMarquee.setVisibility(View.GONE);
        // Only pull-down refresh is used; loading more pages at the bottom is switched off.
        gameSmartRefresh.setEnableLoadMore(false);
        gameSmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        gameSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull re-runs the whole request; the header is closed by finishRefresh in
                // the success or error callback.
                loadData();
            }
        });

    }


    @Override
    protected int setContentView() {
        return R.layout.fm_game_recommend;

    }

    @Override
    protected void lazyLoad() {

        gameTuijianRecyAdapter = new GameTuijianRecyAdapter(getActivity());
        RecyclerViewTuijian.setAdapter(gameTuijianRecyAdapter);

        gameRenqiRecyAdapter = new GameRenqiRecyAdapter(getActivity());
        RecyclerViewRenqi.setAdapter(gameRenqiRecyAdapter);

        gameXinYouRecyAdapter = new GameXinYouRecyAdapter(getActivity());
        RecyclerViewNewGame.setAdapter(gameXinYouRecyAdapter);

        gameNewsRecyAdapter = new GameNewsRecyAdapter(getActivity());
        RecyclerViewNews.setAdapter(gameNewsRecyAdapter);

        // With cached home data present, the screen is drawn from it without a network request;
        // otherwise the else branch at the end fetches it.
        if (Constant.homeData != null) {
            // getAdv() is dereferenced here without a null check, so cached data is expected to
            // carry an adv object.
            List<HomeDataBean.AdvBean.SlideBean> slideBeanList = Constant.homeData.getAdv().getSlide();
            if (slideBeanList == null) {
                slideBeanList = new ArrayList<>();
            }
            // An empty or missing slide list gets one item with empty data, so the banner always
            // has at least one page to show.
            if (slideBeanList.size() == 0) {
                HomeDataBean.AdvBean.SlideBean slideBean = new HomeDataBean.AdvBean.SlideBean();
                slideBean.setData("");
                slideBeanList.add(slideBean);
            }
            ImageAdapter adapter = new ImageAdapter(slideBeanList, getActivity());
            homeBanner.setAdapter(adapter);
            // Pages change every 1500 milliseconds. Once the banner has an adapter, isShowBinner
            // lets onStart and onStop control it.
            homeBanner.setLoopTime(1500);
            homeBanner.start();
            isShowBinner = true;

            // Example: first show with three announcements adds three titles; any later fill sees
            // size 3 and skips this whole block, including the click listener.
            if (listMarquee != null && listMarquee.size() == 0 && Constant.homeData.getGonggao().size() > 0) {
                for (int i = 0; i < Constant.homeData.getGonggao().size(); i++) {
                    listMarquee.add(Constant.homeData.getGonggao().get(i).getPost_title());
                }
                marqueeView.startWithList(listMarquee);
                // The second call passes the slide-in and slide-out animations for the same title
                // list.
                marqueeView.startWithList(listMarquee, R.anim.anim_bottom_in, R.anim.anim_top_out);
                llHomeStoreMarquee.setVisibility(View.VISIBLE);

                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        // The position is looked up in Constant.homeData at click time, so it
                        // matches the titles only while that cached list keeps the same order.
                        intent.putExtra("article_id", Constant.homeData.getGonggao().get(position).getArticle_id());
                        startActivity(intent);
                    }
                });
            }

            // Value 1 shows only the recommend list; any other value hides it and shows
            // recent-play and H5-recommend sections, each only when its list is non-empty.
            if (Constant.CHANGE_GAME_TYPE == 1) {
                layoutTuijian.setVisibility(View.VISIBLE);
                // Because the views were just inflated, only the empty case needs a visibility
                // change here; loadData must also reset the opposite state.
                if (Constant.homeData != null && Constant.homeData.getRecommend() != null && Constant.homeData.getRecommend().size() > 0) {
                    gameTuijianRecyAdapter.setData(Constant.homeData.getRecommend());
                } else {
                    RecyclerViewTuijian.setVisibility(View.GONE);
                    layoutNoTuijian.setVisibility(View.VISIBLE);
                }
            } else {
                layoutTuijian.setVisibility(View.GONE);
                if (Constant.homeData.getRecent_play() != null && Constant.homeData.getRecent_play().size() > 0) {
                    latelyAdapter = new HomeLatelyAdapter(getActivity());
                    recyclerViewLately.setAdapter(latelyAdapter);
                    latelyAdapter.setListData(Constant.homeData.getRecent_play());
                    layoutLately.setVisibility(View.VISIBLE);
                } else {
                    layoutLately.setVisibility(View.GONE);
                }

                if (Constant.homeData.getRecommend() != null && Constant.homeData.getRecommend().size() > 0) {
                    h5RecommendAdapter = new HomeH5RecommendAdapter(getActivity());
                    recyclerH5Recommend.setAdapter(h5RecommendAdapter);
                    h5RecommendAdapter.setListData(Constant.homeData.getRecommend());
                    layoutH5Recommend.setVisibility(View.VISIBLE);
                } else {
                    layoutH5Recommend.setVisibility(View.GONE);
                }
            }

            // The hot section has three outcomes: a non-empty list shows banner plus list, an
            // empty list with non-empty banner data shows the banner alone, and anything else
            // shows the empty-state text.
            if (Constant.homeData != null && Constant.homeData.getHot() != null && Constant.homeData.getHot().size() > 0) {
                gameRenqiRecyAdapter.setBanner(Constant.homeData.getAdv().getHot());
                gameRenqiRecyAdapter.setData(Constant.homeData.getHot());
            } else if (Constant.homeData != null && Constant.homeData.getAdv() != null && Constant.homeData.getAdv().getHot() != null && !TextUtils.isEmpty(Constant.homeData.getAdv().getHot().getData())) {
                gameRenqiRecyAdapter.setBanner(Constant.homeData.getAdv().getHot());
                // No setData call in this case, so the adapter is told to redraw in order to show
                // the banner it just received.
                gameRenqiRecyAdapter.notifyDataSetChanged();
            } else {
                RecyclerViewRenqi.setVisibility(View.GONE);
                layoutNoRenqi.setVisibility(View.VISIBLE);
            }

            // The new-game section follows the same three-way rule as the hot section, using the
            // newX list and its banner.
            if (Constant.homeData != null && Constant.homeData.getNewX() != null && Constant.homeData.getNewX().size() > 0) {
                gameXinYouRecyAdapter.setBanner(Constant.homeData.getAdv().getNewX());
                gameXinYouRecyAdapter.setData(Constant.homeData.getNewX());
            } else if (Constant.homeData != null && Constant.homeData.getAdv() != null && Constant.homeData.getAdv().getNewX() != null && !TextUtils.isEmpty(Constant.homeData.getAdv().getNewX().getData())) {
                gameXinYouRecyAdapter.setBanner(Constant.homeData.getAdv().getNewX());
                gameXinYouRecyAdapter.notifyDataSetChanged();
            } else {
                RecyclerViewNewGame.setVisibility(View.GONE);
                layoutNoNewGame.setVisibility(View.VISIBLE);
            }

            if (Constant.homeData != null && Constant.homeData.getArticle() != null && Constant.homeData.getArticle().size() > 0) {
                gameNewsRecyAdapter.setData(Constant.homeData.getArticle());
            } else {
                RecyclerViewNews.setVisibility(View.GONE);
                layoutNoGongGao.setVisibility(View.VISIBLE);
            }
        } else {
            loadData();
        }

    }

    /**
     * Posts the home-data request tagged with this fragment. Success redraws banner, marquee and
     * every section; failure only fills empty states when nothing was shown yet. Both ends close
     * the refresh header and the loading dialog.
     */
    private void loadData() {
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<HomeDataBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HomeDataBean>> response) {

                        // data is used here before any of the later null checks, so those checks
                        // come after the point where a null body would already have failed.
                        final HomeDataBean data = response.body().data;
                        List<HomeDataBean.AdvBean.SlideBean> slideBeanList = data.getAdv().getSlide();
                        if (slideBeanList == null) {
                            slideBeanList = new ArrayList<>();
                        }
                        if (slideBeanList.size() == 0) {
                            HomeDataBean.AdvBean.SlideBean slideBean = new HomeDataBean.AdvBean.SlideBean();
                            slideBean.setData("");
                            slideBeanList.add(slideBean);
                        }
                        // A new banner adapter is attached on each success, so a reload replaces
                        // the slides rather than adding to them.
                        ImageAdapter adapter = new ImageAdapter(slideBeanList, getActivity());
                        homeBanner.setAdapter(adapter);
                        homeBanner.setLoopTime(1500);
                        homeBanner.start();
                        isShowBinner = true;

                        if (listMarquee != null && listMarquee.size() == 0 && data.getGonggao().size() > 0) {
                            for (int i = 0; i < data.getGonggao().size(); i++) {
                                listMarquee.add(data.getGonggao().get(i).getPost_title());
                            }
                            marqueeView.startWithList(listMarquee);
                            marqueeView.startWithList(listMarquee, R.anim.anim_bottom_in, R.anim.anim_top_out);
                            llHomeStoreMarquee.setVisibility(View.VISIBLE);

                            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, TextView textView) {
                                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                    // This listener reads the data captured from this response, so
                                    // positions match the titles added from the same list.
                                    intent.putExtra("article_id", data.getGonggao().get(position).getArticle_id());
                                    startActivity(intent);
                                }
                            });
                        }

                        // On a reload the other layout's sections may still be visible from an
                        // earlier pass, so each branch sets the state of both views explicitly.
                        if (Constant.CHANGE_GAME_TYPE == 1) {
                            layoutTuijian.setVisibility(View.VISIBLE);
                            layoutLately.setVisibility(View.GONE);
                            layoutH5Recommend.setVisibility(View.GONE);
                            if (data != null && data.getRecommend() != null && data.getRecommend().size() > 0) {
                                // The list and its empty text are set both ways because an earlier
                                // load may have left the empty text showing.
                                RecyclerViewTuijian.setVisibility(View.VISIBLE);
                                layoutNoTuijian.setVisibility(View.GONE);
                                gameTuijianRecyAdapter.setData(data.getRecommend());
                            } else {
                                RecyclerViewTuijian.setVisibility(View.GONE);
                                layoutNoTuijian.setVisibility(View.VISIBLE);
                            }
                        } else {
                            layoutTuijian.setVisibility(View.GONE);
                            if (data.getRecent_play() != null && data.getRecent_play().size() > 0) {
                                latelyAdapter = new HomeLatelyAdapter(getActivity());
                                recyclerViewLately.setAdapter(latelyAdapter);
                                latelyAdapter.setListData(data.getRecent_play());
                                layoutLately.setVisibility(View.VISIBLE);
                            } else {
                                layoutLately.setVisibility(View.GONE);
                            }

                            if (data.getRecommend() != null && data.getRecommend().size() > 0) {
                                h5RecommendAdapter = new HomeH5RecommendAdapter(getActivity());
                                recyclerH5Recommend.setAdapter(h5RecommendAdapter);
                                h5RecommendAdapter.setListData(data.getRecommend());
                                layoutH5Recommend.setVisibility(View.VISIBLE);
                            } else {
                                layoutH5Recommend.setVisibility(View.GONE);
                            }
                        }

                        if (data != null && data.getHot() != null && data.getHot().size() > 0) {
                            RecyclerViewRenqi.setVisibility(View.VISIBLE);
                            layoutNoRenqi.setVisibility(View.GONE);
                            // The banner is only replaced when present; with no hot banner the
                            // adapter keeps the one from an earlier load.
                            if (data.getAdv().getHot() != null) {
                                gameRenqiRecyAdapter.setBanner(data.getAdv().getHot());
                            }
                            gameRenqiRecyAdapter.setData(data.getHot());
                        } else if (data != null && data.getAdv() != null && data.getAdv().getHot() != null && !TextUtils.isEmpty(data.getAdv().getHot().getData())) {
                            RecyclerViewRenqi.setVisibility(View.VISIBLE);
                            layoutNoRenqi.setVisibility(View.GONE);
                            gameRenqiRecyAdapter.setBanner(data.getAdv().getHot());
                            // Clearing the list drops games left from an earlier load, so only the
                            // banner remains in this case.
                            gameRenqiRecyAdapter.setData(new ArrayList<>());
                            gameRenqiRecyAdapter.notifyDataSetChanged();
                        } else {
                            RecyclerViewRenqi.setVisibility(View.GONE);
                            layoutNoRenqi.setVisibility(View.VISIBLE);
                        }

                        if (data != null && data.getNewX() != null && data.getNewX().size() > 0) {
                            RecyclerViewNewGame.setVisibility(View.VISIBLE);
                            layoutNoNewGame.setVisibility(View.GONE);
                            // Same as the hot section: a missing new-game banner leaves the
                            // adapter's earlier banner in place.
                            if (data.getAdv().getNewX() != null) {
                                gameXinYouRecyAdapter.setBanner(data.getAdv().getNewX());
                            }
                            gameXinYouRecyAdapter.setData(data.getNewX());
                        } else if (data != null && data.getAdv() != null && data.getAdv().getNewX() != null && !TextUtils.isEmpty(data.getAdv().getNewX().getData())) {
                            RecyclerViewNewGame.setVisibility(View.VISIBLE);
                            layoutNoNewGame.setVisibility(View.GONE);
                            gameXinYouRecyAdapter.setBanner(data.getAdv().getNewX());
                            // Clearing the list drops games left from an earlier load, leaving
                            // just the new-game banner on screen.
                            gameXinYouRecyAdapter.setData(new ArrayList<>());
                            gameXinYouRecyAdapter.notifyDataSetChanged();
                        } else {
                            RecyclerViewNewGame.setVisibility(View.GONE);
                            layoutNoNewGame.setVisibility(View.VISIBLE);
                        }

                        // News follows the simpler two-way rule: a non-empty article list or the
                        // empty-state text.
                        if (data != null && data.getArticle() != null && data.getArticle().size() > 0) {
                            RecyclerViewNews.setVisibility(View.VISIBLE);
                            layoutNoGongGao.setVisibility(View.GONE);
                            gameNewsRecyAdapter.setData(data.getArticle());
                        } else {
                            RecyclerViewNews.setVisibility(View.GONE);
                            layoutNoGongGao.setVisibility(View.VISIBLE);
                        }
                        // The refresh header closes after a 300 millisecond delay on success; the
                        // error path closes it at once.
                        gameSmartRefresh.finishRefresh(300);
                        // Closes the loading dialog opened by topSY, topH5 or refresh; for
                        // pull-to-refresh and login notices no dialog was opened first.
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<HomeDataBean>> response) {
                        // The error is logged only when an exception is present.
                        if (response.getException() != null) {
                            MCLog.e("首页数据", MCUtils.getErrorString(response));
                        }

                        // A failure before any home data was shown switches every list section to
                        // its empty-state text; after that, the sections, banner and marquee keep
                        // whatever they last showed.
                        if (!isShowBinner) {
                            RecyclerViewTuijian.setVisibility(View.GONE);
                            layoutNoTuijian.setVisibility(View.VISIBLE);
                            RecyclerViewRenqi.setVisibility(View.GONE);
                            layoutNoRenqi.setVisibility(View.VISIBLE);
                            RecyclerViewNewGame.setVisibility(View.GONE);
                            layoutNoNewGame.setVisibility(View.VISIBLE);
                            RecyclerViewNews.setVisibility(View.GONE);
                            layoutNoGongGao.setVisibility(View.VISIBLE);
                        }
                        gameSmartRefresh.finishRefresh();
                        MCUtils.DissLoadDialog();
                    }
                });
    }


    @OnClick({R.id.btn_renqi_more, R.id.btn_newGame_more, R.id.btn_news_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_renqi_more:
                break;
            case R.id.btn_newGame_more:
                break;
            case R.id.btn_news_more:
                // Opens the full news list screen.
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (isShowBinner) {
            // The banner is restarted only once it has an adapter; the marquee is started
            // regardless, with or without titles.
            homeBanner.start();
        }
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (isShowBinner) {
            // The banner is stopped only when it was set up, matching onStart; the marquee stops
            // flipping while the fragment is not visible.
            homeBanner.stop();
        }
        marqueeView.stopFlipping();
    }


    /**
     * Shows the loading dialog before reloading; loadData closes it in both the success and error
     * callbacks.
     */
    @BusUtils.Bus(tag = "TOP_SY")
    public void topSY() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    /**
     * Same reload as topSY, triggered by the TOP_H5 tag.
     */
    @BusUtils.Bus(tag = "TOP_H5")
    public void topH5() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    /**
     * Public entry for other code to force a reload with the loading dialog shown.
     */
    public void refresh() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from both buses here pairs with the two registrations in initView.
        BusUtils.unregister(this);
        BusManager.getInstance().RemoveBus(this);
    }

    @Override
    public void LoginNotice() {
        // A login or logout changes the user, so the home data is fetched again without showing a
        // loading dialog.
        loadData();
    }

    @Override
    public void LogOutNotice() {
        loadData();
    }
}
