package jclient;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.MainWindowFactory;

/**
 * Makes the empty window that a saved window of a tool is restored into: a window of the tool's
 * name in the given slot of the main desktop.
 */
public class SlotWindowFactory {
    private final SecondaryWindowSlot m_slot;
    private final String m_name;

    /**
     * @param factory the factory of the main desktop's windows, which the window joins
     */
    public SlotWindowFactory(MainWindowFactory factory, SecondaryWindowSlot slot, String name) {
        m_slot = slot;
        m_name = name;
    }

    public RestorableWindow create() {
        return new RestorableWindow(AppContext.getInstance(), m_slot, m_name);
    }
}
