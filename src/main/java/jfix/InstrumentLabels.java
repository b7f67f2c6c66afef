package jfix;

//SHELL
public class InstrumentLabels {
}
