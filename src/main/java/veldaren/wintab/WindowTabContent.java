package veldaren.wintab;

public interface WindowTabContent
{
}
