package veldaren.table.sparse;

public enum LayoutOrientation
{
    HORIZONTAL,
    VERTICAL;
}
