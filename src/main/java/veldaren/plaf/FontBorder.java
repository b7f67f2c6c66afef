package veldaren.plaf;

public interface FontBorder
{
}
