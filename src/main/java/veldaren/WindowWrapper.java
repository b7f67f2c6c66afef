package veldaren;

public interface WindowWrapper
{
}
