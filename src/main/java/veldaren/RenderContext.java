package veldaren;

public class RenderContext
{
}
