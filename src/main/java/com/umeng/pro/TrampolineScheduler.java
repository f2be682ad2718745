/*
 * Scheduler that runs tasks on a scheduling thread itself rather than on a separate pool. Direct
 * scheduling runs the task at once, sleeping first when a delay is given. Each worker keeps a
 * priority queue ordered by due time, then arrival. The first enqueuing call drains the queue,
 * while tasks scheduled during that drain are only queued and run later in the same loop.
 */
package com.umeng.pro;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {

  public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

  @Override
  public Worker createWorker() {
    return new TrampolineWorker();
  }

  @Override
  public Disposable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    try {
      // The caller's thread sleeps for the whole delay. An interrupt restores the interrupt flag,
      // passes the exception to handleFatal and skips the task.
      unit.sleep(delay);
      ObjectHelper.requireNonNull(run, "run is null");
      run.run();
    } catch (InterruptedException ex) {
      Thread.currentThread().interrupt();
      ByteBufferOps.handleFatal(ex);
    }
    return EmptyDisposable.INSTANCE;
  }

  @Override
  public Disposable2 scheduleDirect(Runnable run) {
    ObjectHelper.requireNonNull(run, "run is null");
    run.run();

    return EmptyDisposable.INSTANCE;
  }

  public static final class TrampolineWorker extends Worker implements Disposable2 {

    public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();

    public volatile boolean disposed;

    /**
     * Counts enqueue calls not yet accounted for, and only the call that raises it from 0 drains
     * the queue.
     */
    public final AtomicInteger wip = new AtomicInteger();

    public final AtomicInteger counter = new AtomicInteger();

    @Override
    public Disposable2 schedule(Runnable run) {
      return enqueue(run, now(TimeUnit.MILLISECONDS));
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void dispose() {
      disposed = true;
    }

    @Override
    public Disposable2 schedule(Runnable run, long delay, TimeUnit unit) {
      long time = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
      // Delayed tasks are wrapped so they sleep until their due time, blocking the draining thread
      // meanwhile.
      return enqueue(new SleepingRunnable(run, TrampolineWorker.this, time), time);
    }

    public Disposable2 enqueue(Runnable run, long execTime) {
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      final TimedRunnable timedRunnable =
          new TimedRunnable(run, execTime, counter.incrementAndGet());
      queue.add(timedRunnable);

      // Trace: the first enqueue moves wip from 0 to 1 and drains, and a task that schedules
      // another moves it to 2 and just returns. Once both have run, an empty poll drops wip to 1,
      // and the next empty poll drops it to 0 and exits.
      if (wip.getAndIncrement() == 0) {
        int missed = 1;

        for (; ; ) {
          if (disposed) {
            queue.clear();
            return EmptyDisposable.INSTANCE;
          }

          final TimedRunnable polled = queue.poll();

          if (polled == null) {
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
              return EmptyDisposable.INSTANCE;
            }
          } else if (!polled.disposed) {
            polled.task.run();
          }
        }
      } else {
        // A task left queued for the draining call gets a disposable that removes it.
        QueueRemover remover = new QueueRemover(timedRunnable);
        ObjectHelper.requireNonNull(remover, "run is null");
        return new RunnableDisposable(remover);
      }
    }

    public final class QueueRemover implements Runnable {
      public final TimedRunnable timedRunnable;

      public QueueRemover(TimedRunnable timedRunnable) {
        this.timedRunnable = timedRunnable;
      }

      @Override
      public void run() {
        // Marking the entry lets the drain loop skip it even if it was polled before it could be
        // removed.
        timedRunnable.disposed = true;
        queue.remove(timedRunnable);
      }
    }
  }

  public static final class TimedRunnable implements Comparable {

    public final Runnable task;

    public final long execTime;

    public final int sequence;

    public volatile boolean disposed;

    public TimedRunnable(Runnable run, Long execTime, int sequence) {
      this.task = run;
      this.execTime = execTime;
      this.sequence = sequence;
    }

    @Override
    public int compareTo(Object other) {
      TimedRunnable tr = (TimedRunnable) other;
      // Example: a task due at 50 runs before one due at 100, and two tasks due at 100 run by
      // sequence, 1 before 2.
      return execTime < tr.execTime ? -1 : execTime > tr.execTime ? 1 : Integer.compare(this.sequence, tr.sequence);
    }
  }

  public static final class SleepingRunnable implements Runnable {

    public final Runnable task;

    public final TrampolineWorker worker;

    public final long execTime;

    public SleepingRunnable(
        Runnable run, TrampolineWorker worker, long execTime) {
      this.task = run;
      this.worker = worker;
      this.execTime = execTime;
    }

    @Override
    public void run() {
      if (!worker.disposed) {
        long t = worker.now(TimeUnit.MILLISECONDS);
        if (execTime > t) {
          try {
            Thread.sleep(execTime - t);
          } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            ByteBufferOps.handleFatal(ex);
            return;
          }
        }

        // Disposal is checked again after sleeping, so a worker disposed during the wait drops the
        // task.
        if (!worker.disposed) {
          task.run();
        }
      }
    }
  }
}
