/*
 * Shows news articles in a RecyclerView, one row per article with a thumbnail, title and time.
 * setData replaces the list and redraws every row. onBindViewHolder fills a recycled row from the
 * article at its position and attaches a click that opens the article's detail screen, passing the
 * article ID.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.HomeDataBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.NewsDetailActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameNewsRecyAdapter extends RecyclerView.Adapter<GameNewsRecyAdapter.SYViewHolder> {
    private Activity activity;

    /**
     * Starts empty, so getItemCount returns zero until setData is first called.
     */
    private List<HomeDataBean.ArticleBean> objects = new ArrayList<>();

    public GameNewsRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_news, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        HomeDataBean.ArticleBean articleBean = objects.get(position);
        Glide.with(MCUtils.con).load(articleBean.getThumbnail())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);

        holder.tvTime.setText(articleBean.getCreate_time() );
        // Titles over 26 characters are cut to the first 26 plus an ellipsis, so a 30-character
        // title shows as 29 characters.
        if (articleBean.getPost_title().length() > 26) {
            holder.tvTitle.setText(articleBean.getPost_title().substring(0, 26) + "...");
        } else {
            holder.tvTitle.setText(articleBean.getPost_title());
        }

        // Each bind attaches a fresh listener that replaces the one a recycled row held, so a tap
        // opens the article the row now shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("article_id", articleBean.getArticle_id() );
                activity.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the corner radius call, because imgIcon stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            imgIcon.setCornerRadius(2);
        }
    }


    /**
     * Keeps the caller's list itself rather than copying it, then asks the RecyclerView to rebind
     * all rows.
     */
    public void setData(List<HomeDataBean.ArticleBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
