/*
 * Defines a network task that sends a beacon request to one URL and counts any received connection
 * as success, yielding Whatever.INSTANCE instead of a parsed result.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.execution.ErrorMapper;
import com.smaato.sdk.core.network.execution.NetworkActions;
import com.smaato.sdk.core.network.execution.NetworkTask;
import com.smaato.sdk.core.network.execution.TaskStepResult;
import com.smaato.sdk.core.network.trackers.BeaconNetworkRequest;
import com.smaato.sdk.core.util.Whatever;

import java.util.concurrent.ExecutorService;

public class BeaconTask extends NetworkTask<Whatever> {
    public BeaconTask(@NonNull Logger  logger, @NonNull NetworkActions actions, @NonNull ErrorMapper<Exception> errorMapper, @NonNull ExecutorService executorService, @NonNull String urlString, @NonNull SomaApiContext somaApiContext, @NonNull Task.Listener<Whatever, Exception> listener) {
        // The runnable is built per task: it sends a BeaconNetworkRequest for urlString through
        // the given network actions, maps the connection straight to a successful step without
        // reading it, and passes the outcome to the standard result handler built from the logger,
        // error mapper, task and listener.
        super(executorService, task -> NetworkTask.createRunnable(task, actions, new BeaconNetworkRequest(urlString), somaApiContext, connection -> TaskStepResult.success(Whatever.INSTANCE), NetworkTask.standardResultHandler(logger, errorMapper, task, listener)));
    }
}
