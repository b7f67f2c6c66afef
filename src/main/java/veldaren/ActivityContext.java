package veldaren;

public interface ActivityContext
{
}
