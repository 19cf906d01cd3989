package unnamed;

public interface Acceptor {
    void accept(Node n);	
}
