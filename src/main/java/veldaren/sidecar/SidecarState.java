package veldaren.sidecar;

public class SidecarState
{
}
