/*
 * An account row panel that serves as the portfolio selector's display, with theme hooks. It gives
 * no colors of its own, is bold only when the benchmark is enabled, and uses the tile's font. Its
 * preferred and minimum heights are raised to the benchmark label's base heights so the two
 * selectors line up.
 */
package feature.benchmarker.control;

import jalrotor.AccountListModel;
import jalrotor.AccountRowPanel;
import jalrotor.AccountRowRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import veldaren.ThemeSource;

final class ThemedRowPanel extends AccountRowPanel implements ThemeSource {

    final BenchmarkerControlView owner;

    @Override
    public Color getForegroundColor() {
        return null;
    }

    @Override
    public Color getBackgroundColor() {
        return null;
    }

    @Override
    public Color getSelectedForegroundColor() {
        return null;
    }

    @Override
    public Color getSelectedBackgroundColor() {
        return null;
    }

    @Override
    public boolean isBold() {
        // Bold exactly when the benchmark is enabled, matching updateFonts, which bolds the header
        // label in the same case.
        return BenchmarkerControlView.isEnabled(owner);
    }

    @Override
    public Font getThemeFont() {
        return owner.getTileModel().getFontType().font();
    }

    public ThemedRowPanel(BenchmarkerControlView owner, AccountListModel model, AccountRowRenderer renderer, boolean selectable) {
        super(model, renderer, selectable);
        this.owner = owner;
    }

    private Dimension basePreferredSize() {
        return super.getPreferredSize();
    }

    /**
     * Returns the superclass preferred size, not its maximum. BenchmarkerLabel therefore compares
     * its maximum against the row's preferred height.
     */
    private Dimension baseMaximumSize() {
        return super.getPreferredSize();
    }

    private Dimension baseMinimumSize() {
        return super.getMinimumSize();
    }

    @Override
    public java.awt.Dimension getPreferredSize() {
        // For example, a label base height of 22 against a row of 200x18 gives 200x22; the width
        // never changes.
        int height = BenchmarkerLabel.accessBasePreferredSize(BenchmarkerControlView.getHeader(owner)).height;
        Dimension dimension = basePreferredSize();
        if (height > dimension.height) {
            return new Dimension(dimension.width, height);
        } else {
            return dimension;
        }
    }

    @Override
    public Dimension getMaximumSize() {
        // The maximum equals the adjusted preferred size, so the row's height does not grow past
        // it.
        return getPreferredSize();
    }

    @Override
    public java.awt.Dimension getMinimumSize() {
        int height = BenchmarkerLabel.accessBaseMinimumSize(BenchmarkerControlView.getHeader(owner)).height;
        Dimension dimension = baseMinimumSize();
        if (height > dimension.height) {
            return new Dimension(dimension.width, height);
        } else {
            return dimension;
        }
    }

    /**
     * Give BenchmarkerLabel the unadjusted sizes, which avoids recursion between the two classes.
     */
    static Dimension accessBasePreferredSize(ThemedRowPanel panel) {
        return panel.basePreferredSize();
    }

    static Dimension accessBaseMaximumSize(ThemedRowPanel panel) {
        return panel.baseMaximumSize();
    }

    static Dimension accessBaseMinimumSize(ThemedRowPanel panel) {
        return panel.baseMinimumSize();
    }
}
