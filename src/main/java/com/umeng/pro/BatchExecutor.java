/*
 * Work unit that takes each request the data source reports as pending and enqueues it into the
 * memory cache with the value 1, then returns null.
 */
package com.umeng.pro;

import java.util.Iterator;

public final class BatchExecutor implements WorkGuard.Work {
   public final TaskDependencies task;

   @Override
   public Object execute() {
      TaskDependencies dependencies = this.task;
      Iterator iterator = dependencies.dataSource.pendingRequests().iterator();

      while(iterator.hasNext()) {
         DownloadRequest request = (DownloadRequest)iterator.next();
         dependencies.memoryCache.enqueue(request, 1);
      }

      return null;
   }

   public BatchExecutor(TaskDependencies task) {
      this.task = task;
   }
}
