package jutils;

public class WeightedSelection {
}
