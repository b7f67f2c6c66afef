package jutils.async;

public class ProgressTask<A, B> {
}
