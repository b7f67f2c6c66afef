package veldaren.table.sparse;

public class SparseRow
{
}
