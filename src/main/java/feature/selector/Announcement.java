package feature.selector;

import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Map;

/**
 * A note about a new feature that is shown to the user after an upgrade, with the actions the
 * user can take on it.
 */
public class Announcement {
    private final String m_text;
    private final int m_version;
    private final boolean m_showOnFirstRun;
    private final Map<String, ActionListener> m_actions;

    /**
     * @param version the version of the application the feature came with
     * @param showOnFirstRun true to show the note also to a new user
     * @param actions the actions by their labels, null for none
     */
    public Announcement(String text, int version, boolean showOnFirstRun, Map<String, ActionListener> actions) {
        m_text = text;
        m_version = version;
        m_showOnFirstRun = showOnFirstRun;
        m_actions = actions == null ? Collections.<String, ActionListener> emptyMap() : actions;
    }

    public int getVersion() {
        return m_version;
    }

    public boolean isShownOnFirstRun() {
        return m_showOnFirstRun;
    }

    public Map<String, ActionListener> getActions() {
        return m_actions;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Announcement && String.valueOf(m_text).equals(String.valueOf(((Announcement) o).m_text))
            && m_version == ((Announcement) o).m_version;
    }

    @Override
    public int hashCode() {
        return String.valueOf(m_text).hashCode() * 31 + m_version;
    }

    @Override
    public String toString() {
        return m_text;
    }
}
