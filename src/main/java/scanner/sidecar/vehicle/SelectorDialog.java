package scanner.sidecar.vehicle;

import feature.font.FontType;
import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SelectorSidecarWindow;

import javax.swing.JComponent;

import scanner.sidecar.vehicle.fields.selector.SelectorModel;

/**
 * The selection dialog of a filter line, shown below the button that opened it and named with
 * the line's dialog title; the line hands the callback to its content.
 */
class SelectorDialog extends SelectorSidecarWindow {
    SelectorDialog(FilterSelectionPanel owner, JComponent anchor, SelectorModel selectorModel, ListSelectorModel model,
            FontType fontType, DismissCallback callback) {
        super(anchor, selectorModel, model, fontType);
        setName(owner.getDialogTitle());
    }
}
