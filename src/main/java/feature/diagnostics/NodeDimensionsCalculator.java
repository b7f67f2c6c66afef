/*
 * Sizes each tree row for the tree UI. The row being edited takes the preferred size of the active
 * editor; other rows take the size of a renderer component built for the node. The width is then
 * stretched to fill the parent container beyond the row's indent. Returns null when neither an
 * editor nor a renderer applies.
 */
package feature.diagnostics;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.tree.AbstractLayoutCache;

/** Computes node dimensions. */
class NodeDimensionsCalculator extends AbstractLayoutCache.NodeDimensions {
    
    /** Owner. */
    final TableRendererHelper$SupportTree$HTreeUI ui;
    
    /**
     * Constructor.
     * 
     * @param ui owner.
     */
    NodeDimensionsCalculator(
            final TableRendererHelper$SupportTree$HTreeUI ui) {
        this.ui = ui;
    }
    
    @Override
    public Rectangle getNodeDimensions(final Object value,
            final int row,
            final int depth,
            final boolean expanded,
            final Rectangle bounds) {
        var preferredSize = (Dimension) null;
        
        // The editor's size counts only for the row currently being edited; other rows are
        // measured through the renderer with selection and focus turned off.
        if (TableRendererHelper$SupportTree$HTreeUI.getEditingComponent(ui) != null
                && TableRendererHelper$SupportTree$HTreeUI.getEditingRow(ui) == row) {
            preferredSize = TableRendererHelper$SupportTree$HTreeUI.getEditorComponent(ui).getPreferredSize();
        } else if (TableRendererHelper$SupportTree$HTreeUI.getCellRenderer(ui) != null) {
            var dummy = TableRendererHelper$SupportTree$HTreeUI.getCurrentCellRenderer(ui).getTreeCellRendererComponent( 
                    TableRendererHelper$SupportTree$HTreeUI.getTree(ui),
                    value,
                    false,
                    expanded,
                    TableRendererHelper$SupportTree$HTreeUI.getTreeModel(ui).isLeaf(value),
                    row,
                    false);
            preferredSize = dummy.getPreferredSize();
        }
        
        if (preferredSize != null) {
            var indent = TableRendererHelper$SupportTree$HTreeUI.getRowXOf(ui, row, depth);
            var container = TableRendererHelper$SupportTree$HTreeUI.getJTree(ui).getParent();        
            // Width left to the right of the indent. For example, a 400-pixel parent and an indent
            // of 40 give 360, so a 120-wide label is widened to 360. With no parent this is 0 and
            // the preferred width wins.
            var maxWidth = container == null ? 0 : container.getWidth() - indent;
            var width = Math.max(preferredSize.width, maxWidth);
            var rect = (Rectangle) null;
            
            if (bounds != null) {
                bounds.x = indent;
                bounds.width = width;
                bounds.height = preferredSize.height;
                rect = bounds;
            } else {
                rect = new Rectangle(indent, 0, width, preferredSize.height);
            }          
            
            return rect;
        } else {
            return null;
        }
    }
}
