package veldaren.plaf;

public interface FontUpdatable
{
}
