package unnamed;

@Deprecated
public interface Transform2 {

	Input apply(Input input);

}
