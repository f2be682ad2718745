/*
 * Builds a FirebaseInstanceId from the container's dependencies: the app handle, event subscriber,
 * user-agent, heartbeat and installations sources. It also creates a GmsVersionHelper from the app
 * context and two separate executors from ExecutorFactory. Each create call makes new executors,
 * and app.verify runs before the app context is read.
 */
package com.umeng.pro;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ExecutorService;

public final class FirebaseInstanceIdComponent implements ComponentCreator {
    public static final ComponentCreator INSTANCE = new FirebaseInstanceIdComponent();

    public final Object create(DependencyContainer container) {
        Object store = FirebaseInstanceId.j;
        AppHandle app = (AppHandle) container.get(AppHandle.class);
        EventSubscriber subscriber = (EventSubscriber) container.get(EventSubscriber.class);
        UserAgentSource userAgentSource = (UserAgentSource) container.get(UserAgentSource.class);
        HeartBeatSource heartBeatSource = (HeartBeatSource) container.get(HeartBeatSource.class);
        InstallationsSource installationsSource = (InstallationsSource) container.get(InstallationsSource.class);
        // Runs before context is read from app, so the context is only used after verification.
        app.verify();
        Context context = app.context;
        GmsVersionHelper versionHelper = new GmsVersionHelper(context);
        ExecutorService executor = ExecutorFactory.newExecutor();
        ExecutorService callbackExecutor = ExecutorFactory.newExecutor();
        return new FirebaseInstanceId(app, versionHelper, executor, callbackExecutor, subscriber, userAgentSource, heartBeatSource, installationsSource);
    }
}
