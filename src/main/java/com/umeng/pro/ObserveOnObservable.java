/*
 * Operator that re-delivers upstream signals on a worker from the given WorkScheduler. With an
 * InlineWorkScheduler it subscribes the observer directly. Otherwise ObserveOnTask sits in
 * between: producer calls enqueue items and call schedule, and the inherited counter makes sure
 * only one drain runs on the worker at a time. The task can fuse with a fusable upstream, using it
 * as the queue. A downstream can also fuse with the task and poll it directly.
 */
package com.umeng.pro;

public final class ObserveOnObservable<T> extends UpstreamSource<T, T> {
    public final WorkScheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    /**
     * prefetch only sizes the task's own queue, which is created when upstream cannot be fused.
     */
    public ObserveOnObservable(EventSource<T> source, WorkScheduler scheduler, boolean delayError, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = prefetch;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> observer) {
        WorkScheduler w = scheduler;

        // An inline scheduler would run on the calling thread anyway, so no queue or worker is
        // added.
        if (w instanceof InlineWorkScheduler) {
            source.subscribe(observer);
        } else {
            WorkScheduler.Worker worker = w.createWorker();

            source.subscribe(new ObserveOnTask<>(observer, worker, delayError, bufferSize));
        }
    }

    public static final class ObserveOnTask<T> extends IntQueueDisposable<T>
            implements FlowSubscriber<T>, Runnable {
        public static final long serialVersionUID = 6576896619930983584L;

        public final FlowSubscriber<? super T> downstream;

        public final WorkScheduler.Worker worker;

        public final boolean delayError;

        public final int prefetch;

        /**
         * Either the task's own LinkedArrayQueue or the fused upstream itself; it is assigned in
         * onSubscribe before downstream is told about the subscription.
         */
        public SimpleQueue2<T> queue;

        public Disposable2 upstream;

        /**
         * error is written before the volatile done flag, so a drain that reads done as true also
         * sees the error.
         */
        public Throwable error;
        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * 0 means no fusion, 1 synchronous fusion and 2 asynchronous fusion, as agreed in
         * onSubscribe.
         */
        public int sourceMode;

        /**
         * Set when downstream has fused with this task: run then only signals, and downstream
         * calls poll itself.
         */
        public boolean outputFused;

        public ObserveOnTask(FlowSubscriber<? super T> actual, WorkScheduler.Worker worker, boolean delayError, int prefetch) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.prefetch = prefetch;
        }

        public void schedule() {
            // Only the caller that moves the counter from 0 to 1 schedules a drain. Later callers
            // only raise the count, so a drain that is already running loops again instead of a
            // second one starting.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstream.dispose();
                worker.dispose();

                // The queue is cleared here only if no drain is active; otherwise the running
                // drain sees cancelled and clears it.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            schedule();
        }

        @Override
        public void onError(Throwable e) {
            // A second terminal signal cannot go downstream, so the error is handed to
            // ByteRangeChecks.reportError instead.
            if (done) {
                ByteRangeChecks.reportError(e);
                return;
            }

            error = e;
            done = true;
            schedule();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In asynchronous fusion the upstream holds the items, so onNext only wakes the drain
            // and the value here is not used.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // validate rejects a second subscription, so upstream and queue are set only once.
            if (DisposableStates.validate(upstream, d)) {
                upstream = d;

                if (d instanceof FusableDisposable) {
                    FusableQueue f = (FusableDisposable) d;

                    // 7 asks for any fusion mode; 1 is synchronous, 2 asynchronous
                    int m = f.requestFusion(7);

                    // Synchronous fusion means the upstream queue already holds all items. The
                    // task is marked done and drained right away.
                    if (m == 1) {
                        sourceMode = m;
                        queue = f;
                        done = true;

                        downstream.onSubscribe(this);

                        schedule();

                        return;
                    }
                    // In asynchronous fusion upstream signals new items through onNext, which
                    // triggers the drains.
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                queue = new LinkedArrayQueue<T>(prefetch);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public T poll() throws Exception {
            return queue.poll();
        }

        @Override
        public void run() {
            // In output fusion downstream polls the queue, so onNext(null) only tells it that
            // items may be ready.
            if (outputFused) {
                int missed = 1;

                for (;;) {
                    if (cancelled) {
                        return;
                    }

                    boolean d = done;
                    Throwable ex = error;

                    // Without delayError an error is sent as soon as it arrives, even if items are
                    // still waiting.
                    if (!delayError && d && ex != null) {
                        cancelled = true;

                        downstream.onError(error);

                        worker.dispose();
                        return;
                    }

                    downstream.onNext(null);

                    if (d) {
                        cancelled = true;

                        ex = error;
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }

                        worker.dispose();
                        return;
                    }

                    // Subtracts the requests this pass handled. A nonzero result means schedule
                    // was called meanwhile, so the loop runs again instead of leaving work behind.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
                return;
            }

            int missed = 1;

            SimpleQueue2<T> q = queue;
            FlowSubscriber<? super T> a = downstream;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {
                    boolean d;
                    T v;
                    boolean empty;
                    try {
                        // done is read before polling. If done was true and poll then returns
                        // null, no more items can arrive. Reading it afterwards could miss an item
                        // offered between the two reads.
                        d = done;
                        v = q.poll();
                        empty = v == null;
                    } catch (Throwable ex) {
                        // A poll can throw when the queue is a fused upstream. Fatal errors are
                        // rethrown; others cancel upstream, clear the queue and go downstream as
                        // onError.
                        ByteRangeChecks.throwIfFatal(ex);

                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);

                        worker.dispose();
                        return;
                    }

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                        break;
                    }

                    a.onNext(v);
                }
            }
        }

        /**
         * Returns true once the drain must stop. With delayError, termination waits until the
         * queue is empty. Without it, an error ends the stream at once and drops queued items,
         * while completion still waits for the queue to empty.
         */
        public boolean checkTerminated(boolean d, boolean empty, FlowSubscriber<? super T> a) {
            if (cancelled) {

                queue.clear();

                return true;
            }

            if (d) {

                Throwable e = error;

                if (delayError) {
                    if (empty) {
                        cancelled = true;

                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }

                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;

                        queue.clear();

                        a.onError(e);

                        worker.dispose();
                        return true;
                    } else
                    if (empty) {
                        cancelled = true;

                        a.onComplete();

                        worker.dispose();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public int requestFusion(int mode) {
            // Only asynchronous fusion is accepted. A request without bit 2, such as synchronous
            // only (1), gets 0 and no fusion.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }
    }
}
