package veldaren.wintab;

public class WintabSelectionProvider
{
}
