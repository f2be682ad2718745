/*
 * Network task that fetches a resource and turns its body into an output value for a listener. The
 * constructor gives NetworkTask the executor and a factory for the task's runnable. That runnable
 * sends the request through networkActions, checks the connection's status, prepares the body
 * stream with the preparation strategy and maps it with inputStreamMapper. It then passes the step
 * result to NetworkTask.standardResultHandler, built from the logger, error mapper, task and
 * listener.
 */
package com.umeng.pro;

import static com.smaato.sdk.core.util.Objects.requireNonNull;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.network.execution.ErrorMapper;
import com.smaato.sdk.core.network.execution.IoFunction;
import com.smaato.sdk.core.network.execution.NetworkActions;
import com.smaato.sdk.core.network.execution.NetworkLayerException;
import com.smaato.sdk.core.network.execution.NetworkTask;
import com.smaato.sdk.core.network.execution.TaskStepResult;
import com.smaato.sdk.core.resourceloader.NetworkResourceStreamPreparationStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;

public class ResourceNetworkTask<OutputResourceType> extends NetworkTask<OutputResourceType> {

    public ResourceNetworkTask(
            @NonNull final Logger logger,
            @NonNull final NetworkActions networkActions,
            @NonNull final NetworkRequest request,
            @NonNull final SomaApiContext somaApiContext,
            @NonNull final ErrorMapper<NetworkLayerException> errorMapper,
            @NonNull final ExecutorService executorService,
            @NonNull final NetworkResourceStreamPreparationStrategy networkResourceStreamPreparationStrategy,
            @NonNull final IoFunction<InputStream, TaskStepResult<OutputResourceType, Exception>> inputStreamMapper,
            @NonNull final Task.Listener<OutputResourceType, NetworkLayerException> listener) {
        // executorService is checked for null at construction; the checks inside the lambdas run
        // later, when NetworkTask builds the runnable and when a response arrives.
        super(requireNonNull(executorService), task -> NetworkTask.createRunnable(
                requireNonNull(task),
                requireNonNull(networkActions),
                requireNonNull(request),
                requireNonNull(somaApiContext),
                connection -> {
                    // Only status 200 counts as success; any other status, even another 2xx, gives
                    // an error result with a bare IOException, and the body is not read.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // try-with-resources closes the prepared stream once the mapper returns or
                        // throws, so the mapper must finish reading before it returns.
                        try (InputStream inputStream = requireNonNull(networkResourceStreamPreparationStrategy).prepare(connection)) {
                            return requireNonNull(inputStreamMapper).apply(inputStream);
                        }
                    } else {
                        return TaskStepResult.error(new IOException());
                    }
                }, NetworkTask.standardResultHandler(
                        requireNonNull(logger),
                        requireNonNull(errorMapper),
                        task,
                        requireNonNull(listener))));
    }
}
