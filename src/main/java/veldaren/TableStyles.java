package veldaren;

public enum TableStyles
{
    PLAIN;
}
