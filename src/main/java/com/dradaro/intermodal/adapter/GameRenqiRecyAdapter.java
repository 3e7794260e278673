/*
 * Shows popular games, with an optional banner in second place, using two row types. setBanner
 * stores the banner, and setData stores the games and refreshes the list. getItemCount and
 * getItemViewType count the banner only when it has non-empty image data, and onBindViewHolder
 * maps each position back to a game index around it. Game rows show an icon, name, type, server
 * info and up to three tags, plus a button styled by a global flag. Tapping a game opens its
 * detail screen; tapping the banner opens either a web page or a game.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.activity.WebViewActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameRenqiRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Banner data; when it is null or its image data is empty, no banner row exists.
     */
    private HomeDataBean.AdvBean.HotBean hotBean;
    private List<HomeDataBean.HotBeanX> objects = new ArrayList<>();

    public GameRenqiRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns 1 for game rows; any other value builds a banner row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_renqi, parent, false);
            holder = new SYViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_banner, parent, false);
            holder = new SYViewHolder2(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder hol, int position) {
        if (getItemViewType(position) == 1) {
            SYViewHolder holder = (SYViewHolder) hol;
            HomeDataBean.HotBeanX hotBeanX = null;
            // the banner occupies position 1, so later game items shift by one
            if (position != 0 && getItemCount() != objects.size()) {

                // Example with three games and a banner: the count is four, position 0 reads game
                // 0, position 1 is the banner, and positions 2 and 3 read games 1 and 2. Without a
                // banner the count equals the list size and positions map straight through.
                hotBeanX = objects.get(position - 1);

            } else {
                hotBeanX = objects.get(position);
            }

            Glide.with(MCUtils.con).load(hotBeanX.getIcon())
                    .apply(GlideUtils.getInstance().getApply())
                    .into(holder.imgIcon);

            holder.tvName.setText(hotBeanX.getGame_name());
            holder.tvType1.setText(hotBeanX.getGame_type_name());
            holder.tvType2.setVisibility(View.GONE);
            // The global flag picks the button text and style. When the flag is 1, games whose
            // down status is 1 get the first colour and background and all other games get the
            // second. For any other flag value, every game gets the first style with a different
            // label.
            if (Constant.CHANGE_GAME_TYPE == 1) {
                holder.btnDown.setText("下载");
                if (hotBeanX.getDown_status() == 1) {
                    holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                    holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
                } else {
                    holder.btnDown.setTextColor(Color.parseColor("#d6d6d6"));
                    holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_hui_bg));
                }
            } else {
                holder.btnDown.setText("去玩");
                holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
            }

            // Without a server name the whole server block, divider included, is hidden. Each
            // branch sets every visibility itself because recycled rows keep their last state.
            if (TextUtils.isEmpty(hotBeanX.getServer_name())) {
                holder.tvServer.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvServer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(hotBeanX.getServer_time())) {
                    holder.tvServer.setText(hotBeanX.getServer_name());
                    holder.tvTime.setVisibility(View.GONE);
                } else {
                    // The server name is shortened to 8 characters plus an ellipsis only when a
                    // time is shown beside it; shown alone, it appears in full.
                    if (hotBeanX.getServer_name().length() > 8) {
                        holder.tvServer.setText(hotBeanX.getServer_name().substring(0, 8) + "...");
                    } else {
                        holder.tvServer.setText(hotBeanX.getServer_name());
                    }

                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(hotBeanX.getServer_time());
                }

            }

            // All three tags are hidden first so a recycled row does not keep tags from its
            // previous game.
            holder.lable1.setVisibility(View.GONE);
            holder.lable2.setVisibility(View.GONE);
            holder.lable3.setVisibility(View.GONE);
            if (hotBeanX.getTag_name().size() > 0) {
                for (int i = 0; i < hotBeanX.getTag_name().size(); i++) {
                    String name = hotBeanX.getTag_name().get(i);

                    // Only the first three tags have slots; tags from index 3 on are ignored.
                    switch (i) {
                        case 0:
                            holder.lable1.setVisibility(View.VISIBLE);
                            holder.lable1.setText(name);
                            break;
                        case 1:
                            holder.lable2.setVisibility(View.VISIBLE);
                            holder.lable2.setText(name);
                            break;
                        case 2:
                            holder.lable3.setVisibility(View.VISIBLE);
                            holder.lable3.setText(name);
                            break;
                    }
                }
            }

            // hotBeanX is assigned in two branches, so it is not effectively final and needs this
            // final copy for the anonymous listener.
            HomeDataBean.HotBeanX finalHotBeanX1 = hotBeanX;
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    // The ID is turned into a String by concatenation, so the detail screen
                    // receives a String extra.
                    intent.putExtra("game_id", "" + finalHotBeanX1.getGame_id());
                    activity.startActivity(intent);
                }
            });

        } else {

            SYViewHolder2 holder = (SYViewHolder2) hol;
            // Banner rows are only created when hotBean is non-null with non-empty data, so a
            // banner row here always has both.
            Glide.with(MCUtils.con)
                    .load(hotBean.getData())
                    .apply(GlideUtils.getInstance().getApply())
                    .into(holder.imgBanner);

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Banner type 0 opens the URL in the web view with its title, and does nothing
                    // when the URL is empty. Any other type opens the game detail screen.
                    if (hotBean.getType() == 0) {
                        if (!TextUtils.isEmpty(hotBean.getUrl())) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url", hotBean.getUrl());
                            intent.putExtra("title", hotBean.getTitle());
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", "" + hotBean.getGame_id());
                        activity.startActivity(intent);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        if (hotBean != null && !TextUtils.isEmpty(hotBean.getData())) {
            return objects.size() + 1;
        } else {
            return objects.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is the banner slot when a banner exists. With no games the banner is the only
        // row, at position 0, so the second check makes that row a banner. For example, zero games
        // plus a banner gives a count of 1 and type 2 at position 0.
        if (position == 1 && hotBean != null && !TextUtils.isEmpty(hotBean.getData())) {
            return 2;
        }
        if (objects.size() == 0 && hotBean != null && !TextUtils.isEmpty(hotBean.getData())) {
            return 2;
        }

        return 1;
    }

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
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;
        @BindView(R.id.btn_down)
        TextView btnDown;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // Binding must come first because imgIcon is null until ButterKnife assigns it.
            imgIcon.setCornerRadius(9);
        }
    }

    public class SYViewHolder2 extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_banner)
        NiceImageView imgBanner;

        public SYViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgBanner.setCornerRadius(9);
        }
    }


    /**
     * Stores the caller's list and rebinds all rows, which also picks up a banner set earlier.
     */
    public void setData(List<HomeDataBean.HotBeanX> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    /**
     * Only stores the banner and does not notify the RecyclerView, so the banner appears after the
     * next refresh. Calling this before setData lets a single refresh show both.
     */
    public void setBanner(HomeDataBean.AdvBean.HotBean hotBean) {

        this.hotBean = hotBean;
    }


}
