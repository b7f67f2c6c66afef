package veldaren;

public final class HelpIcon
{
}
