package jfix;

//SHELL
public class ModelUpdate {
}
