/*
 * Leaf tree node that displays a fixed label given at construction.
 */
package feature.diagnostics;

import javax.swing.tree.TreeNode;

public class LabelNode extends LeafNode {

    public LabelNode(TreeNode parent, String label) {
        super(parent);
        this.label = label;
    }

    private final String label;

    @Override
    public String toString() {
        return label;
    }

}
