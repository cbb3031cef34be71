/*
 * Exception for a field number the wire format does not know, built either from that number or
 * from a given message and cause.
 */
package unnamed;

public final class UnknownFieldException extends WireException {
    public UnknownFieldException(int fieldNumber) {
        super(HashUtil.format("An unknown field for index ", fieldNumber));
    }

    public UnknownFieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
