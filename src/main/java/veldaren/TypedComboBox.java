package veldaren;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * A combo box of typed items that shows a hint while nothing is selected.
 */
public class TypedComboBox<T> extends BaseComboBox<T>
{
    private String m_hint;
    private int m_hintInset;
    private Color m_hintColor;

    public TypedComboBox()
    {
    }

    public TypedComboBox(T[] items)
    {
        super(items);
    }

    @SuppressWarnings("unchecked")
    public T getSelected()
    {
        return (T) getSelectedItem();
    }

    /** The selected item: the same as {@link #getSelected()}. */
    public T getSelectedValue()
    {
        return getSelected();
    }

    public void setSelected(T item)
    {
        setSelectedItem(item);
    }

    public void selectItem(T item)
    {
        setSelectedItem(item);
    }

    public void setItems(List<T> items)
    {
        removeAllItems();
        for (T item : items)
            addItem(item);
    }

    /**
     * Sets the hint shown while nothing is selected, its distance from the left edge and its
     * color.
     */
    public void setHint(String hint, int inset, Color color)
    {
        m_hint = hint;
        m_hintInset = inset;
        m_hintColor = color;
        repaint();
    }

    /**
     * Shows the items and the hint again.
     */
    public void refresh()
    {
        revalidate();
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (getSelectedItem() == null && m_hint != null) {
            g.setColor(m_hintColor != null ? m_hintColor : getForeground());
            g.setFont(getFont());
            FontMetrics fm = g.getFontMetrics();
            g.drawString(m_hint, getInsets().left + m_hintInset, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
        }
    }
}
