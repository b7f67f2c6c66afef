package veldaren.sidecar;

public class SidecarLayoutPolicy
{
}
