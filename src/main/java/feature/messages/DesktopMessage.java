package feature.messages;

import java.awt.Window;

import javax.swing.JOptionPane;

import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopType;

import jclient.ApplicationMode;

/**
 * A notice about a desktop: its text is its title, and it shows over the open desktop of its
 * type.
 */
public abstract class DesktopMessage extends MessageType {

    protected DesktopMessage(int id) {
        super(id, JOptionPane.INFORMATION_MESSAGE, ApplicationMode.FINANCIAL_DATA);
    }

    public abstract DesktopType getDesktopType();

    public abstract String getTitle();

    @Override
    public String text() {
        return getTitle();
    }

    @Override
    protected int showWindow(Window owner, String text, boolean checkOwner) {
        DesktopHost desktop = DesktopConfigUtil.findDesktop(getDesktopType());
        Window anchor = owner == null && desktop instanceof Window ? (Window) desktop : owner;
        return super.showWindow(anchor, text, checkOwner);
    }
}
