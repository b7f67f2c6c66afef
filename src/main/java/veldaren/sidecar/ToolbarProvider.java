package veldaren.sidecar;

public interface ToolbarProvider
{
}
