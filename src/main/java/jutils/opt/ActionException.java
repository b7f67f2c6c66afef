package jutils.opt;

public class ActionException<A> {
}
