package jfix;

//SHELL
public class InstrumentItem {
}
