package veldaren.contract;

public final class ToolbarFactory
{
}
