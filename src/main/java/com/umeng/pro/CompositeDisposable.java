/*
 * Thread-safe container that disposes everything it holds at once. A volatile disposed flag is
 * checked before taking the lock and again inside it, so callers skip locking once the flag is
 * set. After disposal, any newly added item is disposed immediately and removal finds nothing.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable2, DisposableGroup {
   /**
    * Created lazily on the first add and set to null once disposed.
    */
   public LinearProbingSet<Disposable2> disposables;
   public volatile boolean disposed;

   @Override
   public boolean remove(Disposable2 disposable) {
      if (this.delete(disposable)) {
         // remove disposes what it removed, unlike delete, which only unlinks it.
         disposable.dispose();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean add(Disposable2 disposable) {
      Preconditions2.requireNonNull(disposable, "disposable is null");
      if (!this.disposed) {
         synchronized (this) {
            if (!this.disposed) {
               LinearProbingSet<Disposable2> set = this.disposables;
               if (set == null) {
                  set = new LinearProbingSet<>();
                  this.disposables = set;
               }
               set.add(disposable);
               return true;
            }
         }
      }
      // Reached only when already disposed: the incoming item is disposed instead of kept, and
      // false is returned.
      disposable.dispose();
      return false;
   }

   @Override
   public boolean delete(Disposable2 disposable) {
      Preconditions2.requireNonNull(disposable, "disposables is null");
      if (this.disposed) {
         return false;
      }
      synchronized (this) {
         if (this.disposed) {
            return false;
         }
         LinearProbingSet<Disposable2> set = this.disposables;
         if (set == null) {
            return false;
         }
         // Open addressing: probe from the hashed slot until the entry or an empty slot is found
         Object[] keys = set.keys;
         int mask = set.mask;
         // Example: if the mixed hash lands on index 15 with mask 15 and that slot holds another
         // entry, the next probe is (15 + 1) & 15 = 0, wrapping to the start.
         int index = LinearProbingSet.mix(disposable.hashCode()) & mask;
         Object current = keys[index];
         if (current == null) {
            return false;
         }
         if (!current.equals(disposable)) {
            do {
               index = index + 1 & mask;
               current = keys[index];
               if (current == null) {
                  return false;
               }
            } while (!current.equals(disposable));
         }
         set.removeEntry(index, keys, mask);
         return true;
      }
   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }

   @Override
   public void dispose() {
      if (this.disposed) {
         return;
      }
      LinearProbingSet<Disposable2> set;
      List<Throwable> errors;
      synchronized (this) {
         if (this.disposed) {
            return;
         }
         this.disposed = true;
         set = this.disposables;
         errors = null;
         // Entries are disposed after leaving the lock, so their dispose calls never run while
         // this object is locked.
         this.disposables = null;
      }
      if (set != null) {
         for (Object entry : set.keys) {
            // Empty slots of the key array are null and fail this check.
            if (entry instanceof Disposable2) {
               try {
                  ((Disposable2) entry).dispose();
               } catch (Throwable error) {
                  ErrorChecks.throwIfFatal(error);
                  if (errors == null) {
                     errors = new ArrayList<>();
                  }
                  errors.add(error);
               }
            }
         }
         // Every entry is tried before anything is thrown. A single failure is passed to
         // ExceptionHelper.a and the result is thrown; several failures are bundled into a
         // CompositeException.
         if (errors != null) {
            if (errors.size() == 1) {
               throw ExceptionHelper.a(errors.get(0));
            }
            throw new CompositeException(errors);
         }
      }
   }
}
