package scanner.sidecar.vehicle;

import javax.swing.JCheckBox;

/**
 * An option of a packing panel: checking it shows the fields that follow it.
 */
class PackingItem extends JCheckBox {
    PackingItem(boolean selected) {
        super("", selected);
        setOpaque(false);
    }
}
