package pelbetec;

import java.awt.Frame;

import javax.swing.JMenuItem;

import jclient.CloseableFrame;
import jclient.action.ui2menu.RefreshableMenu;

import trader.common.tag.TimeTagLabels;

/**
 * The extras of the main menu: an item for each other open window of the client, which brings
 * that window to the front.
 */
class ExtraToolsMenu extends RefreshableMenu {
    private static final long serialVersionUID = 1L;

    final TradingMainMenu menu;
    private final CloseableFrame m_client;

    ExtraToolsMenu(TradingMainMenu menu, CloseableFrame client) {
        super(TimeTagLabels.EXTRAS);
        this.menu = menu;
        m_client = client;
    }

    @Override
    public void refresh() {
        removeAll();
        for (final Frame frame : Frame.getFrames()) {
            if (frame != m_client && frame.isDisplayable() && frame.getTitle() != null && !frame.getTitle().isEmpty()) {
                JMenuItem item = new JMenuItem(frame.getTitle());
                item.addActionListener(e -> {
                    frame.setVisible(true);
                    frame.toFront();
                });
                add(item);
            }
        }
        setEnabled(getItemCount() > 0);
    }
}
