package veldaren.plaf;

public enum BorderStyles
{
    PLAIN;
}
