package veldaren.plaf;

public interface ColorChangeListener
{
}
