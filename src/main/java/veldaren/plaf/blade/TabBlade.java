package veldaren.plaf.blade;

public interface TabBlade
{
}
