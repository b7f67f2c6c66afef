package veldaren.plaf.blade;

public class DefaultTabLabelView
{
}
