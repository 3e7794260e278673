/*
 * Lists ranked games from the fourth entry on, each row with a rank label, icon, name, type,
 * features, count and size. A tap on a row opens GameDetActivity. onBindViewHolder and
 * getItemCount share a fixed offset of three. The global Constant.CHANGE_GAME_TYPE picks the count
 * label and whether the size and shu2 show.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.RankingBean;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingRecyAdapter extends RecyclerView.Adapter<HomeRankingRecyAdapter.ViewHolder> {

    private List<RankingBean> listData = new ArrayList<>();
    private Activity activity;

    public HomeRankingRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The list is kept by reference; notifyDataSetChanged redraws every row from it.
     */
    public void setListData(List<RankingBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The first three entries are shown elsewhere; this list starts at rank 4.
        RankingBean bean = listData.get(position+3);
        // Example: position 0 binds listData[3] as "NO.4". With 10 entries getItemCount is 7, and
        // the last row, position 6, binds listData[9] as "NO.10".
        holder.tvRacking.setText("NO."+(position+4));
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());
        holder.tvMsg.setText(bean.getFeatures());
        holder.tvPlayNum.setText(bean.getDow_num());
        holder.tvSize.setText(bean.getGame_size());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The extra is whatever getRelation_game_id returns, passed with no "" prefix,
                // unlike the game id used in the recommend adapter.
                intent.putExtra("game_id", bean.getRelation_game_id());
                activity.startActivity(intent);
            }
        });

        // shu1 is hidden when the type name is null or empty and shown otherwise; it is set on
        // every bind because holders are recycled.
        if (TextUtils.isEmpty(bean.getGame_type_name())) {
            holder.shu1.setVisibility(View.GONE);
        }else {
            holder.shu1.setVisibility(View.VISIBLE);
        }

        // The flag is read on each bind, so a change reaches only rows bound after it. The value 1
        // shows the size and shu2 with the first label; any other value hides both and shows the
        // second label.
        if (Constant.CHANGE_GAME_TYPE == 1) {
            holder.tvDownHint.setText("人下载");
            holder.shu2.setVisibility(View.VISIBLE);
            holder.tvSize.setVisibility(View.VISIBLE);
        }else {
            holder.tvDownHint.setText("人在玩");
            holder.shu2.setVisibility(View.GONE);
            holder.tvSize.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Must stay in step with the offset of 3 in onBindViewHolder; fewer than four entries give
        // no rows.
        return Math.max(0, listData.size() - 3);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_racking)
        TextView tvRacking;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_down_hint)
        TextView tvDownHint;
        @BindView(R.id.view_shu_1)
        View shu1;
        @BindView(R.id.view_shu_2)
        View shu2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounds the icon with a corner radius of 9.
            imgIcon.setCornerRadius(9);
        }

    }
}
