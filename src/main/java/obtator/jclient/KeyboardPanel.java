/*
 * Builds an on-screen keyboard as two CardLayout cards, one from the letter layout and one from
 * the special layout, each a 10-column grid of key labels. Symbol and shift keys reuse the labels
 * of two shared key providers, while every other key gets a fresh CharacterKey label. Pressing
 * shift flips the shared shifted flag and starts a TextUpdateVisitor traversal over the panel.
 * Static accessors expose that flag and the card layout to the rest of the package.
 */
package obtator.jclient;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import obtator.trader.common.LayoutUtils;
import obtator.trader.common.traverse.ComponentTraversal;

/**
 * Panel with an on-screen keyboard, with one card for letters and one for
 * special characters.
 */
public class KeyboardPanel extends JPanel {

    private static final String LETTERS_CARD = "letters";
    private static final String SPECIAL_CARD = "special";

    /**
     * Single providers whose labels are used for the SHIFT and SYMBOLS key models.
     */
    private final KeyIconProvider shiftKey = new ShiftKey(this, "Keyboard.icon.shift");
    private final KeyIconProvider symbolsKey = new SymbolsKey(this, "Keyboard.icon.symbols");

    private final CardLayout cardLayout = new CardLayout();

    private boolean shifted = false;

    private JPanel createKeyboard(KeyboardLayout layout) {
        int phase = BaseFrame.phaseCounter;
        // With 0 rows and 10 columns the grid grows as many rows as needed, and keys flow on
        // without breaking at layout row ends, so 25 keys give grid rows of 10, 10 and 5.
        GridLayout grid = new GridLayout(0, 10, 1, 1);
        JPanel panel = new JPanel(grid);
        KeyButtonModel[][] cells = layout.getRows();
        int rowCount = cells.length;
        int row = 0;
        rows: while (row < rowCount) {
            KeyButtonModel[] rvector = cells[row];
            int colCount = rvector.length;
            int col = 0;
            while (true) {
                if (col < colCount) {
                    panel.add(createKey(rvector[col]));
                    col++;
                    if (phase == 0) {
                        if (phase == 0) {
                            continue;
                        }
                        row++;
                    }
                } else {
                    row++;
                }
                if (phase != 0) {
                    break;
                }
                continue rows;
            }
            break;
        }
        return LayoutUtils.wrapInBorderPanel(panel, "South");
    }

    private JComponent createKey(KeyButtonModel cell) {
        int phase = BaseFrame.phaseCounter;
        KeyButtonModel current = cell;
        KeyButtonModel special = KeyButtonModel.SYMBOLS;
        JLabel label;
        if (phase == 0) {
            // Identity comparison: only the SYMBOLS and SHIFT constants themselves match, not
            // equal copies.
            if (current == special) {
                label = symbolsKey.getLabel();
                if (phase == 0) {
                    return label;
                }
            }
            current = cell;
            special = KeyButtonModel.SHIFT;
        }
        if (current == special) {
            label = shiftKey.getLabel();
            if (phase == 0) {
                return label;
            }
        }
        // Any other model gets a new CharacterKey label built from this panel and the model.
        label = new CharacterKey(this, cell, cell).createLabel();
        return label;
    }

    public KeyboardPanel() {
        setLayout(cardLayout);
        add(createKeyboard(KeyboardLayout.LETTERS), LETTERS_CARD);
        add(createKeyboard(KeyboardLayout.SPECIAL), SPECIAL_CARD);
    }

    private void onShiftPressed() {
        boolean value = shifted;
        if (BaseFrame.phaseCounter == 0) {
            // The shift state is flipped first, then a TextUpdateVisitor traversal starts at this
            // panel.
            value = !value;
        }
        shifted = value;

        ComponentTraversal.create(new TextUpdateVisitor(this), this).traverse();
    }

    @Override
    public Dimension getMaximumSize() {
        // Capping the maximum at the minimum size keeps layouts that honour maximum sizes, such as
        // BoxLayout, from stretching the keyboard.
        return super.getMinimumSize();
    }

    static void pressShift(KeyboardPanel panel) {
        panel.onShiftPressed();
    }

    static CardLayout getCardLayout(KeyboardPanel panel) {
        return panel.cardLayout;
    }

    static boolean isShifted(KeyboardPanel panel) {
        return panel.shifted;
    }

    /**
     * What the key texts are formatted for: whether shift is on.
     */
    static boolean getTextContext(KeyboardPanel panel) {
        return panel.shifted;
    }
}
