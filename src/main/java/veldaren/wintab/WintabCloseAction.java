package veldaren.wintab;

public class WintabCloseAction
{
}
