/*
 * Lists a fixed set of grid entries, each showing an icon and a name from the list passed in, and
 * turns a tap into navigation. A tap is routed by row position. With no stored user it opens the
 * login screen. Otherwise positions 0, 1 and 2 open the games, gifts and bill screens. The red-dot
 * view of every cell is hidden.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.MyGridBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.ui.activity.GameBillActivity;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MyGameActivity;
import com.dradaro.intermodal.ui.activity.MyGiftActivity;

import java.util.ArrayList;

/**
 * @Description
 * 我的 常用功能 RecyclerView布局
 */

public class MyCommonMoreRecyAdapter extends RecyclerView.Adapter<MyCommonMoreRecyAdapter.ViewHolder>{

    private String TAG = "MyCommonMoreRecyAdapter";
    /**
     * Held by reference and never reset, so it must be non-null: getItemCount and onBindViewHolder
     * read it without a check.
     */
    private ArrayList<MyGridBean> listData;
    private Activity activity;

    public MyCommonMoreRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyGridBean gridBean= listData.get(position);
        holder.imgIcon.setImageDrawable(gridBean.img);
        holder.tvName.setText(gridBean.name);
        // The listener captures the position at bind time; rebinding a recycled holder replaces it
        // with one for the new position.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });

        // Same cell layout, item_my, as MyCommonWanjiaRecyAdapter, where the dot can be shown;
        // this adapter never shows it.
        holder.imgPoint.setVisibility(View.GONE);

    }

    private void onItemClick(int position) {
        // The login check comes before the switch, so every entry needs a logged-in user; without
        // one the tap opens the login screen and goes no further.
        if (SQLiteDbHelper.getUser() == null){
            activity.startActivity(new Intent(activity, LoginAccountActivity.class));
            return;
        }
        // Positions past 2 match no case, so a logged-in tap on them does nothing. Example: with
        // four entries, tapping the fourth (position 3) has no effect.
        switch (position){
            case 0: //我的游戏
                activity.startActivity(new Intent(activity, MyGameActivity.class));
                break;
            case 1: //我的礼包
                activity.startActivity(new Intent(activity, MyGiftActivity.class));
                break;
            case 2: //我的账单
                activity.startActivity(new Intent(activity, GameBillActivity.class));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_point)
        ImageView imgPoint;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
