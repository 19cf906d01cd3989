package unnamed;

public interface IndexConstants
{
    int ZERO_INDEX = 0;
}
