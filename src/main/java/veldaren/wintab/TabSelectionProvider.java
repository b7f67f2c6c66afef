package veldaren.wintab;

public class TabSelectionProvider
{
}
