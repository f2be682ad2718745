package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.model.ModuleList;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The explorer tab's model: the module list of ModuleListResource. */
public final class ModuleListViewModel extends AndroidViewModel {
    public final Application e;
    public final Lazy<LiveData<Resource<ModuleList>>> d =
            LazyKt.lazy(() -> ModuleListResource.get().moduleListLiveData);

    public ModuleListViewModel(Application application) {
        super(application);
        this.e = application;
    }

    /** Loads the module list again; forceRefresh false republishes the list already held. */
    public final void a(boolean forceRefresh) {
        ModuleListResource.get().load(forceRefresh);
    }
}
