package com.umeng.pro;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ModuleList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The explorer's module list (ColorApi.getModules for the explorer's layout key), published as a
 * Resource: loading, then success or error. One instance serves the whole app.
 */
public final class ModuleListResource {
    private static ModuleListResource instance;

    public final String layoutKey;
    public final MutableLiveData<Resource<ModuleList>> moduleListLiveData = new MutableLiveData<>();
    public ModuleList moduleList;

    public ModuleListResource(String layoutKey) {
        this.layoutKey = layoutKey;
        load(true);
    }

    @UiThread
    public static ModuleListResource get() {
        if (instance == null) {
            instance = new ModuleListResource(ExplorerLayoutKey.HOME);
        }
        return instance;
    }

    /** Loads the list again from the server. */
    public final void load() {
        load(true);
    }

    /**
     * Publishes the list held when there is one and forceRefresh is false; otherwise asks the
     * server. A call while a request is out does nothing.
     */
    @UiThread
    public final void load(boolean forceRefresh) {
        Resource<ModuleList> value = moduleListLiveData.getValue();
        if (value != null && value.isLoading()) {
            return;
        }
        if (!forceRefresh && moduleList != null) {
            moduleListLiveData.setValue(Resource.success(moduleList));
            return;
        }
        moduleListLiveData.setValue(Resource.loading(null));
        RequestManager.INSTANCE.getApi().getModules(layoutKey).enqueue(new Callback<ResultData<ModuleList>>() {
            @Override
            public void onResponse(Call<ResultData<ModuleList>> call, Response<ResultData<ModuleList>> response) {
                ResultData<ModuleList> body = response.body();
                if (body == null) {
                    moduleListLiveData.setValue(Resource.error("Null request response", null));
                } else if (body.data == null) {
                    moduleListLiveData.setValue(Resource.error("No data available", null));
                } else {
                    moduleList = body.data;
                    moduleListLiveData.setValue(Resource.success(body.data));
                }
            }

            @Override
            public void onFailure(Call<ResultData<ModuleList>> call, Throwable t) {
                moduleListLiveData.setValue(Resource.error(t.getMessage(), null));
            }
        });
    }
}
