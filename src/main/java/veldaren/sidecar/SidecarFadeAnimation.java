package veldaren.sidecar;

/**
 * An animation that shows or hides a sidecar window, fading it in or out.
 */
public interface SidecarFadeAnimation
{
    boolean isFadeIn();

    void setFadeIn(boolean fadeIn);

    void start();

    void stop();
}
