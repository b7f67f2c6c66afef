package veldaren.sidecar;

public class SidecarContent
{
}
