/*
 * Wraps another list cell renderer, showing each channel by its enum constant name and marking the
 * service's current preferred channel in bold italic at the same font size.
 */
package obtator.autoupdate;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class PreferredChannelRenderer implements ListCellRenderer {
    /**
     * Fetched once per renderer; the preferred channel itself is asked for again on every render.
     */
    private final IAutoUpdateService service = AutoUpdateServiceHolder.getService();

    private final ListCellRenderer delegate;

    public PreferredChannelRenderer(ListCellRenderer delegate) {
        this.delegate = delegate;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The delegate must return a JLabel and every value must be a non-null PreferredChannel,
        // or the casts and the name() call throw.
        JLabel component = (JLabel) delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        component.setText(((PreferredChannel) value).name());
        if (value.equals(service.getPreferredChannel())) {
            Font font = component.getFont();
            component.setFont(new Font(font.getFontName(), Font.BOLD | Font.ITALIC, font.getSize()));
        }
        return component;
    }

}
