package veldaren.plaf;

public final class ArrowPainter
{
}
