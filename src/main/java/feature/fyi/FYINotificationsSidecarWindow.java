package feature.fyi;

import java.awt.Color;

import veldaren.PanelStyle;
import veldaren.plaf.BaseColumnStyle;

/**
 * The looks of the FYI notifications sidecar.
 */
final class FYINotificationsSidecarWindow {

    /**
     * The colours of the sidecar's panels: a notification's and its disclaimer's.
     */
    enum FYIExpandableSchema implements PanelStyle {
        MESSAGE("MosaicUIColors.background"),
        DISCLAIMER("MosaicUIColors.anchorWindowBg");

        private final String m_background;

        FYIExpandableSchema(String background) {
            m_background = background;
        }

        Color colorBg() {
            return BaseColumnStyle.getColor(m_background);
        }

        /** The colour of the line between notifications. */
        Color lineColorBg() {
            return BaseColumnStyle.getColor("MosaicUIColors.gridColor");
        }

        @Override
        public Color getHeaderBackground() {
            return colorBg();
        }

        @Override
        public Color getContentBackground() {
            return colorBg();
        }
    }

    private FYINotificationsSidecarWindow() {
    }
}
