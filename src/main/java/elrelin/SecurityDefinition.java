package elrelin;

//SHELL
public class SecurityDefinition {
}
