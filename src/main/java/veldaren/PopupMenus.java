package veldaren;

public final class PopupMenus
{
}
