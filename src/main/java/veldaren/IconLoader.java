package veldaren;

public class IconLoader
{
}
