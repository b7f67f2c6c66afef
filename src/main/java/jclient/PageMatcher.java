package jclient;

public interface PageMatcher {
}
