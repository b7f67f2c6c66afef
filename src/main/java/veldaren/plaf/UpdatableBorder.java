package veldaren.plaf;

public interface UpdatableBorder
{
}
