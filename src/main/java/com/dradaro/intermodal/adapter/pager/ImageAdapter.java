/*
 * Binds a list of slide beans to a banner carousel, giving each slide a rounded, center-cropped
 * image view and a click action. onCreateHolder builds the view in code. onBindView loads the
 * slide's image with Glide and sets a listener that, depending on the slide type, opens a web page
 * or a game detail screen using the Activity passed in.
 */
package com.dradaro.intermodal.adapter.pager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bumptech.glide.Glide;
import com.dradaro.intermodal.bean.HomeDataBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.activity.WebViewActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeDataBean.AdvBean.SlideBean, ImageAdapter.BannerViewHolder> {

    private final Activity activity;

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public ImageAdapter(List<HomeDataBean.AdvBean.SlideBean> data, Activity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    public ImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code without a layout file. It fills the banner page, and its
        // corner radius is 6pt converted to pixels by AdaptScreenUtils.
        NiceImageView imageView = new NiceImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(AdaptScreenUtils.pt2Px(6));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDataBean.AdvBean.SlideBean data, int position, int size) {
        // The value from getData() is what Glide loads into the view, with request options taken
        // from the shared GlideUtils instance.
        Glide.with(MCUtils.con).load(data.getData()).apply(GlideUtils.getInstance().getApply()).into(holder.imageView);
        // A new listener is set on every bind and replaces the one from the holder's previous
        // slide. A recycled view therefore always acts on the slide it currently shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens the URL in WebViewActivity, but only when the URL is non-empty.
                // Every other type opens GameDetActivity.
                if (data.getType() == 0) {//网页
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", "" + data.getUrl());
                        intent.putExtra("title", "" + data.getTitle());
                        activity.startActivity(intent);
                    }
                } else {//游戏
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    // Concatenating with an empty string turns the id into a string extra; an id
                    // of 25 becomes "25".
                    intent.putExtra("game_id", "" + data.getGame_id());
                    activity.startActivity(intent);
                }

            }
        });
    }
}
