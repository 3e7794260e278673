/*
 * Lists game servers, one row per ServerTodayBean, showing the icon, game name, server name and
 * formatted start time. Tapping a row opens GameDetActivity for that game. The time format is
 * fixed for each instance: the public constructor uses hours and minutes, and subclasses in this
 * package pass a longer pattern through the package-private constructor. setListData swaps in a
 * new list and redraws every row.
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
import com.dradaro.intermodal.bean.ServerTodayBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日开服：游戏、区服和开服时间（时:分），点击进入游戏详情
 */
public class ServerTodayGroupAdapter extends RecyclerView.Adapter<ServerTodayGroupAdapter.ViewHolder> {
    private final Activity activity;
    private final String timePattern;
    /**
     * The wildcard type lets callers pass lists of ServerTodayBean subclasses; this adapter only
     * reads from the list.
     */
    private List<? extends ServerTodayBean> listData = new ArrayList<>();

    public ServerTodayGroupAdapter(Activity activity) {
        this(activity, "HH:mm");
    }

    /**
     * Package-private, so only classes in this package, such as the after and already adapters,
     * choose the pattern.
     */
    ServerTodayGroupAdapter(Activity activity, String timePattern) {
        this.activity = activity;
        this.timePattern = timePattern;
    }

    public void setListData(List<? extends ServerTodayBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServerTodayBean bean = listData.get(position);
        // Loads through the application context in MCUtils.con, so Glide ties these loads to the
        // app's lifetime, not the activity's.
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvServer.setText(bean.getServer_name());
        holder.tvTime.setText(MCUtils.getServerTime(bean.getStart_time(), timePattern));
        // A new listener is set on each bind and captures this row's bean, so a recycled holder
        // opens the game it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // Concatenating with "" makes the extra a String whatever the id's declared type,
                // e.g. 42 becomes "42"; the reading side must use the String getter.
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
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The radius is applied once when the holder is built, not on each bind.
            imgIcon.setCornerRadius(9);
        }
    }
}
