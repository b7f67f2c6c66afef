package veldaren.plaf.blade;

public class TabStripActions
{
}
