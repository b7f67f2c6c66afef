package jclient;

import javax.swing.JFrame;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import scanner.AbstractScannerPanel;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

/**
 * The hotkey target of a sidecar scanner panel: its frame, the window group it belongs to, the
 * hotkeys of its configuration and the kind of window, acting on the rows of the panel.
 */
public class SidecarHotkeyContext extends HotkeyHandler {
    private final JFrame m_frame;

    private final int m_groupId;

    private final TraderConfig m_config;

    private final Context m_context;

    private final AbstractScannerPanel m_host;

    public SidecarHotkeyContext(JFrame frame, int groupId, TraderConfig config, Context context, AbstractScannerPanel host) {
        super(trader.order.OrderSource.SIDECAR_SCANNER);
        m_frame = frame;
        m_groupId = groupId;
        m_config = config;
        m_context = context;
        m_host = host;
    }

    /** The id of the window group that the panel's window is in. */
    public int getGroupId() {
        return m_groupId;
    }

    @Override
    public JFrame getFrame() {
        return m_frame;
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return m_config == null ? null : m_config.getHotkeyMgr();
    }

    @Override
    public Columns getColumns() {
        return m_host.getTableModel().getPageLayout().getColumns();
    }

    @Override
    public Context getContext() {
        return m_context;
    }

    @Override
    public PageModel getPageModel() {
        return m_host.getTableModel();
    }
}
