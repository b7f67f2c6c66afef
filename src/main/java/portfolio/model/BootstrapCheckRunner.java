package portfolio.model;

import javax.swing.SwingUtilities;

import jclient.AppContext;

/**
 * Checks whether the ideal models of the session's account are set up, and tells the listener the
 * status on the event thread.
 */
class BootstrapCheckRunner implements Runnable {

    private final BootstrapStatusListener m_listener;

    BootstrapCheckRunner(BootstrapStatusListener listener) {
        m_listener = listener;
    }

    @Override
    public void run() {
        IdealModelsBootstrapChecker.BootstrapStatus status = AppContext.getInstance().getModelManager().hasModels()
                ? IdealModelsBootstrapChecker.BootstrapStatus.BOOTSTRAPPED
                : IdealModelsBootstrapChecker.BootstrapStatus.NOT_BOOTSTRAPPED;
        SwingUtilities.invokeLater(new BootstrapStatusNotifier(this, status));
    }

    static BootstrapStatusListener getListener(BootstrapCheckRunner runner) {
        return runner.m_listener;
    }
}
