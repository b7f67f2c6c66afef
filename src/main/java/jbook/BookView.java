package jbook;

import trader.common.DeepWindowSlot;

/**
 * What a book shows, with the deep book slot that its depth subscription uses.
 */
public class BookView {
    private final DeepWindowSlot m_deepSlot;

    public BookView(DeepWindowSlot deepSlot) {
        m_deepSlot = deepSlot;
    }

    public DeepWindowSlot getDeepSlot() {
        return m_deepSlot;
    }
}
