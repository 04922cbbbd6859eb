// Stand-in for DataStore's PreferencesProto.Value, used only by the copied library code in AppUtils.
package unnamed;

/**
 * Getters give fixed defaults, setters drop their argument and newBuilder gives null, unlike
 * DataStore's message, which keeps the values it is given.
 */
public abstract class PrefValue {
    public static ProtoBuilder newBuilder() {
        return null;
    }

    public int getValueCase() {
        return 0;
    }

    public boolean getBoolean() {
        return false;
    }

    public float getFloat() {
        return 0;
    }

    public double getDouble() {
        return 0;
    }

    public int getInteger() {
        return 0;
    }

    public long getLong() {
        return 0;
    }

    public String getString() {
        return null;
    }

    public PrefStringSet getStringSet() {
        return null;
    }

    public ByteStr getBytes() {
        return null;
    }

    public void setBoolean(boolean value) {
    }

    public void setFloat(float value) {
    }

    public void setDouble(double value) {
    }

    public void setInteger(int value) {
    }

    public void setLong(long value) {
    }

    public void setString(String value) {
    }

    public void setStringSet(PrefStringSet value) {
    }

    public void setBytes(ByteStr value) {
    }
}
