package veldaren.plaf;

public final class FocusLock
{
}
