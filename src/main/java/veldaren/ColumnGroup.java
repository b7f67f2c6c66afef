package veldaren;

public class ColumnGroup
{
}
