package veldaren.sidecar;

public interface SidecarOwner
{
}
