package feature.selector;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.AppContext;

/**
 * The panel of the selector tab: the features of the application, each shown with its state. A
 * feature that the user prohibits leaves the list.
 */
public class SelectorPanel extends JPanel implements SelectorState {
    private static final long serialVersionUID = 1L;

    private final SelectorTab m_tab;
    private final JList<FeatureKey> m_list = new JList<FeatureKey>();
    private final JLabel m_hint = new JLabel();

    SelectorPanel(SelectorTab tab) {
        super(new BorderLayout());
        m_tab = tab;
        m_list.setCellRenderer(new FeatureListCellRenderer(this));
        add(new JScrollPane(m_list), BorderLayout.CENTER);
        add(m_hint, BorderLayout.NORTH);
        fill();
    }

    private void fill() {
        FeatureSelector selector = AppContext.getInstance().getFeatureSelector();
        java.util.List<FeatureKey> keys = new java.util.ArrayList<FeatureKey>();
        for (FeatureKey key : FeatureKey.values()) {
            if (key != FeatureKey.NONE && selector.isEnabled(key) && selector.isVisible(key)) {
                keys.add(key);
            }
        }
        m_list.setListData(keys.toArray(new FeatureKey[keys.size()]));
        m_hint.setText(m_tab.isHintDue() ? m_tab.getTitle() : "");
        m_hint.setVisible(m_tab.isHintDue());
    }

    @Override
    public void prohibit(Feature feature, JPanel panel) {
        AppContext.getInstance().getFeatureSelector().prohibit(feature, panel);
        fill();
    }

    /**
     * Opens the selector tab in the window of the feature selector.
     */
    public static void open() {
        SelectorTab tab = new SelectorTab();
        SelectorContainer container = new SelectorContainer();
        container.showPanel(tab, tab.getComponent());
        javax.swing.JFrame frame = new javax.swing.JFrame(tab.getTitle());
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(container);
        frame.pack();
        frame.setLocationRelativeTo(AppContext.getParentWindow());
        frame.setVisible(true);
    }
}
