/*
 * Runnable that runs one ConnectivityProbeImpl.runCheck on the probe given at construction, so a
 * scheduler can run it.
 */
package obtator.jconnection.validate;

class MonitorTask implements Runnable {
    final ConnectivityProbeImpl probe;

    MonitorTask(ConnectivityProbeImpl probe) {
        this.probe = probe;
    }

    @Override
    public void run() {
        ConnectivityProbeImpl.runCheck(this.probe);
    }
}
