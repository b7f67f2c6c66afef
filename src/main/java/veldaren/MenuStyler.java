package veldaren;

public final class MenuStyler
{
}
