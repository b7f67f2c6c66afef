package feature.diagnostics;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * Tree whose rows reach the right edge of the view and can all be measured again. Nodes that
 * supply their own component are edited with it.
 */
@SuppressWarnings("serial")
class SupportTree extends JTree {

    SupportTree(final TreeModel model) {
        super(model);
        setCellEditor(new TreeCellEditorAdapter());
        setEditable(true);
    }

    @Override
    public TableRendererHelper$SupportTree$HTreeUI getUI() {
        return (TableRendererHelper$SupportTree$HTreeUI) super.getUI();
    }

    /** Keeps the tree's own UI when the look and feel changes. */
    @Override
    public void updateUI() {
        setUI(new TableRendererHelper$SupportTree$HTreeUI());
        invalidate();
    }
}
