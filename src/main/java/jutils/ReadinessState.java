package jutils;

public class ReadinessState {
}
