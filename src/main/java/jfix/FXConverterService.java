package jfix;

//SHELL
public class FXConverterService {
}
