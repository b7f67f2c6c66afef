package veldaren;

public final class WindowTools
{
}
