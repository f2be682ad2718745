package com.umeng.pro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gift beside a group row (ModuleEventGroupAdapter): a tap opens the reward and stops the
 * bounce. The row's position joins the adapter's animatingPositions, so a rebind keeps the gift
 * hidden; the holder's hideRunnable closes the reward after GIFT_SHOW_MILLIS.
 */
public final class GiftClickListener implements View.OnClickListener {
    public static final long GIFT_SHOW_MILLIS = 3000L;

    public final ModuleEventGroupAdapter.TaskViewHolder holder;

    public GiftClickListener(ModuleEventGroupAdapter.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        if (adapter instanceof ModuleEventGroupAdapter && position != RecyclerView.NO_POSITION) {
            ((ModuleEventGroupAdapter) adapter).getAnimatingPositions().add(position);
        }
        holder.getAnimator().cancel();
        holder.getGiftImage().setVisibility(View.GONE);
        holder.getGiftRewardLayout().setVisibility(View.VISIBLE);
        holder.getHandler().removeCallbacks(holder.getHideRunnable());
        holder.getHandler().postDelayed(holder.getHideRunnable(), GIFT_SHOW_MILLIS);
    }
}
