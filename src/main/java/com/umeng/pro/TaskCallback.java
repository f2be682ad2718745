package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callback interface for a task: onStart, a non-null TaskError with an optional Config, and add,
 * insert, remove and change notices for DownloadSnapshot items, where the indexed variants carry a
 * position.
 */
public interface TaskCallback {
  void onStart();
  void onResult(@NonNull TaskError result, @Nullable Config config);

  void onItemAdded(DownloadSnapshot item);
  void onItemInserted(DownloadSnapshot item, int index);
  void onItemRemoved(DownloadSnapshot item);
  void onItemRemovedAt(DownloadSnapshot item, int index);
  void onItemChanged(DownloadSnapshot item);
}
