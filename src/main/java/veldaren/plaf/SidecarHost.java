package veldaren.plaf;

public interface SidecarHost
{
}
