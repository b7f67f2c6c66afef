package feature.optionselector.strikepulldown;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A pulldown that chooses a strike (or a strike rule) from its rows. It shows the chosen row's
 * value in the format of the row's key; a click opens the rows, the arrow keys step through them.
 */
public class StrikePulldown<E extends Enum<E>> extends JPanel {
    private final StrikesRowModel<E> model;
    private final Map<E, String> formats;
    private final JLabel label = new JLabel();

    public StrikePulldown(StrikesRowModel<E> model, Map<E, String> formats) {
        super(new BorderLayout());
        this.model = model;
        this.formats = formats;
        setBorder(BorderFactory.createLineBorder(UIManager.getColor("Label.foreground")));
        add(label, BorderLayout.CENTER);
        add(new JLabel("\u25BE"), BorderLayout.EAST);
        setFocusable(true);
        model.addListener(new ComboChangeListener(this));
        addKeyListener(new ArrowKeyHandler(this));
        addMouseListener(new OpenHandler());
        new ComboChangeListener(this).onComboChanged();
    }

    static StrikesRowModel<?> getModel(StrikePulldown<?> pulldown) {
        return pulldown.model;
    }

    static Map<?, String> getFormats(StrikePulldown<?> pulldown) {
        return pulldown.formats;
    }

    static JLabel getLabel(StrikePulldown<?> pulldown) {
        return pulldown.label;
    }

    /** Chooses the next row that is not a divider, after the chosen one and around the end. */
    static <E extends Enum<E>> void moveSelection(StrikePulldown<E> pulldown) {
        List<StrikesRowEntry<E>> rows = pulldown.model.getRows();
        if (rows.isEmpty()) {
            return;
        }
        int start = rows.indexOf(pulldown.model.getSelectedRow());
        for (int step = 1; step <= rows.size(); step++) {
            StrikesRowEntry<E> next = rows.get((start + step) % rows.size());
            if (next.getType() != StrikesRowEntry.RowType.DIVIDER) {
                pulldown.model.selectRow(next);
                return;
            }
        }
    }

    private final class OpenHandler extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            requestFocusInWindow();
            new StrikePopup(model).show(StrikePulldown.this, 0, getHeight());
        }
    }
}
