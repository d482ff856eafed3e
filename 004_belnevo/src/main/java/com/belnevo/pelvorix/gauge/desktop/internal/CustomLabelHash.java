package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ac;
import com.belnevo.desktop.internal.bn;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Text.RegularExpressions.MatchCollection;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ab;
import com.belnevo.sfxnet.internal.ae;
import com.belnevo.sfxnet.internal.ax;
import com.belnevo.sfxnet.internal.bg;
import com.belnevo.sfxnet.internal.co;
import com.belnevo.sfxnet.internal.ej;
import com.belnevo.sfxnet.internal.ly;
import com.belnevo.sfxnet.internal.tm;
import com.belnevo.sfxnet.internal.uo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Maps Double keys to label strings for one Scale; every put and Clear notifies that scale.
 */
public class CustomLabelHash extends Object implements bn, ab, Serializable {
    private Hashtable entries = (Hashtable) null;
    private Scale scale = (Scale) null;
    private static final long serialVersionUID = 991460413L;

    /**
     * scale must not be null, because put and Clear call onChanged on it.
     */
    public CustomLabelHash(Scale scale) {
        this.scale = scale;
        this.entries = new Hashtable();
    }

    public Int32 z() {
        return this.entries.z();
    }

    /**
     * Each enumerated entry's key is cast to Double, so any other key type fails with
     * ClassCastException.
     */
    public Double[] getKeys() {
        ArrayList enumList = new ArrayList();
        try {
            ax enumerator = ((ab) this.entries).C();
            while (Boolean.t(enumerator.aX(), new Boolean(true)).mValue) {
                enumList.f(((Double) ((tm) (java.lang.Object) enumerator.aW()).rf()).tO());
            }
        } catch (Throwable e) {
            throw e;
        }
        enumList.D();
        return (Double[]) (Double[]) Array.c(enumList.b(Type.c(Double.class)));
    }

    public String serialize() {
        bg builder = new bg();
        String separator = new String(", ");
        Double[] keys = getKeys();
        Double key = null;

        // Keys whose lookup gives null are left out of the text.
        for (Double d : keys) {
            key = d;
            String value = lookup(key.tO());
            if (!String.J(value, (String) null).mValue) {
                builder.a(new String("key='{0}', value='{1}'"), key.tO(), value);
                builder.v(new String(", "));
            }
        }

        // Drop the trailing separator.
        if (Int32.s(new Int32(keys.length), new Int32(0)).mValue) {
            builder.D(Int32.k(builder.bn(), new String(", ").bn()));
        }
        if (String.J(builder.n().tC(), String.yO).mValue) {
            return (String) null;
        }
        return builder.n();
    }

    /**
     * Clear runs before any check, so null text leaves the hash empty, and an error partway
     * through keeps only the pairs added before it.
     */
    public void parse(String text) {
        Clear();
        if (String.A(text, (String) null).mValue) {
            if (String.A(text.tC(), String.yO).mValue) {
                String stripped = text.tC();
                new ly(String.d(new String("Error when converting \"{0}\" to {1}"), new Object[]{text, gH()}));
                // Accepts repeated key='...', value='...' pairs with optional whitespace, the same
                // form serialize writes; a quoted part cannot contain a single quote. For example
                // "key='1.5', value='Low'" adds 1.5 -> "Low".
                MatchCollection matches = new uo(new String("\\s*key\\s*=\\s*'([^']*)'\\s*,\\s*value\\s*=\\s*'([^']*)'\\s*"), ej.a.e(ej.fs.mUnderlyingValue, ej.ft.mUnderlyingValue).gB()).bm(stripped);
                if (Int32.B(matches.z(), new Int32(0)).mValue) {
                    throwConversionError(text, (co) null);
                }
                try {
                    ax enumerator = ((ab) matches).C();
                    while (Boolean.t(enumerator.aX(), new Boolean(true)).mValue) {
                        ae match = (ae) (java.lang.Object) enumerator.aW();
                        Double key = new Double(0.0d);
                        try {
                            // A key that is not a number ends parsing here, since
                            // throwConversionError always throws.
                            key.I(Double.bR(match.aB().f(new Int32(1)).fG()));
                        } catch (co e) {
                            throwConversionError(text, e);
                        }
                        put(key.tO(), match.aB().f(new Int32(2)).fG());
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    public String lookup(Double value) {
        Object obj = this.entries.t(value.tO());
        return obj instanceof String ? (String) obj : (String) null;
    }

    public void put(Double value, String text) {
        if (String.J(text, (String) null).mValue) {
            this.entries.i(value.tO());
        } else {
            this.entries.c(value.tO(), text);
        }
        notifyChanged();
    }

    /**
     * Serializes only when readOnly is true, and parses the property's value after the serializer
     * call only when it is false.
     */
    public void a(Boolean readOnly, ac serializer) {
        String value = (String) null;
        if (readOnly.mValue) {
            value = serialize();
        }
        ac.j proterty = new ac.j(new String("Value"), value);
        serializer.a(proterty).ld();
        String newValue = proterty.iK;
        if (Boolean.K(readOnly).mValue) {
            parse(newValue);
        }
    }

    public ax C() {
        return ((ab) this.entries.dc()).C();
    }

    private void notifyChanged() {
        this.scale.onChanged();
    }

    public void Clear() {
        this.entries.Clear();
        notifyChanged();
    }

    public Boolean ShouldSerializeSerializedValue() {
        return Int32.s(z(), new Int32(0));
    }

    /**
     * Never returns: both branches throw ly, and only the second one passes e along as well.
     */
    private static void throwConversionError(String value, co e) {
        String message = String.d(new String("Error when converting \"{0}\" to {1}"), new Object[]{value, Type.c(CustomLabelHash.class)});
        if (co.a(e, (co) null).mValue) {
            throw new ly(message);
        }
        throw new ly(message, e);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * write(1) emits a single version byte, which readObject reads back with readByte; entries and
     * scale must stay in this order for readObject.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.write(1);
        oos.writeObject(this.entries);
        oos.writeObject(this.scale);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // A version of 0 or less reads nothing, leaving entries and scale null.
        byte version = ois.readByte();
        int i = 0;
        if (version > 0) {
            this.entries = (Hashtable) ois.readObject();
        }
        if (version > 0) {
            this.scale = (Scale) ois.readObject();
        }
    }
}
