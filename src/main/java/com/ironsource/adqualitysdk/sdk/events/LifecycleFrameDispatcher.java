/*
 * Keeps one process-wide dispatcher that calls onFrame on each pending Callback2 on every
 * Choreographer frame until an activity pause stops the loop. enqueueListener, dequeueListener and
 * registerLifecycle hand their work to TaskRunner.post. The activity callbacks restart the loop on
 * resume through scheduleFlush and clear the scheduled flag on pause. scheduleFlush starts a flush
 * only when none is scheduled and the set is non-empty. The flush posts each onFrame to the main
 * thread and re-arms itself through a frame callback while scheduled stays true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleFrameDispatcher {
  /**
   * Lazily created by getInstance under the class lock.
   */
  public static LifecycleFrameDispatcher instance;
  /**
   * Bound to the main looper; onFrame calls and the ActivityProvider registration run through it
   * on the main thread.
   */
  public final Handler mainHandler;
  /**
   * Added to and removed from inside TaskRunner.post tasks, and copied before each pass, so
   * changes during a flush take effect on the next frame.
   */
  public final HashSet pendingListeners;
  /**
   * True from the moment a flush starts until a pause clears it; it stops scheduleFlush from
   * starting a second loop and tells a running flush to stop.
   */
  public boolean scheduled;
  /**
   * Created once by registerLifecycle; a non-null value blocks any further registration.
   */
  public ActivityCallbacks2 lifecycleCallbacks;
  /**
   * Reused across frames and reset to null when a flush sees scheduled false, so the next loop
   * builds a fresh callback.
   */
  public Choreographer.FrameCallback frameCallback;

  private LifecycleFrameDispatcher() {
      this.pendingListeners = new HashSet();
      this.scheduled = false;
      this.mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * Synchronized on the class, so concurrent first calls still create a single instance.
   */
  public static synchronized LifecycleFrameDispatcher getInstance() {
      if (instance == null) {
          instance = new LifecycleFrameDispatcher();
      }

      return instance;
  }

  /**
   * Adding a listener also tries to start the loop, so frames can begin without waiting for a
   * resume.
   */
  public final void enqueueListener(final Callback2 listener) {
      TaskRunner.post(new Task3() {
          @Override
          public final void run() {
              pendingListeners.add(listener);
              scheduleFlush(LifecycleFrameDispatcher.this);
          }
      });
  }

  public final synchronized void registerLifecycle() {
      TaskRunner.post(new Task3() {
          @Override
          public final void run() {
              // A later call whose task runs after the first finds the field already set and
              // registers nothing.
              if (lifecycleCallbacks == null) {
                  lifecycleCallbacks = new ActivityCallbacks2() {
                      @Override
                      public final void onActivityResumed(Activity activity) {
                          TaskRunner.post(new Task3() {
                              @Override
                              public final void run() {
                                  scheduleFlush(LifecycleFrameDispatcher.this);
                              }
                          });
                      }

                      @Override
                      public final void onActivityPaused(Activity activity) {
                          TaskRunner.post(new Task3() {
                              @Override
                              public final void run() {
                                  // Once scheduled is false, the next flush pass takes its else
                                  // branch and drops the frame callback, which ends the loop.
                                  TaskRunner.post(new Task3() {
                                      @Override
                                      public final void run() {
                                          scheduled = false;
                                      }
                                  });
                              }
                          });
                      }
                  };
                  // The callbacks are registered with ActivityProvider on the main thread, and
                  // only after that is a flush attempted, through another TaskRunner post.
                  mainHandler.post(TaskRunner.toRunnable(new Task3() {
                      @Override
                      public final void run() {
                          ActivityProvider.getInstance().register(lifecycleCallbacks);
                          TaskRunner.post(new Task3() {
                              @Override
                              public final void run() {
                                  scheduleFlush(LifecycleFrameDispatcher.this);
                              }
                          });
                      }
                  }));
              }

          }
      });
  }

  public final void dequeueListener(final Callback2 listener) {
      TaskRunner.post(new Task3() {
          @Override
          public final void run() {
              // Removal does not stop a running loop; with an empty set, the flush keeps re-arming
              // but posts no onFrame.
              pendingListeners.remove(listener);
          }
      });
  }

  public static void scheduleFlush(final LifecycleFrameDispatcher dispatcher) {

      // Two guards: a loop already scheduled is left alone, and an empty set starts nothing until
      // enqueueListener adds a listener.
      if (!dispatcher.scheduled) {
          HashSet copy = new HashSet(dispatcher.pendingListeners);
          if (!copy.isEmpty()) {
              dispatcher.scheduled = true;
              final Task3 flush = new Task3() {
                  @Override
                  public final void run() {
                      // Each pass rechecks the flag, so a pause between frames makes the next pass
                      // the last.
                      if (dispatcher.scheduled) {
                          HashSet copy = new HashSet(dispatcher.pendingListeners);
                          Iterator iterator = copy.iterator();

                          while (iterator.hasNext()) {
                              final Callback2 listener = (Callback2) iterator.next();
                              // onFrame runs on the main thread via mainHandler, not on the thread
                              // running the flush.
                              dispatcher.mainHandler.post(TaskRunner.toRunnable(new Task3() {
                                  @Override
                                  public final void run() {
                                      listener.onFrame();
                                  }
                              }));
                          }

                          // Capturing this lets the frame callback rerun the same flush object,
                          // and the callback is built only once per loop.
                          if (dispatcher.frameCallback == null) {
                              // re-runs this flush on every frame while scheduled
                              final Task3 self = this;
                              dispatcher.frameCallback = new Choreographer.FrameCallback() {
                                  @Override
                                  public final void doFrame(long frameTimeNanos) {
                                      TaskRunner.runNow(self);
                                  }
                              };
                          }

                          // A Choreographer frame callback fires once per post, so reposting on
                          // each pass is what requests the following frame.
                          Choreographer.getInstance().postFrameCallback(dispatcher.frameCallback);
                      } else {
                          // Dropping the callback means no further frames are requested;
                          // scheduleFlush can start a new loop later.
                          dispatcher.frameCallback = null;
                      }

                  }
              };
              TaskRunner.post(flush);
          }

      }
  }
}
