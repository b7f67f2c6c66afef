package jutils;

public class EventSource<A> {
}
