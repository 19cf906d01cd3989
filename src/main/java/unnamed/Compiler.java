package unnamed;

public interface Compiler
{
	Pair3 compile(SyntaxTree tree) throws LocalizedArgumentException;
}
