/*
 * Runs the owner's doWork on the main thread; any throwable is logged and the timeout is posted at
 * once, so run stops waiting.
 */
package com.evvotec.timeout;

import com.adsdk.logging.Logger;

/**
 *  Start the task
 *
 */
class StartRunnable implements Runnable {

  final MainLooperTask owner;

  StartRunnable(MainLooperTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      this.owner.doWork();
    } catch (Throwable exception) {
      Logger.log(exception);
      this.owner.scheduleTimeout();
    }
  }
}
