/*
 * The work step plus the hooks that end or cancel its timeout wait.
 */
package com.evvotec.timeout;

import java.io.UnsupportedEncodingException;

public interface Worker {

  /**
   * Perform tasks
   */
  void doWork() throws UnsupportedEncodingException;

  void scheduleTimeout();

  void cancelTimeout();

}
