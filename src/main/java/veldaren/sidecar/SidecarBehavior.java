package veldaren.sidecar;

public class SidecarBehavior
{
}
