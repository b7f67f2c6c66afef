package veldaren.plaf;

public final class ArrowIcons
{
}
