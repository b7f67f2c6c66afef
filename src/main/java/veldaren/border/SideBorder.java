package veldaren.border;

public class SideBorder
{
}
