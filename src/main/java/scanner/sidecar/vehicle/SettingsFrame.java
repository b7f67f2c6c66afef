package scanner.sidecar.vehicle;

import feature.font.FontType;
import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SelectorSidecarWindow;

import javax.swing.JComponent;

import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * The contracts dialog of a filter line, below the line: it lists the contracts of the filter
 * with their weights in a company panel.
 */
class SettingsFrame extends SelectorSidecarWindow {
    SettingsFrame(ContractsFilterPanel owner, JComponent anchor, SelectorModelHolder selectorModel, ListSelectorModel model,
            FontType fontType, ContractsDialogCloser closer) {
        super(anchor, selectorModel, model, fontType);
    }

    /** The company panel of the line that the selector model serves; it is made while the window is built. */
    @Override
    protected FieldSelectorPanel createPanel(SelectorModel selectorModel, SelectorTreeModel selection) {
        return new CompanyFilterPanel(((SelectorModelHolder) selectorModel).owner, (ListSelectorModel) selection,
                selectorModel, getFontType(), null);
    }
}
