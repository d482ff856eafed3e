/*
 * Builds a machine fingerprint from Windows WMI queries and checks it against a licensed pattern.
 * getWmiInfo runs up to four queries through queryWmi. Each query appends its selected properties,
 * each followed by a '?' separator, into one shared TextBuilder, so field positions depend on the
 * query order. An optional WmiEventHandler callback can reject rows or hand a value back through
 * WmiQueryContext. checkLicense splits both strings on '?' and accepts if any address in the
 * leading list matches; otherwise it compares the remaining fields in order and records the
 * position of the first mismatch in the status flags.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.QueryException;
import com.belnevo.sfxnet.internal.WmiObject;
import com.belnevo.sfxnet.internal.StructBase;
import com.belnevo.sfxnet.internal.WmiSearcher;
import com.belnevo.sfxnet.internal.InvocationException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public final class MACInfo extends StructBase implements Serializable
{
    /**
     * Fixed stream version; the custom writeObject and readObject below write and read only a
     * single byte.
     */
    private static final long serialVersionUID = 234899041L;
    
    /**
     * Calls initialize, which has an empty body, so a new instance carries no state.
     */
    public MACInfo()
    {
        initialize();
    }
    
    /**
     * Bit flags for queryWmi: Multi reads every accepted row and closes the list with an extra
     * empty field, Trim trims each read value, and None (0) does neither.
     */
    private enum QueryMode
    {
        None(0),
        Multi(1),
        Trim(2);

        /**
         * Integer wrapper that lets QueryMode values be combined and tested as bit masks, such as
         * maskAnd(flags, Trim) compared against 0.
         */
        public static class Underlying extends Enum {
            public final static int None    = 0;
            public final static int Multi   = 1;
            public final static int Trim    = 2;

            public Underlying() { this(0); }
            public Underlying(int value) { mValue = value; }
            public Underlying(QueryMode value) { assign(value.mUnderlyingValue); }

            @Override
            public Object assignFrom(Object object) { super.assignFrom(object); mValue = ((Underlying) object).mValue; return this; }
            public Underlying assign(Underlying object) { return (Underlying)assignFrom(object); }
            public Underlying cloneValue() { return (Underlying)memberwiseClone(); }

            /**
             * Writes right's value into left and returns a separate copy, so later changes to the
             * result do not touch left.
             */
            public static Underlying assign(Underlying left, Underlying right)  { left.mValue = right.mValue; return left.cloneValue(); }
            public static Underlying bitAnd(Underlying left, Underlying right)  { return new Underlying(left.mValue & right.mValue); }
            public static Underlying bitOr(Underlying left, Underlying right)   { return new Underlying(left.mValue | right.mValue); }
            /**
             * Gives the same result as bitAnd; both forms are kept so callers can use either name
             * for a mask test.
             */
            public static Underlying maskAnd(Underlying left, Underlying right) { return new Underlying(left.mValue & right.mValue); }
            public static Underlying maskOr(Underlying left, Underlying right)  { return new Underlying(left.mValue | right.mValue); }
            public static Underlying bitXor(Underlying left, Underlying right)  { return new Underlying(left.mValue ^ right.mValue); }
            public static Underlying add(Underlying left, Underlying right)     { return new Underlying(left.mValue + right.mValue); }
            public static Underlying subtract(Underlying left, Underlying right){ return new Underlying(left.mValue - right.mValue); }

            public static Boolean isEqual(Underlying left, Underlying right) { return new Boolean(left.mValue == right.mValue); }
            public static Boolean isNotEqual(Underlying left, Underlying right) { return new Boolean(left.mValue != right.mValue); }
            public static Boolean isLessOrEqual(Underlying left, Underlying right) { return new Boolean(left.mValue <= right.mValue); }
            public static Boolean isGreaterOrEqual(Underlying left, Underlying right) { return new Boolean(left.mValue >= right.mValue); }
            public static Boolean isLess(Underlying left, Underlying right) { return new Boolean(left.mValue < right.mValue); }
            public static Boolean isGreater(Underlying left, Underlying right) { return new Boolean(left.mValue > right.mValue); }
            
            /**
             * Changes the argument itself and returns a new wrapper holding the old value;
             * preIncrement returns the new value instead.
             */
            public static Underlying postIncrement(Underlying value) { return new Underlying(value.mValue++); }
            public static Underlying preIncrement(Underlying value) { return new Underlying(++value.mValue); }
            public static Underlying postDecrement(Underlying value) { return new Underlying(value.mValue--); }
            public static Underlying preDecrement(Underlying value) { return new Underlying(--value.mValue); }

            public static Underlying assign(Underlying left, Int32 right)  { left.mValue = right.mValue; return left.cloneValue(); }
            public static Underlying bitAnd(Underlying left, Int32 right)  { return new Underlying(left.mValue & right.mValue); }
            public static Underlying bitOr(Underlying left, Int32 right)   { return new Underlying(left.mValue | right.mValue); }
            public static Underlying maskAnd(Underlying left, Int32 right) { return new Underlying(left.mValue & right.mValue); }
            public static Underlying maskOr(Underlying left, Int32 right)  { return new Underlying(left.mValue | right.mValue); }
            public static Underlying bitXor(Underlying left, Int32 right)  { return new Underlying(left.mValue ^ right.mValue); }
            public static Underlying add(Underlying left, Int32 right)     { return new Underlying(left.mValue + right.mValue); }
            public static Underlying subtract(Underlying left, Int32 right){ return new Underlying(left.mValue - right.mValue); }

            public static Boolean isEqual(Underlying left, Int32 right) { return new Boolean(left.mValue == right.mValue); }
            public static Boolean isNotEqual(Underlying left, Int32 right) { return new Boolean(left.mValue != right.mValue); }
            public static Boolean isLessOrEqual(Underlying left, Int32 right) { return new Boolean(left.mValue <= right.mValue); }
            public static Boolean isGreaterOrEqual(Underlying left, Int32 right) { return new Boolean(left.mValue >= right.mValue); }
            public static Boolean isLess(Underlying left, Int32 right) { return new Boolean(left.mValue < right.mValue); }
            public static Boolean isGreater(Underlying left, Int32 right) { return new Boolean(left.mValue > right.mValue); }
            
            /**
             * Mirror forms with a plain Int32 on the left. assign and the two bitwise forms return
             * Int32, while the rest return Underlying.
             */
            public static Int32 assign(Int32 left, Underlying right)  { left.mValue = right.mValue; return left.cloneValue(); }
            public static Int32 bitAnd(Int32 left, Underlying right)  { return new Int32(left.mValue & right.mValue); }
            public static Int32 bitOr(Int32 left, Underlying right)   { return new Int32(left.mValue | right.mValue); }
            public static Underlying maskAnd(Int32 left, Underlying right) { return new Underlying(left.mValue & right.mValue); }
            public static Underlying maskOr(Int32 left, Underlying right)  { return new Underlying(left.mValue | right.mValue); }
            public static Underlying bitXor(Int32 left, Underlying right)  { return new Underlying(left.mValue ^ right.mValue); }
            public static Underlying add(Int32 left, Underlying right)     { return new Underlying(left.mValue + right.mValue); }
            public static Underlying subtract(Int32 left, Underlying right){ return new Underlying(left.mValue - right.mValue); }

            public static Boolean isEqual(Int32 left, Underlying right) { return new Boolean(left.mValue == right.mValue); }
            public static Boolean isNotEqual(Int32 left, Underlying right) { return new Boolean(left.mValue != right.mValue); }
            public static Boolean isLessOrEqual(Int32 left, Underlying right) { return new Boolean(left.mValue <= right.mValue); }
            public static Boolean isGreaterOrEqual(Int32 left, Underlying right) { return new Boolean(left.mValue >= right.mValue); }
            public static Boolean isLess(Int32 left, Underlying right) { return new Boolean(left.mValue < right.mValue); }
            public static Boolean isGreater(Int32 left, Underlying right) { return new Boolean(left.mValue > right.mValue); }
            public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
            public static Int32 toInt(Underlying value) { return new Int32(value.mValue); }

            public Underlying complement() { return new Underlying(~mValue); }
            public static Underlying complementOf(Underlying value) { return new Underlying(~value.mValue); }
            
            public int mValue;

            public boolean isDefined()
            {
                return false;
            }

            public static Underlying fromMode(QueryMode mode) { return mode.mUnderlyingValue; }
            /**
             * ORs the values of the given modes together; for example, {Multi, Trim} gives 1 | 2 =
             * 3.
             */
            public static Underlying combine(EnumSet<QueryMode> modes)
            {
                int mask = 0;
                for (QueryMode e : modes) {
                    mask |= e.mUnderlyingValue.mValue;
                }
                return new Underlying(mask); 
            }
            /**
             * Needs an exact value match, so a combined mask such as 3 matches no constant and
             * throws IllegalArgumentException.
             */
            public static QueryMode toMode(Underlying v)
            {
                for (QueryMode e : QueryMode.values()) {
                    if (e.mUnderlyingValue.mValue == v.mValue)
                        return e;
                }
                throw new IllegalArgumentException();
            }
            /**
             * Adds every mode whose bits are all present in the value. None has value 0 and always
             * passes the test, so for 3 the result is {None, Multi, Trim}.
             */
            public static EnumSet<QueryMode> toModes(Underlying v)
            {
                QueryMode[] values = QueryMode.values();
                Arrays.sort(values);
                EnumSet<QueryMode> modes = EnumSet.noneOf(QueryMode.class);
                int value = v.mValue;
                for (QueryMode e : values) {
                    // The subtraction only updates the local copy of the value; the set is built
                    // by this bit test alone.
                    if ((e.mUnderlyingValue.mValue & value) == e.mUnderlyingValue.mValue) {
                        value -= e.mUnderlyingValue.mValue;
                        modes.add(e);
                    }
                }
                return modes; 
            }

            public java.lang.Enum<?> asEnum() { return toMode(this); }
            public EnumSet<?> asEnumSet() { return toModes(this); }

            /**
             * Counts as equal only to another Underlying of exactly this class with the same
             * integer value; null or any other class gives false.
             */
            protected Boolean isEqualTo(Object object)
            {
                if (object == null)
                    return new Boolean(false);
                if (!object.getClass().equals(Underlying.class))
                    return new Boolean(false);
                else
                    return new Boolean(mValue == ((Underlying)object).mValue);
            }
            /**
             * Combines the class hash with the value, so equal values hash alike, as isEqualTo
             * requires.
             */
            protected Int32 hashValue() { return new Int32(Underlying.class.hashCode() + mValue); }
            public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }

            public Enum cloneEnum() { return cloneValue(); }

        }

        public final Underlying mUnderlyingValue;
        /**
         * Each constant owns one wrapper for its value; callers use cloneValue() before passing it
         * on so the shared instance is not changed.
         */
        QueryMode(int value) { mUnderlyingValue = new Underlying(value); }
    };

    /**
     * Delegate bound by target type name (or object) and method name to a method that takes one
     * WmiQueryContext; queryWmi calls it once for each result row.
     */
    private static class WmiEventHandler extends MethodDelegate
    {
        protected WmiEventHandler(WmiEventHandler source)
        {
            super(source);
        }
        public WmiEventHandler(java.lang.Object value, String methodRef)
        {
            super(value, methodRef.mValue, new Class[] {WmiQueryContext.class});
        }
        public WmiEventHandler(String typeName, String methodRef)
        {
            super(typeName.mValue, methodRef.mValue, new Class[] {WmiQueryContext.class});
        }
        /**
         * Passes the arguments through to the reflective dynamicInvoke; InvocationException is
         * declared here so callers can see it.
         */
        public void invoke(java.lang.Object... args) throws InvocationException
        {
            dynamicInvoke(args);
        }
        /**
         * Uses the copy constructor, so the copy refers to the same target and method.
         */
        public Object copy()
        {
            return new WmiEventHandler(this);
        }
    };

    /**
     * State shared between queryWmi and a row callback: queryWmi sets wmiObject, the callback may
     * set failed to skip the row, and result is what queryWmi returns.
     */
    private static class WmiQueryContext extends EventArgs
    {
        public WmiObject wmiObject = null;
        public Boolean failed = new Boolean(false);
        public Object result = null;
        
        public WmiQueryContext() { }
        @Override
        public Object assignFrom(Object source)
        {
            // Copies failed by value into this context's own Boolean, while wmiObject and result
            // are shared by reference with the source.
            super.assignFrom((WmiQueryContext)source);
            wmiObject = ((WmiQueryContext)source).wmiObject;
            failed.assign(((WmiQueryContext)source).failed);
            result = ((WmiQueryContext)source).result;
            return this;
        }
        
        @Override
        public void clear()
        {
            super.clear();
            
            // Clearing also replaces failed with a new default Boolean, so a flag from an earlier
            // row does not carry over.
            reset();
        }

        public void reset()
        {
            failed = new Boolean();
        }
    }

    // Appends the property value (nothing if it cannot be read) followed by a '?' separator.
    private static void readProperty(WmiObject wmiObject, String key, TextBuilder result, QueryMode.Underlying flags)
    {
        try {
            // The cast assumes the property holds a string.
            String value = (String)wmiObject.getProperty(key);
            // Trims only when the Trim bit (2) is set in flags; for example, Multi alone (1)
            // leaves the value as read.
            if (QueryMode.Underlying.isNotEqual(QueryMode.Underlying.maskAnd(flags, QueryMode.Trim.mUnderlyingValue),
                                                new QueryMode.Underlying(0)).mValue)
                value = value.trim();
            result.append(value);
        } catch (QueryException e) { }
        result.append(new String("?"));
    }
    private static Object queryWmi(String queryWmi,
                                   String key1, 
                                   String key2, 
                                   TextBuilder result,
                                   QueryMode.Underlying flags,
                                   WmiEventHandler wmiQuery)
    {
        // Runs the query in the root\cimv2 namespace.
        WmiSearcher searcher = new WmiSearcher(new String("root\\cimv2"), queryWmi);
        WmiQueryContext context = null;
        // The context exists only when a handler is given; every later use of context is behind
        // the same null check.
        if (WmiEventHandler.areNotEqual(wmiQuery, null).mValue)
            context = new WmiQueryContext();
        Enumerator exchangeEnum = ((Enumerable)searcher.getResults()).getEnumerator();
        while (Boolean.areEqual(exchangeEnum.moveNext(), new Boolean(true)).mValue) {
            WmiObject wmiObject = (WmiObject)exchangeEnum.getCurrent();
            if (WmiEventHandler.areNotEqual(wmiQuery, null).mValue)
            {
                context.wmiObject = wmiObject;
                wmiQuery.invoke(context);
                if (context.failed.mValue)
                    continue;
            }
            // Each read gets its own copy of flags, so readProperty cannot change the mask used
            // for the Multi test below.
            readProperty(wmiObject, key1, result, flags.cloneValue());
            if (String.areNotEqual(key2, null).mValue)
                readProperty(wmiObject, key2, result, flags.cloneValue());
            // Without Multi the loop stops after the first row that was not rejected, so exactly
            // one row's fields are written.
            if (QueryMode.Underlying.isEqual(QueryMode.Underlying.maskAnd(flags, 
                                                QueryMode.Multi.mUnderlyingValue), 
                                                new QueryMode.Underlying(0)
                                                ).mValue)
                break;
        }
        // With Multi an extra '?' follows the rows. For example, two adapters give "A1?A2??", and
        // the empty field marks the end of the list for checkLicense.
        if (QueryMode.Underlying.isNotEqual(QueryMode.Underlying.maskAnd(flags, 
                                                QueryMode.Multi.mUnderlyingValue), 
                                                new QueryMode.Underlying(0)
                                                ).mValue)
            result.append(new String("?"));
        
        searcher.dispose();
        // Returns whatever the handler left in context.result, or null when there was no handler.
        return WmiEventHandler.areEqual(wmiQuery, null).mValue ? null : context.result;
    }
    /**
     * Row filter for network adapters: marks the row failed if either property cannot be read, if
     * either is null or empty, or if the manufacturer contains a fixed vendor string.
     */
    public static void OnNetworkAdapter(WmiQueryContext context)
    {
        String manufacturer = null;
        String address = null;
        try {
            manufacturer = (String)context.wmiObject.getProperty(new String("Manufacturer"));
            address = (String)context.wmiObject.getProperty(new String("MACAddress"));
        } catch (QueryException e) { 
            // Replaces the Boolean object instead of assigning into it; either way, queryWmi reads
            // context.failed after the call.
            context.failed = new Boolean(true);
            return;
        }
        // The checks run left to right, so getLength is reached only after the null test on the
        // same string has passed.
        context.failed.assign(new Boolean(String.areEqual(manufacturer, null).mValue 
                                        || Int32.areEqual(manufacturer.getLength(), new Int32(0)).mValue 
                                        || String.areEqual(address, null).mValue 
                                        || Int32.areEqual(address.getLength(), new Int32(0)).mValue 
                                        || manufacturer.contains(new String("VMware")).mValue));
    }
    /**
     * Stores the Windows directory as the query result for getWmiInfo. It never sets failed, so
     * the row's serial number and install date are still read.
     */
    public static void OnOperatingSystem(WmiQueryContext context)
    {
        try {
            context.result = (String)context.wmiObject.getProperty(new String("WindowsDirectory"));
        } catch (QueryException e) { }
    }
    /**
     * Fixed marker used instead of WMI data when the web flag is set; checkLicense compares it
     * with the pattern like any other info string.
     */
    public static String getWebSource()
    {
        return new String("Web");
    }
    /**
     * Builds the fingerprint in a fixed field order: adapter addresses plus an empty closing
     * field, then manufacturer and model, then serial number and install date, then the volume
     * serial of the Windows drive. Returns null if a QueryException escapes.
     */
    public static String getWmiInfo()
    {
        String result = null;
        String query = null;
        String key = null;
        
        TextBuilder info = new TextBuilder();
        try {
            // Multi collects every adapter that the OnNetworkAdapter filter accepts, not just the
            // first one.
            queryWmi(new String("select MACAddress,Manufacturer from win32_networkadapter where Manufacturer<>'Microsoft'"),
                                    new String("MACAddress"), null, info, QueryMode.Multi.mUnderlyingValue.cloneValue(), 
                                    new WmiEventHandler(new String("com.belnevo.pelvorix.desktop.internal.Internal.MACInfo"), new String("OnNetworkAdapter")));
            // Trim applies only to this query, so manufacturer and model are stored without
            // surrounding spaces.
            queryWmi(new String("select Manufacturer,Model from win32_computersystem"),
                                    new String("Manufacturer"), new String("Model"), info, QueryMode.Trim.mUnderlyingValue.cloneValue(), null);
            // The handler returns the Windows directory as the query result while the serial
            // number and install date go into info.
            Object systemInfo = queryWmi(new String("select WindowsDirectory,SerialNumber,InstallDate from win32_operatingsystem"),
                                    new String("SerialNumber"), new String("InstallDate"), info, QueryMode.None.mUnderlyingValue.cloneValue(), 
                                    new WmiEventHandler(new String("com.belnevo.pelvorix.desktop.internal.Internal.MACInfo"), new String("OnOperatingSystem")));
            // The volume query runs only when the directory was read, so in that case no volume
            // field is added.
            if (String.areNotEqual((String)systemInfo, null).mValue)
            {
                // drive of the Windows directory, e.g. "C:"
                query = String.format(CultureInfo.getInvariantCulture(), 
                                    new String("select VolumeSerialNumber from win32_logicaldisk where DriveType=3 and Name='{0}{1}'"),
                                    new Object[] { 
                                        ((String)systemInfo).charAt(new Int32(0)),
                                        ((String)systemInfo).charAt(new Int32(1))
                                    }
                                );
                // None mode: only the first matching disk's serial number is appended.
                queryWmi(query, new String("VolumeSerialNumber"), null, info, QueryMode.None.mUnderlyingValue.cloneValue(), null);
            }
        } catch (QueryException e) { return null; }
        return info.build();
    }
    
    /**
     * Input and output of checkLicense: flags choose the data source and the behaviour when data
     * is missing, pattern is the licensed '?'-separated string, and status receives the mismatch
     * bits.
     */
    public static class MacCheckArgs
    {
        public LicFlag.Underlying flags = new LicFlag.Underlying();
        public String pattern = null;
        public LicFlag.Underlying status = new LicFlag.Underlying();
        
        public MacCheckArgs(LicFlag.Underlying flags, String pattern, LicFlag.Underlying status)
        {
            // flags is copied into this object's own instance, while status keeps the caller's
            // reference until checkLicense replaces it with a new value.
            this.flags.assign(flags);
            this.pattern = pattern;
            this.status = status;
        }
    }
    
    // Compares the '?'-separated machine info with the licensed pattern. A matching MAC address
    // is enough; otherwise the first differing field after the address list is recorded in the status.
    public static Boolean checkLicense(MacCheckArgs args)
    {
        String answer = null;
        String info = null;
        String pattern = null;
        String[] infoArray = null;
        String[] patternsArray = null;
        Int32 i = null;
        Int32 p = null;
        Int32 j = null;
        Int32 k = null;
        Int32 count = null;
        Int32 patternsCount = null;
        Int32 infoCount = null;
        Char delimiter = null;
        CultureInfo cultureInfo = null;
        
        
        // With MacInfoWeb set, the fixed web marker is used and no WMI query runs.
        if (LicFlag.Underlying.isNotEqual(
                LicFlag.Underlying.maskAnd(args.flags, LicFlag.MacInfoWeb.mUnderlyingValue), 
                new LicFlag.Underlying(0)).mValue)
            info = getWebSource();
        else
            info = getWmiInfo();
        // When no machine info could be gathered, the check passes unless the Local flag is set.
        if (String.areEqual(info, null).mValue)
        {
            return LicFlag.Underlying.isEqual(
                        LicFlag.Underlying.maskAnd(args.flags, LicFlag.Local.mUnderlyingValue),
                        new LicFlag.Underlying(0));
        }
        if (String.areEqual(info, args.pattern).mValue)
            return new Boolean(true);
        delimiter = new Char('?');
        // Both strings are split on '?'. A trailing separator leaves a last empty element, which
        // the following steps leave out of the field count.
        patternsArray = args.pattern.split(new Char[] { delimiter });
        infoArray = info.split(new Char[] { delimiter });
        // p is the number of real pattern fields: length - 1, plus one if the last element is not
        // empty. For example, "A1??M?X?" splits into 5 elements with an empty last one, so p = 4.
        p = new Int32(patternsArray.length);
        p.assign(Int32.subtract(p, new Int32(1)));
        if (Int32.areNotEqual(patternsArray[p.mValue].getLength(), new Int32(0)).mValue)
            Int32.increment(p);
        // The same count for the info fields goes into i.
        i = new Int32(infoArray.length);
        i.assign(Int32.subtract(i, new Int32(1)));
        if (Int32.areNotEqual(infoArray[i.mValue].getLength(), new Int32(0)).mValue)
            Int32.increment(i);
        // the first empty field ends the list of MAC addresses
        patternsCount = new Int32(0);
        infoCount = new Int32(0);
        // patternsCount becomes the index of the first empty field, which is the number of
        // addresses. If no empty field exists it stays 0, and no address is compared.
        for (j = new Int32(0); Int32.isLess(j, p).mValue; Int32.increment(j))
        {
            if (Int32.areEqual(patternsArray[j.mValue].getLength(), new Int32(0)).mValue)
            {
                patternsCount.assign(j);
                break;
            }
        }
        for (k = new Int32(0); Int32.isLess(k, i).mValue; Int32.increment(k))
        {
            if (Int32.areEqual(infoArray[k.mValue].getLength(), new Int32(0)).mValue)
            {
                infoCount.assign(k);
                break;
            }
        }
        // Any address in the pattern equal to any address found on this machine is enough to
        // accept, whatever the order or number of adapters.
        for (j = new Int32(0); Int32.isLess(j, patternsCount).mValue; Int32.increment(j))
        {
            pattern = patternsArray[j.mValue];
            for (k = new Int32(0); Int32.isLess(k, infoCount).mValue; Int32.increment(k))
            {
                if (String.areEqual(pattern, infoArray[k.mValue]).mValue)
                    return new Boolean(true);
            }
        }
        // count numbers the fields after the address list from 1; with the order from getWmiInfo,
        // 1 is the manufacturer and 2 is the model.
        count = new Int32(1);
        cultureInfo = CultureInfo.getCurrentCulture();
        // Comparison starts just past each string's empty separator, so the two address lists may
        // differ in length.
        j.assign(Int32.add(patternsCount, new Int32(1)));
        k.assign(Int32.add(infoCount, new Int32(1)));
        // Stops at the shorter list, so extra trailing fields on either side are never compared.
        while (Int32.isLess(j, p).mValue && 
               Int32.isLess(k, i).mValue)
        {
            // The true argument and the current culture make this a case-insensitive compare,
            // unlike the exact match used for addresses.
            if (Int32.areNotEqual(String.compare(patternsArray[j.mValue], infoArray[k.mValue], new Boolean(true), cultureInfo), new Int32(0)).mValue)
            {
                // Records where the first mismatch happened by shifting its position left 20 bits;
                // a model mismatch (count 2) adds 2 << 20 = 0x200000 to status.
                args.status = LicFlag.Underlying.maskOr(
                                args.status, 
                                LicFlag.Underlying.fromInt(
                                    Int32.shiftLeft(count, new Int32(20))
                                )
                            );
                return new Boolean(false);
            }
            Int32.increment(j);
            Int32.increment(k);
            Int32.increment(count);
        }
        return new Boolean(true);
    }
    
    /**
     * Copies state through assignFrom and returns this instance as a MACInfo.
     */
    public MACInfo copyFrom(MACInfo source)
    {
        return (MACInfo)assignFrom(source);
    }
    
    public MACInfo duplicate()
    {
        // memberwiseClone gives a separate instance; the class has no fields of its own to share.
        return (MACInfo)memberwiseClone();
    }
    
    /**
     * Fills every slot with a new instance, so no element is null. A negative size makes the Java
     * array creation throw NegativeArraySizeException.
     */
    public static MACInfo[] createArray(Int32 size)
    {
        MACInfo[] array = new MACInfo[size.mValue];
        for (Int32 iInd = new Int32(0); Int32.isLess(iInd, size).mValue; Int32.increment(iInd))
        {
            array[iInd.mValue] = new MACInfo();
        }
        return array;
    }

    /**
     * Any non-null MACInfo equals any other, since the type holds no state; hashValue returns a
     * constant to match.
     */
    protected Boolean isEqualTo(Object object)
    {
        if (Object.areEqual(object, null).mValue)
            return new Boolean(false);
        if (Boolean.not(new Boolean(object instanceof MACInfo)).mValue)
            return new Boolean(false);
        return new Boolean(true);
    }

    protected Int32 hashValue()
    {
        return new Int32(0);
    }

    public void initialize()
    {

    }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
    /**
     * Serialized form is one zero byte, and readObject reads that byte back, so streams stay
     * aligned with no data carried.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        oos.write(0);
    }
    
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        ois.readByte();
    }

    /**
     * Lets base-class code copy the value without knowing its concrete type; it returns the same
     * result as duplicate.
     */
    public StructBase duplicateBase()
    {
        return duplicate();
    }
}
