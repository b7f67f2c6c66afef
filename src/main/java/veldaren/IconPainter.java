package veldaren;

public final class IconPainter
{
}
