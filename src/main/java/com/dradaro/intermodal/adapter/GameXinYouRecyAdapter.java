/*
 * Shows a list of new games with an optional banner in one RecyclerView. View type 1 is a game row
 * built from item_game_renqi, and view type 2 is the banner built from item_game_banner.
 * getItemViewType and getItemCount decide where the banner sits, and onBindViewHolder maps each
 * adapter position back to an index in the game list. A banner exists only when setBanner has
 * supplied a NewBean with non-empty data; it takes position 1, or position 0 when the list is
 * empty. Clicking a game opens GameDetActivity, and clicking the banner opens a web page or a game
 * depending on its type.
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

public class GameXinYouRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Game rows. The adapter's positions include one extra slot for them when a banner is present.
     */
    private List<HomeDataBean.NewBeanX> objects = new ArrayList<>();
    private Activity activity;
    /**
     * Banner given by setBanner. When it is null or its data is empty, there is no banner slot at
     * all.
     */
    private HomeDataBean.AdvBean.NewBean newBean;


    public GameXinYouRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 1 gets the banner layout; getItemViewType returns only 1 or 2.
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_renqi, parent, false);
            holder = new SYViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_banner, parent, false);
            holder = new SYViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {

        if (getItemViewType(position) == 1) {
            SYViewHolder holder = (SYViewHolder) holder1;
            // When getItemCount() equals objects.size() there is no banner, so positions map one
            // to one. For example, with 3 games and a banner the count is 4: position 0 maps to
            // objects[0], position 1 is the banner, 2 maps to objects[1] and 3 maps to objects[2].
            HomeDataBean.NewBeanX recommendBean;

            // With a banner at position 1, items after it are shifted by one
            if(position == 0 || getItemCount() == objects.size()){
                recommendBean = objects.get(position);
            }else{
                recommendBean = objects.get(position - 1);
            }


            Glide.with(MCUtils.con).load(recommendBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);

            // Constant.CHANGE_GAME_TYPE picks the button mode for every row. In mode 1 the style
            // also depends on down_status: 1 gets the #2089FE text with btn_down_lan_bg, and any
            // other value gets #d6d6d6 with btn_down_hui_bg.
            if(Constant.CHANGE_GAME_TYPE == 1){
                holder.btnDown.setText("下载");
                if(recommendBean.getDown_status()  == 1){
                    holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                    holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
                }else{
                    holder.btnDown.setTextColor(Color.parseColor("#d6d6d6"));
                    holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_hui_bg));
                }
            }else{
                // Outside mode 1, every row gets the same label and the #2089FE style whatever its
                // down_status.
                holder.btnDown.setText("去玩");
                holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
            }

            holder.tvName.setText(recommendBean.getGame_name());

            // An empty server name hides the name, separator and time together. The explicit
            // visibility resets matter because holders are recycled.
            if(TextUtils.isEmpty(recommendBean.getServer_name())){
                holder.tvServer.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
            }else {
                // The time is made visible here but hidden again below when there is no server
                // time.
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvServer.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(recommendBean.getServer_time())){

                    // With a time shown, names over 8 characters are cut; a 12-character name
                    // shows 8 characters followed by "...". Without a time the full name is kept.
                    if(recommendBean.getServer_name().length() > 8){
                        holder.tvServer.setText(recommendBean.getServer_name().substring(0,8) + "...");
                    }else{
                        holder.tvServer.setText(recommendBean.getServer_name());
                    }

                    holder.tvTime.setVisibility(View.VISIBLE);

                    holder.tvTime.setText(recommendBean.getServer_time());
                }else{
                    holder.tvServer.setText(recommendBean.getServer_name());
                    holder.tvTime.setVisibility(View.GONE);
                }
            }


            holder.tvType1.setText(recommendBean.getGame_type_name());
            holder.tvType2.setVisibility(View.GONE);

            // All tag labels are hidden first, and the loop reveals one per tag, up to three,
            // ignoring any further tags. getTag_name() must not return null.
            holder.lable1.setVisibility(View.GONE);
            holder.lable2.setVisibility(View.GONE);
            holder.lable3.setVisibility(View.GONE);

            if(recommendBean.getTag_name().size() > 0){
                for(int i = 0; i < recommendBean.getTag_name().size(); i++){
                    String name = recommendBean.getTag_name().get(i);
                    switch (i){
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

            // recommendBean is captured, so each row opens its own game. game_id is passed as a
            // String built by concatenation.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", ""+recommendBean.getGame_id());
                    activity.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == 2) {
            SYViewHolder2 holder = (SYViewHolder2) holder1;
            // Only reached when getItemViewType returned 2, which requires newBean non-null with
            // non-empty data.
            Glide.with(MCUtils.con).load(newBean.getData()).apply(GlideUtils.getInstance().getApply()).into(holder.imgBanner);
            // The listener reads newBean when clicked, not when bound, so a setBanner call in
            // between changes where the click goes.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 opens the banner's url in WebViewActivity with its title, and does
                    // nothing when the url is empty. Any other type opens GameDetActivity with the
                    // banner's game_id as a String.
                    if (newBean.getType() == 0) {


                        if (!TextUtils.isEmpty(newBean.getUrl())) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url", newBean.getUrl());
                            intent.putExtra("title", newBean.getTitle());
                            activity.startActivity(intent);

                        }
                    } else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", "" + newBean.getGame_id());
                        activity.startActivity(intent);

                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // Adds one slot only for a banner with non-empty data. For example, 5 games and a banner
        // give 6, and 0 games and a banner give 1.
        if(newBean != null && !TextUtils.isEmpty(newBean.getData())){
            return objects.size() + 1;
        }

        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is the banner slot whenever a banner exists, so with exactly one game the
        // banner comes last.
        if (position == 1) {
            if(newBean != null && !TextUtils.isEmpty(newBean.getData())){
                return 2;
            }
        }

        // With no games the only slot is position 0, so the banner moves there.
        if(objects.size() == 0){
            if(newBean != null && !TextUtils.isEmpty(newBean.getData())){
                return 2;
            }
        }

        // Every other position is a game row.
        return 1;

    }

    /**
     * Stores the caller's list itself and redraws everything. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void setData(List<HomeDataBean.NewBeanX> list) {
        objects = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the banner appears only after a later refresh such as
     * setData. Calling setBanner before setData shows both in one pass.
     */
    public void setBanner(HomeDataBean.AdvBean.NewBean banner) {
        newBean = banner;
    }


    /**
     * Game-row holder whose fields ButterKnife fills in the constructor. view is the row root that
     * receives clicks.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {


        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_down)
        TextView btnDown;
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
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;
        @BindView(R.id.view_line)
        View viewLine;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            imgIcon.setCornerRadius(9);

        }
    }


    /**
     * Banner holder with just the image and the row root, which receives the banner click.
     */
    public class SYViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.img_banner)
        NiceImageView imgBanner;
        private final View view;

        public SYViewHolder2(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            // Rounds the banner's corners once, when the holder is created.
            imgBanner.setCornerRadius(9);

        }
    }
}
