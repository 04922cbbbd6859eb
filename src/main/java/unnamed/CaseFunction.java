/*
 * A single Function1 whose behaviour is picked by the caseId given at construction; each case
 * casts the argument to the type it expects, so a wrong type throws ClassCastException. Many cases
 * only cast and return Unit, while the others compute a flag, a context, resources, a hex string
 * or a profile, or write semantics or properties to the argument.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class CaseFunction implements Function1 {
    public final int caseId;

    public CaseFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.caseId;
        boolean notSpecial = false;
        UnitValue unit = UnitValue.instance;
        switch (i) {
            // True unless the holder is non-null with status 2; for example, null gives true and
            // status 2 gives false.
            case 0: {
                StatusHolder holder = (StatusHolder) arg;
                return Boolean.valueOf(!(holder != null && holder.status == 2));
            }
            case 1: {
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                return unit;
            }
            case 2: {
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                return unit;
            }
            // Unwraps only one level: a ContextWrapper yields its base context, and any other
            // context yields null.
            case 3: {
                Context context = (Context) arg;
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            }
            case 4: {
                Candidate candidate = (Candidate) arg;
                return Boolean.TRUE;
            }
            case 5: {
                SourceNode node = (SourceNode) arg;
                return NodeConverters.convert(node);
            }
            case 6: {
                ValueBox value = (ValueBox) arg;
                return value;
            }
            // Reads the configuration local first, then returns the resources of the context
            // local.
            case 7: {
                LocalReader reader = (LocalReader) arg;
                LocalKey configuration = AndroidLocals.configuration;
                reader.getClass();
                LocalAccess.read(reader, configuration);
                return ((Context) LocalAccess.read(reader, AndroidLocals.context)).getResources();
            }
            case 8: {
                SourceNode node = (SourceNode) arg;
                return NodeConverters.convert(node);
            }
            case 9: {
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                KProperty[] properties = SemanticsSetters.properties;
                receiver.set(SemanticsKeys.markerProperty, unit);
                return unit;
            }
            // The getClass call throws a NullPointerException for a null argument; otherwise only
            // Unit is returned.
            case 10:
                ((Long) arg).getClass();
                return unit;
            case 11: {
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                KProperty[] properties = SemanticsSetters.properties;
                receiver.set(SemanticsKeys.flagProperty, unit);
                return unit;
            }
            case 12:
                ((Long) arg).getClass();
                return unit;
            case 13: {
                HostScope scope = (HostScope) arg;
                return unit;
            }
            // A null argument passes the cast and fails instanceof, so it also yields true.
            case 14:
                if (!(((StateEntry) arg) instanceof SpecialEntry)) {
                    notSpecial = true;
                }
                return Boolean.valueOf(notSpecial);
            // Formats the byte as two lowercase hex digits; %x treats a negative byte as unsigned,
            // so 10 gives "0a" and -1 gives "ff".
            case 15: {
                Byte b = (Byte) arg;
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            }
            case 16: {
                Byte b = (Byte) arg;
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            }
            case 17: {
                HostScope scope = (HostScope) arg;
                return unit;
            }
            case 18: {
                CellValue cell = (CellValue) arg;
                return cell;
            }
            case 19: {
                TreeNode node = (TreeNode) arg;
                node.getClass();
                SharedStatics.register(node);
                return unit;
            }
            case 20:
                ((TreeNode) arg).refresh();
                return unit;
            // The extent is the upper 32 bits of the packed value; for example, 0x0000000500000003
            // gives 5. The fraction is always reset to 0.
            case 21: {
                PropertySink sink = (PropertySink) arg;
                sink.put(PropertyKeys.extentKey, (int) (sink.source().packedValue() >> 32));
                sink.put(PropertyKeys.fractionKey, 0.0f);
                return unit;
            }
            case 22: {
                ConfigScope scope = (ConfigScope) arg;
                return unit;
            }
            // Unboxing throws on null; otherwise the same Long is returned unchanged.
            case 23:
                ((Long) arg).longValue();
                return arg;
            case 24:
                ((DisposableEffectResult) arg).dispose();
                return unit;
            case 25: {
                HostScope scope = (HostScope) arg;
                return unit;
            }
            case 26: {
                HostScope scope = (HostScope) arg;
                return unit;
            }
            // Devices reporting the leanback feature get TvProfile; all others get DefaultProfile.
            case 27: {
                LocalReader reader = (LocalReader) arg;
                LocalKey contextKey = AndroidLocals.context;
                reader.getClass();
                if (!((Context) LocalAccess.read(reader, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    DefaultProfiles.instance.getClass();
                    return DefaultProfile.value;
                }
                return TvProfile.value;
            }
            case 28:
                SemanticsSetters.assignInt((SemanticsReceiver) arg, 0);
                return unit;
            // Any other caseId, negative ones included, casts to SemanticsReceiver and returns
            // Unit.
            default: {
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                return unit;
            }
        }
    }
}
