package unnamed;

/**
 * Base of DefaultContext, the stateless value DefaultLocalProvider kind 22 hands out. No code in
 * the tree reads a member of it through DefaultContext; AppUtils's static calls on this name
 * (addSuppressed, hasFitHeader, readChunk) belong to that file's area.
 */
public abstract class BaseContext {
}
