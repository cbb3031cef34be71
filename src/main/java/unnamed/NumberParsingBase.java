package unnamed;

/**
 * The base DoubleParser extends: a part of Kotlin's string-conversion statics; it holds no members
 * of its own that DoubleParser uses.
 */
public abstract class NumberParsingBase {
}
