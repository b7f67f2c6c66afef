package veldaren.wintab;

public class WintabConfigAction
{
}
