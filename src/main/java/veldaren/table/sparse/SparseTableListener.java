package veldaren.table.sparse;

public interface SparseTableListener
{
}
