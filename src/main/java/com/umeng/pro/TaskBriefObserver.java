/*
 * LiveData observer that, on a SUCCESS Resource, copies the paged task briefs into a new list. It
 * assigns that list to the adapter's taskBriefItems and calls bindFragment with the held fragment.
 * Null values and any other status are ignored.
 */
package com.umeng.pro;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;

public final class TaskBriefObserver<T> implements Observer<T> {
    public final ImageItem adapter;
    public final Fragment fragment;
    public final String from;

    public TaskBriefObserver(String from, ImageItem adapter, Fragment fragment) {
        this.from = from;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T it) {
        Resource resource = (Resource) it;
        if (resource != null) {
            LoadStatus status = resource.status;
            if (status != null && status == LoadStatus.SUCCESS) {
                ArrayList<PaintingTaskBrief> taskBriefs = new ArrayList<>();
                Iterable taskBriefResource = (PagedList) resource.data;
                // Null data still produces an empty list, which is assigned and bound just like a
                // full page.
                if (taskBriefResource != null) {
                    for (PaintingTaskBrief taskBrief : (Iterable<PaintingTaskBrief>) taskBriefResource) {
                        taskBriefs.add(taskBrief);
                    }
                }

                this.adapter.taskBriefItems = taskBriefs;
                this.adapter.bindFragment(this.fragment);
            }
        }

    }
}
