package feature.diagnostics;

import javax.swing.tree.AbstractLayoutCache;

import veldaren.plaf.JtsTreeUI;

/**
 * UI for SupportTree that can force every row to be measured again.
 */
class TableRendererHelper$SupportTree$HTreeUI extends JtsTreeUI {

    /**
     * Cached row sizes are invalidated before updateSize so that rows whose text changed are
     * measured again. The tree is then revalidated and repainted.
     */
    void refreshLayout() {
        treeState.invalidateSizes();
        updateSize();
        tree.revalidate();
        tree.repaint();
    }

    @Override
    protected AbstractLayoutCache.NodeDimensions createNodeDimensions() {
        return new DesktopEntry(this);
    }

}
