/*
 * Shows gifts in an expandable list: each group is one HomeGiftBean with its icon, name and gift
 * count, and each child is one entry of that bean's gblist. A child row's button takes its label
 * and look from three things: whether geted is 0, whether a user is logged in, and whether userVIP
 * reaches the gift's vip. Tapping the button opens login, claims the gift through ReceiveGift, or
 * copies the stored code to the clipboard. Tapping the rest of the row opens GiftDetActivity. A
 * successful claim updates the bean in place and calls notifyDataSetChanged, so the visible rows
 * bind again from the beans.
 */
package com.dradaro.intermodal.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.GiftReceiveBean;
import com.dradaro.intermodal.bean.HomeGiftBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GiftDetActivity;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.dialog.ReceiveGiftsDialog;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;

public class HomeGiftAdapter extends BaseExpandableListAdapter {

    private final FragmentActivity context;
    private ArrayList<HomeGiftBean> homeGiftBeans = new ArrayList<>();
    /**
     * Compared with each gift's vip. It stays 0 until setUserVIP is called, so for a logged-in
     * user a gift with vip 1 is greyed until then.
     */
    private int userVIP;
    /**
     * Shared field rewritten on every getChildView call; the claim listener below takes the holder
     * of its own row from it at bind time.
     */
    private ItemViewHolder itemViewHolder;

    public HomeGiftAdapter(FragmentActivity context, ArrayList<HomeGiftBean> homeGiftBeans) {
        this.context = context;
        // The list is kept by reference, not copied, so edits the caller makes to it show on the
        // next bind.
        this.homeGiftBeans = homeGiftBeans;
    }

    /**
     * Does not refresh rows itself; the new level is used from the next bind on.
     */
    public void setUserVIP(int userVIP) {
        this.userVIP = userVIP;
    }

    @Override
    public int getGroupCount() {
        if (homeGiftBeans.size() > 0) {
            return homeGiftBeans.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null bean gives 0 children; otherwise the count is the size of its gblist.
        HomeGiftBean bean = homeGiftBeans.get(groupPosition);
        if (bean != null && bean.getGblist().size() > 0) {
            return bean.getGblist().size();
        }
        return 0;
    }

    /**
     * No group or child objects are handed out; the view methods read homeGiftBeans directly by
     * position.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Every group and child id is 0, so ids cannot tell rows apart and stay declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // A view is inflated and given a holder only when nothing is offered for reuse; a recycled
        // view brings its holder back through its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        Glide.with(MCUtils.con).load(homeGiftBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(groupViewHolder.imgGift);
        groupViewHolder.tvName.setText(homeGiftBean.getGame_name());
        // The "" prefix turns the int size into a String; setText on a bare int would treat it as
        // a resource id.
        groupViewHolder.tvNum.setText(""+homeGiftBean.getGblist().size());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_child, null);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        }else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        HomeGiftBean.GblistBean gblistBean = homeGiftBeans.get(groupPosition).getGblist().get(childPosition);
        itemViewHolder.tvName.setText(gblistBean.getGiftbag_name());
        itemViewHolder.tvJieshao.setText(gblistBean.getDigest());
        // The text colour is reset to white on every bind because a recycled row may still carry
        // the grey set below for a locked gift.
        itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
        // A row with geted 0 gets the first label. Example for a logged-in user with userVIP 2: a
        // gift with vip 2 gets the blue background, and one with vip 3 gets the grey background
        // and grey text.
        if (gblistBean.getGeted() == 0) {
            itemViewHolder.btnLingqu.setText("领取");
            // With no logged-in user the button still looks active; the click handler then sends
            // the user to login.
            if (SQLiteDbHelper.getUser() == null) {
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
            }else if (userVIP >= gblistBean.getVip()) {
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
            }else {
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#999999"));
            }
        }else {
            itemViewHolder.btnLingqu.setText("复制");
            itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
        }

        final ItemViewHolder holder = itemViewHolder;
        itemViewHolder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read again at click time, so logging in after the bind takes
                // effect without a rebind.
                if (SQLiteDbHelper.getUser() == null) {
                    context.startActivity(new Intent(context, LoginAccountActivity.class));
                }else {
                    if (gblistBean.getGeted() == 0) {
                        if (userVIP >= gblistBean.getVip()) {
                            // Passes this row's holder; notifyDataSetChanged afterwards rebinds
                            // from the updated bean.
                            ReceiveGift(gblistBean, holder);
                        }else {
                            // A gift above the user's level is only logged; nothing is shown on
                            // screen.
                            MCLog.e("领取礼包失败","用户vip等级不符合领取条件");
                        }
                    }else {
                        // Reached for rows whose geted is not 0.
                        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the bean's code, which a claim here sets from its response.
                        ClipData plainText = ClipData.newPlainText("Label", gblistBean.getNovice());
                        manager.setPrimaryClip(plainText);
                        MCUtils.TS("已复制");
                    }
                }
            }
        });

        // A new listener on each bind keeps a recycled row pointing at the gift it now shows.
        itemViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftDetActivity.class);
                intent.putExtra("gift_id",""+gblistBean.getGift_id());
                context.startActivity(intent);
            }
        });

        // The bottom layout shows only under the last child of a group that is not the last group.
        // With 3 groups it shows after the last child of groups 0 and 1, but not after group 2's.
        if (isLastChild) {
            if (groupPosition == (homeGiftBeans.size() - 1)) {
                itemViewHolder.layoutBottom.setVisibility(View.GONE);
            } else {
                itemViewHolder.layoutBottom.setVisibility(View.VISIBLE);
            }
        }else {
            itemViewHolder.layoutBottom.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Shows a loading dialog, posts gift_id to HttpCom.GIFT_RECEIVE tagged with this adapter, and
     * hides the dialog in both the success and the error callback.
     */
    private void ReceiveGift(HomeGiftBean.GblistBean gblistBean, ItemViewHolder itemViewHolder) {

        MCUtils.ShowLoadDialog(context);
        OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE)
                .tag(this)
                .params("gift_id", gblistBean.getGift_id())
                .execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();

                        // The code from the response is shown in ReceiveGiftsDialog, then written
                        // into the bean so the copy branch of the click finds it.
                        GiftReceiveBean giftReceiveBean = response.body().data;
                        new ReceiveGiftsDialog(context, giftReceiveBean.getNovice())
                                .show(context.getSupportFragmentManager(), "ReceiveGiftsDialog");

                        // Setting geted to 1 moves the row to the copy branch both in the click
                        // handler and on rebind.
                        gblistBean.setGeted(1);
                        gblistBean.setNovice(giftReceiveBean.getNovice());
                        // The holder is changed at once; the rebind after notifyDataSetChanged
                        // gives the same label and background from the bean.
                        itemViewHolder.btnLingqu.setText("复制");
                        itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);

                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        // Failures with no exception attached are not logged, but the loading
                        // dialog is dismissed either way.
                        if (response.getException() != null) {
                            MCLog.e("领取礼包失败",MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on child rows are handled only by the listeners set
        // in getChildView.
        return false;
    }

    class GroupViewHolder {

        @BindView(R.id.img_gift)
        NiceImageView imgGift;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;

        /**
         * The holder stores itself as the view's tag here, and getGroupView sets the same tag
         * again. The corner radius is 5.
         */
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            imgGift.setCornerRadius(5);
        }

    }

    class ItemViewHolder {

        private final View view;
        @BindView(R.id.layout_bottom)
        LinearLayout layoutBottom;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;

        /**
         * Keeps the row view so getChildView can attach the whole-row click that opens the gift
         * detail.
         */
        ItemViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

    }

}
