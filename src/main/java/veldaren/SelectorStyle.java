package veldaren;

public abstract class SelectorStyle<T>
{
}
