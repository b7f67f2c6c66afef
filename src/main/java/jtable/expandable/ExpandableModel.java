package jtable.expandable;

/**
 * A table model whose rows form a tree: a row with children can be expanded to show them.
 */
public interface ExpandableModel {
   RowTree getRowTree();
}
