/*
 * Feeds a RecyclerView with a paged list of daily items, placing a date header row at adapter
 * position 0 and shifting every item down by one. getItemViewType picks a view type from each
 * item's layout value, onCreateViewHolder maps that type to a holder with one, three or four image
 * cards, and onBindViewHolder fills the shared title, subtitle, tag, count and task slots.
 * submitList keeps its own copy of the items and a map of image file modification times, so a list
 * of equal size triggers per-row refreshes only for rows whose item or task image file changed.
 * Each task image comes from the first existing local file among the finished (Done tasks only),
 * preview and contour paths, with a remote preview as the last resort. Clicks flow from holder
 * views to a per-bind TaskActionListener and from there to the adapter's DailyItemListener.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import android.view.LayoutInflater;

/**
 * Extends PagedListAdapter, so getItem reads from the PagedList most recently passed to
 * submitList, and the diff callback below decides row identity for the paging library's own
 * updates.
 */
public final class DailyListAdapter extends PagedListAdapter<DailyItem, RecyclerView.ViewHolder> {
    public static final String TAG = DailyListAdapter.class.getSimpleName();

    /**
     * Used to inflate every row layout and to resolve the local image paths in getImagePath.
     */
    public final Context context;

    /**
     * Holds the entries of the last submitted PagedList, position by position, and only submitList
     * reads or writes it, comparing it with the next list. It starts empty, so the first non-empty
     * submission always takes the full-refresh branch.
     */
    public List<DailyItem> items;

    /**
     * Read at click time by the per-bind TaskActionListener, but also copied into each holder when
     * onCreateViewHolder runs. Collect icons on holders that already exist therefore keep the
     * value from that moment, so set this before the list first lays out.
     */
    public DailyItemListener itemListener;

    /**
     * Two items are the same row when their keys match; Objects.equals also treats two null keys
     * as a match. They are unchanged only when DailyItem.equals holds for the whole object.
     */
    public static final DiffUtil.ItemCallback<DailyItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<DailyItem>() {
        @Override
        public boolean areItemsTheSame(@NotNull DailyItem oldItem, @NotNull DailyItem newItem) {
            return Objects.equals(oldItem.getKey(), newItem.getKey());
        }

        @Override
        public boolean areContentsTheSame(@NotNull DailyItem oldItem, @NotNull DailyItem newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    public DailyListAdapter(@NotNull Context context) {
        super(DIFF_CALLBACK);

        this.context = context;
        this.items = new ArrayList<>();
        this.lastModifiedTimes = new LinkedHashMap<>();
    }

    // one extra row for the date header
    @Override
    public int getItemCount() {
        // With the paged size plus one, an empty list still has one row, so the header always
        // shows and item index i sits at adapter position i + 1.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type -1 is kept for the header, so item layout values must not use -1.
        if (position == 0) {
            return -1;
        }

        // On a PagedListAdapter, getItem also tells the paged list which index is being read,
        // which can start loading nearby pages. A null result is a placeholder that is not yet
        // loaded; it gets type 0, which onCreateViewHolder inflates as the single-card layout.
        DailyItem dailyItem = getItem(position - 1);
        return (dailyItem != null ? dailyItem.getLayout() : 0);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder vh, int position) {
        int type = getItemViewType(position);
        // The header holder sets its date text in its constructor, so binding position 0 has
        // nothing to do.
        if (type == -1) return;

        // A null placeholder skips all binding, and the holder keeps what it showed before.
        DailyItem dailyItem = getItem(position - 1);
        if (dailyItem != null) {
            // Every non-header type creates a subclass of DailyItemViewHolder, so the null branch
            // only guards the cast.
            DailyItemViewHolder viewHolder = vh instanceof DailyItemViewHolder ? (DailyItemViewHolder) vh : null;
            if (viewHolder != null) {
                viewHolder.bindTitle(dailyItem.getBrief());
                viewHolder.bindSubtitle(dailyItem.getDescription());

                int icon = 0;
                // Tags 1 to 4 each select one tag drawable. Any other tag leaves icon at 0, and
                // bindTag is then skipped.
                switch (dailyItem.getTag()) {
                    case 1: {
                        icon = R.drawable.daily_tag_bonus;
                        break;
                    }
                    case 2: {
                        icon = R.drawable.daily_tag_new;
                        break;
                    }
                    case 3: {
                        icon = R.drawable.daily_tag_vip;
                        break;
                    }
                    case 4: {
                        icon = R.drawable.daily_tag_popular;
                        break;
                    }
                }

                if (icon != 0) {
                    viewHolder.bindTag(icon);
                }


                int color = 0;
                // The same tag value picks a color resource that bindTagLabelColor applies to the
                // title text, not to the tag image.
                switch (dailyItem.getTag()) {
                    case 1: {
                        color = R.color.daily_tag_bonus;
                        break;
                    }
                    case 2: {
                        color = R.color.daily_tag_new;
                        break;
                    }
                    case 3: {
                        color = R.color.daily_tag_vip;
                        break;
                    }
                    case 4: {
                        color = R.color.daily_tag_popular;
                        break;
                    }
                }

                if (color != 0) {
                    viewHolder.bindTagLabelColor(color);
                }

                // Stored before bindTasks runs, because the subclass versions pass it to
                // bindCollectIcon for every slot.
                viewHolder.tag = dailyItem.getTag();
                int itemTotal = dailyItem.getItemTotal();
                // A count shows only for items holding more than one task. With itemTotal 5 the
                // formatted count shows; with 1 or 0, bindListSize receives 0 and hides the label.
                if (itemTotal > 1) {
                    viewHolder.bindListSize(itemTotal);
                } else {
                    viewHolder.bindListSize(0);
                }

                // bindTasks runs before listener is replaced just below. This order works because
                // every click handler reads the listener field only when a click happens, and by
                // then it points at this item.
                viewHolder.bindTasks(dailyItem.getTaskList());
                // A fresh listener on each bind captures this dailyItem, so a recycled holder
                // reports clicks for its newest item. It forwards them to itemListener as that
                // field stands at click time.
                viewHolder.listener = new DailyItemViewHolder.TaskActionListener() {
                    @Override
                    public void onTaskClick(@NotNull PaintingTaskBrief taskBrief) {
                        if (itemListener != null) {
                            itemListener.onTaskClick(taskBrief, dailyItem);
                        }
                    }

                    @Override
                    public void onItemClick() {
                        if (itemListener != null) {
                            itemListener.onItemClick(dailyItem);
                        }
                    }
                };
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // View types are layout values from DailyItem: 1 is one card, 2 and 3 are three-card
        // layouts with different XML, 4 is four cards, and -1 is the header.
        switch (viewType) {
            case -1: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_content_header, parent, false);
                return new HeaderViewHolder(itemView);
            }
            case 1: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_daily_list_item_type_1, parent, false);
                return new SingleTaskViewHolder(itemView, itemListener);
            }
            case 2: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_daily_list_item_type_2, parent, false);
                return new Task3ViewHolderType2(itemView, itemListener);
            }
            case 3: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_daily_list_item_type_3, parent, false);
                return new Task3ViewHolderType3(itemView, itemListener);
            }
            case 4: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_daily_list_item_type_4, parent, false);
                return new Task4ViewHolder(itemView, itemListener);
            }
            // Type 0 (placeholders) and any layout value not listed fall back to the single-card
            // holder.
            default: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_daily_list_item_type_1, parent, false);
                return new SingleTaskViewHolder(itemView, itemListener);
            }
        }
    }

    /**
     * Keyed by task id, this holds the last-modified time last seen for the file getImagePath
     * chose for that task, or 0 when no local file was found. Only the equal-size branch of
     * submitList reads or writes it.
     */
    public final Map<String, Long> lastModifiedTimes;

    @Override
    public void submitList(@NotNull PagedList<DailyItem> pagedList) {
        // The superclass call runs the paging diff; the code below adds notifications of its own
        // based on items.
        super.submitList(pagedList);
        // A change in size, or an empty list, rebuilds items and redraws every row. For example,
        // going from 10 to 20 loaded items, or from 3 to 0, takes this branch, while 10 to 10 goes
        // to the per-row check. This branch records no file times.
        if (pagedList.size() != items.size() || pagedList.isEmpty()) {
            items.clear();
            for (DailyItem dailyItem : pagedList) {
                items.add(dailyItem);
            }
            notifyDataSetChanged();
        } else {
            // A LinkedHashSet gives one notification per row, in ascending order, even when
            // several of a row's task files changed at once.
            Set<Integer> changedIndices = new LinkedHashSet<>();
            int index = 0;
            for (DailyItem dailyItem : pagedList) {
                // Objects.equals treats two null placeholders as equal, and then the null check
                // below skips the file scan for that position.
                if (!Objects.equals(dailyItem, items.get(index))) {
                    // item at this position changed
                    changedIndices.add(index);
                } else if (dailyItem != null) {
                    // check whether any task image file has changed on disk
                    for (PaintingTaskBrief taskBrief : dailyItem.getTaskList()) {
                        try {
                            String imagePath = getImagePath(taskBrief);
                            // File.lastModified returns 0 for a missing file, which is the same
                            // value used when no path was found. A task recorded as 0 whose file
                            // is still absent therefore counts as unchanged.
                            long lastModified = imagePath != null ? new File(imagePath).lastModified() : 0;
                            Long currLastModified = lastModifiedTimes.get(taskBrief.getId());
                            // A task seen for the first time has no entry, so its row is flagged
                            // once and its time stored. For example, with 1000 recorded and the
                            // file rewritten at 2000, the map becomes 2000 and the row is flagged.
                            if (currLastModified == null || currLastModified != lastModified) {
                                lastModifiedTimes.put(taskBrief.getId(), lastModified);
                                changedIndices.add(index);
                            }
                        } catch (SecurityException e) {
                            e.getMessage();
                            // When file metadata can't be read, the row is flagged without
                            // updating the map, so it is flagged again on each later equal-size
                            // submission while the exception keeps occurring.
                            changedIndices.add(index);
                        }
                    }
                }

                // items takes the new entry in every case, so the next comparison starts from this
                // list.
                items.set(index, dailyItem);
                index++;
            }
            // adapter positions are shifted by one for the header row
            for (Integer changedIndex : changedIndices) {
                notifyItemChanged(changedIndex + 1);
            }
        }
    }

    /**
     * Picks the same file that bindImage loads, so that submitList watches the file actually
     * shown. Keep the two selection orders in step.
     */
    public final String getImagePath(PaintingTaskBrief taskBrief) {
        String finishedImagePath = PaintingTask.Companion.getFinishedImagePath(context, taskBrief.getId());
        String previewPath = PaintingTask.Companion.getPreviewPath(context, taskBrief.getId());
        String contourPath = PaintingTask.Companion.getContourImagePath(context, taskBrief.getId());
        // The finished image wins only for Done tasks. For example, a task not yet Done that has
        // an existing preview file returns the preview path, even if a finished file also exists.
        if (taskBrief.getExecuteStatus() == ExecuteStatus.Done && !TextUtils.isEmpty(finishedImagePath) && new File(finishedImagePath).exists()) {
            return finishedImagePath;
        }
        if (!TextUtils.isEmpty(previewPath) && new File(previewPath).exists()) {
            return previewPath;
        } else {
            if (!TextUtils.isEmpty(contourPath) && new File(contourPath).exists()) {
                return contourPath;
            }
        }
        // Null means no local file exists; submitList then records 0 for the task.
        return null;
    }

    /**
     * The date is formatted once, in the constructor, as weekday name, day of month and full month
     * name in US English. Binding skips the header, so the text stays as it was when this holder
     * was created.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView dateLabel;

        public HeaderViewHolder(@NotNull View itemView) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.tv_header_date);
            this.dateLabel = (AppCompatTextView) findViewById;

            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMMM", Locale.US);
            // Formatting in UTC shows the UTC day of the current instant, which differs from the
            // device's local day for part of each day in time zones away from UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Calendar calendar = Calendar.getInstance();

            Date today = calendar.getTime();

            String formattedDate = dateFormat.format(today);

            dateLabel.setText(formattedDate);
        }
    }

    /**
     * Base holder for every item layout. It finds the shared title, subtitle, tag image and count
     * views, holds the per-bind TaskActionListener and the tag value, and gives subclasses
     * bindImage for each card slot.
     */
    public static class DailyItemViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView title;
        public final AppCompatTextView subtitle;
        public final AppCompatImageView tagLabel;
        public final AppCompatTextView listSize;
        /**
         * onBindViewHolder replaces this on every bind, and every click handler reads it at click
         * time. Until the first bind it is null, and clicks are ignored.
         */
        public TaskActionListener listener;
        /**
         * A copy of the bound item's tag, which subclasses pass to bindCollectIcon as its position
         * argument.
         */
        public int tag;

        public final void bindTitle(@NotNull String text) {
            title.setText(text);
        }

        public final void bindSubtitle(@NotNull String text) {
            subtitle.setText(text);
        }

        public final void bindTag(int tagRes) {
            tagLabel.setImageResource(tagRes);
        }

        /**
         * Resolves the color resource against the item view's context and applies it to the title
         * text.
         */
        public final void bindTagLabelColor(int res) {
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), res));
        }

        /**
         * Reports a view count under a fixed event name for each task id. It runs on every bind,
         * so scrolling a row back into view reports again. Subclasses call it first and then bind
         * their card slots.
         */
        public void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
            for (PaintingTaskBrief taskBrief : taskBriefs) {
                AnalyticsReporter.Companion.increaseViewCount("LibraryExplore_Image_onCreate", taskBrief.getId());
            }
        }

        /**
         * The daily_list_size format string receives the size as its single argument. A size of 0
         * or less clears the text and uses INVISIBLE, so the label keeps its space in the layout.
         */
        public final void bindListSize(int size) {
            if (size > 0) {
                AppCompatTextView appCompatTextView = listSize;
                String string = appCompatTextView.getResources().getString(R.string.daily_list_size);
                String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
                appCompatTextView.setText(format);
                listSize.setVisibility(View.VISIBLE);
                return;
            }

            listSize.setText("");
            listSize.setVisibility(View.INVISIBLE);
        }

        /**
         * Shows ivLoading, then loads the chosen local file with Glide, with a LoadingHideListener
         * that is given ivLoading. With no local file, it loads the remote preview from
         * getPreview(false) instead.
         */
        public final void bindImage(@NotNull PaintingTaskBrief taskBrief, @NotNull AppCompatImageView iv, @NotNull ItemLoadingView ivLoading) {
            Context context = itemView.getContext();
            String finishedImagePath = PaintingTask.Companion.getFinishedImagePath(context, taskBrief.getId());

            Context context2 = itemView.getContext();
            String previewPath = PaintingTask.Companion.getPreviewPath(context2, taskBrief.getId());

            Context context3 = itemView.getContext();
            String contourPath = PaintingTask.Companion.getContourImagePath(context3, taskBrief.getId());

            // Same priority as getImagePath: a finished file only for Done tasks, then an existing
            // preview, then an existing contour, else null.
            final String path = taskBrief.getExecuteStatus() == ExecuteStatus.Done && !TextUtils.isEmpty(finishedImagePath) && new File(finishedImagePath).exists() ? finishedImagePath
                    : (!TextUtils.isEmpty(previewPath) && new File(previewPath).exists()) ? previewPath
                    : (!TextUtils.isEmpty(contourPath) && new File(contourPath).exists()) ? contourPath
                    : null;

            if (path != null) {
                ivLoading.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(iv.getContext())
                        .load(path)
                        .addListener(new LoadingHideListener(ivLoading));
                // Memory and disk caching are off for local files, so each bind rereads the file,
                // and a redrawn image saved under the same path shows its new content. The
                // modification-time check in submitList triggers these rebinds.
                requestBuilder = requestBuilder.skipMemoryCache(true);
                requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.into(iv);
            } else {
                // The remote preview keeps Glide's default caching.
                String preview = taskBrief.getPreview(false);
                ivLoading.setVisibility(View.VISIBLE);
                Glide.with(iv.getContext()).load(preview).addListener(new LoadingHideListener(ivLoading)).into(iv);
            }
        }

        public DailyItemViewHolder(@NotNull View itemView) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.item_daily_title);
            this.title = (AppCompatTextView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.item_daily_subtitle);
            this.subtitle = (AppCompatTextView) findViewById2;

            View findViewById3 = itemView.findViewById(R.id.item_daily_tag);
            this.tagLabel = (AppCompatImageView) findViewById3;

            View findViewById4 = itemView.findViewById(R.id.item_daily_count);
            this.listSize = (AppCompatTextView) findViewById4;

            // The row click is registered once here but reads listener at click time, so it
            // follows each rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick();
                    }
                }
            });
        }

        /**
         * Links holder views to the adapter for one bind: onTaskClick carries the tapped task and
         * onItemClick the whole row, and the adapter's implementation adds the bound DailyItem.
         */
        public interface TaskActionListener {
            void onTaskClick(@NotNull PaintingTaskBrief taskBrief);

            void onItemClick();
        }
    }


    /**
     * Holder for layout 1, and also for placeholders and unknown layouts: one card, filled from
     * the first task only. An empty task list leaves the card as it was.
     */
    public static final class SingleTaskViewHolder extends DailyItemViewHolder {
        public final CardView card;
        public final ItemLoadingView loading;
        public final AppCompatImageView preview;
        public final AppCompatImageView finishedLabel;
        public final AppCompatImageView collectIcon;
        /**
         * The adapter's DailyItemListener as it stood at creation, used only for the collect icon;
         * task and row clicks go through the inherited listener instead.
         */
        public final DailyItemListener listener5;

        @Override
        public void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
            super.bindTasks(taskBriefs);
            if (!taskBriefs.isEmpty()) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(0);
                super.bindImage(taskBrief, this.preview, this.loading);

                this.preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });

                // The finished badge shows only for Done tasks, and bindCollectIcon hides the
                // collect icon for those same tasks, so a card shows one or the other.
                this.finishedLabel.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon, taskBriefs.get(0), this.listener5, tag);
            }
        }

        public SingleTaskViewHolder(@NotNull View itemView, @Nullable DailyItemListener listener5) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.cv_card_1);
            this.card = (CardView) findViewById;

            View findViewById2 = this.card.findViewById(R.id.animation_view);
            this.loading = (ItemLoadingView) findViewById2;

            View findViewById3 = this.card.findViewById(R.id.iv_thumbnail);
            this.preview = (AppCompatImageView) findViewById3;

            View findViewById4 = this.card.findViewById(R.id.iv_finished_label);
            this.finishedLabel = (AppCompatImageView) findViewById4;

            View findViewById5 = this.card.findViewById(R.id.iv_collect);
            this.collectIcon = (AppCompatImageView) findViewById5;

            this.listener5 = listener5;
        }
    }

    /**
     * Holder for layout 2: three cards filled in order from the first three tasks, each slot bound
     * only if the list is long enough. Tasks past the third are not shown.
     */
    public static final class Task3ViewHolderType2 extends DailyItemViewHolder {
        public final CardView card1;
        public final ItemLoadingView loading1;
        public final AppCompatImageView preview1;
        public final AppCompatImageView finishedLabel1;
        public final AppCompatImageView collectIcon1;

        public final CardView card2;
        public final ItemLoadingView loading2;
        public final AppCompatImageView preview2;
        public final AppCompatImageView finishedLabel2;
        public final AppCompatImageView collectIcon2;

        public final CardView card3;
        public final ItemLoadingView loading3;
        public final AppCompatImageView preview3;
        public final AppCompatImageView finishedLabel3;
        public final AppCompatImageView collectIcon3;

        public final DailyItemListener listener4;

        @Override
        public void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
            super.bindTasks(taskBriefs);
            if (!taskBriefs.isEmpty()) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(0);
                super.bindImage(taskBrief, this.preview1, this.loading1);

                // Each click handler captures its own task, while the listener it calls is read
                // from the field at click time.
                this.preview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel1.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon1, taskBriefs.get(0), this.listener4, tag);
            }
            // For example, with two tasks, cards 1 and 2 are bound, and card 3 is not touched by
            // this call.
            if (taskBriefs.size() > 1) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(1);
                super.bindImage(taskBrief, this.preview2, this.loading2);

                this.preview2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel2.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon2, taskBriefs.get(1), this.listener4, tag);
            }
            if (taskBriefs.size() > 2) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(2);

                super.bindImage(taskBrief, this.preview3, this.loading3);
                this.preview3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel3.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon3, taskBriefs.get(2), this.listener4, tag);
            }
        }

        public Task3ViewHolderType2(@NotNull View itemView, @Nullable DailyItemListener listener4) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.cv_card_1);
            this.card1 = (CardView) findViewById;

            // Children are looked up inside each card rather than in the whole row, because
            // cv_card_1 to cv_card_3 contain the same child ids. Searching within the card returns
            // that card's own views.
            View findViewById2 = this.card1.findViewById(R.id.animation_view);
            this.loading1 = (ItemLoadingView) findViewById2;

            View findViewById3 = this.card1.findViewById(R.id.iv_thumbnail);
            this.preview1 = (AppCompatImageView) findViewById3;

            View findViewById4 = this.card1.findViewById(R.id.iv_finished_label);
            this.finishedLabel1 = (AppCompatImageView) findViewById4;

            View findViewById5 = this.card1.findViewById(R.id.iv_collect);
            this.collectIcon1 = (AppCompatImageView) findViewById5;

            View findViewById6 = itemView.findViewById(R.id.cv_card_2);
            this.card2 = (CardView) findViewById6;

            View findViewById7 = this.card2.findViewById(R.id.animation_view);
            this.loading2 = (ItemLoadingView) findViewById7;

            View findViewById8 = this.card2.findViewById(R.id.iv_thumbnail);
            this.preview2 = (AppCompatImageView) findViewById8;

            View findViewById9 = this.card2.findViewById(R.id.iv_finished_label);
            this.finishedLabel2 = (AppCompatImageView) findViewById9;

            View findViewById10 = this.card2.findViewById(R.id.iv_collect);
            this.collectIcon2 = (AppCompatImageView) findViewById10;

            View findViewById11 = itemView.findViewById(R.id.cv_card_3);
            this.card3 = (CardView) findViewById11;

            View findViewById12 = this.card3.findViewById(R.id.animation_view);
            this.loading3 = (ItemLoadingView) findViewById12;

            View findViewById13 = this.card3.findViewById(R.id.iv_thumbnail);
            this.preview3 = (AppCompatImageView) findViewById13;

            View findViewById14 = this.card3.findViewById(R.id.iv_finished_label);
            this.finishedLabel3 = (AppCompatImageView) findViewById14;

            View findViewById15 = this.card3.findViewById(R.id.iv_collect);
            this.collectIcon3 = (AppCompatImageView) findViewById15;

            this.listener4 = listener4;
        }
    }

    /**
     * Holder for layout 3, with the same three-card binding as Task3ViewHolderType2 but inflated
     * from a different layout file.
     */
    public static final class Task3ViewHolderType3 extends DailyItemViewHolder {
        public final CardView card1;
        public final ItemLoadingView loading1;
        public final AppCompatImageView preview1;
        public final AppCompatImageView finishedLabel1;
        public final AppCompatImageView collectIcon1;

        public final CardView card2;
        public final ItemLoadingView loading2;
        public final AppCompatImageView preview2;
        public final AppCompatImageView finishedLabel2;
        public final AppCompatImageView collectIcon2;

        public final CardView card3;
        public final ItemLoadingView loading3;
        public final AppCompatImageView preview3;
        public final AppCompatImageView finishedLabel3;
        public final AppCompatImageView collectIcon3;

        public final DailyItemListener listener2;

        @Override
        public void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
            super.bindTasks(taskBriefs);
            if (!taskBriefs.isEmpty()) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(0);
                super.bindImage(taskBrief, this.preview1, this.loading1);

                this.preview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel1.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon1, taskBriefs.get(0), listener2, tag);
            }
            if (taskBriefs.size() > 1) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(1);
                super.bindImage(taskBrief, this.preview2, this.loading2);

                this.preview2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel2.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon2, taskBriefs.get(1), listener2, tag);
            }
            if (taskBriefs.size() > 2) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(2);
                super.bindImage(taskBrief, this.preview3, this.loading3);

                this.preview3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel3.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon3, taskBriefs.get(2), listener2, tag);
            }
        }

        public Task3ViewHolderType3(@NotNull View itemView, @Nullable DailyItemListener listener) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.cv_card_1);
            this.card1 = (CardView) findViewById;

            View findViewById2 = this.card1.findViewById(R.id.animation_view);
            this.loading1 = (ItemLoadingView) findViewById2;

            View findViewById3 = this.card1.findViewById(R.id.iv_thumbnail);
            this.preview1 = (AppCompatImageView) findViewById3;

            View findViewById4 = this.card1.findViewById(R.id.iv_finished_label);
            this.finishedLabel1 = (AppCompatImageView) findViewById4;

            View findViewById5 = this.card1.findViewById(R.id.iv_collect);
            this.collectIcon1 = (AppCompatImageView) findViewById5;

            View findViewById6 = itemView.findViewById(R.id.cv_card_2);
            this.card2 = (CardView) findViewById6;

            View findViewById7 = this.card2.findViewById(R.id.animation_view);
            this.loading2 = (ItemLoadingView) findViewById7;

            View findViewById8 = this.card2.findViewById(R.id.iv_thumbnail);
            this.preview2 = (AppCompatImageView) findViewById8;

            View findViewById9 = this.card2.findViewById(R.id.iv_finished_label);
            this.finishedLabel2 = (AppCompatImageView) findViewById9;

            View findViewById10 = this.card2.findViewById(R.id.iv_collect);
            this.collectIcon2 = (AppCompatImageView) findViewById10;

            View findViewById11 = itemView.findViewById(R.id.cv_card_3);
            this.card3 = (CardView) findViewById11;

            View findViewById12 = this.card3.findViewById(R.id.animation_view);
            this.loading3 = (ItemLoadingView) findViewById12;

            View findViewById13 = this.card3.findViewById(R.id.iv_thumbnail);
            this.preview3 = (AppCompatImageView) findViewById13;

            View findViewById14 = this.card3.findViewById(R.id.iv_finished_label);
            this.finishedLabel3 = (AppCompatImageView) findViewById14;

            View findViewById15 = this.card3.findViewById(R.id.iv_collect);
            this.collectIcon3 = (AppCompatImageView) findViewById15;

            // Inside this constructor the parameter hides the inherited listener field, so the
            // value goes only to listener2; the inherited field is still set by onBindViewHolder.
            this.listener2 = listener;
        }
    }

    /**
     * Holder for layout 4: four cards filled in order from the first four tasks, using the same
     * per-card lookup and binding as the three-card holders.
     */
    public static final class Task4ViewHolder extends DailyItemViewHolder {
        public final CardView card1;
        public final ItemLoadingView loading1;
        public final AppCompatImageView preview1;
        public final AppCompatImageView finishedLabel1;
        public final AppCompatImageView collectIcon1;

        public final CardView card2;
        public final ItemLoadingView loading2;
        public final AppCompatImageView preview2;
        public final AppCompatImageView finishedLabel2;
        public final AppCompatImageView collectIcon2;

        public final CardView card3;
        public final ItemLoadingView loading3;
        public final AppCompatImageView preview3;
        public final AppCompatImageView finishedLabel3;

        public final AppCompatImageView collectIcon3;

        public final CardView card4;
        public final ItemLoadingView loading4;
        public final AppCompatImageView preview4;
        public final AppCompatImageView finishedLabel4;
        public final AppCompatImageView collectIcon4;

        public final DailyItemListener listener3;

        @Override
        public void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
            super.bindTasks(taskBriefs);
            if (!taskBriefs.isEmpty()) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(0);
                super.bindImage(taskBrief, this.preview1, this.loading1);

                this.preview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel1.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon1, taskBriefs.get(0), this.listener3, tag);
            }
            if (taskBriefs.size() > 1) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(1);
                super.bindImage(taskBrief, this.preview2, this.loading2);

                this.preview2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel2.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon2, taskBriefs.get(1), this.listener3, tag);
            }
            if (taskBriefs.size() > 2) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(2);
                super.bindImage(taskBrief, this.preview3, this.loading3);

                this.preview3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel3.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon3, taskBriefs.get(2), this.listener3, tag);
            }
            // For example, with six tasks, all four cards are bound, and the last two tasks appear
            // only in the view counts reported by the base bindTasks.
            if (taskBriefs.size() > 3) {
                final PaintingTaskBrief taskBrief = taskBriefs.get(3);

                super.bindImage(taskBrief, this.preview4, this.loading4);
                this.preview4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (listener != null) {
                            listener.onTaskClick(taskBrief);
                        }
                    }
                });
                this.finishedLabel4.setVisibility(taskBrief.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
                bindCollectIcon(this.collectIcon4, taskBriefs.get(3), this.listener3, tag);
            }
        }

        public Task4ViewHolder(@NotNull View itemView, @Nullable DailyItemListener listener3) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.cv_card_1);
            this.card1 = (CardView) findViewById;

            View findViewById2 = this.card1.findViewById(R.id.animation_view);
            this.loading1 = (ItemLoadingView) findViewById2;

            View findViewById3 = this.card1.findViewById(R.id.iv_thumbnail);
            this.preview1 = (AppCompatImageView) findViewById3;

            View findViewById4 = this.card1.findViewById(R.id.iv_finished_label);
            this.finishedLabel1 = (AppCompatImageView) findViewById4;

            View findViewById5 = this.card1.findViewById(R.id.iv_collect);
            this.collectIcon1 = (AppCompatImageView) findViewById5;

            View findViewById6 = itemView.findViewById(R.id.cv_card_2);
            this.card2 = (CardView) findViewById6;

            View findViewById7 = this.card2.findViewById(R.id.animation_view);
            this.loading2 = (ItemLoadingView) findViewById7;

            View findViewById8 = this.card2.findViewById(R.id.iv_thumbnail);
            this.preview2 = (AppCompatImageView) findViewById8;

            View findViewById9 = this.card2.findViewById(R.id.iv_finished_label);
            this.finishedLabel2 = (AppCompatImageView) findViewById9;

            View findViewById10 = this.card2.findViewById(R.id.iv_collect);
            this.collectIcon2 = (AppCompatImageView) findViewById10;

            View findViewById11 = itemView.findViewById(R.id.cv_card_3);
            this.card3 = (CardView) findViewById11;

            View findViewById12 = this.card3.findViewById(R.id.animation_view);
            this.loading3 = (ItemLoadingView) findViewById12;

            View findViewById13 = this.card3.findViewById(R.id.iv_thumbnail);
            this.preview3 = (AppCompatImageView) findViewById13;

            View findViewById14 = this.card3.findViewById(R.id.iv_finished_label);
            this.finishedLabel3 = (AppCompatImageView) findViewById14;

            View findViewById15 = this.card3.findViewById(R.id.iv_collect);
            this.collectIcon3 = (AppCompatImageView) findViewById15;

            // The fourth card comes from cv_card_4, and its children are found within it like
            // those of the other cards.
            View findViewById16 = itemView.findViewById(R.id.cv_card_4);
            this.card4 = (CardView) findViewById16;

            View findViewById17 = this.card4.findViewById(R.id.animation_view);
            this.loading4 = (ItemLoadingView) findViewById17;

            View findViewById18 = this.card4.findViewById(R.id.iv_thumbnail);
            this.preview4 = (AppCompatImageView) findViewById18;

            View findViewById19 = this.card4.findViewById(R.id.iv_finished_label);
            this.finishedLabel4 = (AppCompatImageView) findViewById19;

            View findViewById20 = this.card4.findViewById(R.id.iv_collect);
            this.collectIcon4 = (AppCompatImageView) findViewById20;

            this.listener3 = listener3;
        }
    }

    /**
     * Done tasks hide the icon and return before any touch listener is set. Otherwise the icon
     * shows the inactive drawable when isCollect() is 0 and the active one for any other value. A
     * new DailyCollectTouchListener then receives the view, the task, the position argument and
     * the listener; callers pass the holder's tag as the position.
     */
    public static void bindCollectIcon(AppCompatImageView ivCollect, PaintingTaskBrief item, DailyItemListener listener, int position) {
        if (item.getExecuteStatus() == ExecuteStatus.Done) {
            ivCollect.setVisibility(View.GONE);
            return;
        }
        ivCollect.setVisibility(View.VISIBLE);
        if (item.isCollect() == 0) {
            ivCollect.setImageResource(R.drawable.ic_collect_inactivated);
        } else {
            ivCollect.setImageResource(R.drawable.ic_collect_activated);
        }

        ivCollect.setVisibility(View.VISIBLE);
        ivCollect.setOnTouchListener(new DailyCollectTouchListener(ivCollect, item, position, listener));
    }

    /**
     * Callback set on the adapter. onItemClick and onTaskClick are called by the per-bind
     * TaskActionListener together with the bound DailyItem, and the same object is given to
     * holders for the collect icons' touch listener.
     */
    public interface DailyItemListener {
        void onPointerMove(float x, float y);

        void onItemClick(@NotNull DailyItem item);

        void onTaskClick(@NotNull PaintingTaskBrief taskBrief, @NotNull DailyItem item);

        void onCollectToggle(PaintingTaskBrief item, boolean isCollect);
    }
}
