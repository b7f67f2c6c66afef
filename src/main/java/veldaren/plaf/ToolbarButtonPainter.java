package veldaren.plaf;

public final class ToolbarButtonPainter
{
}
