package veldaren.table.sparse;

public interface SparseTableOwner
{
}
