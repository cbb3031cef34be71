/*
 * Abstract MemberReference subtype whose constructor passes receiver, class, name, signature and
 * flags to the superclass unchanged.
 */
package unnamed;

public abstract class TypedMemberRef extends MemberReference {
    public TypedMemberRef(Object receiver, Class klass, String name, String signature, int flags) {
        super(receiver, klass, name, signature, flags);
    }
}
