package jfix;

//SHELL
public class InstrumentRef {
}
