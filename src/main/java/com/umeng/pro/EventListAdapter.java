/*
 * Paged RecyclerView adapter that shows one header row followed by event cards. Positions are
 * shifted by one throughout: getItemCount adds the header, getItemViewType marks position 0 as
 * type -1, onCreateViewHolder inflates the header or card layout by that type, and
 * onBindViewHolder reads item i-1 from the paged list. submitList keeps a mirror list, items, next
 * to the paged list. When the new list has the same size, this lets it notify only the card
 * positions that changed instead of refreshing every row. Each bound card also logs an analytics
 * event carrying its key.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.EventItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class EventListAdapter extends PagedListAdapter<EventItem, RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Mirror of the last submitted list, indexed without the header offset and compared element by
     * element in submitList.
     */
    public List<EventItem> items;
    public static final String TAG;
    public static final DiffUtil.ItemCallback<EventItem> DIFF_CALLBACK;

    static {
        String simpleName = EventListAdapter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "EventListAdapter::class.java.simpleName");
        TAG = simpleName;
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                EventItem eventItem = (EventItem) oldItem;
                EventItem eventItem2 = (EventItem) newItem;
                Intrinsics.checkParameterIsNotNull(eventItem, "oldItem");
                Intrinsics.checkParameterIsNotNull(eventItem2, "newItem");
                // Uses the item's equals, so any differing field makes DiffUtil rebind the card.
                return Intrinsics.areEqual(eventItem, eventItem2);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                EventItem eventItem = (EventItem) oldItem;
                EventItem eventItem2 = (EventItem) newItem;
                Intrinsics.checkParameterIsNotNull(eventItem, "oldItem");
                Intrinsics.checkParameterIsNotNull(eventItem2, "newItem");
                // Two events count as the same card when their keys match, so an edited event with
                // an unchanged key is treated as a change rather than a removal plus an insertion.
                return Intrinsics.areEqual((Object) eventItem.getKey(), (Object) eventItem2.getKey());
            }
        };
    }

    public EventListAdapter(Context context) {
        super(DIFF_CALLBACK);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // Starts empty, so the first non-empty submitList sees differing sizes and takes the
        // full-refresh path.
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty paged list still shows the header alone.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 0 is the header (-1), and every other position is a card (0);
        // onCreateViewHolder relies on the same -1 value.
        return i == 0 ? -1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Header rows need no binding, because their holder sets them up once when it is created.
        if (!(getItemViewType(i) == -1)) {
            // position 0 is the header, so items are shifted by one
            EventItem item = getItem(i - 1);
            // getItem returns null for a placeholder that has not loaded yet, and such a row is
            // left as it was.
            if (item != null) {
                // The instanceof check skips binding if the holder is of another type.
                ItemViewHolder vh = viewHolder instanceof ItemViewHolder ? (ItemViewHolder) viewHolder : null;
                if (vh != null) {
                    String brief = item.getBrief();
                    Intrinsics.checkParameterIsNotNull(brief, "title");
                    vh.titleView.setText(brief);
                    String description = item.getDescription();
                    Intrinsics.checkParameterIsNotNull(description, "subtitle");
                    vh.subtitleView.setText(description);
                    String img = item.getImg();
                    Intrinsics.checkParameterIsNotNull(img, "url");
                    Glide.with(vh.iconView.getContext()).load(img).into(vh.iconView);
                    Context context = this.context;
                    String link = item.getLink();
                    String key = item.getKey();
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Intrinsics.checkParameterIsNotNull(link, "url");
                    Intrinsics.checkParameterIsNotNull(key, "key");
                    // A new listener is set on every bind so that a recycled view opens this
                    // item's link and key, not those of the previous item.
                    vh.itemView.setOnClickListener(new EventClickListener(context, link, key));
                    String buttonText = item.getButton_text();
                    Intrinsics.checkParameterIsNotNull(buttonText, "text");
                    vh.buttonView.setText(buttonText);
                    AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
                    Bundle bundle = new Bundle();
                    bundle.putString("cardName", item.getKey());
                    // Logs on every bind, so scrolling a card back into view logs it again.
                    tracker.logFirebaseEvent("Event_Card_onCreate", bundle);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Any view type other than -1 gets a card holder.
        if (i != -1) {
            return new ItemViewHolder(context, InflateUtils.inflate(context, R.layout.item_event_list_item, viewGroup, false,
                    "LayoutInflater.from(cont\u2026list_item, parent, false)"));
        }
        return new HeaderViewHolder(context, InflateUtils.inflate(context, R.layout.item_event_header, viewGroup, false,
                "LayoutInflater.from(cont\u2026nt_header, parent, false)"));
    }

    @Override
    public void submitList(PagedList<EventItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "pagedList");
        super.submitList(list);
        // Same non-empty size means positions line up, so differences can be found index by index.
        // For example, with items [A,B,C] and a new list [A,B',C], index 1 differs, items becomes
        // [A,B',C] and notifyItemChanged(2) is called, that is 1 plus the header.
        if (list.size() == this.items.size() && (!list.isEmpty())) {
            // LinkedHashSet keeps the changed indices in ascending order and without duplicates.
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // The negative branch is reached only if the running index overflows past
                // Integer.MAX_VALUE.
                if (i >= 0) {
                    EventItem eventItem = (EventItem) obj;
                    if (!Intrinsics.areEqual(eventItem, (EventItem) this.items.get(i)))
                        linkedHashSet.add(Integer.valueOf(i));
                    Intrinsics.checkExpressionValueIsNotNull(eventItem, "eventItem");
                    // The mirror is updated even for equal items, so it holds the newest
                    // instances.
                    this.items.set(i, eventItem);
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                // Adds one to skip the header row.
                notifyItemChanged(((Number) it.next()).intValue() + 1);
            }
            return;
        }
        // Size changed or list empty: rebuild the mirror and refresh every row, including the
        // header.
        this.items.clear();
        for (EventItem eventItem2 : list) {
            Intrinsics.checkExpressionValueIsNotNull(eventItem2, "eventItem");
            this.items.add(eventItem2);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the header row; its only work is tinting the title when theming is enabled.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {


        public HeaderViewHolder(Context context, View view) {

            super(view);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.tv_event_title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.tv_event_title)");
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;

            ThemeConfig theme = ThemeConfig.INSTANCE;
            // With theming on, the title color comes from whatever color id ThemeConfig.resolve
            // maps R.color.module_detail_title to.
            if (ThemeConfig.themeEnabled) {
                appCompatTextView.setTextColor(context.getResources().getColor(ThemeConfig.INSTANCE.resolve(R.color.module_detail_title)));
            }
        }
    }

    /**
     * Looks up the four card views once by framework ids, so the card layout must give
     * android:id/title, text1, icon and button1 these AppCompat types, or the casts fail.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView titleView;
        public final AppCompatTextView subtitleView;
        public final AppCompatImageView iconView;
        public final AppCompatTextView buttonView;

        public ItemViewHolder(Context context, View view) {

            super(view);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(android.R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(android.R.id.title)");
            this.titleView = (AppCompatTextView) findViewById;
            View findViewById2 = view.findViewById(android.R.id.text1);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(android.R.id.text1)");
            this.subtitleView = (AppCompatTextView) findViewById2;
            View findViewById3 = view.findViewById(android.R.id.icon);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(android.R.id.icon)");
            this.iconView = (AppCompatImageView) findViewById3;
            View findViewById4 = view.findViewById(android.R.id.button1);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(android.R.id.button1)");
            this.buttonView = (AppCompatTextView) findViewById4;
        }
    }
}
