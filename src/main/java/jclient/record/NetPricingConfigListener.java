package jclient.record;

public interface NetPricingConfigListener {
}
