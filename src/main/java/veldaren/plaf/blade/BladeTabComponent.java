package veldaren.plaf.blade;

public class BladeTabComponent
{
}
