package veldaren.plaf;

public class SeparatorMenuItemFactory
{
}
