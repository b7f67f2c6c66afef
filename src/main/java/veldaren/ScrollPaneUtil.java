package veldaren;

public final class ScrollPaneUtil
{
}
