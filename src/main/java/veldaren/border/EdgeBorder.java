package veldaren.border;

public class EdgeBorder
{
}
