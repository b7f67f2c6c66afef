package jutils;

public class ChartController {
}
