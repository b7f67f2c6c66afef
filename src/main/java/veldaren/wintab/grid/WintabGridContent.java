package veldaren.wintab.grid;

public class WintabGridContent
{
}
