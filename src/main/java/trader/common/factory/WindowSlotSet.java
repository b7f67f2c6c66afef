package trader.common.factory;

/**
 * A numbered set of secondary window slots that windows of one kind open in.
 */
public class WindowSlotSet
{
    private final int m_id;
    private final SecondarySlots m_secondarySlots = new SecondarySlots();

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
}
