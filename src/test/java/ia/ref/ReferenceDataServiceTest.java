package ia.ref;

import static org.junit.Assert.assertEquals;

import com.ib.jolt.ref.contract.ContractID;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import app.dependency.ValueResolver;

/** A subscriber to a beta receives it, however its arrival falls against the subscription. */
public class ReferenceDataServiceTest {
    @Test
    public void betaArrivingWhileSubscribingReachesTheSubscriber() throws Exception {
        Thread[] arrival = new Thread[1];
        ReferenceDataService service = new ReferenceDataService() {
            @Override
            public Double getBeta(ContractPair pair) {
                Double beta = super.getBeta(pair);
                // the beta arrives on another thread just after subscribe looked it up
                arrival[0] = new Thread(() -> onBeta(pair, 1.25, null));
                arrival[0].start();
                try {
                    arrival[0].join(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return beta;
            }
        };
        BlockingQueue<Double> received = new LinkedBlockingQueue<Double>();
        ValueResolver<ContractPair, Double> listener = new ValueResolver<ContractPair, Double>() {
            @Override
            public void onValueLoaded(ContractPair pair, Double beta) {
                received.add(beta);
            }
        };
        service.subscribe(new ContractPair(new ContractID(1), new ContractID(2)), listener);
        arrival[0].join();
        assertEquals(Double.valueOf(1.25), received.poll());
    }
}
