package veldaren.plaf.blade;

public class BladeConfiguration
{
}
