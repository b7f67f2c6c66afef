package jutils;

public class ChartAxis {
}
