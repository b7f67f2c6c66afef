package veldaren.plaf;

public interface TableRenderingHook
{
}
