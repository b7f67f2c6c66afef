package veldaren;

public class PanelStyle
{
}
