package veldaren;

public interface NameSource
{
}
