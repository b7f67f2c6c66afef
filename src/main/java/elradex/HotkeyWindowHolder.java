package elradex;

import jclient.AppContext;

/**
 * Holds the application whose windows the investment analytics hotkeys open.
 */
public class HotkeyWindowHolder implements trader.common.factory.ToolWindow {
    private final AppContext m_context;

    public HotkeyWindowHolder(AppContext context) {
        m_context = context;
    }
}
