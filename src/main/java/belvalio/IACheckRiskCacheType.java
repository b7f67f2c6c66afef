package belvalio;

//SHELL
public class IACheckRiskCacheType {
}
