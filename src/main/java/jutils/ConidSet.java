package jutils;

public class ConidSet {
}
