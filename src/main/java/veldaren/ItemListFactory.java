package veldaren;

public final class ItemListFactory
{
}
