/*
 * Lets the user claim game coupons from a scrollable list. setData supplies the coupons. Each row
 * shows the amount, the name and the spend threshold. Its button either starts a claim or, once
 * is_receive equals 1, appears grey with no click handler. A claim posts the coupon id; on success
 * it marks that same bean as claimed and redraws the list, so the row changes state, and on
 * failure the bean is left unchanged and the error text is shown. A loading dialog opens before
 * each request and is closed in both callbacks.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.GameCouponBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取代金券列表，每张只能领取一次
 */
public class ReceiveDJQRecyAdapter extends RecyclerView.Adapter<ReceiveDJQRecyAdapter.SYViewHolder> {
    private Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    private List<GameCouponBean> list = new ArrayList<>();

    public ReceiveDJQRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_receive, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        final GameCouponBean bean = list.get(position);
        // Example: money "10" and coupon_name "X" give "10元 X"; limit_money "100" gives "满100元可用".
        holder.tvName.setText(bean.getMoney() + "元 " + bean.getCoupon_name());
        holder.tvContent.setText("满" + bean.getLimit_money() + "元可用");
        // Only the value 1 counts as claimed; 0 or any other value leaves the button active.
        boolean received = bean.getIs_receive() == 1;
        holder.btnReceive.setText(received ? "已领取" : "领取");
        holder.btnReceive.setBackgroundResource(received ? R.drawable.btn_gift_hui_bg : R.drawable.btn_gift_lan_bg);
        // Clearing the listener for claimed rows matters because holders are recycled: a holder
        // that last showed an unclaimed coupon would otherwise keep its old listener and claim
        // again.
        holder.btnReceive.setOnClickListener(received ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receive(bean);
            }
        });
    }

    /**
     * Sends one claim request for this coupon. The request is tagged with the activity, so
     * cancelTag on that activity, as BaseActivity calls in onDestroy, drops it.
     */
    private void receive(final GameCouponBean bean) {
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<Object>>post(HttpCom.RECEIVE_COUPON)
                .tag(activity)
                .params("coupon_id", bean.getCoupon_id())
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Changes the bean held in the list itself, so the rebind that follows
                        // reads the new state without reloading data.
                        bean.setIs_receive(1);
                        MCUtils.TS("领取成功");
                        // Redraws the whole list rather than one item because the bean's position
                        // is not tracked here.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // The dialog is closed on this path as well as on success.
                        MCUtils.TS("领取失败：" + MCUtils.getErrorString(response));
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy; later edits to it show only after another
     * notify.
     */
    public void setData(List<GameCouponBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_receive)
        TextView btnReceive;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; binding throws if an id is missing
            // from item_game_receive.
            ButterKnife.bind(this, itemView);
        }
    }
}
