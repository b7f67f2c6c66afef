package veldaren.table.sparse;

/**
 * Listens to a sparse table; implementations choose what they hear of through the table's own
 * listener lists.
 */
public interface SparseTableListener
{
}
