package veldaren;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A selector combo box whose look its subclass gives: the renderer of its entries and their
 * colors, and the background of the selector itself.
 */
public abstract class SelectorStyle<T> extends GenericComboBox<T>
{
    protected SelectorStyle()
    {
        final SelectorRenderer renderer = createRenderer();
        setRenderer(new ListCellRenderer<T>()
        {
            @Override
            public Component getListCellRendererComponent(JList<? extends T> list, T value, int index, boolean isSelected, boolean cellHasFocus)
            {
                Component c = renderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                c.setBackground(isSelected ? getSelectedBackgroundColor() : getBackgroundColor());
                c.setForeground(getForegroundColor());
                return c;
            }
        });
        setBackground(getSelectorBackground());
    }

    protected abstract SelectorRenderer createRenderer();

    public abstract Color getSelectorBackground();

    public abstract Color getBackgroundColor();

    public abstract Color getSelectedBackgroundColor();

    public abstract Color getForegroundColor();
}
