package feature.optionselector.strikepulldown;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

/**
 * One row of a strike popup. A choice is picked by a click; an edit row takes its value in a field
 * and is picked with Enter.
 */
class RowComponent extends JPanel {
    final StrikePopup popup;
    private final StrikesRowEntry<?> entry;
    private JFormattedTextField editor;
    private boolean hovered;

    RowComponent(StrikePopup popup, StrikesRowEntry<?> entry) {
        super(new BorderLayout(4, 0));
        this.popup = popup;
        this.entry = entry;
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        if (entry.getType() == StrikesRowEntry.RowType.DIVIDER) {
            add(new JSeparator(), BorderLayout.CENTER);
            return;
        }
        JLabel label = new JLabel(entry.getType() == StrikesRowEntry.RowType.EDIT
                ? ((EditRowEntry<?>) entry).toString() : entry.getValue());
        if (entry.isMarked()) {
            label.setFont(label.getFont().deriveFont(Font.BOLD));
        }
        add(label, BorderLayout.WEST);
        if (entry.getType() == StrikesRowEntry.RowType.EDIT) {
            EditRowEntry<?> edit = (EditRowEntry<?>) entry;
            editor = Number.class.isAssignableFrom(edit.getValueClass())
                    ? new JFormattedTextField(NumberFormat.getNumberInstance()) : new JFormattedTextField();
            editor.setColumns(6);
            if (edit.getEditedValue() != null) {
                editor.setText(edit.getEditedValue());
            }
            editor.addKeyListener(new EnterKeyHandler(this, popup, edit));
            add(editor, BorderLayout.CENTER);
        } else {
            addMouseListener(new PickHandler());
        }
        addMouseListener(new HoverHandler(this));
    }

    @Override
    public Color getBackground() {
        return hovered ? UIManager.getColor("List.selectionBackground") : super.getBackground();
    }

    static JFormattedTextField getEditor(RowComponent row) {
        return row.editor;
    }

    static boolean isHovered(RowComponent row) {
        return row.hovered;
    }

    static void setHovered(RowComponent row, boolean hovered) {
        row.hovered = hovered;
    }

    private final class PickHandler extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            popup.setVisible(false);
            StrikePopup.pick(popup, entry);
        }
    }
}
