package jutils;

public interface Diagnosable {
}
