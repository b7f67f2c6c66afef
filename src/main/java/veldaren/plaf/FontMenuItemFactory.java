package veldaren.plaf;

public class FontMenuItemFactory
{
}
