package scanner.filter;

import javax.swing.JComboBox;

/**
 * The combos of a three level field, with how many levels the field uses.
 */
public class TripleCombos {
    private final TripleComboSelector m_selector;

    private final int m_levels;

    public TripleCombos(TripleComboSelector selector, int levels) {
        m_selector = selector;
        m_levels = levels;
    }

    public JComboBox<String> getFirst() {
        return m_selector.getFirstCombo();
    }

    public JComboBox<String> getSecond() {
        return m_selector.getSecondCombo();
    }

    public JComboBox<String> getThird() {
        return m_selector.getThirdCombo();
    }

    public boolean hasSecond() {
        return m_levels > 1;
    }

    public boolean hasThird() {
        return m_levels > 2;
    }
}
