/*
 * A ListView adapter that flattens subclass-supplied sections into one row list. Each non-empty
 * section adds a header row followed by its items, and a blank footer row ends the list.
 * notifyDataSetChanged rebuilds items and sectionOffsets, which maps each section to its header
 * row, before telling observers. getView inflates a layout per row type, caches its child views in
 * an ItemViewHolder tag and registers the adapter as the row's click listener. onClick maps the
 * clicked row back to a section and index through sectionOffsets and forwards that to
 * itemClickListener. Until the first notifyDataSetChanged, items is empty and getCount returns
 * zero.
 */
package com.umeng.pro;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SectionedListAdapter extends BaseAdapter implements View.OnClickListener {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Flattened rows in display order; each rebuild replaces the list wholesale.
     */
    public List<ListItem> items;
    /**
     * Optional. When null, clicks are ignored.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Row index of each non-empty section's header. Empty sections have no key.
     */
    public Map<Integer, Integer> sectionOffsets;

    public interface OnItemClickListener {
        void onItemClick(ItemPosition itemPosition, ListItem listItem);
    }

    public abstract int getSectionCount();

    public abstract ListItem getSectionHeader(int i);

    /**
     * Must match the size of getSectionItems for the same section, since offsets are computed from
     * this count while rows come from that list.
     */
    public abstract int getSectionItemCount(int i);

    public abstract List<ListItem> getSectionItems(int i);

    public SectionedListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.sectionOffsets = new HashMap<>();
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    /**
     * Posts the rebuild to the UI thread, so callers on any thread can trigger it.
     */
    public void notifyDataSetChangedOnUiThread() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SectionedListAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * The rows are rebuilt first, then observers are notified, so they read the new count.
     */
    @Override
    public void notifyDataSetChanged() {
        this.items = new ArrayList<>();
        Integer sectionCount = getSectionCount();
        this.sectionOffsets = new HashMap<>(sectionCount.intValue());
        Integer num = Integer.valueOf(0);
        // For example, counts [2,0,3] give header 0 at row 0 with items at rows 1–2, skip section
        // 1, put header 2 at row 3 with items at rows 4–6 and the footer at row 7. The offsets
        // become {0:0, 2:3} and the count is 8.
        for (int i = 0; i < sectionCount.intValue(); i++) {
            Integer sectionItemCount = getSectionItemCount(i);
            if (sectionItemCount.intValue() != 0) {
                this.items.add(getSectionHeader(i));
                this.items.addAll(getSectionItems(i));
                this.sectionOffsets.put(Integer.valueOf(i), num);
                num = Integer.valueOf((num.intValue() + sectionItemCount.intValue()) + 1);
            }
        }
        // The footer is always appended, so even with no sections the count is 1.
        this.items.add(new FooterItem(""));
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getViewTypeCount() {
        // Every row type's value must be below COUNT's value for ListView view recycling to accept
        // it.
        return ListItem.ListItemType.COUNT.value;
    }

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i).type.value;
    }

    @Override
    public boolean isEnabled(int i) {
        return this.items.get(i).isEnabled();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled row by row, so headers and other rows can
        // be non-selectable.
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        ListItem listItem = this.items.get(i);
        // ListView hands back only a recycled view of the same view type, so a reused holder
        // always matches its layout.
        if (view == null) {
            int layoutResId;
            // Any type not listed, such as the footer's, falls to the right-detail layout.
            switch (listItem.type) {
                case SECTION:
                    layoutResId = R.layout.list_section;
                    break;
                case SECTION_CENTERED:
                    layoutResId = R.layout.list_section_centered;
                    break;
                case SIMPLE:
                    layoutResId = android.R.layout.simple_list_item_1;
                    break;
                case DETAIL:
                    layoutResId = R.layout.list_item_detail;
                    break;
                default:
                    layoutResId = R.layout.list_item_right_detail;
                    break;
            }
            view = this.inflater.inflate(layoutResId, viewGroup, false);
            itemViewHolder = new ItemViewHolder();
            // Every layout must contain text1, because the title is set without a null check. The
            // other three children may be absent, which is why they are null-checked below.
            itemViewHolder.titleText = (TextView) view.findViewById(android.R.id.text1);
            itemViewHolder.subtitleText = (TextView) view.findViewById(android.R.id.text2);
            itemViewHolder.iconImage = (ImageView) view.findViewById(R.id.imageView);
            itemViewHolder.coverImage = (ImageView) view.findViewById(R.id.detailImageView);
            view.setTag(itemViewHolder);
            // The whole row view handles clicks itself rather than relying on ListView's
            // item-click callback.
            view.setOnClickListener(this);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        // Position and item are rewritten on every bind because recycled views move between rows.
        itemViewHolder.position = i;
        itemViewHolder.item = listItem;
        itemViewHolder.titleText.setText(listItem.title);
        itemViewHolder.titleText.setTextColor(listItem.titleColor);
        if (itemViewHolder.subtitleText != null) {
            if (TextUtils.isEmpty(listItem.getSubtitle())) {
                itemViewHolder.subtitleText.setVisibility(8);
            } else {
                // The typeface is reset to normal (0) before the optional bold (1), so a recycled
                // view does not stay bold. Visibility 8 and 0 are GONE and VISIBLE.
                itemViewHolder.subtitleText.setTypeface(null, 0);
                itemViewHolder.subtitleText.setVisibility(0);
                itemViewHolder.subtitleText.setText(listItem.getSubtitle());
                itemViewHolder.subtitleText.setTextColor(listItem.getSubtitleColor());
                if (listItem.isSubtitleBold()) {
                    itemViewHolder.subtitleText.setTypeface(null, 1);
                }
            }
        }
        if (itemViewHolder.iconImage != null) {
            // A resource id above zero means the item has an icon; otherwise the view is hidden.
            if (listItem.getIconResId() > 0) {
                itemViewHolder.iconImage.setImageResource(listItem.getIconResId());
                itemViewHolder.iconImage.setColorFilter(listItem.iconColor);
                itemViewHolder.iconImage.setVisibility(0);
            } else {
                itemViewHolder.iconImage.setVisibility(8);
            }
        }
        if (itemViewHolder.coverImage != null) {
            if (listItem.getDetailIconResId() > 0) {
                itemViewHolder.coverImage.setImageResource(listItem.getDetailIconResId());
                itemViewHolder.coverImage.setColorFilter(listItem.getDetailIconColor());
                itemViewHolder.coverImage.setVisibility(0);
            } else {
                itemViewHolder.coverImage.setVisibility(8);
            }
        }
        // The view's enabled state follows the item so disabled rows look disabled.
        view.setEnabled(listItem.isEnabled());
        return view;
    }

    @Override
    public void onClick(View view) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) view.getTag();
        ListItem listItem = itemViewHolder.item;
        int position = itemViewHolder.position;
        ItemPosition itemPosition = null;
        // Find the first section whose rows contain the clicked position
        for (int section = 0; section < getSectionCount(); section++) {
            Integer num = this.sectionOffsets.get(Integer.valueOf(section));
            if (num != null && position <= num.intValue() + getSectionItemCount(section)) {
                itemPosition = new ItemPosition(section, position - (num.intValue() + 1));
                break;
            }
        }
        OnItemClickListener onItemClickListener = this.itemClickListener;
        // Without a listener the click ends here, even when a section matched.
        if (onItemClickListener == null) {
            return;
        }
        if (itemPosition != null) {
            onItemClickListener.onItemClick(itemPosition, listItem);
        }
    }
}
