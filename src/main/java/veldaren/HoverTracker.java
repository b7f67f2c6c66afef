package veldaren;

public class HoverTracker
{
}
