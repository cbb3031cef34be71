/*
 * Value type wrapping an error code, where equality, hash and toString depend only on the code, so
 * two instances with the same code are equal and hash alike.
 */
package unnamed;

public final class ErrorResult extends TextRanges
{
    public final ErrorCode code;
    
    public ErrorResult(final ErrorCode code) {
        // Passes 0 to the TextRanges base; only code takes part in equality.
        super(0);
        this.code = code;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorResult)) {
                return false;
            }
            if (this.code != ((ErrorResult)obj).code) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.code.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Error(code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
