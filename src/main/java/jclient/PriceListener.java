package jclient;

public interface PriceListener {
}
