package veldaren.plaf;

public enum CaptionStyle
{
    DEFAULT;
}
