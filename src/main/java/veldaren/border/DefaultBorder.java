package veldaren.border;

public class DefaultBorder
{
}
