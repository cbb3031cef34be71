/*
 * Renders a message object as indented text of the form name: value or name { ... }, finding its
 * fields by reflection. printMessage collects the message class's setters and its public
 * no-argument has and get methods, walks the getters in alphabetical order, and hands each list,
 * map or scalar field to appendField, followed by unknown fields named by number. appendField
 * expands lists and maps into repeated entries, converts names to snake_case, quotes and escapes
 * strings and bytes, and recurses into nested messages two spaces deeper.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder sb) {
        // Appends in chunks of at most 80, so an indent of 170 takes 80, 80 and 10; zero or a
        // negative indent appends nothing.
        while (indent > 0) {
            int chunkSize = SPACES.length;
            if (indent <= chunkSize) {
                chunkSize = indent;
            }
            sb.append(SPACES, 0, chunkSize);
            indent -= chunkSize;
        }
    }

    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        // Each list element is printed as its own field under the same name, so an empty list
        // prints nothing at all.
        if (value instanceof List) {
            for (Object item : (List) value) {
                appendField(sb, indent, name, item);
            }
            return;
        }
        boolean isMap = value instanceof Map;
        // Maps skip this branch and fall to the final loop, which prints each entry as a separate
        // field under the map's name.
        if (!isMap) {
            sb.append('\n');
            appendIndent(indent, sb);
            // An empty name is printed as is; otherwise fooBarId becomes foo_bar_id, and each
            // capital gets its own underscore, so URL becomes u_r_l.
            if (!name.isEmpty()) {
                // camelCase field name to snake_case
                StringBuilder formatted = new StringBuilder();
                formatted.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char c = name.charAt(i);
                    if (Character.isUpperCase(c)) {
                        formatted.append("_");
                    }
                    formatted.append(Character.toLowerCase(c));
                }
                name = formatted.toString();
            }
            sb.append(name);
            boolean isString = value instanceof String;
            if (isString) {
                sb.append(": \"");
                String text = (String) value;
                ImmutableBytes empty = ImmutableBytes.EMPTY;
                // Strings are encoded with DEFAULT_CHARSET and escaped through the same byte
                // escaper as byte fields.
                sb.append(ViewUtils.escapeBytes(new ImmutableBytes(text.getBytes(TextEncoding.DEFAULT_CHARSET))));
                sb.append('\"');
                return;
            }
            if (value instanceof ImmutableBytes) {
                sb.append(": \"");
                sb.append(ViewUtils.escapeBytes((ImmutableBytes) value));
                sb.append('\"');
                return;
            }
            if (value instanceof ByteSource) {
                sb.append(" {");
                // Nested messages print two spaces deeper, with the closing brace on its own line
                // at the original indent.
                printMessage((ByteSource) value, sb, indent + 2);
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
                return;
            }
            if (value instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry entry = (Map.Entry) value;
                int nestedIndent = indent + 2;
                // A map entry prints as a block holding key and value subfields.
                appendField(sb, nestedIndent, "key", entry.getKey());
                appendField(sb, nestedIndent, "value", entry.getValue());
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
                return;
            }
            // Anything else prints through its toString, so an Integer 5 gives name: 5.
            sb.append(": ");
            sb.append(value);
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
            appendField(sb, indent, name, entry);
        }
    }

    public static void printMessage(ByteSource message, StringBuilder out, int indent) {
        boolean hasValueZero;
        HashSet<String> setters = new HashSet<>();
        HashMap<String, Method> hasMethods = new HashMap<>();
        // The sorted map makes fields print in alphabetical order of their getter names.
        TreeMap<String, Method> getters = new TreeMap<>();

        // getDeclaredMethods sees only methods declared on the message's own class, not inherited
        // ones.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                // Setters are recorded whatever their visibility or parameters; they only decide
                // which plain getters count as fields.
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }

        for (Map.Entry entry : getters.entrySet()) {
            String getterName = ((String) entry.getKey()).substring(3);

            boolean handledList = false;
            // A getter such as getItemsList that returns List prints each element under the name
            // Items; OrBuilderList getters and a bare getList are left to the later checks.
            if (getterName.endsWith("List") && !getterName.endsWith("OrBuilderList") && !getterName.equals("List")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    appendField(out, indent, getterName.substring(0, getterName.length() - 4),
                            ByteSource.invokeMethod(getter, message));
                    handledList = true;
                }
            }
            if (handledList) continue;

            boolean handledMap = false;
            // Map getters count only when public, not deprecated and typed as Map, and print under
            // the name with Map removed.
            if (getterName.endsWith("Map") && !getterName.equals("Map")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class) &&
                        !getter.isAnnotationPresent(Deprecated.class) &&
                        Modifier.isPublic(getter.getModifiers())) {
                    appendField(out, indent, getterName.substring(0, getterName.length() - 3),
                            ByteSource.invokeMethod(getter, message));
                    handledMap = true;
                }
            }
            if (handledMap) continue;

            // A remaining getter is a field only when a matching setter exists, for example
            // getName with setName.
            if (setters.contains("set" + getterName)) {
                // getNameBytes is skipped when getName also exists, so a string field prints once.
                if (getterName.endsWith("Bytes") && getters.containsKey("get" + getterName.substring(0, getterName.length() - 5))) {
                    continue;
                }

                Method getter = (Method) entry.getValue();
                Method hasMethod = hasMethods.get("has" + getterName);
                if (getter != null) {
                    Object value = ByteSource.invokeMethod(getter, message);
                    boolean shouldPrint;
                    if (hasMethod == null) {
                        // without a has-method, print only values that differ from the default
                        boolean isNotFalse;
                        if (value instanceof Boolean) {
                            isNotFalse = (Boolean) value;
                        } else {
                            if (value instanceof Integer) {
                                hasValueZero = ((Integer) value).intValue() == 0;
                            } else if (value instanceof Float) {
                                // Raw bits are compared, so 0.0 counts as default while -0.0 does
                                // not and prints.
                                hasValueZero = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                            } else if (value instanceof Double) {
                                hasValueZero = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
                            } else if (value instanceof String) {
                                hasValueZero = value.equals("");
                            } else if (value instanceof ImmutableBytes) {
                                hasValueZero = value.equals(ImmutableBytes.EMPTY);
                            } else if (value instanceof LiteMessage) {
                                // A message counts as default only when it is the same object that
                                // dynamicMethod(6) returns.
                                hasValueZero = value == (ByteSource) ((ByteSource) (LiteMessage) value).dynamicMethod(6);
                            } else {
                                // Enums are default at ordinal 0; any other type, such as a Long
                                // of 0, is never treated as default and always prints.
                                hasValueZero = value instanceof Enum && ((Enum) value).ordinal() == 0;
                            }
                            isNotFalse = !hasValueZero;
                        }
                        shouldPrint = isNotFalse;
                    } else {
                        // With a has-method its answer alone decides, so a zero value still prints
                        // when has returns true.
                        shouldPrint = (Boolean) ByteSource.invokeMethod(hasMethod, message);
                    }
                    if (shouldPrint) {
                        appendField(out, indent, getterName, value);
                    }
                }
            }
        }

        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                int tag = unknownFields.tags[i];
                // Unknown fields are named by the tag shifted right by 3, so tag 26 prints as
                // field 3.
                appendField(out, indent, String.valueOf(tag >>> 3), unknownFields.values[i]);
            }
        }
    }
}
