/*
 * Plays a liked-video list one item after another in a VideoView. onCreate copies the list from
 * the intent and starts at the chosen index. The completion listener and the next button both call
 * playNext, and when the local list is used up, getDzVideos fetches the next page, appends it and
 * resumes playback. position and page are the shared state: position is the index being played,
 * page the last page already in listVideo, and page advances only when a fetch returns items.
 */
package com.dradaro.intermodal.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.VideoBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞视频播放页：从点击的那个（selected_pos）开始依次播放 list_data，播完已加载的列表后
 * 接着加载点赞列表的下一页（page 是列表已加载到的页）
 */
public class VideoDZDetActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * A private copy of the intent list. Pages fetched later are appended here, so the indices
     * from the first list stay valid.
     */
    private List<VideoBean> listVideo;
    /**
     * The last page already in listVideo; it is 1 when the caller sends none.
     */
    private int page;
    private int position;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_dz_det);
        ButterKnife.bind(this);
        page = getIntent().getIntExtra("page", 1);
        // The intent must carry list_data. The list is copied so later pages can be appended to a
        // list this activity owns.
        listVideo = new ArrayList<>((List<VideoBean>) getIntent().getSerializableExtra("list_data"));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNext();
            }
        });
        // selected_pos must lie within list_data, because play reads it with get, which throws
        // when it does not.
        play(getIntent().getIntExtra("selected_pos", 0));
    }

    /**
     * Records pos before starting, so playNext and the fetch callback know which item is current.
     * The title and the video source change together.
     */
    private void play(int pos) {
        position = pos;
        VideoBean bean = listVideo.get(pos);
        tvTitle.setText(bean.getTitle());
        videoView.setVideoURI(Uri.parse(bean.getVideo_url()));
        videoView.start();
    }

    private void playNext() {
        // Example: with 10 items and position 9 nothing is left locally, so page+1 is requested
        // instead of advancing.
        if (position + 1 < listVideo.size()) {
            play(position + 1);
        } else {
            getDzVideos(page + 1);
        }
    }

    private void getDzVideos(final int nextPage) {
        OkGo.<McResponse<List<VideoBean>>>post(HttpCom.VIDEO_LIST_DZ)
                .tag(this)
                .params("page", String.valueOf(nextPage))
                .execute(new JsonCallback<McResponse<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<VideoBean>>> response) {
                        // A missing or empty page leaves page, listVideo and position untouched,
                        // so playback stops on the last video.
                        if (response.body().data == null || response.body().data.isEmpty()) {
                            MCUtils.TS("没有更多视频了");
                            return;
                        }
                        // page moves only on a non-empty reply, so a failed or empty fetch is
                        // retried with the same page number next time.
                        page = nextPage;
                        listVideo.addAll(response.body().data);
                        // position+1 is the first appended item. With 10 items, position 9 and 10
                        // new ones, play(10) starts the new page.
                        play(position + 1);
                    }

                    @Override
                    public void onError(Response<McResponse<List<VideoBean>>> response) {
                        // Only failures that carry an exception are logged and shown as a toast;
                        // others pass silently, and playback stays on the current video.
                        if (response.getException() != null) {
                            MCLog.e("获取点赞视频列表失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                playNext();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the video from playing on while the activity is hidden.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the media player held by the VideoView.
        videoView.stopPlayback();
    }
}
