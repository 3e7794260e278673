/*
 * Plays a paged list of recommended videos one at a time in a single VideoView. listVideo grows as
 * pages arrive, position marks the video on screen, and page records the last page that returned
 * data. playNext either advances position or requests page + 1, and a successful load continues
 * with the first newly added item. Whether playback starts depends on flags in Constant and on bus
 * events, while the like and next buttons act on listVideo.get(position).
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.VideoBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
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
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐视频（视频页第一页）：逐个播放推荐列表，播完或点“下一个”播下一个，到底时加载下一页；
 * 切到别的页面时暂停（VIDEO_TJ_N），回来时继续（VIDEO_TJ_S），弹幕随 DANMU_ON/DANMU_OFF 显示或隐藏；
 * 登录、退出登录后从第一页重新加载
 */
public class HomeVideoTJFragment extends BaseFragment implements LoginNotice {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.tv_danmu)
    TextView tvDanmu;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_like)
    TextView btnLike;

    /**
     * Collects every page loaded since the last reset; position and the values passed to show
     * index into it.
     */
    private final List<VideoBean> listVideo = new ArrayList<>();
    /**
     * Updated only when a request returns non-empty data, so an empty or failed request for page +
     * 1 leaves it unchanged and the next attempt asks for the same page again.
     */
    private int page = 1;
    //正在播放的位置
    private int position;

    @Override
    protected int setContentView() {
        return R.layout.fm_video_tj;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Registering with BusUtils lets the @Bus tagged methods below receive events; both
        // registrations are undone in onDestroy.
        BusUtils.register(this);
        BusManager.getInstance().addBus(this);
        // Sets the starting state from the global flag; after that, only DANMU_ON and DANMU_OFF
        // change it.
        tvDanmu.setVisibility(Constant.IS_SHOW_DANMU ? View.VISIBLE : View.GONE);
        // When a video finishes, playNext runs, so playback moves on by itself and reaching the
        // last item triggers the next page request.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNext();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getVideos(1);
    }

    private void getVideos(final int page) {
        OkGo.<McResponse<List<VideoBean>>>post(HttpCom.VIDEO_LIST_TJ)
                .tag(this)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<VideoBean>>> response) {
                        // data may be null or empty, and both are handled the same way.
                        List<VideoBean> data = response.body().data;
                        if (data == null || data.isEmpty()) {
                            // With nothing loaded the empty-state text appears; otherwise a toast
                            // is shown and the current video stays, with page unchanged.
                            if (listVideo.isEmpty()) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                MCUtils.TS("没有更多视频了");
                            }
                            return;
                        }
                        HomeVideoTJFragment.this.page = page;
                        // first has to be read before addAll. For example, with 10 items loaded
                        // and position 9, page 2 brings 10 more and show(10) plays the first new
                        // one; an empty list, such as after a login reset, gives show(0).
                        boolean first = listVideo.isEmpty();
                        listVideo.addAll(data);
                        show(first ? 0 : position + 1);
                    }

                    @Override
                    public void onError(Response<McResponse<List<VideoBean>>> response) {
                        // The empty-state text is shown only when nothing is loaded, so a failed
                        // next-page request keeps the current video on screen.
                        if (listVideo.isEmpty()) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        if (response.getException() != null) {
                            MCLog.e("获取推荐视频失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 显示第 pos 个视频；只有视频页的推荐页正在显示时才开始播放
     */
    private void show(int pos) {
        // pos must be below listVideo.size(); every caller checks this or has just appended items.
        position = pos;
        VideoBean bean = listVideo.get(pos);
        tvTitle.setText(bean.getTitle());
        // Barrage lines are joined one per line; a null list shows an empty text.
        tvDanmu.setText(bean.getBarrage() == null ? "" : TextUtils.join("\n", bean.getBarrage()));
        showZan(bean);
        videoView.setVideoURI(Uri.parse(bean.getVideo_url()));
        // When this condition fails, the URI is still set but playback waits for a VIDEO_TJ_S
        // event to call start.
        if (Constant.IS_CHECK_VIDEO && Constant.VIDEO_TITLE_POS == 0) {
            videoView.start();
        }
    }

    private void showZan(VideoBean bean) {
        // For example, is_zan 1 with zan_num 12 shows "已赞 12"; any other is_zan value shows "点赞 "
        // followed by the count.
        btnLike.setText((bean.getIs_zan() == 1 ? "已赞 " : "点赞 ") + bean.getZan_num());
    }

    private void playNext() {
        // With 10 items, position 8 moves to show(9), while position 9 requests page + 1 instead.
        if (position + 1 < listVideo.size()) {
            show(position + 1);
        } else {
            getVideos(page + 1);
        }
    }

    @OnClick({R.id.btn_like, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both buttons index into listVideo at position, so nothing happens until a page has
        // loaded.
        if (listVideo.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_like:
                // Without a stored user the login screen opens and no like request is sent.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    return;
                }
                zan(listVideo.get(position));
                break;
            case R.id.btn_next:
                playNext();
                break;
        }
    }

    /**
     * 点赞或取消点赞，成功后通知点赞列表刷新
     */
    private void zan(final VideoBean bean) {
        OkGo.<McResponse<VideoBean>>post(HttpCom.VIDEO_ZAN)
                .tag(this)
                .params("video_id", String.valueOf(bean.getId()))
                .execute(new JsonCallback<McResponse<VideoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<VideoBean>> response) {
                        // Both the like state and the count come from the server reply, so the
                        // local bean matches the server after each toggle.
                        bean.setIs_zan(response.body().data.getIs_zan());
                        bean.setZan_num(response.body().data.getZan_num());
                        showZan(bean);
                        BusUtils.post("VIDEO_DZ_REFRESH");
                    }

                    @Override
                    public void onError(Response<McResponse<VideoBean>> response) {
                        if (response.getException() != null) {
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @BusUtils.Bus(tag = "VIDEO_TJ_S")
    public void startVideo() {
        // start is skipped while nothing is loaded, because no video URI has been set yet.
        if (!listVideo.isEmpty()) {
            videoView.start();
        }
    }

    @BusUtils.Bus(tag = "VIDEO_TJ_N")
    public void pauseVideo() {
        videoView.pause();
    }

    @BusUtils.Bus(tag = "DANMU_ON")
    public void showDanmu() {
        tvDanmu.setVisibility(View.VISIBLE);
    }

    @BusUtils.Bus(tag = "DANMU_OFF")
    public void hideDanmu() {
        tvDanmu.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        BusManager.getInstance().RemoveBus(this);
        // Runs after both unregister calls, so no bus event can start the player again once it is
        // stopped.
        videoView.stopPlayback();
    }

    /**
     * Login and logout both reload from page 1, so each video's like state is the new user's.
     */
    @Override
    public void LoginNotice() {
        // Clearing first makes the reload's onSuccess treat the result as a first load and show
        // index 0.
        listVideo.clear();
        getVideos(1);
    }

    @Override
    public void LogOutNotice() {
        // Same reset as LoginNotice: clear the list, then request page 1.
        listVideo.clear();
        getVideos(1);
    }
}
