package veldaren.plaf.blade;

public class BladeTabItem
{
}
