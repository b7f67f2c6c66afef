package cybezo.settings;

import jxmlable.DontObfuscate;

/**
 * One item of a chart window's toolbar: the action it shows and whether the user checked it to be
 * shown.
 */
public class ChartToolbarItem implements DontObfuscate {

    private ChartAction m_action;
    private boolean m_checked;

    /** An item for reading from the settings; the action comes from there. */
    public ChartToolbarItem() {
    }

    public ChartToolbarItem(ChartAction action) {
        m_action = action;
    }

    public ChartAction getAction() {
        return m_action;
    }

    public boolean isChecked() {
        return m_checked;
    }

    public void setChecked(boolean checked) {
        m_checked = checked;
    }

    @Override
    public String toString() {
        return String.valueOf(m_action);
    }
}
