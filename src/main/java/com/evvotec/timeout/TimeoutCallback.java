/*
 * Ends a MainLooperTask wait by clearing the owner's pending callbacks and counting its latch
 * down, which releases run.
 */
package com.evvotec.timeout;

import com.adsdk.logging.Logger;

/**
 * timeout callback
 *
 */
class TimeoutCallback implements Runnable {

  final MainLooperTask owner;

  TimeoutCallback(MainLooperTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      // Returns early if run has not yet made a latch, or if the latch is already released, so
      // repeat posts do nothing.
      if (MainLooperTask.getLatch(owner) != null) {
        if (MainLooperTask.getLatch(owner).getCount() == 0) {
          return;
        }
      } else {
        return;
      }
      owner.cancelTimeout();

      MainLooperTask.getLatch(owner).countDown();

    } catch (Throwable exception) {
      Logger.log(exception);
    }
  }

}
