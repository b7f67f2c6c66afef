package jfix;

//SHELL
public class ModelResponse {
}
