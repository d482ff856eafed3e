/*
 * Bit flags held as a Java enum, each constant paired with an Underlying wrapper of its integer,
 * with the same conversions as the other enum wrappers. Some constants are unions of others, which
 * shapes the conversions. toInternalFlag returns such a constant for its exact value. toSet
 * consumes bits in declaration order, so single flags that come earlier claim those bits first.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.pr;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 *
 * Internal flags describing chart state and behavior.
 *
 */
public enum InternalFlag {
    HasURLs(1),
    ClientServer(32),
    IEServer(64),
    IEClient(128),
    /**
     * Equals ClientServer, IEServer and IEClient together (32 + 64 + 128 = 224). toSet never
     * returns it, because those three come first and remove its bits; toInternalFlag(224) does
     * return it.
     */
    PlatformMask(224),
    WebPart(512),
    HasClickEvent(1024),
    /**
     * 4095 sets the low twelve bits, covering HasURLs, ClientServer, IEServer, IEClient and
     * PlatformMask, WebPart and HasClickEvent. Like PlatformMask, it is never reported by toSet.
     */
    PersistedFlags(4095),
    HasFont(4096),
    Dirty(8192),
    NoBackground(16384),
    PartialImage(32768),
    IgnoreRepaint(65536),
    Disposing(131072),
    ZoomChanged(262144),
    Serializing(524288),
    CreatedFromCode(1048576),
    UnmanagedCode(2097152),
    RenderingError(4194304),
    NoDesignTimeSerializeSeries(8388608),
    NoSeriesGalleryValidation(16777216),
    IsCallback(33554432),
    DelayedRendering(67108864),
    StreamlineResponse(134217728),
    /**
     * Has all 31 low bits set, so it contains every other constant; toSet never reports it because
     * earlier constants remove bits first.
     */
    LastPersistedFlags(Integer.MAX_VALUE);

    /**
     * Made once per constant; fromInternalFlag hands out this shared instance, so its mValue must
     * not be changed.
     */
    public final Underlying mUnderlyingValue;

    private InternalFlag(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int HasURLs = 1;
        public static final int ClientServer = 32;
        public static final int IEServer = 64;
        public static final int IEClient = 128;
        public static final int PlatformMask = 224;
        public static final int WebPart = 512;
        public static final int HasClickEvent = 1024;
        public static final int PersistedFlags = 4095;
        public static final int HasFont = 4096;
        public static final int Dirty = 8192;
        public static final int NoBackground = 16384;
        public static final int PartialImage = 32768;
        public static final int IgnoreRepaint = 65536;
        public static final int Disposing = 131072;
        public static final int ZoomChanged = 262144;
        public static final int Serializing = 524288;
        public static final int CreatedFromCode = 1048576;
        public static final int UnmanagedCode = 2097152;
        public static final int RenderingError = 4194304;
        public static final int NoDesignTimeSerializeSeries = 8388608;
        public static final int NoSeriesGalleryValidation = 16777216;
        public static final int IsCallback = 33554432;
        public static final int DelayedRendering = 67108864;
        public static final int StreamlineResponse = 134217728;
        public static final int LastPersistedFlags = 2147483647;
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * Copies the constant's value into a new wrapper, unlike fromInternalFlag, which returns
         * the shared one.
         */
        public Underlying(InternalFlag flag) {
            this.copyFrom(flag.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom(object);
            this.mValue = ((Underlying) object).mValue;
            return this;
        }

        // A flags enumeration.
        public boolean g() {
            return true;
        }

        // The matching Java enum constant.
        public Enum<?> h() {
            return InternalFlag.Underlying.toInternalFlag(this);
        }

        // The Java enum constants contained in this value.
        public EnumSet<?> i() {
            return InternalFlag.Underlying.toSet(this);
        }

        public static int toInt(InternalFlag.Underlying underlying) {
            return underlying.mValue;
        }

        public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum e) {
            return InternalFlag.Underlying.toInt((InternalFlag.Underlying)e);
        }

        public static int toIntFromObject(com.belnevo.sfxnet.System.Object object) {
            return InternalFlag.Underlying.toInt((InternalFlag.Underlying)object);
        }

        public static InternalFlag.Underlying fromInt(int value) {
            return new InternalFlag.Underlying(value);
        }

        public static InternalFlag.Underlying fromInternalFlag(InternalFlag flag) {
            return flag.mUnderlyingValue;
        }

        /**
         * ORs the values of all constants in the set; an empty set gives 0. Example: {HasURLs,
         * Dirty} gives 8193.
         */
        public static InternalFlag.Underlying fromSet(EnumSet<InternalFlag> set) {
            int value = 0;

            int i;
            for(Iterator it = set.iterator(); it.hasNext(); value |= i) {
                InternalFlag e = (InternalFlag)it.next();
                i = e.mUnderlyingValue.mValue;
            }

            return new InternalFlag.Underlying(value);
        }

        /**
         * Only exact values map back. Example: 224 gives PlatformMask, while 33 (HasURLs with
         * ClientServer) throws IllegalArgumentException.
         */
        public static InternalFlag toInternalFlag(InternalFlag.Underlying underlying) {
            InternalFlag[] values;
            int count = (values = InternalFlag.values()).length;

            for(int index = 0; index < count; ++index) {
                InternalFlag e = values[index];
                if(e.mUnderlyingValue.mValue == underlying.mValue) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * No constant is 0, so 0 gives an empty set. Example: 8193 gives HasURLs and Dirty, and a
         * bit no constant covers, such as 2, is left out of the result.
         */
        public static EnumSet<InternalFlag> toSet(InternalFlag.Underlying underlying) {
            InternalFlag[] values = InternalFlag.values();
            Arrays.sort(values);
            EnumSet set = EnumSet.noneOf(InternalFlag.class);
            int remaining = underlying.mValue;
            InternalFlag[] sorted;
            int count = (sorted = values).length;

            for(int index = 0; index < count; ++index) {
                InternalFlag val = sorted[index];
                if((val.mUnderlyingValue.mValue & remaining) == val.mUnderlyingValue.mValue) {
                    remaining -= val.mUnderlyingValue.mValue;
                    set.add(val);
                }
            }

            return set;
        }

        public InternalFlag.Underlying copyFrom(InternalFlag.Underlying underlying) {
            return (InternalFlag.Underlying)this._shallowCopyFrom(underlying);
        }

        /**
         * Returns a separate copy through _memberwiseClone; k and l both return this copy.
         */
        public InternalFlag.Underlying cloneValue() {
            return (InternalFlag.Underlying)this._memberwiseClone();
        }

        // Equal when the other object is exactly this type with the same value.
        protected boolean b(com.belnevo.sfxnet.System.Object object) {
            if (object == null) {
                return false;
            }
            if (!object.getClass().equals(Underlying.class)) {
                return false;
            }
            return this.mValue == ((Underlying) object).mValue;
        }

        // Hash code from the type and the value.
        protected int typedCopy() {
            return Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        public com.belnevo.sfxnet.System.Enum k() {
            return this.cloneValue();
        }

        public pr l() {
            return this.cloneValue();
        }
    }
}
