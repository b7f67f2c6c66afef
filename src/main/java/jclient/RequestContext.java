package jclient;

public class RequestContext {
}
