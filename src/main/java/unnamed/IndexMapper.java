package unnamed;

/** Maps an index to another index. */
public interface IndexMapper {
    int mapIndex(int index);
}
