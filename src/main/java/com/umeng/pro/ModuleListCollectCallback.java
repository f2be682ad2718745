package com.umeng.pro;

import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;

/**
 * Shows the explorer's modules once the collected ids are read, each picture's collect flag set
 * from them. A failed read shows the modules as they came.
 */
public final class ModuleListCollectCallback implements AppExecutors.LoadCallback<Set<String>> {
    public final ModuleExplorerFragment fragment;
    public final List<Module> modules;

    public ModuleListCollectCallback(ModuleExplorerFragment fragment, List<Module> modules) {
        this.fragment = fragment;
        this.modules = modules;
    }

    @Override
    public void onSuccess(Set<String> collectedIds) {
        for (Module module : modules) {
            for (PaintingTaskBrief brief : module.getItems()) {
                brief.setCollect(collectedIds.contains(brief.getId()) ? 1 : 0);
            }
        }
        show();
    }

    @Override
    public void onError(Throwable throwable) {
        show();
    }

    private void show() {
        if (!fragment.isAdded() || fragment.d == null) {
            return;
        }
        fragment.d.setModules(modules);
        fragment.d.notifyDataSetChanged();
        ModuleExplorerFragment.showModuleList(fragment);
    }
}
