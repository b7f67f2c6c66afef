/*
 * Records one sampled stack as an array of CallSite frames, with the name of the thread that
 * constructed it and an id from a shared counter. As a trace group it exposes the frames as
 * children and spans the range from id to id plus the frame count.
 */
package feature.diagnostics;

import java.util.Arrays;
import java.util.List;

class ThreadStack implements TraceGroup, SampledStack {

    private final CallSite[] frames;
    private final String threadName;

    public final int id;

    private int depth;
    final StackSampler sampler;

    @Override
    public String getThreadName() {
        return threadName;
    }

    /** The group is named after the thread that built the stack. */
    @Override
    public String getName() {
        return threadName;
    }

    @Override
    public List<? extends TraceItem> getChildren() {
        // Arrays.asList wraps the frames array itself rather than a copy.
        return Arrays.asList(frames);
    }

    @Override
    public int getStart() {
        return id;
    }

    @Override
    public SampledStack getSelf() {
        return this;
    }

    @Override
    public int getEnd() {
        // Id 40 with 3 frames gives an end of 43.
        return id + depth;
    }

    @Override
    public String toString() {
        return id + "@" + threadName;
    }

    public ThreadStack(StackSampler sampler, CallSite[] frames) {
        this.sampler = sampler;
        // The name comes from whichever thread runs this constructor.
        threadName = Thread.currentThread().getName();
        id = StackSampler.stackIds().incrementAndGet();
        this.frames = frames;
        depth = frames.length;
    }
}
