package veldaren.window;

public class ComponentLayout
{
}
