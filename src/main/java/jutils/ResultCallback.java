package jutils;

public class ResultCallback<A> {
}
