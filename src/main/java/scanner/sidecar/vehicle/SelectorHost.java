package scanner.sidecar.vehicle;

import feature.font.FontType;
import feature.pb.ui.sidecar.SidecarSelectorPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * Shows the items of a selection in a field selector, in the selector's own theme.
 */
class SelectorHost extends JPanel {
    SelectorHost(SelectorTreeModel selection, FontType fontType) {
        super(new BorderLayout());
        setOpaque(false);
        add(new SidecarSelectorPanel(selection, new SelectorHolder(this), fontType), BorderLayout.CENTER);
    }
}
