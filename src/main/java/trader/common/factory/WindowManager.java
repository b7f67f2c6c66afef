package trader.common.factory;

/**
 * Manages the windows of the session and the slots that they open in.
 */
public class WindowManager
{
    private final WindowSlotSet m_slotSet = new WindowSlotSet(0);

    public WindowSlotSet getSlotSet()
    {
        return m_slotSet;
    }
}
