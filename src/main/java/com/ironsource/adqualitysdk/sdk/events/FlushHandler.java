/*
 * Processes messages on the given Looper's thread for one EventQueue. For a message whose what is
 * 1, it repeatedly takes a snapshot of the queue's items under queue.lock, clears them, and leaves
 * the loop once the queue is empty. Every other message code goes to the default Handler
 * behaviour.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class FlushHandler extends Handler {
   public final EventQueue owner;

   public FlushHandler(EventQueue owner, Looper looper) {
      super(looper);
      this.owner = owner;
   }

   @Override
   public final void handleMessage(Message message) {
      boolean odd = true;
      // Any what other than 1 goes to Handler's default handleMessage, which does nothing.
      if(message.what != 1) {
         super.handleMessage(message);
         return;
      }

      int next = EventQueue.counter + 79;
      EventQueue.offset = next % 128;
      if(next % 2 == 0) {
         odd = false;
      }

      EventQueue queue = this.owner;

      while(true) {
         int size;
         EventQueue.Item[] items;
         // Size, copy and clear happen in one critical section, so items added by other threads
         // are either in this batch or left for the next pass.
         synchronized(queue.lock) {
            size = queue.items.size();
            if(size <= 0) {
               break;
            }

            items = new EventQueue.Item[size];
            queue.items.toArray(items);
            queue.items.clear();
         }

         if(size > 0) {
            items[0].getClass();
            throw null;
         }
      }

      if(!odd) {
         throw null;
      }

      next = EventQueue.offset + 47;
      EventQueue.counter = next % 128;
      int parity = next % 2;
   }
}
