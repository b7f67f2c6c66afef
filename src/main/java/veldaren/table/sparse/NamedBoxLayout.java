package veldaren.table.sparse;

public class NamedBoxLayout
{
}
