/*
 * Accepts a string only if it follows Java floating-point literal syntax, then parses it, giving
 * null rather than an exception on rejection. The check trims characters at or below a space,
 * takes an optional sign, then reads either a hex form (0x, hex digits with an optional fraction
 * and a required p exponent) or a decimal form with an optional e exponent and a trailing f or d
 * suffix.
 */
package unnamed;

public abstract class DoubleParser extends NumberParsingBase {
    // Screens the text for valid floating-point syntax so that parsing is only attempted on well-formed input.
    public static final boolean isParsableDouble(String str) {
        int end = str.length() - 1;
        int start;
        // Skips leading characters at or below a space, the same set that String.trim removes
        // before Double.parseDouble reads the text.
        for (start = 0; start <= end && str.charAt(start) <= ' '; start++) {
        }
        // Empty or all-blank input is rejected here.
        if (start > end) {
            return false;
        }
        // end stops above start, so at least one character remains.
        for (; end > start && str.charAt(end) <= ' '; end--) {
        }
        if (str.charAt(start) == '+' || str.charAt(start) == '-') {
            start++;
        }
        // A bare sign with nothing after it is rejected.
        if (start > end) {
            return false;
        }
        boolean hex;
        if (str.charAt(start) == '0') {
            int next = start + 1;
            // A lone 0 after the optional sign is a complete number.
            if (next > end) {
                return true;
            }
            // OR-ing with 0x20 lowercases an ASCII letter, so both x and X start the hex form.
            if ((str.charAt(next) | 0x20) == 'x') {
                start += 2;
                int pos;
                for (pos = start; pos <= end; pos++) {
                    char charAt = str.charAt(pos);
                    // The 0xffff masks make each subtraction an unsigned range test, so the loop
                    // stops at the first character that is neither 0-9 nor a-f in either case; for
                    // example G becomes g, g minus a is 6, and the run ends.
                    if (((charAt - '0') & 0xffff) >= 10 && (((charAt | 0x20) - 'a') & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntegerDigits = start != pos;
                if (pos <= end) {
                    boolean hasFractionDigits;
                    if (str.charAt(pos) == '.') {
                        pos++;
                        int fractionEnd;
                        for (fractionEnd = pos; fractionEnd <= end; fractionEnd++) {
                            char charAt = str.charAt(fractionEnd);
                            if (((charAt - '0') & 0xffff) >= 10 && (((charAt | 0x20) - 'a') & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = pos != fractionEnd;
                        pos = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // Hex needs at least one digit before or after the point; 0x. alone fails.
                    if (hasIntegerDigits || hasFractionDigits) {
                        start = pos;
                    } else {
                        start = -1;
                    }
                } else {
                    start = -1;
                }
                // The p exponent is mandatory in hex, so characters must remain: 0x1A runs out and
                // is rejected, while 0x1Ap3 goes on to the exponent check.
                if (start == -1 || start > end) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int pos;
            for (pos = start; pos <= end && ((str.charAt(pos) - '0') & 0xffff) < 10; pos++) {
            }
            boolean hasIntegerDigits = start != pos;
            // Digits run to the end, so a plain integer such as 42 is accepted by the check below.
            if (pos > end) {
                start = pos;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(pos) == '.') {
                    pos++;
                    for (start = pos; start <= end && ((str.charAt(start) - '0') & 0xffff) < 10; start++) {
                    }
                    hasFractionDigits = pos != start;
                } else {
                    start = pos;
                    hasFractionDigits = false;
                }
                // No digits on either side of the point, as in e5, leaves only a named special
                // value that fills the rest of the text.
                if (!hasIntegerDigits && !hasFractionDigits) {
                    String special;
                    if (end == start + 2) {
                        special = "";
                    } else if (end == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringScan.indexOf(str, special, start, false) != start) {
                        start = -1;
                    } else {
                        start = end + 1;
                    }
                }
            }
            if (start == -1) {
                return false;
            }
            if (start > end) {
                return true;
            }
        }
        // start now points just after the mantissa; that character must be the exponent marker (p
        // for hex, e for decimal) or, for decimal only, a final f or d.
        int index = start + 1;
        int marker = str.charAt(start) | 0x20;
        if (marker != (hex ? 'p' : 'e')) {
            // 1.5f passes because the suffix is the last character; 1.5fx fails because index
            // still lies within the text.
            return !hex && (marker == 'f' || marker == 'd') && index > end;
        }
        // A marker with nothing after it, as in 1e, is rejected.
        if (index > end) {
            return false;
        }
        // An exponent sign must be followed by more characters, so 1e+ is rejected.
        if (str.charAt(index) == '+' || str.charAt(index) == '-') {
            index = start + 2;
            if (index > end) {
                return false;
            }
        }
        for (; index <= end && ((str.charAt(index) - '0') & 0xffff) < 10; index++) {
        }
        if (index > end) {
            return true;
        }
        // One trailing f or d may follow the exponent digits, as in 2e10d.
        if (index == end) {
            int suffix = str.charAt(index) | 0x20;
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }

    public static Double toDoubleOrNull(String str) {
        try {
            if (isParsableDouble(str)) {
                return Double.parseDouble(str);
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
