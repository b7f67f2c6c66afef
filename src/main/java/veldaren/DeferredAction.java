package veldaren;

public abstract class DeferredAction
{
}
