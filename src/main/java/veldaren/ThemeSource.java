package veldaren;

public interface ThemeSource
{
}
