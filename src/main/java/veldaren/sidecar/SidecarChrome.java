package veldaren.sidecar;

public class SidecarChrome
{
}
