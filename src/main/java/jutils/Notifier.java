package jutils;

public class Notifier<A> {
}
