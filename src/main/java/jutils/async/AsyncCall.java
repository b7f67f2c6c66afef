package jutils.async;

public class AsyncCall {
}
