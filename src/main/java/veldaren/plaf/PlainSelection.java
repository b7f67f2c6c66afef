package veldaren.plaf;

public class PlainSelection
{
}
