package elrelin;

//SHELL
public class FundDetails {
}
