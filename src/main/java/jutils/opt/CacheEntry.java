package jutils.opt;

public class CacheEntry<A> {
}
