package veldaren.sidecar;

/**
 * Changes the size of a sidecar window step by step towards a target size.
 */
public interface SidecarResizer
{
    void setTargetWidth(int width);

    void setTargetHeight(int height);

    void start();

    void stop();
}
