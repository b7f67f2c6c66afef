package veldaren.plaf;

public class FrameBlade
{
}
