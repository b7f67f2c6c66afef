/*
 * Base for tree nodes that keep their children in a Vector and answer the TreeNode child queries
 * from it. Children are typed T but cast to TreeNode on access, so each child added must also be a
 * TreeNode.
 */
package feature.diagnostics;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public abstract class ChildrenNode<T> extends DiagnosticNode {
    protected Vector<T> children = new Vector<T>();
    protected ChildrenNode(TreeNode node) {
        super(node);
    }

    public void addChild(T child) {
        children.add(child);
    }

    @Override
    public TreeNode getChildAt(int index) {
        T child = children.get(index);
        return (TreeNode)child;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public int getIndex(TreeNode treeNode) {
        // indexOf matches with equals and gives -1 for a node not in the list.
        return children.indexOf(treeNode);
    }

    @Override
    public boolean isLeaf() {
        int childCount = getChildCount();
        if (DiagnosticNode.skipFlag == 0) {
            // A node with no children shows as a leaf even though getAllowsChildren is true.
            return childCount == 0;
        }
        return (childCount & 1) != 0;
    }

    @Override
    public Enumeration children() {
        return children.elements();
    }

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    public void removeAllChildren() {
        children.clear();
    }

    public void sortChildren() {
        // Uses the children's natural order, so they must be mutually Comparable; DiagnosticNode
        // children compare by their toString text.
        Collections.sort((Vector) children);
    }

}
