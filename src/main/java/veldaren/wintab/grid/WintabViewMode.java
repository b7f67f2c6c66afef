package veldaren.wintab.grid;

public enum WintabViewMode
{
    COMPACT,
    FULL,
    NONE;
}
