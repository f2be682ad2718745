/*
 * Wires an application-wide object graph from a single Context. Each field holds a provider whose
 * factory is built from providers assigned earlier, so the constructor must assign them in
 * dependency order. Some factories are wrapped with DoubleCheckProvider.of, and later factories
 * receive those wrapped providers, not the raw factories. The executor provider is set by its
 * field initialiser, which runs before the constructor body, so every factory below can take it.
 */
package com.umeng.pro;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent extends BaseComponent {

    public Provider2<Context> contextProvider;
    public Provider2 sessionFactory;
    public Provider2 dataStoreProvider;
    public Provider2 eventStoreProvider;
    public Provider2<Scheduler> producerProvider;
    public Provider2<Clock> clockProvider;
    public Provider2<EventUploader> cleanUpProvider;
    public Provider2<Worker> uploaderProvider;
    public Provider2<JobRunner> jobSchedulerProvider;
    public Provider2<AbstractScheduler> jobStoreProvider;
    public Provider2<EventRuntime> registryProvider;
    public Provider2<Executor> executorProvider = DoubleCheckProvider.of(ExecutorModule.Holder.INSTANCE);

    public AppComponent(Context context, AppComponentBuilder builder) {
        // Fails fast on a null context, since almost every factory below depends on
        // contextProvider.
        Logger4.checkNotNull(context, "instance cannot be null");
        this.contextProvider = new ConstantSupplier(context);
        this.sessionFactory = new ContextBackendFactory(contextProvider, ProvidedObjectFactory.InstanceHolder.INSTANCE, ProviderFactory.InstanceHolder.instance);
        this.dataStoreProvider = DoubleCheckProvider.of(new ContextBoundProvider(contextProvider, sessionFactory));
        // Must be assigned before the next line, which passes eventStoreProvider into the producer
        // factory; a field not yet assigned would be passed as null.
        this.eventStoreProvider = new SchemaManagerFactory(contextProvider, SchemaFactory.Holder.INSTANCE, InstanceProvider.Holder.INSTANCE);
        this.producerProvider = DoubleCheckProvider.of(new CompositeProviderFactory(ProvidedObjectFactory.InstanceHolder.INSTANCE, ProviderFactory.InstanceHolder.instance, ConnectionConfigFactory.Holder.INSTANCE, eventStoreProvider));
        this.clockProvider = new ClockFactory(ProvidedObjectFactory.InstanceHolder.INSTANCE);
        this.cleanUpProvider = new CacheStoreFactory(contextProvider, producerProvider, clockProvider, ProviderFactory.InstanceHolder.instance);
        // producerProvider fills two parameters of this factory, and likewise in the service and
        // ProviderFactory2 factories below.
        this.uploaderProvider = new WorkerFactory(executorProvider, dataStoreProvider, cleanUpProvider, producerProvider, producerProvider);
        this.jobSchedulerProvider = new ServiceFactory(contextProvider, dataStoreProvider, producerProvider, cleanUpProvider, executorProvider, producerProvider, ProvidedObjectFactory.InstanceHolder.INSTANCE);
        this.jobStoreProvider = new ProviderFactory2(executorProvider, producerProvider, cleanUpProvider, producerProvider);
        // Built last because it needs the uploader, job-scheduler and job-store providers assigned
        // above; moving this line earlier would hand null providers to RuntimeFactory.
        this.registryProvider = DoubleCheckProvider.of(new RuntimeFactory(ProvidedObjectFactory.InstanceHolder.INSTANCE, ProviderFactory.InstanceHolder.instance, uploaderProvider, jobSchedulerProvider, jobStoreProvider));
    }
}
