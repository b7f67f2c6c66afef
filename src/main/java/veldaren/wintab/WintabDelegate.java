package veldaren.wintab;

public class WintabDelegate
{
}
