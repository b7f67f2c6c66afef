package jutils;

public class ObservableListener<A> {
}
