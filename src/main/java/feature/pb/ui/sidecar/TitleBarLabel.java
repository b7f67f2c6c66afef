package feature.pb.ui.sidecar;

import javax.swing.JLabel;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

/**
 * The title of a selector item beside its check box; refresh shows the item's title again.
 */
@SuppressWarnings("serial")
class TitleBarLabel extends JLabel {
    private final ListSelectorModelItem item;

    TitleBarLabel(ListSelectorModelItem item) {
        this.item = item;
        setOpaque(false);
        refresh();
    }

    void refresh() {
        setText(item.getTitle());
    }
}
