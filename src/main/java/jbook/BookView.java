package jbook;

import trader.common.DeepSlotWindow;

/**
 * What a book shows, with the deep book slot that its depth subscription uses.
 */
public class BookView {
    private final DeepSlotWindow m_deepSlot;

    public BookView(DeepSlotWindow deepSlot) {
        m_deepSlot = deepSlot;
    }

    public DeepSlotWindow getDeepSlot() {
        return m_deepSlot;
    }
}
