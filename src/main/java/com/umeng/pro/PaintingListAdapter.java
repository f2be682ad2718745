/*
 * Binds a list of PaintingTaskBrief items into a RecyclerView, adding a trailing "more" row when
 * there are at least two items. onCreateViewHolder picks the layout and holder class from
 * listType, and view type -1 gives the more row. onBindViewHolder runs a chain of independent
 * instanceof checks, so a subclass such as TitleHolder gets the shared PaintingHolder binding and
 * then its own. Preview images prefer local files found through PaintingTask.Companion over the
 * remote preview URL. Diamond and designer rows fill their price later, through
 * AppExecutors.loadUnlockTaskIds and the two callback classes, which read isHalfPrice when the
 * result arrives.
 */
package com.umeng.pro;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.norsalix.art.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.Designer;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.view.LayoutInflater;
import java.io.File;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import kotlin.Pair;

public class PaintingListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public static final String TAG;
    /**
     * getItemCount, getItemViewType and getItem read this list directly. The constructor sets it
     * to an empty list, so the adapter reports zero rows until data is assigned.
     */
    public List<PaintingTaskBrief> items;
    /**
     * Each holder is handed this listener when it is created and keeps its own reference. A
     * listener assigned later reaches only holders created after that.
     */
    public ItemListener listener;
    /**
     * DiamondCountCallback and DesignerDiamondCallback read this when their unlock ids arrive and
     * halve the shown count with integer division.
     */
    public boolean isHalfPrice;

    /**
     * Row events sent back to the list's owner. In this file MoreHolder calls onMoreClick, and the
     * click and collect listeners are built from holders that carry this listener.
     */
    public interface ItemListener {
        void onItemClick(PaintingTaskBrief task);
        void onItemClick(float x, float y);
        void onItemCollectChanged(PaintingTaskBrief task, boolean collected);
        void onMoreClick();
    }

    /**
     * Shared views of every painting row: the preview image with its loading view, the tag and
     * done badges, the collect icon and the clickable container. Subclasses add their own views
     * and can suppress badges through the two visibility hooks.
     */
    public static class PaintingHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;
        public final AppCompatImageView previewImage;
        public final ItemLoadingView loadingView;
        public final AppCompatImageView tagLabel;
        public final AppCompatImageView doneLabel;
        public final AppCompatImageView collectIcon;
        public final Context context;
        public final ItemListener listener;
        /**
         * Set from showsFullWidth() by onCreateViewHolder. When false, onBindViewHolder hides the
         * done label and the collect icon and skips the tag logic.
         */
        public final boolean showsBadges;

        public PaintingHolder(Context context, View itemView, boolean showsBadges, ItemListener listener) {
            super(itemView);
            this.context = context;
            this.showsBadges = showsBadges;
            this.listener = listener;
            this.container = itemView.findViewById(R.id.vp_container); // vp_container
            this.previewImage = itemView.findViewById(R.id.iv_preview); // iv_preview
            this.loadingView = itemView.findViewById(R.id.animation_view); // animation_view
            this.tagLabel = itemView.findViewById(R.id.iv_tag_label); // iv_tag_label
            this.doneLabel = itemView.findViewById(R.id.iv_done_label); // iv_done_label
            this.collectIcon = itemView.findViewById(R.id.iv_collect); // iv_collect
        }

        /**
         * The base row allows both badges. onBindViewHolder still requires showsBadges and checks
         * the task's execute status before showing either one.
         */
        public boolean isDoneLabelVisible() {
            return true;
        }

        public boolean isTagVisible() {
            return true;
        }
    }

    /**
     * Daily rows turn off both badges through the overrides below. They add a today marker and a
     * day-of-month label, which onBindViewHolder toggles.
     */
    public static final class DailyHolder extends PaintingHolder {
        public final AppCompatImageView todayLabel;
        public final AppCompatTextView dateLabel;

        public DailyHolder(Context context, View itemView, boolean showsBadges, ItemListener listener) {
            super(context, itemView, showsBadges, listener);
            this.todayLabel = itemView.findViewById(R.id.iv_today_label); // iv_today_label
            this.dateLabel = itemView.findViewById(R.id.tv_date_label); // tv_date_label
        }

        @Override
        public boolean isDoneLabelVisible() {
            return false;
        }

        @Override
        public boolean isTagVisible() {
            return false;
        }
    }

    /**
     * Not a PaintingHolder, so it gets none of the shared preview, badge or collect binding, only
     * the ApkHolder block in onBindViewHolder.
     */
    public static final class ApkHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final AppCompatImageView previewImage;
        public final ItemLoadingView loadingView;
        public final ItemListener listener;

        public ApkHolder(View itemView, ItemListener listener) {
            super(itemView);
            this.listener = listener;
            this.previewImage = itemView.findViewById(R.id.iv_preview); // iv_preview
            this.loadingView = itemView.findViewById(R.id.animation_view); // animation_view
            this.titleText = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Used for listType 10000 and 1 with two different layouts, which is why briefText and
     * progressBar can be null.
     */
    public static final class TitleHolder extends PaintingHolder {
        public final AppCompatTextView titleText;
        public final AppCompatTextView briefText;
        public final AppCompatTextView progressText;
        public final ProgressBar progressBar;

        public TitleHolder(Context context, View itemView, boolean showsBadges, ItemListener listener) {
            super(context, itemView, showsBadges, listener);
            this.titleText = itemView.findViewById(R.id.tv_title); // tv_title
            // may be absent in some layouts
            this.briefText = itemView.findViewById(R.id.tv_brief);
            this.progressText = itemView.findViewById(R.id.tv_complete_progress); // tv_complete_progress
            // may be absent in some layouts
            this.progressBar = itemView.findViewById(R.id.pb_complete_progress);
        }
    }

    /**
     * Paid-diamond row. Its diamond count is filled in asynchronously by DiamondCountCallback
     * after the title and progress are bound.
     */
    public static final class DiamondHolder extends PaintingHolder {
        public final AppCompatTextView titleText;
        public final AppCompatTextView progressText;
        public final ConstraintLayout diamondContainer;
        public final AppCompatTextView diamondCountText;

        public DiamondHolder(Context context, View itemView, boolean showsBadges, ItemListener listener) {
            super(context, itemView, showsBadges, listener);
            this.titleText = itemView.findViewById(R.id.tv_title); // tv_title
            this.progressText = itemView.findViewById(R.id.tv_complete_progress); // tv_complete_progress
            this.diamondContainer = itemView.findViewById(R.id.cl_diamond_container); // cl_diamond_container
            this.diamondCountText = itemView.findViewById(R.id.tv_diamond_count); // tv_diamond_count
        }

        /**
         * Counts of zero or below hide the whole diamond container. Positive counts show it with
         * the number as text, so an error result of 0 removes the badge.
         */
        public final void setDiamondCount(int count) {
            if (count > 0) {
                this.diamondContainer.setVisibility(View.VISIBLE);
                this.diamondCountText.setText(String.valueOf(count));
            } else {
                this.diamondContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Designer row. It combines title, progress text and bar, a designer name and avatar, and a
     * diamond badge filled by DesignerDiamondCallback.
     */
    public static final class DesignerHolder extends PaintingHolder {
        public final AppCompatTextView titleText;
        public final AppCompatTextView progressText;
        public final ProgressBar progressBar;
        public final ConstraintLayout diamondContainer;
        public final AppCompatTextView diamondCountText;
        public final AppCompatImageView designerAvatar;
        public final AppCompatTextView designerName;

        public DesignerHolder(Context context, View itemView, boolean showsBadges, ItemListener listener) {
            super(context, itemView, showsBadges, listener);
            this.titleText = itemView.findViewById(R.id.tv_title); // tv_title
            this.progressText = itemView.findViewById(R.id.tv_complete_progress); // tv_complete_progress
            this.progressBar = itemView.findViewById(R.id.pb_complete_progress); // pb_complete_progress
            this.diamondContainer = itemView.findViewById(R.id.cl_diamond_container); // cl_diamond_container
            this.diamondCountText = itemView.findViewById(R.id.tv_diamond_count); // tv_diamond_count
            this.designerAvatar = itemView.findViewById(R.id.iv_designer_image); // iv_designer_image
            this.designerName = itemView.findViewById(R.id.tv_designer_name); // tv_designer_name
        }

        /**
         * Same rule as DiamondHolder: a positive count shows the container with the number,
         * anything else hides it.
         */
        public final void setDiamondCount(int count) {
            if (count > 0) {
                this.diamondContainer.setVisibility(View.VISIBLE);
                this.diamondCountText.setText(String.valueOf(count));
            } else {
                this.diamondContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Event part row. It shows a number derived from resourceTotal, a progress bar and an optional
     * last-update date.
     */
    public static final class PartHolder extends PaintingHolder {
        public final AppCompatTextView partText;
        public final AppCompatTextView progressText;
        public final ProgressBar progressBar;
        public final AppCompatTextView lastUpdateText;

        public PartHolder(Context context, View itemView, boolean showsBadges, ItemListener listener) {
            super(context, itemView, showsBadges, listener);
            this.partText = itemView.findViewById(R.id.tv_part); // tv_part
            this.progressText = itemView.findViewById(R.id.tv_complete_progress); // tv_complete_progress
            this.progressBar = itemView.findViewById(R.id.pb_complete_progress); // pb_complete_progress
            this.lastUpdateText = itemView.findViewById(R.id.tv_last_update_time); // tv_last_update_time
        }
    }

    /**
     * Trailing "more" row created for view type -1. All its setup happens in the constructor,
     * because onBindViewHolder finds no brief for its position and binds nothing.
     */
    public static class MoreHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView moreText;
        public final ItemListener listener;

        public MoreHolder(View view, ItemListener listener) {
            super(view);
            this.listener = listener;
            AppCompatTextView animationView = view.findViewById(R.id.tv_more); // tv_more
            moreText = animationView;
            // Taps are ignored when the listener captured at construction is null.
            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ItemListener listener = MoreHolder.this.listener;
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                }
            });
            // With theming on, the text color and background come from ThemeConfig's resolve
            // mapping of the default color resources instead of the layout's own values.
            if (ThemeConfig.themeEnabled) {
                moreText.setTextColor(moreText.getResources().getColor(ThemeConfig.INSTANCE.resolve(R.color.more_button_text)));
                moreText.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.color.more_button_background));
            }
        }
    }

    /**
     * Banner row (listType 2) that adds only the "complete / total" progress text to the shared
     * painting binding.
     */
    public static final class ProgressTextHolder extends PaintingHolder {
        public final AppCompatTextView progressText;

        public ProgressTextHolder(Context context, View itemView, boolean showsBadges, ItemListener listener) {
            super(context, itemView, showsBadges, listener);
            this.progressText = itemView.findViewById(R.id.tv_complete_progress); // tv_complete_progress
        }
    }

    public final Context context;
    /**
     * Chooses the holder class and layout in onCreateViewHolder and whether badges are shown
     * through showsFullWidth(). It is fixed for the adapter's lifetime.
     */
    public final int listType;
    /**
     * Starts as (null, null). onBindViewHolder compares each brief with the second element to find
     * the selected row that may play its GIF preview, and the first element is not read in this
     * class.
     */
    public Pair<Integer, PaintingTaskBrief> selection;

    static {
        String simpleName = PaintingListAdapter.class.getSimpleName();
        TAG = simpleName;
    }

    public PaintingListAdapter(Context context, int listType) {
        super();
        this.context = context;
        this.listType = listType;
        // An empty list lets getItemCount return 0 before any data is assigned.
        this.items = CollectionsKt.emptyList();
        this.selection = new Pair<>(null, null);
    }

    /**
     * Re-binds the row only when the brief has a video preview and getPreviewPath finds no local
     * image yet. moduleId is used directly as the adapter position passed to notifyItemChanged.
     */
    public final void refreshPreview(PaintingTaskBrief taskBrief, Integer moduleId) {
        if (taskBrief != null && moduleId != null && taskBrief.hasVideoPreview() && getPreviewPath(taskBrief) == null) {
            notifyItemChanged(moduleId.intValue());
        }
    }

    /**
     * Valid positions run from 0 to size-1. Anything else gives null, including negative values
     * and the trailing more row.
     */
    public final PaintingTaskBrief getItem(int position) {
        if (position >= 0 && position <= this.items.size() - 1) {
            return this.items.get(position);
        }
        return null;
    }

    // Lists with more than one item get an extra trailing "more" item.
    @Override
    public int getItemCount() {
        // For example, zero items give 0 rows, one item gives 1 row with no more row, and three
        // items give 4 rows.
        return this.items.size() <= 1 ? this.items.size() : this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The only position at or past items.size() is the extra more row. All briefs share type
        // 0, because listType rather than the view type picks their layout.
        if (position >= this.items.size()) {
            return -1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the more row getItem gives null, so nothing below runs for it.
        PaintingTaskBrief taskBrief = getItem(position);
        if (taskBrief != null) {
            // These are separate ifs, not else-ifs. Subclasses such as DailyHolder, TitleHolder or
            // PartHolder run this shared block first and then their own block further down.
            if (holder instanceof PaintingHolder) {
                PaintingHolder paintingHolder = (PaintingHolder) holder;
                // Marks the row as the current selection, which gates the GIF preview below.
                boolean isSelected = taskBrief.isSame(this.selection.getSecond());
                ImageView previewImage = paintingHolder.previewImage;
                ItemLoadingView loadingView = paintingHolder.loadingView;
                String finishedImagePath = PaintingTask.Companion.getFinishedImagePath(paintingHolder.context, taskBrief.getId());
                String previewImagePath = PaintingTask.Companion.getPreviewPath(paintingHolder.context, taskBrief.getId());
                String contourImagePath = PaintingTask.Companion.getContourImagePath(paintingHolder.context, taskBrief.getId());
                // Same order as getPreviewPath: the finished image only for a Done task whose file
                // exists, then the preview file, then the contour file, and null when none exists
                // on disk.
                String previewPath = finishedImagePath;
                if (taskBrief.getExecuteStatus() != ExecuteStatus.Done || TextUtils.isEmpty(finishedImagePath) || !new File(finishedImagePath).exists()) {
                    previewPath = (TextUtils.isEmpty(previewImagePath) || !new File(previewImagePath).exists()) ? (!TextUtils.isEmpty(contourImagePath) && new File(contourImagePath).exists()) ? contourImagePath : null : previewImagePath;
                }
                if (previewPath != null) {
                    // Local files are loaded with the memory cache skipped and disk caching off,
                    // so a file rewritten at the same path is read again instead of served from
                    // cache. The loading view is made visible and handed to the
                    // LoadingHideListener on the request.
                    loadingView.setVisibility(View.VISIBLE);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(previewImage.getContext()).load(previewPath).addListener(new LoadingHideListener(loadingView)).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(previewImage);
                } else {
                    // With no local file, the remote preview from getPreview(false) is loaded
                    // instead.
                    String preview = taskBrief.getPreview(false);
                    loadingView.setVisibility(View.VISIBLE);
                    Glide.with(previewImage.getContext()).load(preview).addListener(new LoadingHideListener(loadingView)).into(previewImage);
                    // On devices not flagged as low-memory, the selected row loads its GIF into
                    // the same ImageView after the static preview, and Glide replaces the earlier
                    // request on that target.
                    if (!PaintingApplication.isLowMemoryDevice && isSelected && taskBrief.getGifPreview() != null) {
                        String str = taskBrief.getGifPreview();
                        if (str != null) {
                            Glide.with(previewImage.getContext()).asGif().load(str).into(previewImage);
                        }
                    } else if (!PaintingApplication.isLowMemoryDevice && isSelected && taskBrief.getMp4Preview() != null) {
                        taskBrief.getMp4Preview();
                    }
                }
                // Without badges only the done label is hidden here. Tag and collect visibility
                // are handled by their own checks.
                if (paintingHolder.showsBadges) {
                    int id = 0;
                    // sub_script values 1 to 7 map to badge drawables, and 8 does too when
                    // ProFeatureGate is enabled. Any other value, or 8 with the gate off, leaves
                    // id at 0 so the tag is hidden.
                    switch (taskBrief.getSub_script()) {
                        case 1:
                            id = R.drawable.tag_new;
                            break;
                        case 2:
                            id = R.drawable.tag_hot;
                            break;
                        case 3:
                            id = R.drawable.tag_special;
                            break;
                        case 4:
                            id = R.drawable.tag_wallpaper;
                            break;
                        case 5:
                            id = R.drawable.tag_featured;
                            break;
                        case 6:
                            id = R.drawable.tag_vip;
                            break;
                        case 7:
                            id = R.drawable.tag_gift;
                            break;
                        case 8:
                            if (ProFeatureGate.isEnabled()) {
                                id = R.drawable.img_mark_music;
                                break;
                            }
                            break;
                    }
                    // DailyHolder returns false from isTagVisible, so daily rows never show a tag.
                    // A finished task also hides its tag in favour of the done label.
                    if (id != 0 && paintingHolder.isTagVisible() && taskBrief.getExecuteStatus() != ExecuteStatus.Done) {
                        paintingHolder.tagLabel.setVisibility(View.VISIBLE);
                        paintingHolder.tagLabel.setImageResource(id);
                    } else {
                        paintingHolder.tagLabel.setVisibility(View.GONE);
                    }
                    paintingHolder.doneLabel.setVisibility((taskBrief.getExecuteStatus() == ExecuteStatus.Done && paintingHolder.isDoneLabelVisible()) ? View.VISIBLE : View.GONE);
                } else {
                    paintingHolder.doneLabel.setVisibility(View.GONE);
                }
                // Sets the collect icon's visibility from showsBadges alone. The next block can
                // still hide it again for finished tasks.
                if (paintingHolder.showsBadges) {
                    paintingHolder.collectIcon.setVisibility(View.VISIBLE);
                } else {
                    paintingHolder.collectIcon.setVisibility(View.GONE);
                }
                // Overrides the visibility just set: finished tasks hide the collect icon. The
                // icon and click listener are updated only for unfinished tasks.
                if (paintingHolder.showsBadges) {
                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                        paintingHolder.collectIcon.setVisibility(View.GONE);
                    } else {
                        paintingHolder.collectIcon.setVisibility(View.VISIBLE);
                        // isCollect is an int flag: 0 shows the inactive icon, and any other value
                        // shows the active one.
                        if (taskBrief.isCollect() == 0) {
                            paintingHolder.collectIcon.setImageResource(R.drawable.ic_collect_inactivated);
                        } else {
                            paintingHolder.collectIcon.setImageResource(R.drawable.ic_collect_activated);
                        }
                        paintingHolder.collectIcon.setOnClickListener(new CollectClickListener(paintingHolder, taskBrief));
                    }
                }
                // The whole container opens the task. It is wired on every bind, so the listener
                // always refers to the brief now shown in this holder.
                paintingHolder.container.setOnClickListener(new HolderClickListener(paintingHolder, taskBrief));
            }
            // ApkHolder takes its preview from getPreview() with no local-file lookup and no cache
            // flags, and the click goes on the whole item view.
            if (holder instanceof ApkHolder) {
                ApkHolder apkHolder = (ApkHolder) holder;
                apkHolder.loadingView.setVisibility(View.VISIBLE);
                apkHolder.titleText.setText(taskBrief.getTitle());
                apkHolder.itemView.setOnClickListener(new HolderClickListener(apkHolder, taskBrief));
                View itemView = apkHolder.itemView;
                Glide.with(itemView.getContext()).load(taskBrief.getPreview()).addListener(new LoadingHideListener(apkHolder.loadingView)).into(apkHolder.previewImage);
            }
            // Progress text reads "complete / total", for example "3 / 8", and is set only when
            // completeCount is zero or more.
            if (holder instanceof ProgressTextHolder) {
                ProgressTextHolder progressTextHolder = (ProgressTextHolder) holder;
                int completeCount = taskBrief.getCompleteCount();
                int resourceTotal = taskBrief.getResourceTotal();
                if (completeCount >= 0) {
                    progressTextHolder.progressText.setText(completeCount + " / " + resourceTotal);
                    progressTextHolder.progressText.setVisibility(View.VISIBLE);
                }
            }
            if (holder instanceof DailyHolder) {
                DailyHolder dailyHolder = (DailyHolder) holder;
                CharSequence date = taskBrief.getDate();
                // Only the first position can get the today highlight.
                boolean isFirst = position == 0;
                boolean isEmptyDate = date.length() == 0;
                // An empty date clears the padding, the background and both labels.
                if (isEmptyDate) {
                    dailyHolder.previewImage.setPadding(0, 0, 0, 0);
                    dailyHolder.previewImage.setBackground(null);
                    dailyHolder.todayLabel.setVisibility(View.GONE);
                    dailyHolder.dateLabel.setVisibility(View.GONE);
                } else {
                    // Today's date is formatted as yyyy-MM-dd with Locale.US, so its digits can
                    // match the brief's date text in the equality check that follows.
                    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                    boolean isToday = date.equals(today);
                    if (isFirst && isToday) {
                        // A 4 dp padding, converted to pixels and rounded, frames the preview
                        // against the today background color.
                        int padding = MathKt.roundToInt(DensityUtil.dpToPx(4.0f));
                        dailyHolder.previewImage.setPadding(padding, padding, padding, padding);
                        dailyHolder.previewImage.setBackgroundResource(R.color.daily_today_background);
                        dailyHolder.todayLabel.setVisibility(View.VISIBLE);
                        dailyHolder.dateLabel.setVisibility(View.GONE);
                    } else {
                        dailyHolder.previewImage.setPadding(0, 0, 0, 0);
                        dailyHolder.previewImage.setBackground(null);
                        dailyHolder.todayLabel.setVisibility(View.GONE);
                        dailyHolder.dateLabel.setVisibility(View.VISIBLE);
                        TextView textView = dailyHolder.dateLabel;
                        char[] delimiters = {'-'};
                        // Splits the date on '-' and keeps the last segment, which is the day of
                        // month in the yyyy-MM-dd form compared above.
                        List<String> split = StringsKt.split(date, delimiters, false, 0);
                        String dayText = CollectionsKt.last(split);
                        // show the day of month without a leading zero
                        if (StringsKt.startsWith(dayText, "0", false)) {
                            dayText = dayText.substring("0".length());
                        }

                        textView.setText(dayText);
                    }
                }
            }
            // The TitleHolder-specific binding: title, optional brief text and progress.
            if (holder instanceof TitleHolder) {
                TitleHolder titleHolder = (TitleHolder) holder;
                String title = taskBrief.getTitle();
                titleHolder.titleText.setText(title);
                String brief = taskBrief.getBrief();
                // The null checks cover layouts that lack these views. A null brief is shown as
                // empty text so a recycled row's old text is cleared.
                if (titleHolder.briefText != null) {
                    titleHolder.briefText.setText(brief == null ? "" : brief);
                }
                int completeCount2 = taskBrief.getCompleteCount();
                int resourceTotal2 = taskBrief.getResourceTotal();
                if (completeCount2 >= 0) {
                    titleHolder.progressText.setText(completeCount2 + " / " + resourceTotal2);
                    titleHolder.progressText.setVisibility(View.VISIBLE);
                    if (titleHolder.progressBar != null) {
                        // Integer percentage: 3 of 8 gives 300 / 8 = 37. A total of 0 gives 0
                        // instead of dividing by zero.
                        titleHolder.progressBar.setProgress(resourceTotal2 != 0 ? (completeCount2 * 100) / resourceTotal2 : 0);
                    }
                    if (titleHolder.progressBar != null) {
                        titleHolder.progressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleHolder.progressText.setVisibility(View.GONE);
                    if (titleHolder.progressBar != null) {
                        titleHolder.progressBar.setVisibility(View.GONE);
                    }
                }
            }
            // The DiamondHolder-specific binding: title and progress text now, then the diamond
            // count asynchronously.
            if (holder instanceof DiamondHolder) {
                DiamondHolder diamondHolder = (DiamondHolder) holder;
                String title = taskBrief.getTitle();
                diamondHolder.titleText.setText(title);
                int completeCount3 = taskBrief.getCompleteCount();
                int resourceTotal3 = taskBrief.getResourceTotal();
                if (completeCount3 >= 0) {
                    diamondHolder.progressText.setText(completeCount3 + " / " + resourceTotal3);
                    diamondHolder.progressText.setVisibility(View.VISIBLE);
                } else {
                    diamondHolder.progressText.setVisibility(View.GONE);
                }
                // A fresh counter at 0 on every bind. The callback adds the unpaid color prices
                // into it and calls setDiamondCount when loadUnlockTaskIds reports back.
                IntRef intHolder = new IntRef();
                intHolder.element = 0;
                AppExecutors.INSTANCE.loadUnlockTaskIds(new DiamondCountCallback(diamondHolder, intHolder, this, taskBrief));
            }
            if (holder instanceof DesignerHolder) {
                DesignerHolder designerHolder = (DesignerHolder) holder;
                String title = taskBrief.getTitle();
                designerHolder.titleText.setText(title);
                int finishCount = taskBrief.getCompleteCount();
                int totalCount = taskBrief.getResourceTotal();
                // Same progress rule as TitleHolder, except that designer layouts always have a
                // progress bar, so no null checks are needed.
                if (finishCount >= 0) {
                    designerHolder.progressText.setText(finishCount + " / " + totalCount);
                    designerHolder.progressBar.setProgress(totalCount != 0 ? (finishCount * 100) / totalCount : 0);
                    designerHolder.progressText.setVisibility(View.VISIBLE);
                    designerHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    designerHolder.progressText.setVisibility(View.GONE);
                    designerHolder.progressBar.setVisibility(View.GONE);
                }
                // A missing designer or a null name falls back to an empty string, which clears
                // the text left by a recycled row.
                String name = "";
                Designer designer = taskBrief.getDesigner();
                if (designer != null) {
                    String accurateName = designer.getName();
                    if (accurateName != null) {
                        name = accurateName;
                    }
                }
                designerHolder.designerName.setText(name);
                // The avatar falls back to an empty string in the same way. The Glide request
                // below sets img_account as its fallback drawable.
                String avatar = "";
                Designer designer2 = taskBrief.getDesigner();
                if (designer2 != null) {
                    String accurateAvatar = designer2.getAvatar();
                    if (accurateAvatar != null) {
                        avatar = accurateAvatar;
                    }
                }
                ((RequestBuilder) Glide.with(designerHolder.context).load(avatar).fallback(R.drawable.img_account)).into(designerHolder.designerAvatar);
                IntRef intHolder2 = new IntRef();
                intHolder2.element = 0;
                // Same asynchronous diamond count as DiamondHolder, delivered through
                // DesignerDiamondCallback.
                AppExecutors.INSTANCE.loadUnlockTaskIds(new DesignerDiamondCallback(designerHolder, intHolder2, this, taskBrief));
            }
            if (holder instanceof PartHolder) {
                PartHolder partHolder = (PartHolder) holder;
                // Integer division by 4: a resource total of 18 shows as 4.
                int partIndex = taskBrief.getResourceTotal() / 4;
                partHolder.partText.setText(String.valueOf(partIndex));
                int finishCount2 = taskBrief.getCompleteCount();
                int totalCount2 = taskBrief.getResourceTotal();
                if (finishCount2 >= 0) {
                    partHolder.progressText.setText(finishCount2 + " / " + totalCount2);
                    partHolder.progressBar.setProgress(totalCount2 != 0 ? (finishCount2 * 100) / totalCount2 : 0);
                    partHolder.progressText.setVisibility(View.VISIBLE);
                    partHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    partHolder.progressText.setVisibility(View.GONE);
                    partHolder.progressBar.setVisibility(View.GONE);
                }
                Long moduleEventLastUpdateTimeStamp = taskBrief.getModuleEventLastUpdateTime();
                // A null or zero timestamp hides the last-update line.
                if (moduleEventLastUpdateTimeStamp == null || moduleEventLastUpdateTimeStamp.longValue() == 0) {
                    partHolder.lastUpdateText.setVisibility(View.GONE);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // the timestamp is in seconds
                    calendar.setTimeInMillis(moduleEventLastUpdateTimeStamp * 1000);
                    String year = String.valueOf(calendar.get(Calendar.YEAR));
                    // Calendar.MONTH is zero-based, hence the +1. Calendar.getInstance uses the
                    // device's default time zone.
                    String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                    String date2 = String.valueOf(calendar.get(Calendar.DATE));
                    // Each field is left-padded to two digits, so month 3 and day 7 become 03 and
                    // 07.
                    if (year.length() == 1) {
                        year = "0" + year;
                    }
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    if (date2.length() == 1) {
                        date2 = "0" + date2;
                    }
                    // The zero-padded year-month-day text is inserted into the last_update_time
                    // string resource.
                    partHolder.lastUpdateText.setText(partHolder.context.getString(R.string.last_update_time, year + "-" + month + "-" + date2));
                    partHolder.lastUpdateText.setVisibility(View.VISIBLE);
                }
            }
            // Counts a view each time a brief is bound, so re-binding the same position counts
            // again.
            AnalyticsReporter.increaseViewCount("LibraryExplore_Image_onCreate", taskBrief.getId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type -1 comes from getItemViewType for the position after the last brief, that is
        // the trailing more row.
        if (viewType == -1) {
            return new MoreHolder(LayoutInflater.from(this.context).inflate(R.layout.item_painting_list_item_more, parent, false), this.listener);
        }
        // listType picks the layout. 8 gives the apk item, 10000 the vertical title item, 1 the
        // square title item, 6 the paid diamond item, 9 the designer item, 4 the daily item, 5 the
        // wallpaper item, 2 the banner item, and 10 the event part item. Anything else falls
        // through to the plain vertical task item.
        if (this.listType != 8) {
            if (this.listType != 10000) {
                if (this.listType != 1) {
                    if (this.listType != 6) {
                        if (this.listType != 9) {
                            if (this.listType != 4) {
                                if (this.listType != 5) {
                                    if (this.listType != 2) {
                                        // Every painting holder receives showsFullWidth() as its
                                        // showsBadges flag. ApkHolder and MoreHolder take no such
                                        // flag.
                                        if (this.listType == 10) {
                                            Context context10 = this.context;
                                            return new PartHolder(context10, LayoutInflater.from(context10).inflate(R.layout.item_painting_list_event_item, parent, false), showsFullWidth(), this.listener);
                                        }
                                        Context context = this.context;
                                        return new PaintingHolder(context, LayoutInflater.from(context).inflate(R.layout.item_painting_list_vertical_task_item, parent, false), showsFullWidth(), this.listener);
                                    }
                                    Context context2 = this.context;
                                    return new ProgressTextHolder(context2, LayoutInflater.from(context2).inflate(R.layout.item_painting_list_banner_item, parent, false), showsFullWidth(), this.listener);
                                }
                                Context context3 = this.context;
                                return new PaintingHolder(context3, LayoutInflater.from(context3).inflate(R.layout.item_painting_list_wallpaper_item, parent, false), showsFullWidth(), this.listener);
                            }
                            Context context4 = this.context;
                            return new DailyHolder(context4, LayoutInflater.from(context4).inflate(R.layout.item_painting_list_daily_item, parent, false), showsFullWidth(), this.listener);
                        }
                        Context context5 = this.context;
                        return new DesignerHolder(context5, LayoutInflater.from(context5).inflate(R.layout.item_painting_list_designer_item, parent, false), showsFullWidth(), this.listener);
                    }
                    Context context6 = this.context;
                    return new DiamondHolder(context6, LayoutInflater.from(context6).inflate(R.layout.item_painting_list_paid_diamond_item, parent, false), showsFullWidth(), this.listener);
                }
                Context context7 = this.context;
                return new TitleHolder(context7, LayoutInflater.from(context7).inflate(R.layout.item_painting_list_square_item, parent, false), showsFullWidth(), this.listener);
            }
            Context context8 = this.context;
            return new TitleHolder(context8, LayoutInflater.from(context8).inflate(R.layout.item_painting_list_vertical_item, parent, false), showsFullWidth(), this.listener);
        }
        Context context9 = this.context;
        return new ApkHolder(LayoutInflater.from(context9).inflate(R.layout.item_painting_list_apk_item, parent, false), this.listener);
    }

    /**
     * Returns the local image to show for a brief, or null when none exists on disk.
     * refreshPreview uses null to decide that a video-preview row needs re-binding.
     */
    public final String getPreviewPath(PaintingTaskBrief taskBrief) {
        String finishedImagePath = PaintingTask.Companion.getFinishedImagePath(this.context, taskBrief.getId());
        String previewImagePath = PaintingTask.Companion.getPreviewPath(this.context, taskBrief.getId());
        String contourImagePath = PaintingTask.Companion.getContourImagePath(this.context, taskBrief.getId());
        // The finished image counts only for a Done task, so an unfinished task with a leftover
        // file still shows its preview or contour.
        if (taskBrief.getExecuteStatus() == ExecuteStatus.Done && !TextUtils.isEmpty(finishedImagePath)
                && new File(finishedImagePath).exists()) {
            return finishedImagePath;
        }
        if (!TextUtils.isEmpty(previewImagePath) && new File(previewImagePath).exists()) {
            return previewImagePath;
        }
        if (!TextUtils.isEmpty(contourImagePath) && new File(contourImagePath).exists()) {
            return contourImagePath;
        }
        return null;
    }

    /**
     * The result becomes each painting holder's showsBadges. It is true for listType 0, 3, 4, 5
     * and 10000 and false for every other type, including 1, 2, 6, 8, 9 and 10.
     */
    public final boolean showsFullWidth() {
        switch (this.listType) {
            case 0:
            case 3:
            case 4:
            case 5:
                return true;
            case 8:
            case 9:
                return false;
            case 10000:
                return true;
            default:
                return false;
        }
    }
}
