/*
 * Base for tree nodes that keep a fixed parent and compare with any tree node by toString text, so
 * sorting orders nodes alphabetically by label.
 */
package feature.diagnostics;

import javax.swing.tree.TreeNode;

public abstract class DiagnosticNode implements TreeNode, Comparable<TreeNode> {

    public DiagnosticNode(TreeNode parent) {
        this.parent = parent;
    }


    private TreeNode parent;

    @Override
    public TreeNode getParent() {
        return parent;
    }


    @Override
    public int compareTo(TreeNode o) {
        return this.toString().compareTo(o.toString());
    }

    @Override
    public abstract String toString();
    
    /**
     * Shared static flag; the code in this package takes its usual branches while it is 0.
     */
    public static int skipFlag = 0;
}
