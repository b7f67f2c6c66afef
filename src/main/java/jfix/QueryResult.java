package jfix;

//SHELL
public class QueryResult {
}
