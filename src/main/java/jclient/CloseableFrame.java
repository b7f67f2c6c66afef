package jclient;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.WindowConstants;

import feature.group.GroupableWindow;

import trader.common.tag.ActionTag;
import trader.tab.TabContext;

import pelbetec.MainWinHotkeyMgr;

/** A frame of the client that the user can close; closing only hides it unless it is disposed. */
public class CloseableFrame extends GroupableWindow {
    private static final long serialVersionUID = 1L;

    /** The size of a new frame. */
    public static final Dimension DEFAULT_SIZE = new Dimension(800, 600);

    private final MainWinHotkeyMgr m_hotkeyManager = new MainWinHotkeyMgr();
    private volatile TabContext m_mainTab;

    public CloseableFrame(String title) {
        super(title);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setSize(DEFAULT_SIZE);
    }

    /** What a dock panel of the frame is made with: the frame's title. */
    public String getSpec() {
        return getTitle();
    }

    public MainWinHotkeyMgr getHotkeyManager() {
        return m_hotkeyManager;
    }

    /** True for a frame that holds a desktop, where windows such as the monitors can open. */
    public boolean isDesktopHost() {
        return this instanceof feature.desktop.DesktopHost;
    }

    /** A menu item that runs the action, named by the tag. */
    public static JMenuItem createPageItem(ActionTag tag, ActionListener action) {
        JMenuItem item = new JMenuItem(tag.getLabel());
        item.addActionListener(action);
        return item;
    }

    /** The main tab of the frame, or null while the frame shows no tabs. */
    public TabContext mainTab() {
        return m_mainTab;
    }

    /** The tab that the user works in: the main tab. */
    public TabContext activeTab() {
        return m_mainTab;
    }

    /** The page that the frame shows, or null. */
    public PageModel currentPage() {
        return AppContext.getInstance().getPages().getCurrentPage();
    }

    /** The selected row of the current page, or null. */
    public ClientContext clientContext() {
        PageModel page = currentPage();
        int row = page == null ? -1 : page.getSelectedRowIndex();
        return row >= 0 && row < page.getRowCount() ? page.getRow(row) : null;
    }

    /** A page is about to change: the frame lays itself out again once it has. */
    public void onPendingPage() {
        getContentPane().revalidate();
        repaint();
    }

    /** Closes the frame: disposes it, or only hides it while the session keeps it. */
    public void onCloseFrame(boolean dispose, int reason) {
        if (dispose) {
            dispose();
        } else {
            setVisible(false);
        }
    }
}
