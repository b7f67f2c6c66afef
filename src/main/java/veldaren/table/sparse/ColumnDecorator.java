package veldaren.table.sparse;

public interface ColumnDecorator
{
}
