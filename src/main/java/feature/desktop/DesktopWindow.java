package feature.desktop;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import feature.group.GroupMember;

import jclient.ClientWindow;

import belvalio.IWindowConfigurationProvider;

import veldaren.JtsFrame;

import trader.common.TraderWindow;
import trader.tab.MultiTabFrame;

/**
 * Desktop window interface.
 */
public interface DesktopWindow extends
        JtsFrame,
        obtator.jclient.MainWindow,
        IWindowConfigurationProvider,
        GroupMember, ClientWindow, RootPaneContainer, TraderWindow {

    /**
     * Applies new bounds to the desktop.
     * @param r new bounds to set.
     */
    void applyBounds(final Rectangle r);

    /**
     * Returns dialog window associated with the desktop window.
     * @return dialog window.
     */
    Window getWindow();

    /**
     * Returns the main content tab component.
     * @return main content tab component.
     */
    MultiTabFrame getContentTab();

    /**
     * Sets the content of the desktop window.
     * @param content content to set.
     */
    void setContent(JComponent content);
}
