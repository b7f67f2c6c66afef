package feature.desktop;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.SecondarySlots;

/**
 * The layout of a desktop's frames, kept with the desktop's state when it is restored. It hands
 * out the slots that new windows of the desktop open in.
 */
public class DesktopFrameLayout {
    private final SecondarySlots m_slots = new SecondarySlots();

    /** A free slot of the desktop for a new window. */
    public SecondaryWindowSlot getSlot() {
        return m_slots.allocate();
    }
}
