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

/**
 * Prints a message object as indented text, finding its fields by reflection over get, has and set
 * methods.
 */
public abstract class TextFormatPrinter {
    /**
     * Indentation is copied from this 80-space buffer in chunks.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends i spaces in chunks of at most 80, e.g. 170 gives 80, 80 and 10. Zero or a negative
     * value appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        int i2;
        while (i > 0) {
            i2 = 80;
            if (i <= 80) {
                i2 = i;
            }
            sb.append(SPACES, 0, i2);
            i -= i2;
        }
    }

    public static void printField(StringBuilder sb, int i, String str, Object obj) {
        // A list prints one line per element under the same name. A map prints one key/value block
        // per entry.
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                printField(sb, i, str, it.next());
            }
            return;
        } else if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                printField(sb, i, str, (Map.Entry) it2.next());
            }
            return;
        } else {
            // Each field starts on a new line indented by i.
            sb.append('\n');
            appendIndent(i, sb);
            if (!str.isEmpty()) {
                // Convert camelCase to snake_case.
                StringBuilder sb2 = new StringBuilder();
                // e.g. "versionCode" becomes "version_code", and "URL" becomes "u_r_l".
                sb2.append(Character.toLowerCase(str.charAt(0)));
                for (int i2 = 1; i2 < str.length(); i2++) {
                    char charAt = str.charAt(i2);
                    if (Character.isUpperCase(charAt)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(charAt));
                }
                str = sb2.toString();
            }
            sb.append(str);
            if (obj instanceof String) {
                sb.append(": \"");
                InternalUtf8 charset = InternalUtf8.a;
                String str2 = (String) obj;
                ByteString empty = ByteString.h;
                // A string is encoded to bytes and printed the same way as a byte value, inside
                // quotes.
                sb.append(TextFormatEscaper.k(new ByteString(str2.getBytes(charset))));
                sb.append('\"');
                return;
            } else if (obj instanceof ByteString) {
                sb.append(": \"");
                ByteString bytes = (ByteString) obj;
                sb.append(TextFormatEscaper.k(bytes));
                sb.append('\"');
                return;
            } else if (obj instanceof GeneratedMessageLite) {
                sb.append(" {");
                // Nested content is indented 2 more, and the closing brace returns to the outer
                // indent.
                printMessage((GeneratedMessageLite) obj, sb, i + 2);
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
                return;
            } else if (obj instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry entry = (Map.Entry) obj;
                int i3 = i + 2;
                printField(sb, i3, "key", entry.getKey());
                printField(sb, i3, "value", entry.getValue());
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
                return;
            } else {
                sb.append(": ");
                sb.append(obj);
                return;
            }
        }
    }

    public static void printMessage(GeneratedMessageLite message, StringBuilder sb, int i) {
        HashSet setters = new HashSet<>();
        HashMap hasMethods = new HashMap<>();
        // A TreeMap orders fields alphabetically by getter name, not by declaration.
        TreeMap getters = new TreeMap<>();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        int i2 = 0;
        for (Method method : declaredMethods) {
            // Static methods and names shorter than 3 characters are ignored. Setters are recorded
            // regardless of visibility or parameters, while has and get methods must be public and
            // take no arguments.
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
            String str = ((String) entry.getKey()).substring(3);
            // "getFooList" returning a List prints as field "Foo". OrBuilderList getters and a
            // bare "getList" are excluded.
            if (str.endsWith("List") && !str.endsWith("OrBuilderList") && !str.equals("List")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(sb, i, str.substring(0, str.length() - 4), GeneratedMessageLite.e(getter, message));
                    continue;
                }
            }
            // "getFooMap" prints as "Foo" only when it is public, returns a Map and is not
            // deprecated.
            if (str.endsWith("Map") && !str.equals("Map")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    printField(sb, i, str.substring(0, str.length() - 3), GeneratedMessageLite.e(getter, message));
                    continue;
                }
            }
            // Only fields with a setter; skip the bytes variant of a string field.
            if (!setters.contains("set".concat(str))
                    || str.endsWith("Bytes") && getters.containsKey("get".concat(str.substring(0, str.length() - 5)))) {
                continue;
            }
            Method getter = (Method) entry.getValue();
            Method hasMethod = (Method) hasMethods.get("has".concat(str));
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
                        // Raw bits are compared, so -0.0 counts as not default and is printed.
                        isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                    } else if (value instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString) {
                        isDefault = value.equals(ByteString.h);
                    } else if (value instanceof AbstractMessageLite) {
                        isDefault = value == (GeneratedMessageLite) ((GeneratedMessageLite) (AbstractMessageLite) value).c(6);
                    } else if (value instanceof Enum) {
                        // An enum is default only at ordinal 0.
                        isDefault = ((Enum) value).ordinal() == 0;
                    } else {
                        isDefault = false;
                    }
                    present = true;
                    if (isDefault) {
                        present = false;
                    }
                } else {
                    // When a has-method exists it decides alone, so a set field equal to its
                    // default is still printed.
                    present = (Boolean) GeneratedMessageLite.e(hasMethod, message);
                }
                if (present) {
                    printField(sb, i, str, value);
                }
            }
        }
        UnknownFieldSetLite unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // i2 is still 0 here. Unknown fields come after all known ones.
            for (; i2 < unknownFields.a; i2++) {
                // The field number is the tag without its three wire-type bits.
                printField(sb, i, String.valueOf(unknownFields.b[i2] >>> 3), unknownFields.c[i2]);
            }
        }
    }
}
