package veldaren.plaf.light;

public class LightTheme
{
}
