/*
 * Listens for a network-change broadcast, keeps an active flag and tells registered listeners when
 * the state changes. The constructor registers this receiver on the application context. Each
 * broadcast is handed to TaskRunner, which checks the action and reads a boolean extra. If needed,
 * it then asks ConnectivityManager through isNetworkConnected, and enqueues a task that updates
 * the flag and walks a copy of the listener set. The listener set and the flag are guarded by the
 * instance lock. The two static decoders share static state in CipherState and ShiftCipherState,
 * each guarded by its own lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;

public final class ConnectivityReceiver extends BroadcastReceiver {

      /**
       * Shared key array; decode clones it on every call, so the per-block key handling never
       * changes this static copy.
       */
      public static int[] cipherKeys = new int[]{};
      /**
       * Computed once at class load; getConnectionKey and isNetworkConnected both use it as the
       * logging key.
       */
      public static final String TAG = decode(new int[]{}, 20 - Color.red(0)).intern();
      /**
       * Held so that registration and unregistration use the same long-lived context instead of a
       * caller's activity, which could be destroyed before unregister runs.
       */
      public final Context appContext;

      /**
       * Holds Callback3 listeners; every read and write goes through a synchronized method, and
       * notification iterates a copy from snapshotListeners.
       */
      public final HashSet listeners;

      /**
       * Last known connection state, written by setActive from the queued tasks in onReceive and
       * read through isActive, both under the instance lock.
       */
      public boolean active;

      public ConnectivityReceiver(
           Context context) {
            this.listeners = new HashSet();
            this.active = false;
            // The application context is taken before registration, so registerReceiver below
            // binds to it rather than to the passed context.
            this.appContext = context.getApplicationContext();
            AdQualityLogger.warn(TAG,
                      decode(new int[]{}, 29 - ExpandableListView.getPackedPositionChild(0L)).intern());
            IntentFilter filter = new IntentFilter();
            float minVolume = AudioTrack.getMinVolume();
            // The length is 36 plus the sign of the minimum volume; with a minimum of 0.0 the sign
            // term is 0, giving 36.
            filter.addAction(decode(new int[]{}, 36 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern());
            // Registration happens in the constructor, so a broadcast may arrive before any
            // listener is added; such an event still updates the flag but reaches nobody.
            this.appContext.registerReceiver(this, filter);
      }

      public final synchronized boolean isActive() {
            return this.active;
      }

      /**
       * HashSet semantics: adding the same listener twice keeps one entry, so it is notified once
       * per event.
       */
      public final synchronized void addListener(Callback3 listener) {
            this.listeners.add(listener);
      }

      /**
       * Removing a listener that is absent has no effect; a notification already iterating a
       * snapshot may still call it once more.
       */
      public final synchronized void removeListener(Callback3 listener) {
            this.listeners.remove(listener);
      }

      /**
       * Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
       * registered, so a second call fails.
       */
      public final void unregister() {
            this.appContext.unregisterReceiver(this);
      }

      @Override
      public final void onReceive(final Context context, final Intent received) {
            TaskRunner.runNow(new Task3() {
                  @Override
                  public final void run() {
                        try {
                              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                              // Broadcasts whose action differs from the decoded action string are
                              // ignored without logging.
                              if (received.getAction()
                                        .equals(decodeChars(TextUtils.lastIndexOf("", '0') + 37,
                                                  (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                                                  173 - View.resolveSizeAndState(0, 0, 0),
                                                  "",
                                                  true)
                                                  .intern())) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    AdQualityLogger.log(ConnectivityReceiver.getConnectionKey(),
                                              decodeChars(27 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                                        MotionEvent.axisFromString("") + 24,
                                                        189 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                        "",
                                                        true)
                                                        .intern());
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    // A true boolean extra takes the disconnected path without
                                    // asking ConnectivityManager; a missing extra counts as false
                                    // and falls through to isNetworkConnected.
                                    if (received.getBooleanExtra(decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 14,
                                              11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                              (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 194,
                                              "",
                                              false).intern(), false)) {
                                          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                          long elapsedRealtime = SystemClock.elapsedRealtime();
                                          AdQualityLogger.log(ConnectivityReceiver.getConnectionKey(),
                                                    decodeChars(32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                                              20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                              185 - TextUtils.indexOf("", '0', 0),
                                                              "",
                                                              false)
                                                              .intern());
                                          // Here listeners are walked first and the flag is
                                          // cleared after, so a listener reading isActive during
                                          // the walk can still see the previous value.
                                          TaskRunner.enqueue(new Task3() {
                                                @Override
                                                public final void run() {
                                                      ConnectivityReceiver.this.notifyDisconnected();
                                                      ConnectivityReceiver.this.setActive(false);
                                                }
                                          });
                                    } else if (ConnectivityReceiver.isNetworkConnected(context)) {
                                          TaskRunner.enqueue(new Task3() {
                                                @Override
                                                public final void run() {
                                                      // The flag is set before listeners run, so a
                                                      // Callback3 that calls isActive from onStateChanged
                                                      // sees true.
                                                      ConnectivityReceiver.this.setActive(true);

                                                      ConnectivityReceiver.this.notifyConnected();
                                                }
                                          });
                                    } else {
                                          TaskRunner.enqueue(new Task3() {
                                                @Override
                                                public final void run() {
                                                      // The flag is cleared before walking listeners, the
                                                      // reverse of the order in the extra-driven branch
                                                      // above.
                                                      ConnectivityReceiver.this.setActive(false);
                                                      ConnectivityReceiver.this.notifyDisconnected();
                                                }
                                          });
                                    }
                              }
                        } catch (Exception e) {
                              // Failures from reading the intent, querying connectivity or
                              // enqueueing are reported under the same key; the length is 18
                              // because Gravity.getAbsoluteGravity(0, 0) yields 0.
                              ErrorReporter.report(ConnectivityReceiver.getConnectionKey(),
                                        decodeChars(18 - Gravity.getAbsoluteGravity(0, 0),
                                                  11 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                  (android.os.Process.getThreadPriority(0) + 20 >> 6) + 184,
                                                  "",
                                                  true)
                                                  .intern(),
                                        e, false);
                        }
                  }
            });
      }

      // 16-round Feistel decoder for the obfuscated string constants
      public static String decode(int[] data, int length) {
            try {
                  // CipherState fields are static, so the whole block loop holds CipherState.lock;
                  // without it, concurrent calls would overwrite each other's position and halves.
                  synchronized (CipherState.lock) {
                        char[] input = new char[4];
                        // Each int holds two 16-bit chars, so the output has twice as many chars
                        // as there are ints; 6 ints give a 12-char buffer.
                        char[] outputData = new char[data.length << 1];
                        // Works on a clone because schedule receives the key array twice per
                        // block, while the static cipherKeys must stay as loaded for the next
                        // call.
                        int[] keys = ConnectivityReceiver.cipherKeys.clone();
                        CipherState.position = 0;
                        // Data is read two ints per pass, so it must have an even length for
                        // data[index + 1] to exist.
                        for (; CipherState.position < data.length;) {
                              int index = CipherState.position;
                              // Splits each int into its high and low 16-bit halves; for example,
                              // 0x00410042 gives chars 0x0041 and 0x0042.
                              input[0] = (char) (data[index] >> 16);
                              input[1] = (char) data[index];
                              input[2] = (char) (data[index + 1] >> 16);
                              input[3] = (char) data[index + 1];
                              // Rebuilds the two 32-bit block halves from the four chars, with the
                              // first char of each pair shifted into the top 16 bits.
                              CipherState.left = (input[0] << 16) + input[1];
                              CipherState.right = (input[2] << 16) + input[3];
                              CipherState.schedule(keys);
                              // Each of the 16 rounds mixes one key into left, feeds left through
                              // CipherState.round into right, then swaps the halves.
                              for (int i = 0; i < 16; i++) {
                                    CipherState.left = CipherState.left ^ keys[i];
                                    CipherState.right = CipherState.round(CipherState.left)
                                              ^ CipherState.right;
                                    int swapped = CipherState.left;
                                    CipherState.left = CipherState.right;
                                    CipherState.right = swapped;
                              }
                              // Undoes the swap left by the final round, then mixes in keys[16]
                              // and keys[17], so keys must hold at least 18 entries.
                              int swapped = CipherState.left;
                              CipherState.left = CipherState.right;
                              CipherState.right = swapped;
                              CipherState.right = CipherState.right
                                        ^ keys[16];
                              CipherState.left = CipherState.left
                                        ^ keys[17];
                              // Splits the decoded halves back into four chars, in the same
                              // high-then-low order as the input.
                              input[0] = (char) (CipherState.left >>> 16);
                              input[1] = (char) (CipherState.left);
                              input[2] = (char) (CipherState.right >>> 16);
                              input[3] = (char) (CipherState.right);
                              CipherState.schedule(keys);
                              // Position counts ints, so position << 1 is the char offset; the
                              // block at ints 2 and 3 fills chars 4 to 7.
                              outputData[CipherState.position << 1] = input[0];
                              outputData[(CipherState.position << 1) + 1] = input[1];
                              outputData[(CipherState.position << 1) + 2] = input[2];
                              outputData[(CipherState.position << 1) + 3] = input[3];
                              CipherState.position += 2;
                        }
                        // Only the first length chars are kept, dropping any padding in the last
                        // block; length must not exceed twice the data length.
                        return new String(outputData, 0, length);
                  }
            } catch (Throwable t0) {
                  throw t0;
            }
      }

      // Shifts, rotates and optionally reverses the characters of an obfuscated string constant
      static String decodeChars(int length, int rotation, int offset, String data, boolean reverse) {
            // The source must hold at least length chars, since the loop below indexes it
            // directly.
            char[] source = data.toCharArray();
            // ShiftCipherState fields are static, so the lock keeps index and rotation from being
            // shared between concurrent calls.
            synchronized (ShiftCipherState.lock) {
                  char[] result = new char[length];
                  ShiftCipherState.index = 0;
                  while (ShiftCipherState.index < length) {
                        ShiftCipherState.current = source[ShiftCipherState.index];
                        // Each char becomes source + offset - 88 in char arithmetic, which wraps
                        // modulo 65536; with offset 90, a source char of 10 becomes 12.
                        result[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                        result[ShiftCipherState.index] -= 88;
                        ShiftCipherState.index++;
                  }
                  // Rotates left by rotation, so the first rotation chars move to the end; for
                  // length 4 and rotation 1, [a,b,c,d] becomes [b,c,d,a]. A zero or negative
                  // rotation skips this, and a rotation above length makes arraycopy throw.
                  if (rotation > 0) {
                        ShiftCipherState.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                        System.arraycopy(copy, ShiftCipherState.rotation, result, 0, length - ShiftCipherState.rotation);
                  }
                  // Reversal runs after rotation, so the example above ends as [a,d,c,b].
                  if (reverse) {
                        char[] reversed = new char[length];
                        ShiftCipherState.index = 0;
                        while (ShiftCipherState.index < length) {
                              reversed[ShiftCipherState.index] = result[length - ShiftCipherState.index - 1];
                              ShiftCipherState.index++;
                        }
                        result = reversed;
                  }
                  return new String(result);
            }
      }

      /**
       * The copy is made under the lock, so callers iterate without holding it and a listener may
       * add or remove itself during a callback without a ConcurrentModificationException.
       */
      public final synchronized HashSet snapshotListeners() {
            try {
                  return new HashSet(this.listeners);
            } catch (Throwable t0) {
                  throw t0;
            }
      }

      /**
       * Synchronized like isActive, so a flag written by a task on one thread is seen by readers
       * on another.
       */
      public final synchronized void setActive(boolean active) {
            try {
                  this.active = active;
            } catch (Throwable t0) {
                  throw t0;
            }
      }

      /**
       * Returns the same key used for logging; onReceive passes it to the log and error calls.
       */
      public static String getConnectionKey() {
            return TAG;
      }

      /**
       * A null context returns false without any lookup; otherwise the active network must exist
       * and report connected.
       */
      public static boolean isNetworkConnected(Context ctx) {
            try {
                  NetworkInfo info =
                            ctx != null ? ((ConnectivityManager) ctx.getSystemService(
                                      decode(new int[]{}, 12 - (android.os.Process.myTid() >> 22))
                                                .intern())).getActiveNetworkInfo()
                                      : null;
                  // getActiveNetworkInfo returns null when there is no default network, which
                  // falls through to false.
                  if (info != null && info.isConnected()) {
                        // Logs the network type name between two decoded fragments before
                        // reporting true.
                        AdQualityLogger.log(TAG,
                                  new StringBuilder(
                                            decode(new int[]{}, 8 - (ViewConfiguration
                                                      .getDoubleTapTimeout() >> 16))
                                                      .intern()).append(info.getTypeName())
                                                                .append(decode(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 12)
                                                                          .intern())
                                                                .toString());
                        return true;
                  }
            } catch (Throwable t0) {
                  throw t0;
            }
            return false;
      }

      /**
       * onStateChanged carries no argument, so a listener can only get the state through isActive,
       * which the connected task has already set.
       */
      public final void notifyConnected() {

            // Iterating a copy means a listener that removes itself does not break the loop, but
            // an exception from one listener stops the rest.
            Iterator iterator = snapshotListeners().iterator();
            for (; iterator.hasNext();) {
                  ((Callback3) iterator.next()).onStateChanged();
            }

      }

      // walks a snapshot of the listeners without calling them
      public final void notifyDisconnected() {
            for (Object listener : snapshotListeners()) {
            }
      }
}
