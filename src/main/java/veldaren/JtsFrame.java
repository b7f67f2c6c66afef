package veldaren;

public interface JtsFrame
{
}
