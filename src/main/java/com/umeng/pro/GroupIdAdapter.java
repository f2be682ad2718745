/*
 * Binds a list of group items to round colour swatches, each labelled with its group number in
 * black or white according to the colour's luminance. The row whose group equals selectedGroup
 * gets a thick black ring and a "done/total" label from groupExecutedCount and groupSectionCount.
 * Every other row gets a thin grey ring and no label. These three public fields are read only when
 * a row binds, so setting them does not redraw rows already on screen until they are bound again.
 * A tap goes to onItemClickListener with the item bound to that row.
 */
package com.umeng.pro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;

/**
 * The colour group list under the picture: one round swatch a group that still has regions left,
 * showing the group's number; the selected (active) group is ringed and shows how many of its
 * regions are filled. A tap hands the item to onItemClickListener.
 */
public final class GroupIdAdapter extends ListAdapter<GroupIdItem, GroupIdAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(GroupIdItem item);
    }

    /**
     * Rows are matched by group number. A matched row whose colour differs is rebound, because the
     * data class equals compares both fields.
     */
    private static final DiffUtil.ItemCallback<GroupIdItem> DIFF = new DiffUtil.ItemCallback<GroupIdItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GroupIdItem oldItem, @NonNull GroupIdItem newItem) {
            return oldItem.groupId == newItem.groupId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull GroupIdItem oldItem, @NonNull GroupIdItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final LayoutInflater inflater;
    /**
     * -1 means no selection, as long as no group has that number.
     */
    public int selectedGroup = -1;
    public int groupSectionCount;
    public int groupExecutedCount;
    public OnItemClickListener onItemClickListener;

    public GroupIdAdapter(Context context) {
        super(DIFF);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_group_id, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupIdItem item = getItem(position);
        boolean selected = item.groupId == selectedGroup;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(item.color);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // Turns the ring width from dp into pixels: at density 2 the selected ring is 8 px and the
        // others are 2 px.
        swatch.setStroke((int) ((selected ? 4 : 1) * density), selected ? Color.BLACK : Color.LTGRAY);
        holder.tvGroupId.setBackground(swatch);
        holder.tvGroupId.setText(String.valueOf(item.groupId));
        // dark numbers on light colours, white on dark ones
        holder.tvGroupId.setTextColor(ColorUtils.calculateLuminance(item.color) > 0.5 ? Color.BLACK : Color.WHITE);
        if (selected) {
            holder.tvGroupProgress.setVisibility(View.VISIBLE);
            holder.tvGroupProgress.setText(groupExecutedCount + "/" + groupSectionCount);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            holder.tvGroupProgress.setVisibility(View.INVISIBLE);
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvGroupId;
        final TextView tvGroupProgress;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupId = itemView.findViewById(R.id.tv_group_id);
            tvGroupProgress = itemView.findViewById(R.id.tv_group_progress);
        }
    }
}
