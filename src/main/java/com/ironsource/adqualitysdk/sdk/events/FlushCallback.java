/*
 * Drains an EventDispatcher's pending Runnable list on flush. It copies and clears the
 * dispatcher's tasks list while holding this callback's monitor, then runs each copied task after
 * the lock is released, in list order.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;

final class FlushCallback implements FlushListener {
   public final EventDispatcher owner;

   public FlushCallback(EventDispatcher owner) {
      this.owner = owner;
   }

   // Takes the pending tasks under the lock, then runs them outside it.
   @Override
   public final void flush() {
      ArrayList<Runnable> pending;
      // Locks this callback object, not the dispatcher or its list, so it excludes only other
      // flushes through the same callback.
      synchronized(this) {
         EventDispatcher dispatcher = this.owner;
         int next = EventDispatcher.index + 5;
         int current = EventDispatcher.offset = next % 128;
         int parity = next % 2;
         ArrayList tasks = dispatcher.tasks;
         next = current + 19;
         EventDispatcher.index = next % 128;
         parity = next % 2;
         pending = new ArrayList<>(tasks);
         dispatcher = this.owner;
         next = EventDispatcher.index + 5;
         current = EventDispatcher.offset = next % 128;
         parity = next % 2;
         tasks = dispatcher.tasks;
         next = current + 19;
         EventDispatcher.index = next % 128;
         parity = next % 2;
         tasks.clear();
      }

      // Running the copy outside the lock stops a slow or reentrant task from holding the monitor
      // while it works.
      for(Runnable runnable : pending) {
         runnable.run();
      }
   }
}
