/*
 * Callbacks for a load that ends either with a set of collected task ids or with an error, both of
 * which refresh a DailyLegacyFragment's daily task list. Both paths do nothing unless the fragment
 * still has an activity and is neither being removed nor detached. They then choose a preview task
 * in ascending mode and hand the adapter a new list of tasks dated on or before date. The success
 * path first sets each task's collect flag from the id set, and only the error path also calls
 * notifyDataSetChanged.
 */
package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskFilterCallback implements AppExecutors.LoadCallback {

   /**
    * Holder whose fragment field is the DailyLegacyFragment that every UI update goes to.
    */
   public final DailyTaskCallback fragmentHolder;
   public final List tasks;
   /**
    * When false, a preview task is searched for before filtering; when true, that step is skipped
    * and only the list is filtered.
    */
   public final boolean descending;
   /**
    * Day string matched for equality against getDate() when picking the preview and compared with
    * compareTo when filtering, so ordering is lexicographic on the strings.
    */
   public final String date;

   public PaintingTaskFilterCallback(DailyTaskCallback fragmentHolder, List tasks, boolean descending,
         String date) {
      this.fragmentHolder = fragmentHolder;
      this.tasks = tasks;
      this.descending = descending;
      this.date = date;
   }

   @Override
   public void onError(Throwable error) {
      Intrinsics.checkParameterIsNotNull((Object) error, "error");
      // A callback that arrives after the fragment has left its activity returns here without
      // touching the adapter or the preview.
      if (fragmentHolder.fragment.getActivity() != null && !fragmentHolder.fragment.isRemoving()
            && !fragmentHolder.fragment.isDetached()) {
         Iterator iterator;
         Object task;
         // previewTask becomes the first task whose date equals date, or null if none matches.
         // preloadPreview is called in both cases.
         if (!descending) {
            DailyLegacyFragment fragment = fragmentHolder.fragment;
            iterator = tasks.iterator();

            // continue skips tasks that do not match; the loop reaches the assignment either with
            // a match or with null once the iterator runs out.
            while (true) {
               if (iterator.hasNext()) {
                  task = iterator.next();
                  if (!Intrinsics.areEqual((Object) ((PaintingTaskBrief) task).getDate(), (Object) date)) {
                     continue;
                  }
               } else {
                  task = null;
               }

               fragment.previewTask = (PaintingTaskBrief) task;
               DailyLegacyFragment.preloadPreview(fragmentHolder.fragment);
               break;
            }
         }

         iterator = tasks.iterator();
         // The filtered tasks go into a fresh list, so tasks itself keeps every entry for later
         // calls.
         Collection filtered = new ArrayList();

         while (iterator.hasNext()) {
            Object item = iterator.next();
            // Dates compare as strings. Both modes keep dates up to and including date. With date
            // "20200105", both ascending and descending keep "20200105".
            if (!(descending ? ((PaintingTaskBrief) item).getDate().compareTo(date) > 0
                  : ((PaintingTaskBrief) item).getDate().compareTo(date) > 0)) {
               filtered.add(item);
            }
         }

         // Unlike onSuccess, this path also calls notifyDataSetChanged after updateItems.
         DailyLegacyFragment.getDailyListAdapter(fragmentHolder.fragment).updateItems((List) filtered);
         DailyLegacyFragment.getDailyListAdapter(fragmentHolder.fragment).notifyDataSetChanged();
         DailyLegacyFragment.showListState(fragmentHolder.fragment);
      }

   }

   @Override
   public void onSuccess(Object obj) {
      // result is queried with contains(item.getId()), so it is taken to hold task ids.
      Set result = (Set) obj;
      Intrinsics.checkParameterIsNotNull((Object) result, "result");
      if (fragmentHolder.fragment.getActivity() != null && !fragmentHolder.fragment.isRemoving()
            && !fragmentHolder.fragment.isDetached()) {
         Iterator iterator = tasks.iterator();

         // The flag is written onto the shared task objects, so it also shows up in tasks, not
         // just in the filtered copy.
         while (iterator.hasNext()) {
            PaintingTaskBrief item = (PaintingTaskBrief) iterator.next();
            item.setCollect(result.contains(item.getId()) ? 1 : 0);
         }

         boolean include;
         if (!descending) {
            DailyLegacyFragment fragment = fragmentHolder.fragment;
            Iterator searchIterator = tasks.iterator();
            Object found;

            // Same search as on the error path. With several tasks on date, the first one in list
            // order wins.
            while (true) {
               if (searchIterator.hasNext()) {
                  Object element = searchIterator.next();
                  if (!Intrinsics.areEqual((Object) ((PaintingTaskBrief) element).getDate(), (Object) date)) {
                     continue;
                  }

                  found = element;
                  break;
               }

               found = null;
               break;
            }

            fragment.previewTask = (PaintingTaskBrief) found;
            DailyLegacyFragment.preloadPreview(fragmentHolder.fragment);
         }

         Collection filtered = new ArrayList();
         iterator = tasks.iterator();

         // With date "20200105", a task dated "20200104" or "20200105" is kept and one dated
         // "20200106" is dropped.
         while (iterator.hasNext()) {
            Object element = iterator.next();
            // Here both modes keep tasks dated on or before date, as on the error path.
            if (((PaintingTaskBrief) element).getDate().compareTo(date) <= 0) {
               include = true;
            } else {
               include = false;
            }

            if (include) {
               filtered.add(element);
            }
         }

         DailyLegacyFragment.getDailyListAdapter(fragmentHolder.fragment).updateItems((List) filtered);
         DailyLegacyFragment.showListState(fragmentHolder.fragment);
      }
   }
}
