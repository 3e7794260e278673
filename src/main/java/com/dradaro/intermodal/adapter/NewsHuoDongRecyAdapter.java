/*
 * Lists activity news items as a vertical timeline. Each row shows a publish time, a title and a
 * thumbnail, plus exactly one of three connector lines chosen by where the row sits: the first row
 * shows Line1, middle rows Line2 and the last row Line3. setListData replaces the list and redraws
 * every row, and tapping a row opens NewsDetailActivity with the item's article id.
 */
package com.dradaro.intermodal.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class NewsHuoDongRecyAdapter extends RecyclerView.Adapter<NewsHuoDongRecyAdapter.SYViewHolder> {

    private List<InformationBean> listData = new ArrayList<>();
    private FragmentActivity activity;

    public NewsHuoDongRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    private TipsDialog giftDialog;

    public void setListData(List<InformationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_activitys, parent, false);
        SYViewHolder viewHolder = new SYViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        InformationBean bean = listData.get(position);

        holder.tvTime.setText("发布时间：" + bean.getCreate_time());
        holder.tvMsg.setText(bean.getPost_title());
        Glide.with(MCUtils.con).load(bean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // Both branches set all three lines because holders are recycled and may carry another
        // position's state. The last-row check below runs afterwards and overrides them. With a
        // single item, position 0 ends with only Line3 visible; with three items, positions 0, 1
        // and 2 show Line1, Line2 and Line3.
        if (position == 0) {
            holder.Line1.setVisibility(View.VISIBLE);
            holder.Line2.setVisibility(View.GONE);
            holder.Line3.setVisibility(View.GONE);
        } else {
            holder.Line1.setVisibility(View.GONE);
            holder.Line2.setVisibility(View.VISIBLE);
            holder.Line3.setVisibility(View.GONE);
        }
        // Only bound rows are updated, so a former last row would keep Line3 until it is rebound.
        // setListData avoids this by redrawing every row.
        if(position == listData.size()-1){
            holder.Line1.setVisibility(View.GONE);
            holder.Line2.setVisibility(View.GONE);
            holder.Line3.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind so the extra carries the article id of the row
        // currently shown.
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
        @BindView(R.id.indicator_icon)
        ImageView indicatorIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.line_1)
        View Line1;
        @BindView(R.id.line_2)
        View Line2;
        @BindView(R.id.line_3)
        View Line3;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // Set once per holder, since the radius does not depend on the bound item.
            imgIcon.setCornerRadius(9);
        }
    }

}
