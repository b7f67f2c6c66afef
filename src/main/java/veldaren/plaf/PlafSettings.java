package veldaren.plaf;

public final class PlafSettings
{
}
