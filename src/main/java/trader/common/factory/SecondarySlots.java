package trader.common.factory;

import java.util.ArrayList;
import java.util.List;

import trader.common.SecondaryWindowSlot;

/**
 * The secondary window slots of a slot set. A slot is free while it holds no frame and is not
 * reserved.
 */
public class SecondarySlots
{
    private final List<SecondaryWindowSlot> m_slots = new ArrayList<SecondaryWindowSlot>();

    /** The first free slot, or a new one when all are taken. */
    public synchronized SecondaryWindowSlot allocate()
    {
        for (SecondaryWindowSlot slot : m_slots) {
            if (slot.isDetached() && !slot.isReserved()) {
                return slot;
            }
        }
        SecondaryWindowSlot slot = new SecondaryWindowSlot(m_slots.size() + 1);
        m_slots.add(slot);
        return slot;
    }

    /** The slot of the index, or null when the set has none. */
    public synchronized SecondaryWindowSlot find(int index)
    {
        for (SecondaryWindowSlot slot : m_slots) {
            if (slot.getIndex() == index) {
                return slot;
            }
        }
        return null;
    }
}
