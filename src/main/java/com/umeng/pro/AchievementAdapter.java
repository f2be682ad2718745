package com.umeng.pro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;
import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievement strip of my works: one badge a row item, coloured up to the level reached
 * (grey while none is), with its title. A tap on a badge goes to the listener, which opens the
 * achievements screen. The container sets list and notifies the adapter itself.
 */
public final class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.BadgeHolder> {
    public final FragmentActivity activity;
    public List<Achievement> list = new ArrayList<>();
    public AchievementClickListener listener;

    public interface AchievementClickListener {
        void onAchievementClick(Achievement achievement);
    }

    public AchievementAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public BadgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BadgeHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_work_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(BadgeHolder holder, int position) {
        final Achievement achievement = list.get(position);
        // The level reached picks the badge; level 0 shows the first level's badge in grey.
        int level = achievement.getAchieveLevel();
        holder.badge.setImageBitmap(achievement.getBadgeBitmap(activity, level, true));
        holder.badgeLevel.setImageBitmap(achievement.getBadgeLevelBitmap(activity, level, true));
        holder.title.setText(achievement.getTitle(activity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAchievementClick(achievement);
                }
            }
        });
    }

    public static final class BadgeHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView badge;
        public final AppCompatImageView badgeLevel;
        public final AppCompatTextView title;

        public BadgeHolder(View itemView) {
            super(itemView);
            badge = itemView.findViewById(R.id.iv_badge);
            badgeLevel = itemView.findViewById(R.id.iv_badge_level);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
