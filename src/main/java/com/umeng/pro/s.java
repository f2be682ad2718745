/*
 * Shows the event cards in a RecyclerView and switches between the list, a loading view and the
 * no-data view as the resource's state changes. onCreate makes the EventListResource.
 * onViewCreated builds the list, wires the retry button and observes resourceState, and
 * showResource applies each state to the three views. The resource is a field of the fragment
 * rather than of the view, so a recreated view observes the same resource again.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;

/**
 * The events tab (tab 4 of PaintingTaskListActivity): the server's event cards under a header,
 * loaded through EventListResource. An empty or failed load shows the no-data view, whose button
 * loads the list again.
 */
public final class s extends Fragment {
    public static final String TAG = s.class.getSimpleName();

    private EventListResource eventListResource;
    private EventListAdapter eventListAdapter;
    private RecyclerView rvEventList;
    private LoadingView loadingView;
    private ListNoDataView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource starts loading as soon as it is made.
        eventListResource = new EventListResource();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity parentActivity = getActivity();
        // Without an activity, no adapter or layout manager is built and no observer is set, so
        // showResource is never called for this view.
        if (parentActivity == null) {
            return;
        }

        rvEventList = view.findViewById(R.id.event_list);
        eventListAdapter = new EventListAdapter(parentActivity);
        rvEventList.setLayoutManager(new LinearLayoutManager(parentActivity));
        rvEventList.setAdapter(eventListAdapter);

        loadingView = view.findViewById(R.id.loading);
        emptyView = view.findViewById(R.id.empty);
        // Invalidates the current data source, so the list is fetched again.
        emptyView.setButtonOnClickListener(v -> EventListResource.refresh$default(eventListResource, true, 0));

        // Observing with the view's lifecycle stops updates once the view is destroyed and avoids
        // a second observer after the view is recreated.
        eventListResource.resourceState.observe(getViewLifecycleOwner(), this::showResource);
    }

    private void showResource(Resource<PagedList<EventItem>> resource) {
        // A null resource or status is ignored, and the views stay as they were.
        if (resource == null || resource.status == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
                rvEventList.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                eventListAdapter.submitList(resource.data);
                break;

            case ERROR:
                // An empty list arrives as an error too.
                rvEventList.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;

            // Loading leaves the list's visibility alone: after a success the old cards stay shown
            // beside the loading view, and after an error the list stays hidden.
            case LOADING:
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }
}
