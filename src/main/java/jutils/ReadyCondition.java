package jutils;

public interface ReadyCondition {
}
