package obtator.feature.welcome;

import java.io.File;

import javax.swing.ImageIcon;

import obtator.belvalio.JtsSettings;

/**
 * What the welcome screen knows of the login so far: the last step, the failure of a step, and
 * the private splash picture (splash.png in the jts dir) when there is one.
 */
public class WelcomeState {
    static final String PRIVATE_SPLASH = "splash.png";

    private String m_stepName;
    private ActionException m_error;
    private boolean m_iconCleared;

    /** True once a login step has been recorded. */
    public synchronized boolean isReady() {
        return m_stepName != null;
    }

    public synchronized String getStepName() {
        return m_stepName;
    }

    public synchronized ActionException getError() {
        return m_error;
    }

    public synchronized void recordStep(String stepName, long time) {
        m_stepName = stepName;
    }

    /** The private splash picture, or null when there is none or it was cleared. */
    public synchronized ImageIcon getIcon() {
        if (m_iconCleared)
            return null;
        File file = new File(JtsSettings.getBaseDir(), PRIVATE_SPLASH);
        return file.isFile() ? new ImageIcon(file.getPath()) : null;
    }

    /** Drops the private splash picture for the rest of this run. */
    public synchronized void clearIcon() {
        m_iconCleared = true;
    }
}
