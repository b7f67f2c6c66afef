package veldaren;

public final class Labels
{
}
