/*
 * Callable reference to a named function of fixed arity that can compare itself and print itself
 * without full reflection. Two such references are equal when their name, signature, receiver and
 * owner all match. When compared with some other reflected function, the answer comes from that
 * object's equals. toString uses a reflected form when one other than this object has been cached,
 * and otherwise builds a plain description from the name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class FunctionReference extends CallableRef implements ArityFunction, ReflectedFunction, FunctionType
{
    public final byte arity;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags)
    {
        // With no receiver given, the shared NoReceiver marker is used.
        this(arity, NoReceiver.INSTANCE, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags)
    {
        // Only bit 0 of flags reaches the superclass. For example, flags 3 passes true and flags 2
        // passes false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // The arity is narrowed to a byte, so values above 127 wrap: 200 becomes -56.
        this.arity = (byte) arity;
    }

    @Override
    public final int getArity()
    {
        return arity;
    }

    @Override
    public final boolean equals(Object o)
    {
        ReflectedFunction target = this;
        if (o != this)
        {
            if (o instanceof FunctionReference)
            {
                CallableRef other = (FunctionReference) o;
                if (name.equals(other.name) && signature.equals(other.signature) && Intrinsics.areEqual(receiver, other.receiver) && Intrinsics.areEqual(getOwner(), other.getOwner()))
                {
                    return true;
                }
            }
            else if (o instanceof ReflectedFunction)
            {
                // On first use, computeReflected runs and this object itself is cached as the
                // reflected form, so the comparison target stays this.
                ReflectedFunction reflected = this.reflected;
                if (reflected == null)
                {
                    computeReflected();
                    this.reflected = this;
                }
                else
                {
                    target = reflected;
                }
                return o.equals(target);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The owner contributes 0 when null and otherwise its hash times 31. The name is then
        // mixed in through HashUtil.mixString, and the signature's hash is added last.
        int d = HashUtil.mixString(getOwner() == null ? 0 : getOwner().hashCode() * 31, 31, name);
        return signature.hashCode() + d;
    }

    @Override
    public final String toString()
    {
        ReflectedFunction reflected = this.reflected;
        if (reflected == null)
        {
            computeReflected();
            this.reflected = this;
            reflected = this;
        }

        // Text is taken from the cached reflected form only when it is a different object.
        if (reflected != this)
        {
            return reflected.toString();
        }

        String name = this.name;
        // The name <init> marks a constructor reference.
        return "<init>".equals(name)
            ? "constructor (Kotlin reflection is not available)"
            : FloatMath.concat("function ", name, " (Kotlin reflection is not available)");
    }
}
