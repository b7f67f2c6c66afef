package veldaren;

public final class SpringGrids
{
}
