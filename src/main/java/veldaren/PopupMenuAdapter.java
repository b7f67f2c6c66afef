package veldaren;

public abstract class PopupMenuAdapter
{
}
