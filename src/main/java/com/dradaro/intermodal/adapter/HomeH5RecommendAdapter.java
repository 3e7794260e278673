/*
 * Lists recommended games in a RecyclerView. Each row shows a game's icon, its name and its first
 * tag, and a tap opens GameDetActivity with that game's id. setListData swaps in a new list and
 * redraws all rows; until then the list is empty and no rows appear.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.HomeDataBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeH5RecommendAdapter extends RecyclerView.Adapter<HomeH5RecommendAdapter.ViewHolder> {

    private List<HomeDataBean.RecommendBean> listData = new ArrayList<>();
    private Activity activity;

    public HomeH5RecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListData(List<HomeDataBean.RecommendBean> listData) {
        // The list is stored as given, not copied. Later edits by the caller show only after
        // another notify.
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_h5_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HomeDataBean.RecommendBean bean = listData.get(position);
        holder.tvGameName.setText(bean.getGame_name());
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);

        // Only the first tag is shown. INVISIBLE rather than GONE keeps the tag's space when a
        // game has no tags.
        if (bean.getTag_name().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(bean.getTag_name().get(0));
        }else {
            holder.tvTag.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind so a recycled holder opens the game it now shows,
        // not the one it showed before.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The id is sent as a String through the "" prefix.
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounds the icon with a corner radius of 9.
            imgIcon.setCornerRadius(9);
        }

    }

}
