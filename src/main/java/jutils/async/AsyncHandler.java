package jutils.async;

public class AsyncHandler<A> {
}
