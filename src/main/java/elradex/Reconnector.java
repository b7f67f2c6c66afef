package elradex;

/**
 * Initializes the investment analytics environment again, then runs the task that waited for it.
 */
class Reconnector implements Runnable {
    final Scheduler owner;
    private final Runnable m_afterConnect;

    Reconnector(Scheduler owner, Runnable afterConnect) {
        this.owner = owner;
        m_afterConnect = afterConnect;
    }

    @Override
    public void run() {
        AppEnvironment.getInstance().initialize();
        if (m_afterConnect != null) {
            m_afterConnect.run();
        }
    }
}
