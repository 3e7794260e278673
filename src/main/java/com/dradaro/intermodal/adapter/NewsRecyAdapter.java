/*
 * Shows a plain list of news items, each row giving creation time, title and thumbnail, without
 * the timeline lines used by the activity list. setListData swaps the list and redraws every row.
 * RecyclerView sizes the list from getItemCount and fills recycled holders in onBindViewHolder.
 * Tapping a row starts NewsDetailActivity with that item's article id as the article_id extra.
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
import com.dradaro.intermodal.bean.InformationBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.NewsDetailActivity;
import com.dradaro.intermodal.ui.dialog.TipsDialog;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsRecyAdapter extends RecyclerView.Adapter<NewsRecyAdapter.SYViewHolder> {

    /**
     * Empty until setListData supplies the caller's list, which is then held by reference, not
     * copied.
     */
    private List<InformationBean> listData = new ArrayList<>();
    private FragmentActivity activity;

    public NewsRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    private TipsDialog giftDialog;

    public void setListData(List<InformationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_infomation, parent, false);
        SYViewHolder viewHolder = new SYViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        InformationBean bean = listData.get(position);
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvMsg.setText(bean.getPost_title());
        // The thumbnail loads through Glide with the shared request options from GlideUtils, using
        // MCUtils.con rather than the activity as the context.
        Glide.with(MCUtils.con).load(bean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // Set again on every bind so a recycled holder opens the article it now displays.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("article_id", bean.getArticle_id());
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // The radius is applied once per holder, not on each bind, since it never changes
            // between items.
            imgIcon.setCornerRadius(4);
        }
    }

}
