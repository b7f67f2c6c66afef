package jclient;

public class DeferredTask {
}
