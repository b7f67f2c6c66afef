package elrelin;

//SHELL
public class SecDefPredicate {
}
