package veldaren.plaf;

public class CheckBoxMenuItemFactory
{
}
