package veldaren.border;

public class RoundedBorder
{
}
