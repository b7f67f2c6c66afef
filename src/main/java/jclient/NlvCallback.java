package jclient;

public interface NlvCallback {
}
