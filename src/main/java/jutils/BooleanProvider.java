package jutils;

public interface BooleanProvider {
}
