/*
 * Renders a GeneratedMessageLite as indented text by reflection. printMessage scans the message
 * class for get, has and set methods and decides which fields to print. It hands each field to
 * printField, which writes name and value lines and recurses into nested messages and map entries
 * with the indent raised by 2. Getters sit in a TreeMap, so known fields appear in order of getter
 * name, and unknown fields follow them by field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * A shared buffer of 80 spaces, filled once when the class loads, from which appendIndent
     * copies.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends count spaces in chunks of at most 80, e.g. 170 gives 80, 80 and 10. Zero or a
     * negative count appends nothing.
     */
    public static void appendIndent(int count, StringBuilder sb) {
        int chunk;
        while (count > 0) {
            chunk = 80;
            if (count <= 80) {
                chunk = count;
            }
            sb.append(SPACES, 0, chunk);
            count -= chunk;
        }
    }

    public static void printField(StringBuilder sb, int indent, String name, Object value) {
        // Repeated values print one line per element under the same name. A list [1, 2] named
        // "tags" at indent 2 gives "\n  tags: 1\n  tags: 2".
        if (value instanceof List) {
            Iterator it = ((List) value).iterator();
            while (it.hasNext()) {
                printField(sb, indent, name, it.next());
            }
            return;
        } else if (value instanceof Map) {
            // Each map entry reaches the Map.Entry branch below and prints as a block with key and
            // value one level deeper.
            Iterator it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                printField(sb, indent, name, it.next());
            }
            return;
        } else {
            // Each field starts on a new line at the given indent.
            sb.append('\n');
            appendIndent(indent, sb);
            if (!name.isEmpty()) {
                // Convert camelCase to snake_case.
                StringBuilder snakeCase = new StringBuilder();
                // "fooBar" becomes "foo_bar" and "URL" becomes "u_r_l". The first character is
                // lowercased without an underscore.
                snakeCase.append(Character.toLowerCase(name.charAt(0)));
                for (int index = 1; index < name.length(); index++) {
                    char c = name.charAt(index);
                    if (Character.isUpperCase(c)) {
                        snakeCase.append("_");
                    }
                    snakeCase.append(Character.toLowerCase(c));
                }
                name = snakeCase.toString();
            }
            sb.append(name);
            if (value instanceof String) {
                sb.append(": \"");
                InternalUtf8 charset = InternalUtf8.a;
                String text = (String) value;
                ByteString empty = ByteString.h;
                // Strings are encoded with InternalUtf8.a, wrapped in a ByteString and passed
                // through TextFormatEscaper.k, like the ByteString branch.
                sb.append(TextFormatEscaper.k(new ByteString(text.getBytes(charset))));
                sb.append('\"');
                return;
            } else if (value instanceof ByteString) {
                sb.append(": \"");
                ByteString bytes = (ByteString) value;
                sb.append(TextFormatEscaper.k(bytes));
                sb.append('\"');
                return;
            } else if (value instanceof GeneratedMessageLite) {
                sb.append(" {");
                // Nested fields print at indent plus 2, and the closing brace returns to the
                // field's own indent on a new line.
                printMessage((GeneratedMessageLite) value, sb, indent + 2);
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
                return;
            } else if (value instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry entry = (Map.Entry) value;
                int childIndent = indent + 2;
                printField(sb, childIndent, "key", entry.getKey());
                printField(sb, childIndent, "value", entry.getValue());
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
                return;
            } else {
                // Any other value, such as a number or enum, is written through its toString.
                sb.append(": ");
                sb.append(value);
                return;
            }
        }
    }

    public static void printMessage(GeneratedMessageLite message, StringBuilder sb, int indent) {
        HashSet setters = new HashSet<>();
        HashMap hasMethods = new HashMap<>();
        TreeMap getters = new TreeMap<>();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        int index = 0;
        for (Method method : declaredMethods) {
            // Static methods and names shorter than three characters are ignored. Setters are
            // recorded by name alone, while has and get methods must be public and take no
            // parameters.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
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
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            // Stripping "get" turns "getTagsList" into "TagsList", which prints as "tags".
            String fieldName = ((String) entry.getKey()).substring(3);
            // "OrBuilderList" getters and a bare "getList" are not treated as repeated fields.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 4), GeneratedMessageLite.e(getter, message));
                    continue;
                }
            }
            // "getLabelsMap" prints as "labels" only when it returns Map, is public and is not
            // @Deprecated.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 3), GeneratedMessageLite.e(getter, message));
                    continue;
                }
            }
            // Only fields with a setter; skip the bytes variant of a string field.
            if (!setters.contains("set".concat(fieldName))
                    || fieldName.endsWith("Bytes") && getters.containsKey("get".concat(fieldName.substring(0, fieldName.length() - 5)))) {
                continue;
            }
            Method getter = (Method) entry.getValue();
            Method hasMethod = (Method) hasMethods.get("has".concat(fieldName));
            if (getter != null) {
                Object value = GeneratedMessageLite.e(getter, message);
                boolean present;
                if (hasMethod == null) {
                    // Without a has-method, a field is printed only when it differs from its default.
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !(Boolean) value;
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Long) {
                        isDefault = ((Long) value).longValue() == 0L;
                    } else if (value instanceof Float) {
                        // Raw bits are compared, so -0.0 counts as set and is printed while 0.0 is
                        // not.
                        isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                    } else if (value instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString) {
                        isDefault = value.equals(ByteString.h);
                    } else if (value instanceof AbstractMessageLite) {
                        // A nested message counts as default only when it is the same object as
                        // the result of its c(6).
                        isDefault = value == (GeneratedMessageLite) ((GeneratedMessageLite) value).c(6);
                    } else if (value instanceof Enum) {
                        isDefault = ((Enum) value).ordinal() == 0;
                    } else {
                        // Any other type, such as a list without the List suffix handling, counts
                        // as set and is printed.
                        isDefault = false;
                    }
                    present = true;
                    if (isDefault) {
                        present = false;
                    }
                } else {
                    // With a has method its result alone decides, so an explicitly set zero is
                    // still printed.
                    present = (Boolean) GeneratedMessageLite.e(hasMethod, message);
                }
                if (present) {
                    printField(sb, indent, fieldName, value);
                }
            }
        }
        UnknownFieldSetLite unknownFields = message.unknownFields;
        // A stored tag of 90 shifted right by 3 prints as field 11.
        if (unknownFields != null) {
            // index is still 0 here. Unknown fields come after all known ones.
            for (; index < unknownFields.a; index++) {
                // The field number is the tag without its three wire-type bits.
                printField(sb, indent, String.valueOf(unknownFields.b[index] >>> 3), unknownFields.c[index]);
            }
        }
    }
}
