package veldaren.plaf;

public class ArrowIcon
{
}
