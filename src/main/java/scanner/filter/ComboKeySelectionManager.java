/*
 * Adds type-ahead selection to a combo box. Keys pressed within two seconds of each other build a
 * prefix, and the first item whose text starts with it, ignoring case, is selected and
 * highlighted. Pressing the same single key again steps on to the next match instead. A popup
 * listener remembers the selection when the list opens, puts it back if the popup is cancelled,
 * and clears the typed prefix whenever the popup closes.
 */
package scanner.filter;

import java.util.Objects;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ComboBoxUI;

import veldaren.JtsComboBox;
import veldaren.plaf.JtsComboBoxUI;

import jutils.ErrorLog;
import jutils.StringHelper;

class ComboKeySelectionManager implements JComboBox.KeySelectionManager {
    private static final long TYPEAHEAD_DELAY_MILLIS = 2000L;
    private final JtsComboBox<String> combo;
    private Object selectedItem;
    private long lastKeyTime = 0L;
    private String prefix = "";

    ComboKeySelectionManager(JtsComboBox<String> combo) {
        this.combo = combo;
        this.addPopupListener();
    }

    @Override
    public int selectionForKey(char c, ComboBoxModel comboBoxModel) {
        boolean timedOut = false;
        boolean repeated = false;
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - this.lastKeyTime;
        // A gap of more than 2000 ms starts a new prefix. Typing 'a' and then 'b' 500 ms later
        // gives "ab", but 'b' after 3 s gives "b". The first key ever typed, or the first after a
        // reset, always times out because lastKeyTime is 0.
        if (timeDiff > TYPEAHEAD_DELAY_MILLIS) {
            timedOut = true;
            this.prefix = "" + c;
        } else if (this.prefix.length() == 1 && this.prefix.equalsIgnoreCase("" + c)) {
            // pressing the same single key again moves on to the next match
            repeated = true;
        } else {
            this.prefix = this.prefix + c;
        }
        this.lastKeyTime = currentTime;
        ComboBoxUI comboBoxUI = this.combo.getUI();
        if (comboBoxUI instanceof JtsComboBoxUI) {
            JtsComboBoxUI jtsComboBoxUI = (JtsComboBoxUI) comboBoxUI;
            final int current = jtsComboBoxUI.getHighlightedIndex();
            // For a repeated key the search starts one row past the highlighted one. If that runs
            // past the last row, findMatchIndex starts again from row 0.
            int start = repeated ? current + 1 : current;
            int match = this.findMatchIndex(start, comboBoxModel, this.prefix);
            if (match == -1 && this.prefix.length() == 2) {
                // two letters without a match: retry with the normalized form
                String normalized = StringHelper.normalize(this.prefix.toUpperCase());
                // The fallback scan runs only when the normalized prefix differs from the typed
                // one. It takes the first matching row from the top, not from the highlighted row.
                if (!ErrorLog.equalsIgnoreCase(normalized, this.prefix)) {
                    for (int row = 0; row < comboBoxModel.getSize(); ++row) {
                        if (ErrorLog.matchesPrefix(normalized, Objects.toString(comboBoxModel.getElementAt(row), null))) {
                            match = row;
                            break;
                        }
                    }
                }
            }
            // The popup is opened only on the first key of a new prefix that finds a match.
            // Because closing the popup resets the timer, the next key after closing counts as
            // such a first key.
            if (timedOut && match != -1) {
                if (!this.combo.isPopupVisible()) {
                    this.combo.setPopupVisible(true);
                }
            }
            // The selection changes only when the match is a different row from the highlighted
            // one and the item there is non-null.
            if (match != -1 && match != current) {
                if (comboBoxModel.getElementAt(match) != null) {
                    this.combo.setSelectedIndex(match);
                    jtsComboBoxUI.setHighlightedIndex(match);
                }
            }
        }
        // Returning -1 stops JComboBox from changing the selection itself. The selection has
        // already been set above, or is left untouched when the UI is not a JtsComboBoxUI.
        return -1;
    }

    private int findMatchIndex(int start, ComboBoxModel comboBoxModel, String typed) {
        int size = comboBoxModel.getSize();
        // A start out of range falls back to row 0. Examples are -1 when nothing is highlighted,
        // or one past the last row after a repeated key.
        if (start < 0 || start >= size) {
            start = 0;
        }
        if (this.startsWithIgnoreCase(Objects.toString(comboBoxModel.getElementAt(start), null), typed)) {
            return start;
        }
        // The search runs from start to the end and only then wraps from row 0 up to start. A
        // match below the start therefore wins over one above it.
        for (int index = start; index < size; ++index) {
            if (this.startsWithIgnoreCase(Objects.toString(comboBoxModel.getElementAt(index), null), typed)) {
                return index;
            }
        }
        for (int index = 0; index < start; ++index) {
            if (this.startsWithIgnoreCase(Objects.toString(comboBoxModel.getElementAt(index), null), typed)) {
                return index;
            }
        }
        return -1;
    }

    private boolean startsWithIgnoreCase(String text, String typed) {
        return ErrorLog.orEmpty(text).toUpperCase().startsWith(ErrorLog.orEmpty(typed).toUpperCase());
    }

    /**
     * Clearing lastKeyTime to 0 guarantees that the next key starts a fresh prefix.
     */
    private void resetState() {
        this.prefix = "";
        this.lastKeyTime = 0L;
    }

    private void addPopupListener() {
        this.combo.addPopupMenuListener(new PopupMenuListener(){

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent popupMenuEvent) {
                // The selection is remembered as the popup opens, so that a cancel can undo
                // selections made by typing while the list was shown.
                selectedItem = ComboKeySelectionManager.this.combo.getSelectedItem();
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent popupMenuEvent) {
                Object selection = ComboKeySelectionManager.this.combo.getSelectedItem();
                // The comparison is by identity: any other object currently selected is replaced
                // by the remembered item.
                if (selectedItem != null && selection != selectedItem) {
                    ComboKeySelectionManager.this.combo.setSelectedItem(selectedItem);
                }
                resetState();
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent popupMenuEvent) {
                resetState();
            }
        });
    }
}
