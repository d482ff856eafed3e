/*
 * Rebuilds per-control property values from a binary stream into a key-value table and serves them
 * as a resource bundle. The stream constructor reads, in order, an assembly table, a type table
 * with one converter per type, a property-name table, and then one record per control. Each value
 * is stored under a key made of the control name, a dot and the property name. Lookups check that
 * table first and, when a key is absent and a fallback source was given through the other
 * constructor, ask that source. The nested flag enum holds the bit masks that say which properties
 * each control record carries.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ResourceSource;
import com.belnevo.sfxnet.internal.ResourceBundleBase;
import com.belnevo.sfxnet.internal.StyleSettings;
import com.belnevo.sfxnet.internal.TypeConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public class ControlStateReader extends ResourceBundleBase implements Serializable {
    private static final long serialVersionUID = 1625464791L;

    /**
     * Creates a reader with an empty table and no fallback source, so every lookup yields null and
     * no keys are listed.
     */
    public ControlStateReader() {
    }

    // Reads assemblies, types, property names and then the stored values of each control.
    public ControlStateReader(DataStream stream) {
        Assembly[] assemblies = (Assembly[])null;
        Type[] types = (Type[])null;
        TypeConverter[] handlers = (TypeConverter[])null;
        String[] names = (String[])null;
        Int16 assemblyCount = new Int16((short)0);
        Int16 typeCount = new Int16((short)0);
        Int16 assemblyIndex = new Int16((short)0);
        // typeIndex and nameIndex double as scratch holders for plain short values further down,
        // and nameIndex also briefly holds the name count.
        Int16 typeIndex = new Int16((short)0);
        Int16 nameIndex = new Int16((short)0);
        Int16 controlCount = new Int16((short)0);
        Int16 extraPropCount = new Int16((short)0);
        String code = (String)null;
        // Every read below goes through this reader in the exact order the format lays out; one
        // extra or missing read shifts every later field.
        BinaryReader reader = new BinaryReader(stream);
        // Alias for the instance table; field initializers run before any constructor body, so
        // this is already a live, empty table even though the field is declared further down.
        Hashtable table = this.entries;
        // Taken once and used for converting every extra property string below.
        CultureInfo info = CultureInfo.getDefaultCulture();
        // Section one: a 16-bit assembly count followed by that many assembly name strings; the
        // array position of each entry is what later type records refer to.
        assemblyCount.setValue(reader.readInt16());
        assemblies = new Assembly[Int32.fromInt16(assemblyCount).mValue];
        Int16 i = new Int16((short)0);

        String assemblyName;
        while(Int16.lessThan(i, assemblyCount).mValue) {
            assemblyName = reader.readString();
            // Names beginning with "System," are not loaded; they map to the assembly that owns
            // the Boolean wrapper type, while any other name goes through
            // TypeResolver.loadAssembly with false as the second argument.
            if(assemblyName.startsWith(new String("System,")).mValue) {
                assemblies[Int32.fromInt16(i).mValue] = Type.fromClass(Boolean.class).getOwningAssembly();
            } else {
                assemblies[Int32.fromInt16(i).mValue] = TypeResolver.loadAssembly(assemblyName, new Boolean(false));
            }

            Int16.increment(i);
        }

        // Section two: a type count, then per type a 16-bit index into the assembly array and a
        // type name; one converter is looked up per type so extra properties can reuse it.
        typeCount.setValue(reader.readInt16());
        types = new Type[Int32.fromInt16(typeCount).mValue];
        handlers = new TypeConverter[Int32.fromInt16(typeCount).mValue];

        for(i = new Int16((short)0); Int16.lessThan(i, typeCount).mValue; Int16.increment(i)) {
            assemblyIndex.setValue(reader.readInt16());
            assemblyName = reader.readString();
            // assemblyIndex must be below the assembly count, or the array access throws
            // ArrayIndexOutOfBoundsException.
            types[Int32.fromInt16(i).mValue] = assemblies[Int32.fromInt16(assemblyIndex).mValue].getTypeByName(assemblyName);
            handlers[Int32.fromInt16(i).mValue] = TypeDescriptor.getConverter(types[Int32.fromInt16(i).mValue]);
        }

        // Section three: here nameIndex holds the number of property names to read, not an index.
        nameIndex.setValue(reader.readInt16());
        names = new String[Int32.fromInt16(nameIndex).mValue];

        for(i = new Int16((short)0); Int16.lessThan(i, nameIndex).mValue; Int16.increment(i)) {
            names[Int32.fromInt16(i).mValue] = reader.readString();
        }

        // Section four: one record per control, each starting with a key string and a 16-bit flag
        // word.
        controlCount.setValue(reader.readInt16());

        for(i = new Int16((short)0); Int16.lessThan(i, controlCount).mValue; Int16.increment(i)) {
            String key = reader.readString();
            // Flag bits are tested below in a fixed order, Location, Size, TabIndex, Text,
            // ExtraProp, which is the order their data appears in the record. Example: flags 75 =
            // 64+8+2+1 reads two shorts for Location, two for Size, one string for Text, then the
            // extra block, and skips TabIndex. The Hidden (16) and Disabled (32) bits cause no
            // reads here.
            PropertyFlag.Underlying flags = PropertyFlag.Underlying.fromInt(Int32.fromInt16(reader.readInt16())).copy();
            if(PropertyFlag.Underlying.isNotEqualTo(PropertyFlag.Underlying.bitAndValue(flags, PropertyFlag.Location.mUnderlyingValue), new PropertyFlag.Underlying(0)).mValue) {
                // typeIndex and nameIndex carry the two raw shorts of the point here, not indexes;
                // the first short read becomes the first PointD argument.
                typeIndex.setValue(reader.readInt16());
                nameIndex.setValue(reader.readInt16());
                table.put(String.concat(key, new String(".Location")), (new PointD(Int32.fromInt16(typeIndex.copy()), Int32.fromInt16(nameIndex.copy()))).copy());
            }

            if(PropertyFlag.Underlying.isNotEqualTo(PropertyFlag.Underlying.bitAndValue(flags, PropertyFlag.Size.mUnderlyingValue), new PropertyFlag.Underlying(0)).mValue) {
                // Same two-short layout as Location, stored as a StyleSettings under the ".Size"
                // key.
                typeIndex.setValue(reader.readInt16());
                nameIndex.setValue(reader.readInt16());
                table.put(String.concat(key, new String(".Size")), (new StyleSettings(Int32.fromInt16(typeIndex.copy()), Int32.fromInt16(nameIndex.copy())).copy()));
            }

            if(PropertyFlag.Underlying.isNotEqualTo(PropertyFlag.Underlying.bitAndValue(flags, PropertyFlag.TabIndex.mUnderlyingValue), new PropertyFlag.Underlying(0)).mValue) {
                // A single short, widened and stored as an Int32.
                typeIndex.setValue(reader.readInt16());
                table.put(String.concat(key, new String(".TabIndex")), Int32.fromInt16(typeIndex).copy());
            }

            if(PropertyFlag.Underlying.isNotEqualTo(PropertyFlag.Underlying.bitAndValue(flags, PropertyFlag.Text.mUnderlyingValue), new PropertyFlag.Underlying(0)).mValue) {
                // Text is stored as the raw string with no converter applied.
                code = reader.readString();
                table.put(String.concat(key, new String(".Text")), code);
            }

            if(PropertyFlag.Underlying.isNotEqualTo(PropertyFlag.Underlying.bitAndValue(flags, PropertyFlag.ExtraProp.mUnderlyingValue), new PropertyFlag.Underlying(0)).mValue) {
                // Extra properties: a count, then per entry a type index, a name index and a
                // string value.
                extraPropCount.setValue(reader.readInt16());

                for(Int16 extraPropIndex = new Int16((short)0); Int16.lessThan(extraPropIndex, extraPropCount).mValue; Int16.increment(extraPropIndex)) {
                    typeIndex.setValue(reader.readInt16());
                    nameIndex.setValue(reader.readInt16());
                    code = reader.readString();
                    // The key suffix comes from the name table and the value from the converter of
                    // the indexed type, parsed with a null context and the default culture.
                    // Example: type index 2, name index 0 and text "True" store the result of
                    // handlers[2] under the key plus "." plus names[0].
                    table.put(String.concat(key, new String("."), names[Int32.fromInt16(nameIndex).mValue]), handlers[Int32.fromInt16(typeIndex).mValue].convertFromString((TypeDescriptorContext)null, info, code));
                }
            }
        }

        // Once all sections are read without error, both the caller's stream and the reader are
        // closed, so the stream cannot be reused after construction.
        stream.close();
        reader.close();
    }

    /**
     * Creates a reader with an empty table whose every lookup falls through to restore when
     * restore is non-null.
     */
    public ControlStateReader(ResourceSource restore) {
        // Runs after the field initializer that sets source to null, so this assignment is the one
        // that remains.
        this.source = restore;
    }

    /** The values read from the stream by "control.Property" key. */
    private final Hashtable entries = new Hashtable();
    /** Where a key the stream did not give is looked up, if anywhere. */
    private ResourceSource source = (ResourceSource)null;

    /**
     * Wraps the Java key in the library String to probe the table; a stored value wins, and only a
     * missing one with a non-null source is forwarded to source.getObject with false. With no
     * source, a missing key returns null.
     */
    @Override
    protected java.lang.Object handleGetObject(java.lang.String key) {
        java.lang.Object value = this.entries.get(new String(key));
        return value != null || this.source == null ? value : this.source.getObject(new String(key), new Boolean(false));
    }

    /**
     * Lists only the keys filled in from the stream; keys the fallback source could answer are not
     * included, so a reader built from a source alone enumerates nothing.
     */
    @Override
    public java.util.Enumeration<java.lang.String> getKeys() {
        java.util.Vector<java.lang.String> keys = new java.util.Vector<java.lang.String>();
        for (com.belnevo.sfxnet.internal.Enumerator e = this.entries.getKeys().getEnumerator(); e.moveNext().mValue; )
            keys.add(e.getCurrent().toString());
        return keys.elements();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * Only a zero marker byte is written; neither the table nor the fallback source is part of the
     * serialized form.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
    }

    /**
     * Consumes the single marker byte written by writeObject and nothing else.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.readByte();
    }

    /**
     * Bit masks for a control record's flag word; each constant is a distinct power of two, so any
     * subset can be combined with OR and tested with AND.
     */
    private static enum PropertyFlag {
        Location(1),
        Size(2),
        TabIndex(4),
        Text(8),
        Hidden(16),
        Disabled(32),
        ExtraProp(64);

        /**
         * The wrapped integer form of the constant, read by the Underlying helpers and by the flag
         * tests in the stream constructor.
         */
        public final Underlying mUnderlyingValue;

        private PropertyFlag(int value) {
            this.mUnderlyingValue = new Underlying(value);
        }

        /**
         * Mutable integer wrapper for flag words with arithmetic, bitwise and comparison helpers;
         * most helpers return a new wrapper and leave their operands unchanged, while the assign
         * and increment helpers write into their argument.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            /**
             * Plain int copies of the enum's bit values, equal one for one.
             */
            public static final int Location = 1;
            public static final int Size = 2;
            public static final int TabIndex = 4;
            public static final int Text = 8;
            public static final int Hidden = 16;
            public static final int Disabled = 32;
            public static final int ExtraProp = 64;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int value) {
                this.mValue = value;
            }

            /**
             * Takes its bits from the constant's wrapper through assign.
             */
            public Underlying(ControlStateReader.PropertyFlag flag) {
                this.assign(flag.mUnderlyingValue);
            }

            /**
             * Runs the base assignment first and then copies the bits; other must be an Underlying
             * or the cast throws ClassCastException.
             */
            @Override
            public Object assign(Object other) {
                super.assign(other);
                this.mValue = ((ControlStateReader.PropertyFlag.Underlying)other).mValue;
                return this;
            }

            public ControlStateReader.PropertyFlag.Underlying assign(ControlStateReader.PropertyFlag.Underlying other) {
                return (ControlStateReader.PropertyFlag.Underlying)this.assign((Object)other);
            }

            public ControlStateReader.PropertyFlag.Underlying copy() {
                return (ControlStateReader.PropertyFlag.Underlying)this.cloneObject();
            }

            /**
             * Overwrites left's bits with right's and returns left.copy(); left itself is changed.
             */
            public static ControlStateReader.PropertyFlag.Underlying assignFrom(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static ControlStateReader.PropertyFlag.Underlying bitAnd(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue & right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitOr(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue | right.mValue);
            }

            /**
             * Same AND as bitAnd; the stream constructor uses this form to test one flag, e.g. 75
             * AND 4 is 0, so no TabIndex is read.
             */
            public static ControlStateReader.PropertyFlag.Underlying bitAndValue(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue & right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitOrValue(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue | right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitXor(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue ^ right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying add(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue + right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying subtract(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue - right.mValue);
            }

            public static Boolean isEqualTo(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue == right.mValue);
            }

            public static Boolean isNotEqualTo(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue != right.mValue);
            }

            public static Boolean isAtMost(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue <= right.mValue);
            }

            public static Boolean isAtLeast(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue >= right.mValue);
            }

            public static Boolean isLessThan(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue < right.mValue);
            }

            public static Boolean isGreaterThan(ControlStateReader.PropertyFlag.Underlying left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue > right.mValue);
            }

            /**
             * Changes value and returns a wrapper holding the old bits: 8 gives back 8 and leaves
             * value at 9.
             */
            public static ControlStateReader.PropertyFlag.Underlying postIncrement(ControlStateReader.PropertyFlag.Underlying value) {
                return new ControlStateReader.PropertyFlag.Underlying(value.mValue++);
            }

            /**
             * Changes value and returns the new bits: 8 becomes 9 in both.
             */
            public static ControlStateReader.PropertyFlag.Underlying preIncrement(ControlStateReader.PropertyFlag.Underlying value) {
                return new ControlStateReader.PropertyFlag.Underlying(++value.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying postDecrement(ControlStateReader.PropertyFlag.Underlying value) {
                return new ControlStateReader.PropertyFlag.Underlying(value.mValue--);
            }

            public static ControlStateReader.PropertyFlag.Underlying preDecrement(ControlStateReader.PropertyFlag.Underlying value) {
                return new ControlStateReader.PropertyFlag.Underlying(--value.mValue);
            }

            /**
             * Like assignFrom but takes the bits from an Int32; left is changed and a copy is
             * returned.
             */
            public static ControlStateReader.PropertyFlag.Underlying assignInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static ControlStateReader.PropertyFlag.Underlying bitAndInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue & right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitOrInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue | right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitAndIntValue(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue & right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitOrIntValue(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue | right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitXorInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue ^ right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying addInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue + right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying subtractInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue - right.mValue);
            }

            public static Boolean isEqualToInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new Boolean(left.mValue == right.mValue);
            }

            public static Boolean isNotEqualToInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new Boolean(left.mValue != right.mValue);
            }

            public static Boolean isAtMostInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new Boolean(left.mValue <= right.mValue);
            }

            public static Boolean isAtLeastInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new Boolean(left.mValue >= right.mValue);
            }

            public static Boolean isLessThanInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new Boolean(left.mValue < right.mValue);
            }

            public static Boolean isGreaterThanInt(ControlStateReader.PropertyFlag.Underlying left, Int32 right) {
                return new Boolean(left.mValue > right.mValue);
            }

            /**
             * Writes the flag bits into left and returns left.copy().
             */
            public static Int32 assignToInt(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static Int32 intBitAnd(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Int32(left.mValue & right.mValue);
            }

            public static Int32 intBitOr(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Int32(left.mValue | right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying intBitAndValue(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue & right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying intBitOrValue(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue | right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying intBitXor(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue ^ right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying intAdd(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue + right.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying intSubtract(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new ControlStateReader.PropertyFlag.Underlying(left.mValue - right.mValue);
            }

            public static Boolean intIsEqualTo(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue == right.mValue);
            }

            public static Boolean intIsNotEqualTo(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue != right.mValue);
            }

            public static Boolean intIsAtMost(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue <= right.mValue);
            }

            public static Boolean intIsAtLeast(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue >= right.mValue);
            }

            public static Boolean intIsLessThan(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue < right.mValue);
            }

            public static Boolean intIsGreaterThan(Int32 left, ControlStateReader.PropertyFlag.Underlying right) {
                return new Boolean(left.mValue > right.mValue);
            }

            /**
             * Used when the flag word is read from the stream.
             */
            public static ControlStateReader.PropertyFlag.Underlying fromInt(Int32 value) {
                return new ControlStateReader.PropertyFlag.Underlying(value.mValue);
            }

            public static Int32 toInt(ControlStateReader.PropertyFlag.Underlying value) {
                return new Int32(value.mValue);
            }

            /**
             * ~ flips all 32 bits, so 1 becomes -2.
             */
            public ControlStateReader.PropertyFlag.Underlying bitwiseNot() {
                return new ControlStateReader.PropertyFlag.Underlying(~this.mValue);
            }

            public static ControlStateReader.PropertyFlag.Underlying bitwiseNotValue(ControlStateReader.PropertyFlag.Underlying value) {
                return new ControlStateReader.PropertyFlag.Underlying(~value.mValue);
            }

            public boolean isNullable() {
                return false;
            }

            /**
             * Returns the constant's own wrapper rather than a new one, so writing to the result
             * through assignInt or an increment changes the enum constant itself.
             */
            public static ControlStateReader.PropertyFlag.Underlying fromFlag(ControlStateReader.PropertyFlag flag) {
                return flag.mUnderlyingValue;
            }

            /**
             * ORs the bits of every flag in the set; an empty set gives 0.
             */
            public static ControlStateReader.PropertyFlag.Underlying fromFlags(EnumSet<ControlStateReader.PropertyFlag> flags) {
                int value = 0;

                for(ControlStateReader.PropertyFlag flag : flags) {
                    value |= flag.mUnderlyingValue.mValue;
                }

                return new ControlStateReader.PropertyFlag.Underlying(value);
            }

            /**
             * Matches a single exact value only; a combined word such as 3 (Location and Size) or
             * 0 throws IllegalArgumentException.
             */
            public static ControlStateReader.PropertyFlag toFlag(ControlStateReader.PropertyFlag.Underlying value) {
                for(ControlStateReader.PropertyFlag flag : ControlStateReader.PropertyFlag.values()) {
                    if(flag.mUnderlyingValue.mValue == value.mValue) {
                        return flag;
                    }
                }

                throw new IllegalArgumentException();
            }

            /**
             * Sorting puts the constants in ordinal order, which here is also ascending bit order;
             * each flag whose bits are all present is added and subtracted from val. Example: 75
             * yields Location, Size, Text and ExtraProp; bits outside the seven masks, such as
             * 128, are ignored, and 0 yields an empty set.
             */
            public static EnumSet<ControlStateReader.PropertyFlag> toFlags(ControlStateReader.PropertyFlag.Underlying value) {
                ControlStateReader.PropertyFlag[] flags = ControlStateReader.PropertyFlag.values();
                Arrays.sort(flags);
                EnumSet<ControlStateReader.PropertyFlag> f = EnumSet.noneOf(ControlStateReader.PropertyFlag.class);
                int val = value.mValue;

                for(ControlStateReader.PropertyFlag v : flags) {
                    if((v.mUnderlyingValue.mValue & val) == v.mUnderlyingValue.mValue) {
                        val -= v.mUnderlyingValue.mValue;
                        f.add(v);
                    }
                }

                return f;
            }

            /**
             * Goes through toFlag, so a combined or zero word throws.
             */
            public Enum<?> asEnum() {
                return toFlag(this);
            }

            public EnumSet<?> asEnumSet() {
                return toFlags(this);
            }

            /**
             * Requires the exact class, so null or a subclass instance compares unequal even with
             * the same bits.
             */
            protected Boolean valueEquals(Object other) {
                if(other == null) {
                    return new Boolean(false);
                } else {
                    return !other.getClass().equals(ControlStateReader.PropertyFlag.Underlying.class)?new Boolean(false):new Boolean(this.mValue == ((ControlStateReader.PropertyFlag.Underlying)other).mValue);
                }
            }

            /**
             * Class hash plus the bits, with int overflow wrapping; equal bits give equal hashes.
             */
            protected Int32 hashValue() {
                return new Int32(ControlStateReader.PropertyFlag.Underlying.class.hashCode() + this.mValue);
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WinForms();
            }

            public com.belnevo.sfxnet.System.Enum toEnumValue() {
                return this.copy();
            }

            public CloneableBase asUnderlyingValue() {
                return this.copy();
            }
        }
    }
}
