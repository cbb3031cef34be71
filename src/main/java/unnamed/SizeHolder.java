package unnamed;

/**
 * A size kept as one packed long (width and height as float bits), as FiniteSizeCheck reads it.
 */
public interface SizeHolder {
   long packedValue();
}
