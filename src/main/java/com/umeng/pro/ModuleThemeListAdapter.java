/*
 * Binds a module's themes into cards for a RecyclerView. a(brief) picks the best local picture,
 * and onBindViewHolder loads it or the remote preview with Glide, records the file's modification
 * time in d, and sets the title, price and tap. The list a, listener b and subscriber flag c are
 * set from outside; the adapter only reads them.
 */
package com.umeng.pro;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list of a module's themes (ModuleThemeActivity): one card each, its picture (the local one
 * once there is one), its title and, for a priced theme, its diamond price (half for subscribers).
 */
public final class ModuleThemeListAdapter extends RecyclerView.Adapter<ModuleThemeListAdapter.ThemeHolder> {

    /** A tap on a theme card. */
    public interface d {
        void a(PaintingTaskBrief task);
    }

    public final Context context;
    public final int moduleType;
    /** The themes shown. */
    public final List<PaintingTaskBrief> a = new ArrayList<>();
    /**
     * Read at tap time, not at bind time, so a listener set after binding still receives taps;
     * while null, taps are ignored.
     */
    public d b;
    /** Whether the user subscribes: prices show halved. */
    public boolean c;
    /** The last-modified time of each theme's local picture, by id, as last drawn. */
    public final Map<String, Long> d = new HashMap<>();

    public ModuleThemeListAdapter(Context context, int moduleType) {
        this.context = context;
        this.moduleType = moduleType;
    }

    /** The local picture of the theme: finished image once done, else the preview, else the contour. */
    public final String a(PaintingTaskBrief brief) {
        // Checks run in order finished, preview, contour; each path counts only if it is non-empty
        // and the file exists, so a Done task whose finished file is gone falls back to its
        // preview.
        String finished = PaintingTask.Companion.getFinishedImagePath(context, brief.getId());
        if (brief.getExecuteStatus() == ExecuteStatus.Done && !TextUtils.isEmpty(finished) && new File(finished).exists()) {
            return finished;
        }
        String preview = PaintingTask.Companion.getPreviewPath(context, brief.getId());
        if (!TextUtils.isEmpty(preview) && new File(preview).exists()) {
            return preview;
        }
        String contour = PaintingTask.Companion.getContourImagePath(context, brief.getId());
        if (!TextUtils.isEmpty(contour) && new File(contour).exists()) {
            return contour;
        }
        // Null tells onBindViewHolder to load the brief's remote preview instead.
        return null;
    }

    @Override
    public int getItemCount() {
        // Counts a as it stands; code that changes a has to notify the adapter itself for the
        // cards to follow.
        return a.size();
    }

    @NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the card itself while still using the
        // parent's layout params.
        return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_module_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
        PaintingTaskBrief brief = a.get(position);
        String localPath = a(brief);
        if (localPath != null) {
            // Only local pictures are recorded; a theme drawn from the remote preview keeps any
            // earlier entry in d unchanged.
            d.put(brief.getId(), new File(localPath).lastModified());
            Glide.with(context).load(new File(localPath)).into(holder.preview);
        } else {
            Glide.with(context).load(brief.getPreview()).into(holder.preview);
        }
        holder.title.setText(brief.getTitle());
        int price = brief.getDiamondPrice();
        // A Done theme never shows its price; for subscribers the halving is integer division, so
        // a price of 15 shows as 7.
        if (price > 0 && brief.getExecuteStatus() != ExecuteStatus.Done) {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(String.valueOf(c ? price / 2 : price));
        } else {
            holder.price.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (b != null) {
                b.a(brief);
            }
        });
    }

    public static final class ThemeHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView preview;
        public final AppCompatTextView title;
        public final AppCompatTextView price;

        public ThemeHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_preview);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
        }
    }
}
