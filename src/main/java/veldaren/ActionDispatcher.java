package veldaren;

public interface ActionDispatcher
{
}
