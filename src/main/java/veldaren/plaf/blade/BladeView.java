package veldaren.plaf.blade;

public class BladeView
{
}
