// Stand-in for Play Games' SnapshotMetadataChange (play-services-games, not served): the cover
// image and description a saved game is committed with.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * Holds only the cover image and description; the Play Games class also carries played time and a
 * progress value.
 */
public class SnapshotMetadataChange {
    private final Bitmap coverImage;
    private final String description;

    SnapshotMetadataChange(Bitmap coverImage, String description) {
        this.coverImage = coverImage;
        this.description = description;
    }

    public Bitmap getCoverImage() {
        return coverImage;
    }

    public String getDescription() {
        return description;
    }

    public static final class Builder {
        private Bitmap coverImage;
        private String description;

        public Builder setCoverImage(Bitmap coverImage) {
            this.coverImage = coverImage;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(coverImage, description);
        }
    }
}
