package veldaren.sidecar;

public class ToolbarSidecarLayout
{
}
