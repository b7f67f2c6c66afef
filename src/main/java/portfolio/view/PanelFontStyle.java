package portfolio.view;

import java.awt.Font;

/**
 * The font that the view selectors of a portfolio view panel are drawn in: the panel's own.
 */
public class PanelFontStyle {
    private final PortfolioViewPanel panel;

    public PanelFontStyle(PortfolioViewPanel panel) {
        this.panel = panel;
    }

    public Font getFont() {
        return panel.getFont();
    }
}
