package veldaren.plaf.blade;

public class MainWindowView extends BladeView
{
}
