package veldaren;

public final class SpringUtils
{
}
