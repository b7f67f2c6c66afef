package veldaren;

public interface ClickHandler
{
}
