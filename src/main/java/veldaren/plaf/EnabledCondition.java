package veldaren.plaf;

public interface EnabledCondition
{
}
