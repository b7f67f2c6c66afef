package veldaren.plaf.blade;

public interface TabLabelView
{
}
