package veldaren.table.sparse;

public class SparseDataModel
{
}
