package feature.pb.ui.sidecar;

import feature.font.FontType;

import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * A field selector panel shown in a sidecar, such as the selector of a filter's items.
 */
public class SidecarSelectorPanel extends FieldSelectorPanel {

    public SidecarSelectorPanel(SelectorTreeModel selection, SelectorModel model, FontType fontType) {
        super(selection, model, fontType);
    }
}
