package veldaren.sidecar;

public class SidecarTitleBar
{
}
