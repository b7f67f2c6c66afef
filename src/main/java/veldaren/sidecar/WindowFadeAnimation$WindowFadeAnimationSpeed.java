package veldaren.sidecar;

public enum WindowFadeAnimation$WindowFadeAnimationSpeed {

    FASTEST(1, 1), 
    FAST(5, 10), 
    /**
     * REGULAR spans 8 × 50 = 400 of delay in total, and FAST spans 5 × 10 = 50.
     */
    REGULAR(8, 50);

    // stores number of animation steps and delays between them
    final int m_steps;
    final int m_delay;

    int steps() { return m_steps; }
    int delay() { return m_delay; }

    private WindowFadeAnimation$WindowFadeAnimationSpeed(int steps, int delay) {
        m_steps = steps;
        m_delay = delay;
    }
}
