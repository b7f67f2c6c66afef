package veldaren;

public abstract class ChangeHandler
{
}
