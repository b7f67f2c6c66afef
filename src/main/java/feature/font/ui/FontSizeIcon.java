/*
 * Arrow icon whose width and height both follow the panel's current iconSize, so it stays square
 * and resizes whenever updateFont changes that value.
 */
package feature.font.ui;

import veldaren.plaf.ArrowIcon;

class FontSizeIcon extends ArrowIcon {

    final FontSizeAdjustmentPanel panel;
    
    FontSizeIcon(final FontSizeAdjustmentPanel panel, final int arrow) {
        super(arrow);
        this.panel = panel;
    }

    @Override
    public int getIconWidth() {
        return FontSizeAdjustmentPanel.getIconSize(panel);
    }
    
    @Override
    public int getIconHeight() {
        return FontSizeAdjustmentPanel.getIconSize(panel);
    }
}
