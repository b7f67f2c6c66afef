package veldaren.sidecar;

import jutils.ErrorLog;

/**
 * A {@link Runnable} that hands a {@link SidecarInitRunnable} to {@link ErrorLog#invokeLater(Runnable)}.
 */
class SidecarInitTask implements Runnable {

  final SidecarListenerBase host;

  SidecarInitTask(SidecarListenerBase host) {
    this.host = host;
  }

  @Override
  public void run() {
    // This task does no work itself; the listener is only touched by the runnable handed on here.
    ErrorLog.invokeLater(new SidecarInitRunnable(this));
  }

}
