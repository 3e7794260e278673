/*
 * Shows a game's screenshots, one ScreenshotBean per item: a bean of type 1 gets the hui_666
 * background color and no image, and any other type loads its data through Glide. The list comes
 * only through the constructor and has no setter, so changes need the caller to edit that list and
 * notify.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.GameDetBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.List;

/**
 * 游戏详情 截图横向列表；type 1 是没有截图时的占位
 */
public class GameDetPicRecyAdapter extends RecyclerView.Adapter<GameDetPicRecyAdapter.SYViewHolder> {
    private Activity activity;
    /**
     * Given at construction and never replaced; it must not be null, since getItemCount reads its
     * size.
     */
    private List<GameDetBean.ScreenshotBean> list;

    public GameDetPicRecyAdapter(List<GameDetBean.ScreenshotBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_pic, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        GameDetBean.ScreenshotBean bean = list.get(position);
        if (bean.getType() == 1) {
            // Clearing the drawable stops a recycled holder from still showing an earlier
            // screenshot.
            holder.imgPic.setImageDrawable(null);
            holder.imgPic.setBackgroundResource(R.color.hui_666);
        } else {
            // Any type other than 1, including 0, treats getData as the image to load.
            Glide.with(MCUtils.con).load(bean.getData()).apply(GlideUtils.getInstance().getApply()).into(holder.imgPic);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
