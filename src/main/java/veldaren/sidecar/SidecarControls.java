package veldaren.sidecar;

public class SidecarControls
{
}
