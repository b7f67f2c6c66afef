/*
 * A benchmark selector field whose height follows the portfolio selector's row. Each size query
 * takes the field's own size and raises the height to the row's base height when the row is
 * taller. ThemedRowPanel does the same check against this label. Each reads only the other's
 * unadjusted size through static accessors, since asking for an adjusted size would recurse
 * without end.
 */
package feature.benchmarker.control;

import feature.font.FontType;

import java.awt.Dimension;

import veldaren.plaf.ComboPanel;

final class BenchmarkerLabel extends BenchmarkerTextField {

    final BenchmarkerControlView owner;

    /**
     * Calls super directly, so these three return the field's unadjusted sizes.
     */
    private Dimension basePreferredSize() {
        return super.getPreferredSize();
    }

    private Dimension baseMaximumSize() {
        return super.getMaximumSize();
    }

    private Dimension baseMinimumSize() {
        return super.getMinimumSize();
    }

    /**
     * Returns the selector's display component cast to ThemedRowPanel, or null when the view has
     * no selector. A display component of another type would fail this cast.
     */
    private ThemedRowPanel getRow() {
        ComboPanel pane = BenchmarkerControlView.getPane(owner);
        if (BenchmarkerControlView.inactive) {
            pane = BenchmarkerControlView.getPane(owner);
        }

        else {
            if (pane == null) {
                return null;
            }

            pane = BenchmarkerControlView.getPane(owner);
        }

        return (ThemedRowPanel) pane.getDisplayComponent();
    }

    @Override
    public java.awt.Dimension getPreferredSize() {
        // For example, a label of 120x18 with a row base height of 22 gives 120x22, while a row
        // height of 16 keeps 120x18. The width never changes.
        Dimension dimension = basePreferredSize();
        ThemedRowPanel row = getRow();

        int height;
        if (BenchmarkerControlView.inactive) {
            height = ThemedRowPanel.accessBasePreferredSize(row).height;
        } else if (row == null) {
            // With no row, the field keeps its own height.
            height = 0;
        } else {
            height = ThemedRowPanel.accessBasePreferredSize(row).height;
        }

        if (row != null && height > dimension.height) {
            return new Dimension(dimension.width, height);
        } else {
            return dimension;
        }
    }

    @Override
    public java.awt.Dimension getMaximumSize() {
        // The row's maximum comes from its preferred size, so this compares against the row's
        // preferred height.
        Dimension dimension = baseMaximumSize();
        ThemedRowPanel row = getRow();

        int height;
        if (BenchmarkerControlView.inactive) {
            height = ThemedRowPanel.accessBaseMaximumSize(row).height;
        } else if (row == null) {
            height = 0;
        } else {
            height = ThemedRowPanel.accessBaseMaximumSize(row).height;
        }

        if (row != null && height > dimension.height) {
            return new Dimension(dimension.width, height);
        } else {
            return dimension;
        }
    }

    @Override
    public java.awt.Dimension getMinimumSize() {
        Dimension dimension = baseMinimumSize();
        ThemedRowPanel row = getRow();

        int height;
        if (BenchmarkerControlView.inactive) {
            height = ThemedRowPanel.accessBaseMinimumSize(row).height;
        } else if (row == null) {
            height = 0;
        } else {
            height = ThemedRowPanel.accessBaseMinimumSize(row).height;
        }

        if (row != null && height > dimension.height) {
            return new Dimension(dimension.width, height);
        } else {
            return dimension;
        }
    }

    private BenchmarkerLabel(BenchmarkerControlView owner, FontType type) {
        super(type);
        this.owner = owner;
    }

    BenchmarkerLabel(BenchmarkerControlView owner, FontType type, PartitionUpdateCallback marker) {
        this(owner, type);
    }

    /**
     * Give ThemedRowPanel the unadjusted sizes; it has no maximum accessor because its maximum is
     * its preferred size.
     */
    static Dimension accessBasePreferredSize(BenchmarkerLabel label) {
        return label.basePreferredSize();
    }

    static Dimension accessBaseMinimumSize(BenchmarkerLabel label) {
        return label.baseMinimumSize();
    }
}
