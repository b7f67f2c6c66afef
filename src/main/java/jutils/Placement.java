package jutils;

public class Placement {
}
