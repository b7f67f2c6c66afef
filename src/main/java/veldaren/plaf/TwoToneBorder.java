package veldaren.plaf;

public class TwoToneBorder
{
}
