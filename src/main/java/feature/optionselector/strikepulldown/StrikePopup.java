package feature.optionselector.strikepulldown;

import javax.swing.BoxLayout;
import javax.swing.JPopupMenu;

/**
 * The list of rows that a strike pulldown opens.
 */
class StrikePopup extends JPopupMenu {
    private final StrikesRowModel<?> model;

    StrikePopup(StrikesRowModel<?> model) {
        this.model = model;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        for (StrikesRowEntry<?> entry : model.getRows()) {
            add(new RowComponent(this, entry));
        }
    }

    /** Chooses an edit row after its value was typed in. */
    static void applyEdit(StrikePopup popup, EditRowEntry<?> entry) {
        pick(popup, entry);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void pick(StrikePopup popup, StrikesRowEntry<?> entry) {
        ((StrikesRowModel) popup.model).selectRow(entry);
    }
}
