/*
 * Shows liked videos as cover-and-title rows and reports each tap, by adapter position, to an
 * optional VideoDZItemClickListener. setData copies the given videos into an internal list that
 * this adapter owns. The listener is set separately and decides what a tap does; the adapter
 * itself starts nothing.
 */
package com.dradaro.intermodal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.VideoBean;
import com.dradaro.intermodal.interfaces.VideoDZItemClickListener;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞的视频：两列封面，点击打开播放页
 */
public class VideoDZRecyAdapter extends RecyclerView.Adapter<VideoDZRecyAdapter.ViewHolder> {

    /**
     * Final and owned here; only setData changes its contents.
     */
    private final List<VideoBean> listData = new ArrayList<>();
    private FragmentActivity activity;
    private VideoDZItemClickListener itemClickListener;

    public VideoDZRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 复制一份，调用方之后清空自己的列表不会影响正在显示的条目
     */
    public void setData(List<VideoBean> list) {
        // Cleared before adding, so repeated calls replace the rows rather than append to them.
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after data is set; until a listener is set, taps are ignored.
     */
    public void setOnItemClickListener(VideoDZItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_dz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        VideoBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgCover);
        holder.tvTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so it follows items moved since binding;
                    // it can be RecyclerView.NO_POSITION (-1) while a change is pending.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Static, so it holds no adapter reference; the click listener is attached in onBindViewHolder
     * instead.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
