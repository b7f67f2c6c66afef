package veldaren.plaf;

public final class FrameState
{
}
