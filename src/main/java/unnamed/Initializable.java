package unnamed;

public interface Initializable<T extends Field2<?>> {
    void initialize(int last, int column, int row);
    T current();
    T replaceAt(int index, T update);
}
