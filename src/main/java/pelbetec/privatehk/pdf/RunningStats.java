/*
 * Thread-safe counters of samples and summed latency; getAverage divides the total by the count.
 */
package pelbetec.privatehk.pdf;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

class RunningStats {
    private final AtomicInteger count = new AtomicInteger(); 
    private final AtomicLong totalLatency = new AtomicLong();
    
    private RunningStats() { }

    RunningStats( LogRefresher unused) {
        this();
    }
    
    /**
     * The two updates are separate atomics, so a concurrent reader may see one without the other.
     */
    private void record( long diff) { 
        count.incrementAndGet();
        totalLatency.addAndGet( diff);
    }

    public int getCount() { return count.get(); }

    public long getAverage() { 
        if (count.intValue() == 0) { return 0; } 
        // Integer division truncates, e.g. a total of 10 over 4 samples gives 2; with no samples
        // the guard above returns 0.
        return totalLatency.longValue() / count.intValue(); 
    }
    
    public void reset() { 
        count.set( 0);
        totalLatency.set( 0);
    }
    
    static void record( RunningStats stats, long diff) {
        stats.record( diff);
    }

}
