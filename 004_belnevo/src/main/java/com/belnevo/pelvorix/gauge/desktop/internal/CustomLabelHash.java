/*
 * Keeps a map from Double label values to label text for a Scale and converts it to and from one
 * text form. Every put and Clear tells the owning scale to invalidate its gauge. serialize walks
 * the keys in sorted order and writes key='k', value='v' pairs joined by ", "; parse clears the
 * map and rebuilds it from that form with a regular expression, raising ConversionException on
 * text it cannot read. persistProperties ties the two together through an ObjectSerializer string
 * property named Value, and writeObject and readObject store the map and scale behind a leading
 * version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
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
import java.util.regex.Pattern;
import com.belnevo.sfxnet.internal.ax;
import com.belnevo.sfxnet.internal.bg;
import com.belnevo.sfxnet.internal.co;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.ConversionException;
import com.belnevo.sfxnet.internal.DictionaryEntry;
import java.util.regex.Matcher;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CustomLabelHash extends Object implements Persistable, ab, Serializable {
    private Hashtable entries = (Hashtable) null;
    private Scale scale = (Scale) null;
    private static final long serialVersionUID = 991460413L;

    /**
     * The scale must not be null, since each put and Clear calls its invalidateGauge.
     */
    public CustomLabelHash(Scale scale) {
        this.scale = scale;
        this.entries = new Hashtable();
    }

    public Int32 getCount() {
        return this.entries.getCount();
    }

    /** The keys (the label values). */
    public com.belnevo.sfxnet.internal.Enumerator getEnumerator() { return ((com.belnevo.sfxnet.internal.Enumerable) this.entries.getKeys()).getEnumerator(); }

    /**
     * Copies every key out of the hashtable and sorts them, so callers and serialize see the label
     * values in sorted order rather than hash order.
     */
    public Double[] getKeys() {
        ArrayList enumList = new ArrayList();
        try {
            com.belnevo.sfxnet.internal.Enumerator enumerator = this.entries.getEnumerator();
            while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue) {
                enumList.add(((Double) ((DictionaryEntry) (java.lang.Object) enumerator.getCurrent()).getKey()).cloneDouble());
            }
        } catch (Throwable e) {
            throw e;
        }
        enumList.sort();
        return (Double[]) (Double[]) Array.toObjectArray(enumList.toArray(Type.fromClass(Double.class)));
    }

    /**
     * Builds the text from keys in sorted order, so {20: High, 10: Low} is written as key='10',
     * value='Low', key='20', value='High'; keys whose lookup is null are skipped.
     */
    public String serialize() {
        bg builder = new bg();
        String separator = new String(", ");
        Double[] keys = getKeys();
        Double key = null;

        for (Double d : keys) {
            key = d;
            String value = lookup(key.cloneDouble());
            if (!String.equal(value, (String) null).mValue) {
                builder.a(new String("key='{0}', value='{1}'"), key.cloneDouble(), value);
                builder.v(new String(", "));
            }
        }

        // Drop the trailing separator.
        if (Int32.notEqual(new Int32(keys.length), new Int32(0)).mValue) {
            builder.D(Int32.opSubtraction(builder.bn(), new String(", ").getLength()));
        }
        // An empty map, or one whose lookups all came back null, serializes to null instead of
        // empty text.
        if (String.equal(builder.n().trim(), String.Empty).mValue) {
            return (String) null;
        }
        return builder.n();
    }

    /**
     * Replaces the whole content; null or blank text leaves the map empty, and each parsed pair
     * goes through put, so the scale is notified once per pair plus once for the clear.
     */
    public void parse(String text) {
        Clear();
        if (String.notEqual(text, (String) null).mValue) {
            if (String.notEqual(text.trim(), String.Empty).mValue) {
                String stripped = text.trim();
                new ConversionException(String.format(new String("Error when converting \"{0}\" to {1}"), new Object[]{text, getNetType()}));
                // Each pair is key='...', value='...' with free spacing and case-insensitive
                // words; quotes inside a key or value cannot be expressed, since both groups stop
                // at the first single quote.
                Matcher matches = Pattern.compile("\\s*key\\s*=\\s*'([^']*)'\\s*,\\s*value\\s*=\\s*'([^']*)'\\s*", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(stripped.toString());
                // Text with no matching pair at all raises ConversionException rather than leaving
                // an empty map silently.
                if (!matches.find()) {
                    throwConversionError(text, (co) null);
                }
                try {
                    // The find above advanced the matcher, so it is reset before the loop to keep
                    // the first pair.
                    matches.reset();
                    while (matches.find()) {
                        Matcher match = matches;
                        Double key = new Double(0.0d);
                        try {
                            // A key that is not a number, for example key='abc', is wrapped as the
                            // cause of a ConversionException.
                            key.set(Double.parse(new String(match.group(1)), (com.belnevo.sfxnet.internal.IFormatProvider) null));
                        } catch (co e) {
                            throwConversionError(text, e);
                        }
                        // A later pair with the same key replaces an earlier one, since put stores
                        // by key.
                        put(key.cloneDouble(), new String(match.group(2)));
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    public String lookup(Double value) {
        Object obj = this.entries.get(value.cloneDouble());
        // Returns null both for a missing key and for a stored value that is not a String.
        return obj instanceof String ? (String) obj : (String) null;
    }

    public void put(Double value, String text) {
        // Null text takes a separate branch and does not store a String, so lookup then returns
        // null for that key.
        if (String.equal(text, (String) null).mValue) {
            this.entries.asObject(value.cloneDouble());
        } else {
            this.entries.set(value.cloneDouble(), text);
        }
        notifyChanged();
    }

    /**
     * When readOnly is true the current map is serialized into the Value property; when false the
     * serializer's value is read back and parsed, replacing the map.
     */
    public void persistProperties(Boolean readOnly, ObjectSerializer serializer) {
        String value = (String) null;
        if (readOnly.mValue) {
            value = serialize();
        }
        ObjectSerializer.StringProperty proterty = new ObjectSerializer.StringProperty(new String("Value"), value);
        serializer.serializeString(proterty).copy();
        String newValue = proterty.value;
        if (Boolean.negate(readOnly).mValue) {
            parse(newValue);
        }
    }


    /**
     * Wraps the key enumerator so that aW, aX and aY forward to getCurrent, moveNext and reset;
     * the keys come in hashtable order, unlike getKeys.
     */
    public ax getItemEnumerator() {
        final com.belnevo.sfxnet.internal.Enumerator keys = ((com.belnevo.sfxnet.internal.Enumerable) this.entries.getKeys()).getEnumerator();
        return new ax() {
            public java.lang.Object aW() { return keys.getCurrent(); }
            public Boolean aX() { return keys.moveNext(); }
            public void aY() { keys.reset(); }
        };
    }

    private void notifyChanged() {
        this.scale.invalidateGauge();
    }

    public void Clear() {
        this.entries.Clear();
        notifyChanged();
    }

    /**
     * True only when at least one entry is present.
     */
    public Boolean ShouldSerializeSerializedValue() {
        return Int32.notEqual(getCount(), new Int32(0));
    }

    private static void throwConversionError(String value, co e) {
        String message = String.format(new String("Error when converting \"{0}\" to {1}"), new Object[]{value, Type.fromClass(CustomLabelHash.class)});
        // Without a cause the exception carries only the message; otherwise the cause is attached.
        if (co.a(e, (co) null).mValue) {
            throw new ConversionException(message);
        }
        throw new ConversionException(message, e);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The version byte read by readObject; entries and scale are restored only when it is
        // greater than zero.
        oos.write(1);
        oos.writeObject(this.entries);
        oos.writeObject(this.scale);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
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
