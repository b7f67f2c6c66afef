package veldaren.table.sparse;

public class ColumnSizeInfo
{
}
