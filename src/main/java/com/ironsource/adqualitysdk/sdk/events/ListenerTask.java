/*
 * A Task that, when run, passes its stored name to its StringListener's accept method.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ListenerTask extends Task {
   public final StringListener listener;
   public final String name;

   public ListenerTask(String name, StringListener listener) {
      this.listener = listener;
      this.name = name;
   }

   @Override
   public final void run() {
      this.listener.accept(this.name);
   }
}
