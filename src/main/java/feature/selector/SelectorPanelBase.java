package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import jclient.AppContext;

import jfix.UserProfile;

/**
 * A tab of the selector panel. Its content is a page whose links run the actions of the tab,
 * found by their address; a tab can show a hint until the user acted on it.
 */
public abstract class SelectorPanelBase {
    private static final List<SelectorPanelBase> s_tabs = new CopyOnWriteArrayList<SelectorPanelBase>();
    private static volatile long s_hintsHeldUntil;

    private final String m_label;
    private final int m_index;
    private final boolean m_enabledByDefault;
    private final Map<String, ActionListener> m_actions;
    private JComponent m_component;

    /**
     * @param index the tab of the selector panel, as FeatureSelector.SELECTOR_TAB
     * @param actions the actions of the links of the tab, by their address
     */
    protected SelectorPanelBase(String label, int index, boolean enabledByDefault, Map<String, ActionListener> actions) {
        m_label = label;
        m_index = index;
        m_enabledByDefault = enabledByDefault;
        m_actions = actions;
        s_tabs.add(this);
    }

    public static AppContext getContext() {
        return AppContext.getInstance();
    }

    public static AppContext getApp() {
        return getContext();
    }

    public String getLabel() {
        return m_label;
    }

    public String getTitle() {
        return m_label;
    }

    public int getIndex() {
        return m_index;
    }

    public Map<String, ActionListener> getActions() {
        return m_actions;
    }

    public boolean isEnabledByDefault() {
        return m_enabledByDefault;
    }

    /**
     * @return true if the user may see the tab
     */
    public abstract boolean isAvailable(UserProfile profile);

    /**
     * @return true if the tab shows its hint
     */
    public abstract boolean shouldShowHint();

    /**
     * The user saw the hint: it is not shown again.
     */
    public abstract void disableUpgradeHint();

    /**
     * A user logged in for the first time.
     */
    public void onNewUser() {
    }

    /**
     * @return true if the hint shows now: the tab wants it and hints are not held back
     */
    public boolean isHintDue() {
        return System.currentTimeMillis() >= s_hintsHeldUntil && shouldShowHint();
    }

    /**
     * @return the page of the tab; its links run the actions of the tab
     */
    public JComponent getComponent() {
        if (m_component == null) {
            JEditorPane page = new JEditorPane("text/html", "<html><a href=\"#\">" + m_label + "</a></html>");
            page.setEditable(false);
            page.addHyperlinkListener(e -> {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    ActionListener action = m_actions.get(e.getDescription());
                    if (action != null) {
                        action.actionPerformed(new ActionEvent(page, ActionEvent.ACTION_PERFORMED, e.getDescription()));
                    }
                }
            });
            m_component = page;
        }
        return m_component;
    }

    /**
     * Holds the hints of the tabs back for the time, as while another window opens.
     */
    public static void delay(int millis) {
        s_hintsHeldUntil = System.currentTimeMillis() + millis;
    }

    /**
     * The user acted on a link of a tab: the hint of that tab is not shown again.
     */
    public static void handleAction(ActionEvent event) {
        for (SelectorPanelBase tab : s_tabs) {
            if (tab.m_actions.containsKey(event.getActionCommand())) {
                tab.disableUpgradeHint();
            }
        }
    }

    /**
     * The search recording showed the user the new features: no tab shows its hint again.
     */
    public static void onSearchRecorded() {
        for (SelectorPanelBase tab : s_tabs) {
            tab.disableUpgradeHint();
        }
    }
}
