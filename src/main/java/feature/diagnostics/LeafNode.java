package feature.diagnostics;

import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

/**
 * Node without children.
 */
public abstract class LeafNode extends DiagnosticNode {
    protected LeafNode(TreeNode parent) {
        super(parent);
    }

    @Override
    public TreeNode getChildAt(int index) {
        throw new IndexOutOfBoundsException("a leaf has no children: " + index);
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public int getIndex(TreeNode node) {
        return -1;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public boolean getAllowsChildren() {
        return false;
    }

    @Override
    public Enumeration<? extends TreeNode> children() {
        return Collections.emptyEnumeration();
    }
}
