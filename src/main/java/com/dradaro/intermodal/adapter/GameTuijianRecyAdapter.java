/*
 * Shows a list of recommended games in a RecyclerView, one row per HomeDataBean.RecommendBean.
 * setData replaces the list and redraws everything, and onCreateViewHolder inflates
 * item_game_tuijian into a holder whose views ButterKnife binds. onBindViewHolder then fills the
 * icon, name, type, server line, features and up to three tag labels. It also makes the row open
 * GameDetActivity for that game. The list starts empty, so nothing is drawn until setData is
 * called.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameTuijianRecyAdapter extends RecyclerView.Adapter<GameTuijianRecyAdapter.SYViewHolder> {


    /**
     * Rows shown, in order. setData replaces this list wholesale with the caller's own list.
     */
    private List<HomeDataBean.RecommendBean> objects = new ArrayList<>();
    /**
     * Serves as the Intent context and starts GameDetActivity when a row is clicked.
     */
    private Activity activity;


    public GameTuijianRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while passing parent
        // still lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_tuijian, parent, false);

        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        HomeDataBean.RecommendBean recommendBean = objects.get(position);
        Glide.with(MCUtils.con).load(recommendBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(recommendBean.getGame_name());
        holder.tvType1.setText(recommendBean.getGame_type_name());
        // The second type label is hidden on every bind in this list.
        holder.tvType2.setVisibility(View.GONE);

        // No server name hides the whole server line: name, separator and time. Visibility is set
        // explicitly in both branches because a recycled holder may still show a previous row's
        // values.
        if(TextUtils.isEmpty(recommendBean.getServer_name())){
            holder.tvServer.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvServer.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(recommendBean.getServer_time())){
                // The name is shortened only when a time sits beside it. For example, a
                // 10-character name becomes its first 8 characters plus "...", so 11 characters
                // are shown.
                if(recommendBean.getServer_name().length() > 8){
                    holder.tvServer.setText(recommendBean.getServer_name().substring(0,8) + "...");
                }else{
                    holder.tvServer.setText(recommendBean.getServer_name());
                }

                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(recommendBean.getServer_time());
            }else{
                // Without a time the full name is shown, however long.
                holder.tvServer.setText(recommendBean.getServer_name());
                holder.tvTime.setVisibility(View.GONE);
            }
        }

        holder.tvJieshao.setText(recommendBean.getFeatures());

        // All three tag slots are reset first so a recycled row never keeps tags from an earlier
        // game. The loop below reopens only as many slots as there are tags.
        holder.layoutLable.setVisibility(View.GONE);
        holder.layoutLable2.setVisibility(View.GONE);
        holder.layoutLable3.setVisibility(View.GONE);

        // getTag_name() must not return null; an empty list leaves all three slots hidden. Tags
        // past index 2 are ignored.
        if(recommendBean.getTag_name().size() > 0){
            for(int i = 0; i < recommendBean.getTag_name().size(); i++){
                String name = recommendBean.getTag_name().get(i);
                switch (i){
                    case 0:
                        holder.layoutLable.setVisibility(View.VISIBLE);
                        holder.tvLable1.setText(name);
                        break;
                    case 1:
                        holder.layoutLable2.setVisibility(View.VISIBLE);
                        holder.tvLable2.setText(name);
                        break;
                    case 2:
                        holder.layoutLable3.setVisibility(View.VISIBLE);
                        holder.tvLable3.setText(name);
                        break;
                }
            }
        }

        // A new listener is set on each bind, replacing the one from the row's previous item.
        // recommendBean is captured, so the click opens this row's game.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The id is built by string concatenation, so it arrives in GameDetActivity as a
                // String extra.
                intent.putExtra("game_id", ""+recommendBean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and later changes to it show only after
     * another notify. A null list would make getItemCount throw.
     */
    public void setData(List<HomeDataBean.RecommendBean> list) {
        objects = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the bound views of one row plus the row root, which receives the click listener.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {


        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type1)
        TextView tvType1;
        @BindView(R.id.tv_type2)
        TextView tvType2;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.tv_lable1)
        TextView tvLable1;
        @BindView(R.id.layout_lable)
        RelativeLayout layoutLable;

        @BindView(R.id.tv_lable2)
        TextView tvLable2;
        @BindView(R.id.layout_lable2)
        RelativeLayout layoutLable2;

        @BindView(R.id.tv_lable3)
        TextView tvLable3;
        @BindView(R.id.layout_lable3)
        RelativeLayout layoutLable3;
        @BindView(R.id.view_line)
        View viewLine;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields, so it must run before imgIcon is used below.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            // Rounds the icon's corners once per holder, not on every bind.
            imgIcon.setCornerRadius(9);

        }
    }


}
