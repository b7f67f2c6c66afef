package feature.diagnostics;

/** A stack that a sampler took of a thread. */
interface SampledStack {

    /**
     * Gets the name of the sampled thread.
     *
     * @return a name.
     */
    String getThreadName();

    /**
     * Gets the stack itself, as the sampler keeps it.
     *
     * @return the stack.
     */
    SampledStack getSelf();
}
