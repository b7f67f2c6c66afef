package portfolio.view;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * The look of a view selector: drawn in the panel's font, as wide as its selected item, with a
 * popup at least as wide as its list. The width is recomputed after each change of the item or
 * the font.
 */
class ViewSelectorUI extends BasicComboBoxUI implements PropertyChangeListener, ItemListener {
    private final PanelFontStyle style;

    ViewSelectorUI(PanelFontStyle style) {
        this.style = style;
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setFont(style.getFont());
    }

    @Override
    protected ComboPopup createPopup() {
        return new ViewSelectorPopup(this, comboBox);
    }

    /** Recomputes the width on the event thread. */
    void scheduleRefresh() {
        SwingUtilities.invokeLater(new PreferredSizeUpdater(this));
    }

    /** Makes the combo as wide as the rendered item plus its arrow button. */
    void applyPreferredSize(JComboBox combo, Dimension itemSize) {
        int arrow = arrowButton == null ? 0 : arrowButton.getPreferredSize().width;
        Dimension size = new Dimension(itemSize.width + arrow + 4, combo.getPreferredSize().height);
        combo.setPreferredSize(size);
        combo.revalidate();
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        if ("font".equals(e.getPropertyName()) || "model".equals(e.getPropertyName()))
            scheduleRefresh();
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
            scheduleRefresh();
    }

    static JComboBox getComboBox(ViewSelectorUI ui) {
        return ui.comboBox;
    }

    static JComboBox getComboBoxTwo(ViewSelectorUI ui) {
        return ui.comboBox;
    }

    static JComboBox getComboBoxThree(ViewSelectorUI ui) {
        return ui.comboBox;
    }

    static JComboBox getComboBoxFour(ViewSelectorUI ui) {
        return ui.comboBox;
    }

    static JComboBox getComboBoxFive(ViewSelectorUI ui) {
        return ui.comboBox;
    }

    static JComboBox getComboBoxSix(ViewSelectorUI ui) {
        return ui.comboBox;
    }

    static JList getListBox(ViewSelectorUI ui) {
        return ui.listBox;
    }

    static JList getListBoxTwo(ViewSelectorUI ui) {
        return ui.listBox;
    }
}
