package veldaren.plaf;

public interface FontAdjustable
{
}
