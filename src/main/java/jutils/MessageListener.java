package jutils;

public class MessageListener<A> {
}
