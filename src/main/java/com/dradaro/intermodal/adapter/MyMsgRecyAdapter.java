/*
 * Lists messages, marking unread ones with a visible dot and a different title colour, and turns
 * the body of some messages into text ending in a tappable link. The jump_event value picks both
 * the link label in onBindViewHolder and, inside setStyle's click span, the action taken. Case 1
 * hands a coupon URL to MCUtils.getAuthCode. Case 2 calls getServerGame, which posts the message's
 * game id and opens GameDetActivity with the id the server returns. Other values show plain
 * content with no link.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.MyMsgBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyMsgRecyAdapter extends RecyclerView.Adapter<MyMsgRecyAdapter.SYViewHolder> {

    /**
     * Replaced wholesale by setListData; the adapter only reads it, through get and size, and
     * never edits it.
     */
    private List<MyMsgBean> listData = new ArrayList<>();
    private FragmentActivity activity;

    public MyMsgRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    private TipsDialog giftDialog;

    public void setListData(ArrayList<MyMsgBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_msg, parent, false);
        SYViewHolder viewHolder = new SYViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        MyMsgBean bean = listData.get(position);
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvTitle.setText(bean.getTitle());
        // read_status 是否已读(1:已读)
        if (bean.getRead_status() == 1) {
            // Both branches set visibility and colour, so a recycled holder never keeps the read
            // state of its previous message.
            holder.pint.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.hui_666));
        } else {
            holder.pint.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.lan));
        }
        // jump_event 跳转事件(1:跳福利中心, 2:游戏详情)
        switch (bean.getJump_event()) {
            case 1://AuthCode，返回请求h5
                setStyle(holder.tvCon, bean, "点击查看>");
                break;
            case 2://game_id
                setStyle(holder.tvCon, bean, "去体验>");
                break;
            default:
                // Plain setText also replaces any clickable span left by an earlier bind of this
                // holder, though the LinkMovementMethod that setStyle set stays on the view.
                holder.tvCon.setText(bean.getContent());
                break;
        }
    }

    /**
     * Appends three spaces and the label s to the content, then makes each match of s in that text
     * a clickable span. s is compiled as a regular expression, so it must hold no regex
     * metacharacters to be matched literally; the two labels passed here hold none. If the content
     * already contains the label, that occurrence becomes a link too. Example: content "Hi" with
     * label "去体验>" gives "Hi   去体验>", and the span covers indices 5 to 9.
     */
    private void setStyle(TextView view, MyMsgBean bean, String s) {
        String text = bean.getContent() + "   " + s;
        SpannableString spannableString = new SpannableString(text);
        // 确定特定字符串的位置范围
        Pattern pattern = Pattern.compile(s);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The jump event is re-read at tap time from the bean captured for this bind,
                    // so each span acts for its own message.
                    switch (bean.getJump_event()) {
                        case 1://AuthCode，返回请求h5
                            MCUtils.getAuthCode(activity, HttpCom.COUPON_URL + "/type/1");
                            break;
                        case 2://game_id
                            getServerGame(bean, activity);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置特定字符串的颜色和下划线样式
                    ds.setColor(Color.parseColor("#2089FE")); // 颜色设置为蓝色
                    ds.setUnderlineText(true); // 添加下划线样式
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
            // edge.
            spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 设置文字内容和点击事件处理程序
        view.setHighlightColor(Color.TRANSPARENT); // 设置高亮颜色为透明，防止出现背景闪烁
        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance()); // 设置点击事件以响应链接
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.pint)
        View pint;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_con)
        TextView tvCon;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

    /**
     * Posts the message's game id as tip_game_id and tags the request with this adapter. On
     * success it starts GameDetActivity only when the returned data string is non-empty, passing
     * that string as the game_id extra. On error it calls MCUtils.DissLoadDialog. Only when an
     * exception is present does it pass MCUtils.getErrorString's text to MCLog.e and MCUtils.TS.
     */
    private void getServerGame(MyMsgBean bean, Activity activity) {
        OkGo.<McResponse<String>>post(HttpCom.NOTICE_GAME).tag(this)
                .params("tip_game_id", bean.getGame_id())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        McResponse<String> data = response.body();
                        // A null or empty data field means there is no game to open, so nothing
                        // happens and no message is passed on.
                        if (!TextUtils.isEmpty(data.data)) {
                            Intent intent = new Intent(activity, GameDetActivity.class);
                            intent.putExtra("game_id", data.data);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取开服的游戏信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

}
