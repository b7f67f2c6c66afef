/*
 * Tree UI that supplies a NodeDimensionsCalculator for node sizes and lets package code read the
 * editing, renderer, tree and model state of its base UI through static methods. refreshLayout
 * discards cached node sizes, recomputes the preferred size, then revalidates and repaints the
 * tree, in that order so the new sizes take effect.
 */
package feature.diagnostics;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.AbstractLayoutCache;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

import veldaren.plaf.JtsTreeUI;

class TableRendererHelper$SupportTree$HTreeUI extends JtsTreeUI {

    void refreshLayout() {
        // Dropping the cached sizes first makes updateSize measure every node anew.
        treeState.invalidateSizes();
        updateSize();
        tree.revalidate();
        tree.repaint();
    }

    @Override
    protected AbstractLayoutCache.NodeDimensions createNodeDimensions() {
        return new NodeDimensionsCalculator(this);
    }

    /*
     * Package-level bridges to the protected state of BasicTreeUI, for the node dimensions.
     */
    static Component getEditingComponent(TableRendererHelper$SupportTree$HTreeUI ui) {
        return ui.editingComponent;
    }

    static int getEditingRow(TableRendererHelper$SupportTree$HTreeUI ui) {
        return ui.editingRow;
    }

    /**
     * Returns the same field as getEditingComponent.
     */
    static Component getEditorComponent(TableRendererHelper$SupportTree$HTreeUI ui) {
        return ui.editingComponent;
    }

    static TreeCellRenderer getCellRenderer(TableRendererHelper$SupportTree$HTreeUI ui) {
        // Goes through the getter, unlike getCurrentCellRenderer, which reads the field directly.
        return ui.getCellRenderer();
    }

    static TreeCellRenderer getCurrentCellRenderer(TableRendererHelper$SupportTree$HTreeUI ui) {
        return ui.currentCellRenderer;
    }

    static JTree getTree(TableRendererHelper$SupportTree$HTreeUI ui) {
        return ui.tree;
    }

    static TreeModel getTreeModel(TableRendererHelper$SupportTree$HTreeUI ui) {
        return ui.treeModel;
    }

    static int getRowXOf(TableRendererHelper$SupportTree$HTreeUI ui, int row, int depth) {
        // getRowX gives the horizontal offset of a row drawn at the given depth.
        return ui.getRowX(row, depth);
    }

    /**
     * Same result as getTree.
     */
    static JTree getJTree(TableRendererHelper$SupportTree$HTreeUI ui) {
        return ui.tree;
    }
}
