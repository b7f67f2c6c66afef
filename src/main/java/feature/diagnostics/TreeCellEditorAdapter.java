/*
 * Cell editor that delegates to the tree value: values implementing TreeNodeRendererProvider
 * supply their own editing component, other values get none. It holds no edited value, so
 * getCellEditorValue always returns null.
 */
package feature.diagnostics;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;

class TreeCellEditorAdapter extends AbstractCellEditor implements TreeCellEditor {

    @Override
    public Object getCellEditorValue() {
        return null;
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
        if (DiagnosticNode.skipFlag == 0) {
            if (!(value instanceof TreeNodeRendererProvider)) {
                // A null component means this value gets no editor.
                return null;
            }
        }
        return ((TreeNodeRendererProvider) value).getTreeCellComponent(tree, value, isSelected, expanded, leaf, row);
    }

}
