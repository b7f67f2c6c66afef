package trader.common.factory;

import belvalio.WindowConfiguration;

import feature.performance.perfgraph.PerformanceGraphContent;
import feature.performance.perfgraph.PerformanceGraphTabType;

import trader.common.SecondaryWindowSlot;
import trader.tab.TemplateCache;

/**
 * A numbered set of secondary window slots that windows of one kind open in: the strategy
 * performance graph windows.
 */
public class WindowSlotSet implements WindowFactory
{
    private final int m_id;
    private final SecondarySlots m_secondarySlots = new SecondarySlots();
    private final PerformanceGraphTabType m_tabType = new PerformanceGraphTabType();

    public WindowSlotSet(int id)
    {
        m_id = id;
    }

    public int getId()
    {
        return m_id;
    }

    public SecondarySlots getSecondarySlots()
    {
        return m_secondarySlots;
    }

    /** Opens a window of the set's kind for the group of the new view. */
    @Override
    public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot)
    {
        m_tabType.open(newViewNum, true);
    }

    /** Shows the content as a tab of the window that asked for it. */
    public void openTabable(TemplateCache invoker, PerformanceGraphContent content)
    {
        m_tabType.openTabable(invoker, content);
    }

    /** The window in the slot of the index, or null when the slot holds none. */
    public TemplateCache findTemplateCache(int slotIndex)
    {
        SecondaryWindowSlot slot = m_secondarySlots.find(slotIndex);
        return slot != null && slot.getFrame() instanceof TemplateCache ? (TemplateCache) slot.getFrame() : null;
    }
}
