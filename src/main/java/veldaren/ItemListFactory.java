package veldaren;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.ActionKey;

/**
 * Makes the panels that list items under a title with an icon.
 */
public final class ItemListFactory
{
    private ItemListFactory()
    {
    }

    /**
     * A panel of the title and, under it, one line for each item that the source gives when it
     * is iterable; otherwise one line of its text.
     */
    public static JComponent create(String title, ActionKey icon, Object items)
    {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(new JLabel(title, icon == null ? null : icon.getIcon(), JLabel.LEADING));
        if (items instanceof Iterable) {
            for (Object item : (Iterable<?>) items)
                panel.add(line(String.valueOf(item)));
        }
        else if (items != null) {
            panel.add(line(items.toString()));
        }
        return panel;
    }

    private static JLabel line(String text)
    {
        JLabel label = new JLabel(text);
        label.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
        return label;
    }
}
