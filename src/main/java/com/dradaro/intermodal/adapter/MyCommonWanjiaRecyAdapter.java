/*
 * Lists a fixed set of grid entries, each with an icon and name from the caller's list, marks at
 * most one entry with a red dot, and turns taps into actions. setShowPoint picks the dotted row
 * and redraws, and onBindViewHolder compares each row's position with that choice. A tap is routed
 * by position through onItemClick. That method asks for login first, except on position 6. It then
 * passes a per-entry HttpCom URL to MCUtils.getAuthCode, opens the message screen, or starts a QQ
 * chat.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MyMsgActivity;

import java.util.ArrayList;

/**
 * @Description
 * 我的 玩加 RecyclerView布局
 */

public class MyCommonWanjiaRecyAdapter extends RecyclerView.Adapter<MyCommonWanjiaRecyAdapter.ViewHolder>{

    private String TAG = "MyCommonWanjiaRecyAdapter";
    private ArrayList<MyGridBean> listData;
    private Activity activity;
    /**
     * Index of the row that shows the red dot; -1 (none) until setShowPoint is called.
     */
    private int pos = -1;

    public MyCommonWanjiaRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    /**
     * Passing -1, or any index outside the list, clears the dot from every row;
     * notifyDataSetChanged rebinds all rows, so the old dot is hidden as well.
     */
    public void setShowPoint(int position) {
        this.pos = position;
        notifyDataSetChanged();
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
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });

        // Both branches are needed because a recycled holder may still show the dot from a row
        // bound earlier. Example: with pos 5, row 5 shows the dot, while rows 0 to 4 and row 6
        // hide it.
        if (pos == position)
            holder.imgPoint.setVisibility(View.VISIBLE);
        else
            holder.imgPoint.setVisibility(View.GONE);

    }

    private void onItemClick(int position) {
        // Position 6, the customer-service entry, is the only one reachable without a stored user.
        // A tap on any other position with no user opens the login screen instead.
        if (position != 6 && SQLiteDbHelper.getUser() == null){
            activity.startActivity(new Intent(activity, LoginAccountActivity.class));
            return;
        }
        // Positions 0 to 4 differ only in the URL given to MCUtils.getAuthCode; positions above 6
        // match no case and do nothing.
        switch (position){
            case 0: //我的优惠券
                MCUtils.getAuthCode(activity,HttpCom.COUPON_URL);
                break;
            case 1://邀请有奖
                MCUtils.getAuthCode(activity,HttpCom.INVITE_URL);
                break;
            case 2:
                MCUtils.getAuthCode(activity,HttpCom.TPLAY_URL);
                break;
            case 3:
                MCUtils.getAuthCode(activity,HttpCom.TRUMPET_URL);
                break;
            case 4://游戏返利
                MCUtils.getAuthCode(activity,HttpCom.REBATE_URL);
                break;
            case 5://玩加消息
                activity.startActivity(new Intent(activity, MyMsgActivity.class));
                break;
            case 6://人工客服qq
                // With no service QQ number set in Constant.serverQQ, the tap is ignored without
                // feedback.
                if (!TextUtils.isEmpty(Constant.serverQQ)) {
                    MCUtils.toQQChat(activity, Constant.serverQQ);
                }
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
