/*
 * Lists a game's news items with thumbnail, title and creation time; tapping a row opens
 * NewsDetailActivity with that item's article_id. setData replaces the list and rebinds every row.
 */
package com.dradaro.intermodal.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.GameDeiNewsBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.NewsDetailActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情 活动资讯列表，点击打开资讯网页
 */
public class GameDetNewsRecyAdapter extends RecyclerView.Adapter<GameDetNewsRecyAdapter.SYViewHolder> {
    private FragmentActivity activity;
    /**
     * Empty until setData; keeps the caller's list itself and must not be null, since getItemCount
     * reads its size.
     */
    private List<GameDeiNewsBean> list = new ArrayList<>();

    public GameDetNewsRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_news, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        final GameDeiNewsBean bean = list.get(position);
        // Loads the thumbnail with GlideUtils' shared request options; a new load into the same
        // view replaces what a recycled holder showed before.
        Glide.with(MCUtils.con).load(bean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvTitle.setText(bean.getPost_title());
        holder.tvTime.setText(bean.getCreate_time());
        // A new listener per bind captures this row's bean, so a recycled holder opens the article
        // of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // The extra key is article_id; the receiving activity must read the same key.
                intent.putExtra("article_id", bean.getArticle_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<GameDeiNewsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once when the holder is created rather than on every bind, since the radius does
            // not depend on the item.
            imgIcon.setCornerRadius(2);
        }
    }
}
