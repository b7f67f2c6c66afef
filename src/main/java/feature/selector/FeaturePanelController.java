package feature.selector;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import java.awt.event.ActionEvent;

import jclient.AppContext;

/**
 * The panel of the feature selector that lists the features in a popup menu; each item switches
 * its feature on or off.
 */
class FeaturePanelController extends JPanel implements PopupProvider {
    private static final long serialVersionUID = 1L;

    private final FeaturePopupButton m_menu;

    FeaturePanelController(String title) {
        m_menu = new FeaturePopupButton(this, new AbstractAction(title) {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                m_menu.showPopup();
            }
        });
        JLabel label = new JLabel(title);
        label.addMouseListener(new MenuClickListener(this));
        add(label);
        add(m_menu);
    }

    @Override
    public JPopupMenu getPopupMenu() {
        final FeatureSelector selector = AppContext.getInstance().getFeatureSelector();
        JPopupMenu menu = new JPopupMenu();
        for (final FeatureKey key : FeatureKey.values()) {
            if (key == FeatureKey.NONE || !selector.isVisible(key)) {
                continue;
            }
            JMenuItem item = new javax.swing.JCheckBoxMenuItem(key.getName(), selector.isEnabled(key));
            item.addActionListener(e -> selector.setEnabled(key, !selector.isEnabled(key)));
            menu.add(item);
        }
        return menu;
    }

    static FeaturePopupButton getMenu(FeaturePanelController controller) {
        return controller.m_menu;
    }
}
