/*
 * Drives a looping banner carousel: with two or more items it reports Integer.MAX_VALUE rows, and
 * getItem maps each adapter position back onto items by modulo, so the list can be scrolled
 * endlessly. getItemViewType takes the type from each item's data. onCreateViewHolder turns that
 * type into a layout and holder class. onBindViewHolder loads the banner image and attaches a
 * click listener chosen by holder class. For type-0 image items, binding also subscribes once to a
 * fragment-scoped PaintingViewModel task list, and an observing flag on the item stops later
 * rebinds from adding more observers. items is the only data source; every count and lookup reads
 * it.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

public final class BannerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder; image loading takes its context
     * from the bound view instead.
     */
    public final Context context;

    /**
     * Lifecycle owner and ViewModel scope for the task-list observers added while binding type-0
     * items.
     */
    public final androidx.fragment.app.Fragment fragment;

    public OnItemActionListener listener;

    /**
     * The distinct banner pages; adapter positions beyond its size wrap around onto it through
     * getItem.
     */
    public final List<ItemInfo> items = new ArrayList<>();

    /**
     * Shared base of every holder: each layout inflated for this adapter must contain
     * iv_banner_img, which the constructor casts to AppCompatImageView.
     */
    public static abstract class BaseImageViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView imageView;

        public BaseImageViewHolder(View itemView) {
            super(itemView);
            // R.id.iv_banner_img
            View findViewById = itemView.findViewById(R.id.iv_banner_img);
            imageView = (AppCompatImageView) findViewById;
        }

        /**
         * Called on every bind, so each bind replaces the listener left on a recycled view by its
         * previous item.
         */
        public final void bindClickListener(View.OnClickListener clickListener) {
            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * 类型0
     */
    public static final class ReferenceImageViewHolder extends BaseImageViewHolder {

        /**
         * Only present in the reference layout, which onCreateViewHolder inflates for view type 0
         * alone.
         */
        public final AppCompatImageView referenceImageView;

        public ReferenceImageViewHolder(View itemView) {
            super(itemView);
            // R.id.iv_reference_img
            View findViewById = itemView.findViewById(R.id.iv_reference_img);
            referenceImageView = (AppCompatImageView) findViewById;
        }
    }

    /**
     * type1
     */
    public static final class TypeOneViewHolder extends BaseImageViewHolder {

        public TypeOneViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 类型2
     */
    public static final class TypeTwoViewHolder extends BaseImageViewHolder {

        public TypeTwoViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 类型3
     */
    public static final class TypeThreeViewHolder extends BaseImageViewHolder {

        public TypeThreeViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 类型4
     */
    public static final class TypeFourViewHolder extends BaseImageViewHolder {

        public TypeFourViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 类型5
     */
    public static final class TypeFiveViewHolder extends BaseImageViewHolder {

        public TypeFiveViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 类型10
     */
    public static final class TypeTenViewHolder extends BaseImageViewHolder {

        public TypeTenViewHolder(View itemView) {
            super(itemView);
        }

    }

    public static final class FallbackViewHolder extends BaseImageViewHolder {
        protected FallbackViewHolder() {
            super(null);
        }

    }

    public BannerListAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    /**
     * @return The size of {@link #items}
     */
    public final int itemSize() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        // Example: three items give Integer.MAX_VALUE rows so the carousel never reaches an end,
        // one item gives a single fixed row with no looping, and an empty list gives zero rows, so
        // getItem is never asked for a position while items is empty.
        if (items.size() > 1) {
            return Integer.MAX_VALUE;
        } else if (items.size() == 1) {
            return 1;
        } else {
            // Only reached with an empty list, so this always yields 0.
            return items.size() > 0 ? items.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions wrap, so with three items position 7 reads items[1]; the type is whatever the
        // item's data reports, and it selects the holder in onCreateViewHolder.
        ItemInfo item = getItem(position);
        // A null item only arises for a negative position and is treated as type 0.
        return item != null ? item.data.getType() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemInfo item;
        // Every holder created by onCreateViewHolder extends BaseImageViewHolder, so the cast
        // holds for holders this adapter made.
        BaseImageViewHolder imageHolder = (BaseImageViewHolder) holder;
        item = getItem(position);

        if (item != null) {
            String imgUrl = item.data.getBannerImage();
            AppCompatImageView appCompatImageView = imageHolder.imageView;
            Context context = appCompatImageView.getContext();
            Activity activity = null;
            // The image loads only when the view's context is an Activity that is not destroyed;
            // Glide rejects loads tied to a destroyed Activity, and any other context skips the
            // load entirely.
            if (!(context instanceof Activity)) {
                context = null;
            }
            Activity activity2 = (Activity) context;
            if (activity2 != null) {
                if (!activity2.isDestroyed())
                    activity = activity2;
            }
            if (activity != null) {
                // Loads the banner URL into the main image while bypassing Glide's memory cache,
                // so every bind fetches from the disk cache or the network.
                RequestManager requestManager = Glide.with(activity);
                ((RequestBuilder) requestManager.load(imgUrl).skipMemoryCache(true))
                        .into(imageHolder.imageView);
            }

            // Branches go by holder class rather than by the item's type; the two agree because
            // onCreateViewHolder picks the holder from that type.
            if (imageHolder instanceof ReferenceImageViewHolder) {
                ReferenceImageViewHolder referenceImageHolder = (ReferenceImageViewHolder) imageHolder;
                ItemInfo item2 = getItem(position);
                // Only ImageItem entries carry the reference view and the observer state; other
                // type-0 items get no click listener.
                if (!(item2 instanceof ImageItem)) {
                    item2 = null;
                }

                ImageItem imageItem = (ImageItem) item2;
                if (imageItem != null) {
                    // Stored on the item, which is what the task observer receives, so updates
                    // reach the view currently showing that item.
                    imageItem.referenceImageView = referenceImageHolder.referenceImageView;
                    boolean z = imageItem.observing;
                    // observing makes registration one-shot per item: it is set after a successful
                    // observe, or straight away when there is no listKey and so nothing to watch.
                    if (!z) {
                        Fragment fragment = this.fragment;
                        String listKey = imageItem.listKey;
                        if (listKey != null) {
                            final Activity activity3 = fragment.getActivity();
                            // With no attached Activity, observing stays false, so a later bind
                            // tries again.
                            if (activity3 != null) {
                                Application application = activity3.getApplication();
                                // The factory is only used if no PaintingViewModel exists yet in
                                // the fragment's store; the task list is then observed with the
                                // fragment as lifecycle owner, so the observer is removed when the
                                // fragment is destroyed.
                                ViewModel viewModel = ViewModelProviders.of(fragment, new ViewModelFactory(application, listKey, false, false, 12)).get(PaintingViewModel.class);
                                ((PaintingViewModel) viewModel).getTaskList().observe(fragment, new TaskBriefObserver<>(listKey, imageItem, fragment));
                                imageItem.observing = true;
                            }
                        } else {
                            imageItem.observing = true;
                        }
                    }
                    // Bound even when registration was skipped, so a reference banner stays
                    // clickable.
                    referenceImageHolder.bindClickListener(new CategoryBannerClickListener(this, imageItem));
                }
            } else if (imageHolder instanceof TypeOneViewHolder) {
                TypeOneViewHolder typeOneHolder = (TypeOneViewHolder) imageHolder;
                if (getItem(position) != null) {
                    typeOneHolder.bindClickListener(new ItemRetryListener(this, getItem(position)));
                }
            } else if (imageHolder instanceof TypeTwoViewHolder) {
                TypeTwoViewHolder typeTwoHolder = (TypeTwoViewHolder) imageHolder;
                item = getItem(position);
                if (item != null) {
                    typeTwoHolder.bindClickListener(new ItemShareListener(this, item));
                }
            } else if (imageHolder instanceof TypeThreeViewHolder) {
                TypeThreeViewHolder typeThreeHolder = (TypeThreeViewHolder) imageHolder;
                item = getItem(position);
                if (item != null) {
                    typeThreeHolder.bindClickListener(new BannerUrlClickListener(this, item));
                }
            } else if (imageHolder instanceof TypeFourViewHolder) {
                TypeFourViewHolder typeFourHolder = (TypeFourViewHolder) imageHolder;
                item = getItem(position);
                if (item != null) {
                    typeFourHolder.bindClickListener(new ItemReportListener(this, item));
                }
            } else if (imageHolder instanceof TypeFiveViewHolder) {
                TypeFiveViewHolder typeFiveHolder = (TypeFiveViewHolder) imageHolder;
                item = getItem(position);
                if (item != null) {
                    typeFiveHolder.bindClickListener(new ItemSaveListener(this, item));
                }
            } else if (imageHolder instanceof TypeTenViewHolder) {
                TypeTenViewHolder typeTenHolder = (TypeTenViewHolder) imageHolder;
                if (getItem(position) != null) {
                    typeTenHolder.bindClickListener(new ItemRefreshListener(this, getItem(position)));
                }
            } else if (imageHolder instanceof FallbackViewHolder) {
                FallbackViewHolder fallbackHolder = (FallbackViewHolder) imageHolder;
                if (getItem(position) != null) {
                    fallbackHolder.bindClickListener(new ClickDelegate(this));
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the reference layout; every other value, known or not, gets the slide
        // layout.
        int layoutToInflateId = viewType != 0 ? R.layout.item_banner_slide : R.layout.item_banner_reference;
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(layoutToInflateId, parent, false);
        switch (viewType) {
            case 0:
                return new ReferenceImageViewHolder(itemView);
            case 1:
                return new TypeOneViewHolder(itemView);
            case 2:
                return new TypeTwoViewHolder(itemView);
            case 3:
                return new TypeThreeViewHolder(itemView);
            case 4:
                return new TypeFourViewHolder(itemView);
            case 5:
                return new TypeFiveViewHolder(itemView);
            case 10:
                return new TypeTenViewHolder(itemView);

            // An unknown type such as 7 still gets a working holder and is bound like type 1.
            default:
                return new TypeOneViewHolder(itemView);
        }
    }

    /** The banner pages in display order; replaced as a whole when the banners arrive. */
    public final List<ItemInfo> getBannerItems() {
        return items;
    }

    /** The number of distinct banner pages, whatever the endless item count. */
    public final int getRealCount() {
        return items.size();
    }

    /** The number of indicator dots: one per distinct banner page. */
    public final int pageCount() {
        return items.size();
    }

    public final ItemInfo getItem(int adapterPosition) {
        // Negative positions, such as RecyclerView.NO_POSITION, yield null; others wrap, so with
        // four items position 9 gives items[1].
        return adapterPosition < 0 ? null : items.get(adapterPosition % items.size());
    }

    /**
     * Callbacks a host sets on listener for the banner actions.
     */
    public interface OnItemActionListener {
        void onNoAdsClick();

        void onTaskClick(PaintingTaskBrief info);

        void onSignInClick();

        void onSubpageClick(String taskKey);

        void onCategoryClick(String targetValue);

        void onThemeClick(String taskKey);

        void onIabClick(String sku);

        void onUrlClick(String url);

    }
}
