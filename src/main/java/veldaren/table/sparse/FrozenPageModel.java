package veldaren.table.sparse;

public class FrozenPageModel
{
}
