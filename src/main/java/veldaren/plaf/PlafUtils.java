package veldaren.plaf;

public final class PlafUtils
{
}
