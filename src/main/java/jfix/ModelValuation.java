package jfix;

//SHELL
public class ModelValuation {
}
