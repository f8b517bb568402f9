/*
 * Handles the end of a dispatch. It registers itself with the network of the dispatcher's
 * Requester, updates the shared index, then passes its stored result and listener to
 * EventDispatcher.complete.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class DispatchCompletionCallback implements CompletionListener {
   public final StringListener listener;
   public final Result result;
   public final DispatchTask outer;

   public DispatchCompletionCallback(DispatchTask outer, Result result, StringListener listener) {
      this.outer = outer;
      this.result = result;
      this.listener = listener;
   }

   @Override
   public final void onComplete() {
      DispatchTask task = this.outer;
      EventDispatcher.resolve(task.this$0.dispatcher).getNetwork().register(this);
      EventDispatcher dispatcher = task.this$0.dispatcher;
      // The index comes from offset, not from its own old value: with offset 100, next is 135 and
      // index becomes 135 % 128 = 7.
      int next = EventDispatcher.offset + 35;
      EventDispatcher.index = next % 128;
      boolean odd = next % 2 != 0;
      dispatcher.complete(this.result, this.listener);
      if(odd) {
         int unused = 66;
      }
   }
}
