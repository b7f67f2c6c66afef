package jclient.page;

public class PageContractContext {
}
