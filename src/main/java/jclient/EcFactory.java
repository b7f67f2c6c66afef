package jclient;

public interface EcFactory {
}
