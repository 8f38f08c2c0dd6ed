/*
 * Runs a subclass's doWork on the Android main thread while the calling thread blocks until the
 * timeout callback releases it. That happens after 180 seconds, when doWork throws, or when
 * scheduleTimeout is called. run builds a fresh latch and main-looper handler, posts the start and
 * timeout tasks, then waits. cancelTimeout clears that handler's queue and drops it.
 */
package com.evvotec.timeout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.lib.core.common.base.config.Config;

import java.util.concurrent.CountDownLatch;

public abstract class MainLooperTask implements Worker, Runnable {

  private static Config[] configs;

  static {
    if (getConfigs() != null) {
      setConfigs(new Config[4]);
    }

  }

  public MainLooperTask() {
    Config[] configs = getConfigs();
    this.timeoutTask = new TimeoutCallback(this);

    this.startTask = new StartRunnable(this);

    if (configs != null) {
      Config.setValues(new String[3]);
    }
  }

  private CountDownLatch latch;
  Runnable startTask;
  Runnable timeoutTask;
  protected Handler handler;
  protected Context context;

  public static void setConfigs(Config[] configs) {
    MainLooperTask.configs = configs;
  }

  public static Config[] getConfigs() {
    return configs;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  @Override
  public void scheduleTimeout() {
    // Posts the timeout callback to run at once, ending the wait early. This does nothing before
    // run creates a handler or after cancelTimeout has nulled it.
    if (handler != null) {
      handler.post(timeoutTask);
    }
  }

  @Override
  public void cancelTimeout() {
    if (handler != null) {
      // Passing null removes every pending callback of this handler, including the delayed
      // 180-second timeout, so it cannot fire again.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

  @Override
  public void run() {
    this.latch = new CountDownLatch(1);
    // run must not be called on the main thread, because the await below would block the looper
    // that has to run both posted tasks.
    this.handler = new Handler(Looper.getMainLooper());
    this.handler.post(this.startTask);

    //180s
    handler.postDelayed(timeoutTask,180000l);

    // blocks the calling thread until the timeout callback releases the latch
    try {
      this.latch.await();
    } catch (InterruptedException interrupted) {
      // An interrupted wait drops the queued start and timeout tasks and keeps the interrupt.
      cancelTimeout();
      Thread.currentThread().interrupt();
    }
  }

  static CountDownLatch getLatch(MainLooperTask runnable) {
    return runnable.latch;
  }

}
