package veldaren.plaf;

public class MouseEventDispatcher
{
}
