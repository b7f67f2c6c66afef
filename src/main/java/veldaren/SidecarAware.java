package veldaren;

public interface SidecarAware
{
}
