/*
 * Lays out a header whose component 0 is the main part. An optional component 1 is a toggle button
 * pinned to the right. The toggle is placed only when there are exactly two components and the
 * second is visible. Otherwise the main part alone spans the width. The preferred size has width 0
 * and the height of the tallest visible child, with insets not added.
 */
package veldaren.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

class SidecarHeaderLayout implements LayoutManager {
    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String,
     * java.awt.Component)
     */
    @Override
    public void addLayoutComponent(String str, Component comp) {}

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
     */
    @Override
    public void removeLayoutComponent(Component comp) {}

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // Example: visible children with preferred heights 20 and 24, plus a hidden one of 40,
        // give a height of 24.
        int height = 0;
        for (Component comp : parent.getComponents()) {
            if (comp.isVisible()) {
                height = Math.max(height, comp.getPreferredSize().height);
            }
        }
        // A width of 0 leaves the width to the parent's own layout.
        return new Dimension(0, height);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension minimumLayoutSize(Container parent) {
        // The minimum size is the same as the preferred size.
        return preferredLayoutSize(parent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
     */
    @Override
    public void layoutContainer(Container parent) {
        final int topInset = parent.getInsets().top;
        final int leftInset = parent.getInsets().left;
        final int rightInset = parent.getInsets().right;

        // This needs at least one component. On an empty parent, getComponent(0) throws
        // ArrayIndexOutOfBoundsException.
        final Component main = parent.getComponent(0);

        // With three or more components, the toggle branch is skipped, and the main part takes the
        // full width.
        final boolean hasToggle = (parent.getComponentCount() == 2) && parent.getComponent(1).isVisible();
        if (hasToggle) {
            final Component toggleBtn = parent.getComponent(1);
            // The main part's width is the parent width minus the right inset minus the toggle's
            // width. Example: 300 − 2 − 30 gives 268. Its height is its own preferred height.
            main.setBounds(
                leftInset, 
                topInset,
                parent.getWidth() - rightInset - toggleBtn.getPreferredSize().width,
                main.getPreferredSize().height);

            // Example: left inset 2, width 300, right inset 2, toggle width 30 gives x = 2 + 300 −
            // 2 − 30 − 10 = 260. Here 30 / 3 is integer division. The toggle sits 3 px below the
            // top inset, at its preferred size.
            toggleBtn.setBounds(
                leftInset + parent.getWidth() - rightInset - toggleBtn.getPreferredSize().width
                        - toggleBtn.getPreferredSize().width / 3, topInset + 3,
                toggleBtn.getPreferredSize().width, toggleBtn.getPreferredSize().height);
        } else {
            // Without a toggle, the width is the parent width minus the right inset. Example: 300
            // − 2 gives 298.
            main.setBounds(
                leftInset,
                topInset, 
                parent.getWidth() - rightInset, 
                main.getPreferredSize().height);
        }
    }
}
