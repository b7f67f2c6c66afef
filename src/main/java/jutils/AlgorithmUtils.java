package jutils;

public class AlgorithmUtils {
}
