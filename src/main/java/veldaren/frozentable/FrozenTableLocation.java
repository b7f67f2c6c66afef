package veldaren.frozentable;

/**
 * The side of a frozen table panel where the frozen columns stay.
 */
public enum FrozenTableLocation
{
    LEFT,
    RIGHT
}
