package veldaren.wintab;

public class ChartController
{
}
