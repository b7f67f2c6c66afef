package veldaren.plaf;

public interface MouseEventHandler
{
}
