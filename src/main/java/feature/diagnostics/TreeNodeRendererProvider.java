package feature.diagnostics;

import java.awt.Component;

import javax.swing.JTree;

/** Can provide a renderer for tree nodes. */
interface TreeNodeRendererProvider {

	/**
	 * Returns a renderer for a given tree node.
	 *
	 * @param tree tree.
	 * @param value node.
	 * @param selected selected.
	 * @param expanded expanded.
	 * @param leaf leaf.
	 * @param row row
	 * @return the rendered component.
	 */
	Component getTreeCellComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row);

}
