package veldaren;

public abstract class ToggleHandler
{
}
