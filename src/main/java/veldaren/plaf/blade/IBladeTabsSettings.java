package veldaren.plaf.blade;

public interface IBladeTabsSettings
{
}
