package feature.spreadbuilder.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.UIManager;

import veldaren.sidecar.SidecarTitleBar;

import trader.common.tag.Tag;

/**
 * The title bar of a builder's sidecar: the name of the sidecar.
 */
@SuppressWarnings("serial")
class SpreadBuilderTitleBar extends SidecarTitleBar {
    final SpreadBuilderSidecar owner;

    SpreadBuilderTitleBar(SpreadBuilderSidecar owner) {
        this.owner = owner;
        setOpaque(false);
        JLabel title = new JLabel(Tag.SIDECAR_TITLE.getText());
        title.setForeground(UIManager.getColor("Sidecar.titleForeground"));
        title.setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
        add(title, BorderLayout.WEST);
    }
}
