package veldaren.wintab;

/**
 * A component that can mark itself, as when its window is being linked.
 */
public interface PinkAware {

    void setPink(boolean pink);
}
