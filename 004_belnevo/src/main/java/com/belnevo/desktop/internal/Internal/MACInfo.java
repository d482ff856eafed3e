/*
 * Builds a hardware fingerprint string from WMI queries and compares it with a stored one to
 * report whether they agree. queryHardwareInfo runs four queries in a fixed order through
 * runQuery. runQuery walks each result set via the WmiSearcher and WmiEnumerator wrappers, hands
 * each record to a static handler bound by name through ResultHandler and QueryEventArgs, and
 * appends fields with appendProperty. matchesFilter takes a QuerySpec and gets the current string,
 * or the fixed web source. It splits both strings on '?' and accepts on any shared MAC entry.
 * Otherwise it compares the later fields pair by pair and writes the position of the first
 * mismatch into the spec's resultFlags.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.LicenseStatus;
import com.belnevo.pelvorix.gauge.desktop.internal.LicenseFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Cloneable;
import com.belnevo.sfxnet.internal.Convertible;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.InvocationFailedException;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.XmlParseException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Instances hold no fields. Every MACInfo equals every other, hashes to 0 and serializes as a
 * single version byte; the real work is in the static methods.
 */
public final class MACInfo extends Convertible implements Serializable
{
    private static final char SEPARATOR_CHAR = '?';
    /**
     * Delimiter written after every property and between query blocks. matchesFilter splits on
     * this same character, so changing it changes both the format and the parsing.
     */
    private static final Char SEPARATOR = new Char('?');
    private static final long serialVersionUID = -1757782071L;

    public MACInfo()
    {
        initialize();
    }

    // Collects network adapter MACs, computer system, operating system and system volume
    // data through WMI into one separator-delimited string.
    public static String queryHardwareInfo()
    {
        // Receives every query's output in call order: MACs, an empty block terminator, computer
        // system fields, OS serial and install date, then the volume serial. matchesFilter's
        // positional comparison depends on this order.
        TextBuilder sb = new TextBuilder();
        try
        {
            // Multi keeps all accepted adapters. OnNetworkAdapter is found by the class and method
            // name strings, so renaming this class, its package or that method breaks the lookup.
            // The handler also drops records with blank data or a manufacturer starting with the
            // prefix it tests.
            runQuery(new String("select MACAddress,Manufacturer from win32_networkadapter where Manufacturer<>'Microsoft'"), new String[] { new String("MACAddress") }, sb, QueryMode.Multi.mUnderlyingValue.copy(), new ResultHandler(new String("com.belnevo.desktop.internal.Internal.MACInfo"), new String("OnNetworkAdapter")));
            // Extra separator after the MAC block yields an empty entry, which matchesFilter
            // treats as the end of the MAC list. For example, adapters A and B give "A?B??" at
            // this point.
            sb.appendChar(SEPARATOR.copy());
            // Trim strips surrounding whitespace from both fields. Without the Multi bit, only the
            // first record is appended.
            runQuery(new String("select Manufacturer,Model from win32_computersystem"), new String[] {
                                        new String("Manufacturer"),
                                        new String("Model")
                                    }, sb, QueryMode.Trim.mUnderlyingValue.copy(), null);
            // Only SerialNumber and InstallDate are appended. WindowsDirectory is fetched solely
            // so that OnOperatingSystem can hand it back as the query's result.
            String volume = (String)runQuery(new String("select WindowsDirectory,SerialNumber,InstallDate from win32_operatingsystem"), new String[] {
                                                    new String("SerialNumber"),
                                                    new String("InstallDate")
                                                }, sb, QueryMode.None.mUnderlyingValue.copy(), new ResultHandler(new String("com.belnevo.desktop.internal.Internal.MACInfo"), new String("OnOperatingSystem")));
            // When no OS record produced a directory, the disk query is skipped and the string
            // ends after the install date field.
            if (String.areNotEqual(volume, null).mValue)
            {
                // the first two characters of the Windows directory are its drive name
                String driveQuery = String.format(CultureInfo.getInvariantCulture(), new String("select VolumeSerialNumber from win32_logicaldisk where DriveType=3 and Name='{0}'"), new Object[] { volume.substring(new Int32(0), new Int32(2)) });
                runQuery(driveQuery, new String[] { new String("VolumeSerialNumber") }, sb, QueryMode.None.mUnderlyingValue.copy(), null);
            }
        }
        catch (XmlParseException e)
        {
            // An XmlParseException from any query discards the partial string. The caller gets
            // null, which matchesFilter resolves through the Local flag.
            return null;
        }
        return sb.toText();
    }

    // Appends the given properties of each matching record; without Multi only the first
    // accepted record is used. Returns the result set by the handler, if any.
    private static Object runQuery(String query, String props[], TextBuilder sb, QueryMode.QueryModeValue qm, ResultHandler rh)
    {
        // root\cimv2 is the standard WMI namespace that holds the Win32 classes queried here.
        WmiSearcher ms = new WmiSearcher(new String("root\\cimv2"), query);
        // args is created only when there is a handler, and it is then reused for every record. A
        // result set for an earlier record stays unless a later record overwrites it.
        QueryEventArgs args = null;
        if (ResultHandler.areNotEqual(rh, null).mValue)
        {
            args = new QueryEventArgs();
        }
        Enumerator msenum;
        // The first getEnumerator returns the WmiEnumerator wrapper, and its own getEnumerator
        // creates the inner enumerator. Both calls are needed before moveNext.
        for (msenum = ms.getEnumerator().getEnumerator(); Boolean.areEqual(msenum.moveNext(), new Boolean(true)).mValue;)
        {
            WmiObject record = (WmiObject)msenum.getCurrent();
            if (ResultHandler.areNotEqual(rh, null).mValue)
            {
                // The handler decides skipping per record. OnNetworkAdapter sets SkipRecord on
                // every call, so a skip does not carry over; OnOperatingSystem never sets it, so
                // it stays false.
                args.setRecord(record);
                rh.invoke(args);
                if (args.getSkipRecord().mValue)
                {
                    continue;
                }
            }
            // Each property appends its value and a separator, so one record with two properties
            // adds two fields.
            for (String prop : props)
            {
                appendProperty(record, prop, sb, qm.copy());
            }
            // Without the Multi bit, stop after the first record that was not skipped. For
            // example, Trim (2) AND Multi (1) is 0, so the computer system query contributes one
            // record.
            if (QueryMode.QueryModeValue.equalTo(QueryMode.QueryModeValue.bitAndValue(qm, QueryMode.Multi.mUnderlyingValue), new QueryMode.QueryModeValue(0)).mValue)
            {
                break;
            }
        }
        ms.dispose();
        // With no handler the result is null even when records were found. Otherwise it is
        // whatever the handler last stored, or null.
        return ResultHandler.areEqual(rh, null).mValue ? null : ((Object) (args.getResult()));
    }

    /**
     * Appends one field: the property value, trimmed when the Trim bit is set. A separator always
     * follows, even when reading the property threw XmlParseException, so a missing property
     * leaves an empty field and later positions stay aligned.
     */
    private static void appendProperty(WmiObject record, String prop, TextBuilder sb, QueryMode.QueryModeValue qm)
    {
        try
        {
            String v = (String)record.getProperty(prop);
            if (QueryMode.QueryModeValue.notEqualTo(QueryMode.QueryModeValue.bitAndValue(qm, QueryMode.Trim.mUnderlyingValue), new QueryMode.QueryModeValue(0)).mValue)
            {
                v = v.trim();
            }
            sb.append(v);
        }
        catch (XmlParseException e) { }
        sb.appendChar(SEPARATOR.copy());
    }

    /**
     * Skips a record when its manufacturer or MAC is null or empty, or the manufacturer starts
     * with the tested prefix (case-sensitive); a read failure also skips it. Must stay public
     * static under this name, since queryHardwareInfo binds it by string.
     */
    public static void OnNetworkAdapter(QueryEventArgs args)
    {
        String manufacturer = null;
        String macaddress = null;
        try
        {
            manufacturer = (String)args.getRecord().getProperty(new String("Manufacturer"));
            macaddress = (String)args.getRecord().getProperty(new String("MACAddress"));
            args.setSkipRecord(new Boolean(String.isNullOrEmpty(manufacturer).mValue || String.isNullOrEmpty(macaddress).mValue || manufacturer.startsWith(new String("VMware")).mValue));
        }
        catch (XmlParseException e)
        {
            args.setSkipRecord(new Boolean(true));
        }
    }

    /**
     * Stores the Windows directory as the query result, from which queryHardwareInfo derives the
     * drive name. A read failure leaves the result null, which suppresses the disk query. Must
     * stay public static under this name for the by-name binding.
     */
    public static void OnOperatingSystem(QueryEventArgs args)
    {
        try
        {
            args.setResult((String)args.getRecord().getProperty(new String("WindowsDirectory")));
        }
        catch (XmlParseException e) { }
    }

    /**
     * Fixed fingerprint used instead of querying hardware when the MacInfoWeb flag is set.
     */
    public static String getWebSource()
    {
        return new String("Web");
    }

    // Compares the stored hardware string with the current one; on a mismatch the position
    // of the first differing entry is recorded in the result flags.
    public static Boolean matchesFilter(QuerySpec spec)
    {
        String macHardwareInfo = null;
        // With MacInfoWeb set, the comparison is against the constant "Web". It passes only if the
        // stored list equals that string or shares an entry with it in the loops below.
        if (LicenseFlags.Value.notEqualTo(LicenseFlags.Value.bitAndValue(spec.sourceMode, LicenseFlags.MacInfoWeb.mUnderlyingValue), new LicenseFlags.Value(0)).mValue) {
            macHardwareInfo = getWebSource();
        } else {
            macHardwareInfo = queryHardwareInfo();
        }

        // A null fingerprint means hardware querying failed. The check then passes only when the
        // Local bit of sourceMode is clear.
        if (String.areEqual(macHardwareInfo, null).mValue) {
            return LicenseFlags.Value.equalTo(LicenseFlags.Value.bitAndValue(spec.sourceMode, LicenseFlags.Local.mUnderlyingValue), new LicenseFlags.Value(0));
        }
        // Identical strings match without splitting.
        if (String.areEqual(macHardwareInfo, spec.propertyList).mValue)
        {
            return new Boolean(true);
        }

        // inclProps is the stored list and exclProps the current one. Both are split on the same
        // separator that was used to build them.
        String inclProps[] = spec.propertyList.split(new Char[] { SEPARATOR });
        String exclProps[] = macHardwareInfo.split(new Char[] { SEPARATOR });
        // Lengths minus one bound the positional loop, so the last split entry, the one after the
        // final separator, is never compared.
        Int32 inclLen = Int32.subtract(new Int32(inclProps.length), new Int32(1)).copy();
        Int32 exclLen = Int32.subtract(new Int32(exclProps.length), new Int32(1)).copy();
        Int32 inclIndex = new Int32(0);
        Int32 exclIndex = new Int32(0);
        // any common MAC address is a match; the MAC list ends at the first empty entry
        for (String inclProp : inclProps)
        {
            // inclIndex counts the entries visited, 1-based, including the empty terminator. For
            // example, entries A, B, "" leave it at 3 when the break hits the empty entry.
            Int32.increment(inclIndex);
            if (Int32.equalTo(inclProp.length(), new Int32(0)).mValue)
            {
                break;
            }
            // exclIndex restarts for each stored entry, so after the loops it holds the count from
            // the last inner pass. With current entries X, "", ... it ends at 2.
            exclIndex = new Int32(0);
            for (String exclProp : exclProps)
            {
                Int32.increment(exclIndex);
                if (Int32.equalTo(exclProp.length(), new Int32(0)).mValue)
                {
                    break;
                }
                // MAC entries compare exactly, case-sensitive. One shared entry is enough to
                // accept.
                if (String.areEqual(inclProp, exclProp).mValue)
                {
                    return new Boolean(true);
                }
            }
        }

        // propertyIndex numbers the compared field pairs from 1; it is the value the mismatch flag
        // encodes.
        Int32 propertyIndex = new Int32(1);
        // Field comparison starts one past each counter. For example, stored entries A, B, "", M1,
        // Mo, ... give inclIndex 3 and inclNext 4, so M1 at index 3 is not compared. When the
        // stored list starts with an empty entry, the outer loop stops at once with inclIndex 1
        // and exclIndex still 0.
        Int32 inclNext = Int32.add(inclIndex, new Int32(1)).copy();
        Int32 exclNext = Int32.add(exclIndex, new Int32(1)).copy();
        // Stops when either list runs out, so a shorter list whose compared fields all agree still
        // matches.
        while (Int32.lessThan(inclNext, inclLen).mValue && Int32.lessThan(exclNext, exclLen).mValue)
        {
            // System fields are compared ignoring case, unlike MAC
            // entries, which must match exactly.
            if (Int32.notEqualTo(String.compare(inclProps[inclNext.mValue], exclProps[exclNext.mValue], new Boolean(true)), new Int32(0)).mValue)
            {
                // Encodes the mismatch position in the top bits: the first pair gives 1<<28 =
                // 0x10000000, the second 0x20000000. The value is ORed in, so bits already in
                // resultFlags survive.
                spec.resultFlags = LicenseStatus.Value.bitOrValue(spec.resultFlags, LicenseStatus.Value.fromInt(Int32.shiftLeft(propertyIndex, new Int32(28))));
                return new Boolean(false);
            }
            Int32.increment(inclNext);
            Int32.increment(exclNext);
            Int32.increment(propertyIndex);
        }

        // Reached when every compared pair agreed, or when no pair was compared.
        return new Boolean(true);
    }

    public MACInfo copyFrom(MACInfo molValue)
    {
        return (MACInfo)assignValue((Object) molValue);
    }

    public MACInfo copy()
    {
        return (MACInfo)cloneValue();
    }

    /**
     * Fills every slot with a new instance rather than leaving nulls. A negative length throws
     * NegativeArraySizeException at the array creation.
     */
    public static MACInfo[] createArray(Int32 length)
    {
        MACInfo array[] = new MACInfo[length.mValue];
        for (Int32 index = new Int32(0); Int32.lessThan(index, length).mValue;)
        {
            array[index.mValue] = new MACInfo();
            Int32.increment(index);
        }

        return array;
    }

    /**
     * Any MACInfo equals any other, which matches the constant hash below, since instances carry
     * no state.
     */
    protected Boolean valueEquals(Object obj)
    {
        if (Object.areEqual(obj, null).mValue) {
            return new Boolean(false);
        }
        if (Boolean.not(new Boolean(obj instanceof MACInfo)).mValue) {
            return new Boolean(false);
        } else {
            return new Boolean(true);
        }
    }

    protected Int32 valueHashCode()
    {
        Int32 hashCode = new Int32(0);
        return hashCode;
    }

    public void initialize()
    {
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * Writes one version byte and no fields. readObject must read exactly that byte to stay in
     * step.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.write(1);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        int version = 0;
        // The version byte is read but not checked.
        version = in.readByte();
    }

    public Convertible copyConvertible()
    {
        return copy();
    }

    /**
     * Binds a method taking one QueryEventArgs by name, either on a target object or on a class
     * given by its qualified name, and calls it through dynamicInvoke.
     */
    private static class ResultHandler extends MethodDelegate
    {

        protected ResultHandler(ResultHandler other)
        {
            super(other);
        }

        public ResultHandler(java.lang.Object target, String method)
        {
            super(target, method.mValue, new Class[] {
                QueryEventArgs.class
            });
        }

        public ResultHandler(String typeName, String method)
        {
            // queryHardwareInfo uses this form, so its type name string must match this class's
            // package and name.
            super(typeName.mValue, method.mValue, new Class[] {
                QueryEventArgs.class
            });
        }

        /**
         * Failures in the bound call surface as InvocationFailedException. runQuery and
         * queryHardwareInfo catch only XmlParseException, so this propagates to the caller.
         */
        public void invoke(java.lang.Object... args)
            throws InvocationFailedException
        {
            dynamicInvoke(args);
        }

        public Object copy()
        {
            return new ResultHandler(this);
        }
    }

    /**
     * Carries one record to a handler and back. The handler reads record, may set skipRecord to
     * drop the record, and may set result, which runQuery returns after the loop.
     */
    private static class QueryEventArgs extends EventArgs
    {

        private WmiObject record;
        private Boolean skipRecord;
        private Object result;

        public QueryEventArgs()
        {
            record = null;
            // skipRecord starts as a real false object because setSkipRecord changes it in place
            // with set rather than replacing it.
            skipRecord = new Boolean(false);
            result = null;
        }

        public WmiObject getRecord()
        {
            return record;
        }

        public void setRecord(WmiObject value)
        {
            record = value;
        }

        public Boolean getSkipRecord()
        {
            return skipRecord;
        }

        public void setSkipRecord(Boolean value)
        {
            // Updates the existing Boolean instead of reassigning it, so a reference taken earlier
            // from getSkipRecord sees the change.
            skipRecord.set(value);
        }

        public Object getResult()
        {
            return result;
        }

        public void setResult(Object value)
        {
            result = value;
        }

        @Override
        public Object copyFrom(Object molValue)
        {
            super.copyFrom(molValue);
            record = ((QueryEventArgs) (molValue)).record;
            // Copies skipRecord by value but shares the record and result references with the
            // source.
            skipRecord.set(((QueryEventArgs) (molValue)).skipRecord);
            result = ((QueryEventArgs) (molValue)).result;
            return this;
        }

        public void resetFields()
        {
            resetSkipRecord();
        }

        public void resetSkipRecord()
        {
            // Unlike setSkipRecord, this replaces the object, so references taken earlier from
            // getSkipRecord keep the old value.
            skipRecord = new Boolean();
        }
    }

    /**
     * Wraps a record of the runtime's WMI stand-in (com.belnevo.sfxnet.internal.WmiObject): there
     * is no WMI on this platform.
     */
    private static class WmiObject extends Object
        implements Serializable
    {

        private static Type managementObjectType;
        private Object managementObject;
        private static final long serialVersionUID = 713836805L;

        public WmiObject(Object mo)
        {
            managementObject = null;
            if (Type.areEqual(managementObjectType, null).mValue)
            {
                managementObjectType = Type.typeOf(com.belnevo.sfxnet.internal.WmiObject.class);
            }
            // A null record is replaced by one with an empty property map, so getProperty can
            // still be called on this wrapper.
            managementObject = Object.areNotEqual(mo, null).mValue ? mo : new com.belnevo.sfxnet.internal.WmiObject(new java.util.HashMap<java.lang.String, Object>());
        }

        public Object getProperty(String propName)
        {
            return ((com.belnevo.sfxnet.internal.WmiObject) managementObject).getProperty(propName);
        }

        @Override
        public Object copyFrom(Object molValue)
        {
            super.copyFrom(molValue);
            // Shares the wrapped record with the source rather than copying it.
            managementObject = ((WmiObject) (molValue)).managementObject;
            return this;
        }

        private void writeObject(ObjectOutputStream out)
            throws IOException
        {
            // Writes the version byte, then the wrapped record; readObject reads them back in the
            // same order.
            out.write(1);
            out.writeObject(managementObject);
        }

        private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
        {
            int version = 0;
            version = in.readByte();
            managementObject = (Object)in.readObject();
        }

    }

    /**
     * Wraps the runtime's WMI stand-in searcher over the given namespace and query; it finds no record.
     */
    private static class WmiSearcher extends Object
        implements Cloneable, Serializable
    {

        private static Type searcherType;
        private Object searcher;
        private static final long serialVersionUID = 1408837934L;


        /**
         * file is the WMI namespace path, for example root\cimv2 as passed by runQuery.
         */
        public WmiSearcher(String file, String query)
        {
            searcher = null;
            if (Type.areEqual(searcherType, null).mValue)
            {
                searcherType = Type.typeOf(com.belnevo.sfxnet.internal.WmiSearcher.class);
            }
            searcher = new com.belnevo.sfxnet.internal.WmiSearcher(file, query);
        }

        public Enumerable getEnumerator()
        {
            // Each call wraps the searcher's results in a new WmiEnumerator, which turns every
            // item it yields into a local WmiObject.
            Enumerable enumerable = ((com.belnevo.sfxnet.internal.WmiSearcher) searcher).getResults();
            return new WmiEnumerator(enumerable);
        }

        public void dispose()
        {
            ((com.belnevo.sfxnet.internal.WmiSearcher) searcher).dispose();
        }

        @Override
        public Object copyFrom(Object molValue)
        {
            super.copyFrom(molValue);
            // Shares the underlying searcher with the source, so disposing either copy affects the
            // other.
            searcher = ((WmiSearcher) (molValue)).searcher;
            return this;
        }

        private void writeObject(ObjectOutputStream out)
            throws IOException
        {
            out.write(1);
            out.writeObject(searcher);
        }

        private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
        {
            int version = 0;
            version = in.readByte();
            searcher = (Object)in.readObject();
        }

        static 
        {
            searcherType = null;
        }

        /**
         * getEnumerator must be called before moveNext, current or reset. Until then the inner
         * enumerator is null.
         */
        private static final class WmiEnumerator extends Object
            implements Enumerable, Enumerator, Serializable
        {
            /**
             * enumerable is the source kept from construction. enumerator is created by
             * getEnumerator and replaced on every further call.
             */
            private Enumerable enumerable;
            private Enumerator enumerator;
            private static final long serialVersionUID = -792137731L;

            public Object getCurrent()
            {
                // Builds a new wrapper on every call, so two reads at the same position give
                // distinct objects.
                return new WmiObject(enumerator.getCurrent());
            }

            public Enumerator getEnumerator()
            {
                // Returns this rather than the inner enumerator, so callers keep receiving wrapped
                // records.
                enumerator = enumerable.getEnumerator();
                return this;
            }

            public Boolean moveNext()
            {
                return enumerator.moveNext();
            }

            public void reset()
            {
                enumerator.reset();
            }

            @Override
            public Object copyFrom(Object molValue)
            {
                super.copyFrom(molValue);
                enumerable = ((WmiEnumerator) (molValue)).enumerable;
                enumerator = ((WmiEnumerator) (molValue)).enumerator;
                return this;
            }

            private void writeObject(ObjectOutputStream out)
                throws IOException
            {
                // Writes the version byte, then both references in field order; readObject
                // restores them in that order.
                out.write(1);
                out.writeObject(enumerable);
                out.writeObject(enumerator);
            }

            private void readObject(ObjectInputStream in)
                throws IOException, ClassNotFoundException
            {
                int version = 0;
                version = in.readByte();
                enumerable = (Enumerable)in.readObject();
                enumerator = (Enumerator)in.readObject();
            }

            public WmiEnumerator(Enumerable enumerable)
            {
                this.enumerable = null;
                enumerator = null;
                this.enumerable = enumerable;
            }
        }

    }

    /**
     * Input and output of matchesFilter. sourceMode selects the web or hardware source and the
     * Local fallback, propertyList is the stored fingerprint, and resultFlags receives the
     * mismatch position.
     */
    public static class QuerySpec
    {

        public LicenseFlags.Value sourceMode = new LicenseFlags.Value();
        public String propertyList;
        public LicenseStatus.Value resultFlags;

        public QuerySpec(LicenseFlags.Value sourceMode, String propList, LicenseStatus.Value flags)
        {
            propertyList = null;
            resultFlags = new LicenseStatus.Value();
            // sourceMode is copied into its own value object, while propList and flags are kept as
            // given. The resultFlags created just above is replaced by the caller's object.
            this.sourceMode.assignFrom(sourceMode);
            propertyList = propList;
            resultFlags = flags;
        }
    }

    /**
     * Bit values: None 0, Multi 1 keeps all accepted records, Trim 2 trims values. runQuery tests
     * each one with a bitwise AND against the mode it was given.
     */
    private static enum QueryMode
    {

        None(0),
        Multi(1),
        Trim(2);

        public final QueryModeValue mUnderlyingValue;

        private QueryMode(int value)
        {
            mUnderlyingValue = new QueryModeValue(value);
        }

        /**
         * Mutable int wrapper for QueryMode values with arithmetic, bitwise and comparison
         * helpers. The binary helpers return new values; assign, assignTo and the increment and
         * decrement forms also change their argument.
         */
        public static class QueryModeValue extends Enum
        {

            public int mValue;
            public static final int None = 0;
            public static final int Multi = 1;
            public static final int Trim = 2;


            public QueryModeValue()
            {
                this(0);
            }

            public QueryModeValue(int value)
            {
                mValue = value;
            }

            public QueryModeValue(QueryMode value)
            {
                assignFrom(value.mUnderlyingValue);
            }

            @Override
            public Object copyFrom(Object molValue)
            {
                super.copyFrom(molValue);
                mValue = ((QueryModeValue) (molValue)).mValue;
                return this;
            }

            public QueryModeValue assignFrom(QueryModeValue molValue)
            {
                return (QueryModeValue)assignValue((Object) molValue);
            }

            public QueryModeValue copy()
            {
                return (QueryModeValue)cloneValue();
            }

            public static QueryModeValue assign(QueryModeValue lValue, QueryModeValue rValue)
            {
                // Changes lValue and returns a copy, so later changes to the result do not reach
                // lValue.
                lValue.mValue = rValue.mValue;
                return lValue.copy();
            }

            public static QueryModeValue bitAnd(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue & rValue.mValue);
            }

            public static QueryModeValue bitOr(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue | rValue.mValue);
            }

            public static QueryModeValue bitAndValue(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue & rValue.mValue);
            }

            public static QueryModeValue bitOrValue(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue | rValue.mValue);
            }

            public static QueryModeValue bitXor(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue ^ rValue.mValue);
            }

            public static QueryModeValue add(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue + rValue.mValue);
            }

            public static QueryModeValue subtract(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue - rValue.mValue);
            }

            public static Boolean equalTo(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue == rValue.mValue);
            }

            public static Boolean notEqualTo(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue != rValue.mValue);
            }

            public static Boolean lessOrEqual(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue <= rValue.mValue);
            }

            public static Boolean greaterOrEqual(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue >= rValue.mValue);
            }

            public static Boolean lessThan(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue < rValue.mValue);
            }

            public static Boolean greaterThan(QueryModeValue lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue > rValue.mValue);
            }

            public static QueryModeValue postIncrement(QueryModeValue rValue)
            {
                // Returns the old value and leaves the argument incremented. For example, an
                // argument of 1 gives a result of 1 and leaves the argument at 2.
                return new QueryModeValue(rValue.mValue++);
            }

            public static QueryModeValue preIncrement(QueryModeValue rValue)
            {
                ++rValue.mValue;
                return new QueryModeValue(rValue.mValue);
            }

            public static QueryModeValue postDecrement(QueryModeValue rValue)
            {
                // Mirror of postIncrement. An argument of 2 gives a result of 2 and leaves the
                // argument at 1.
                return new QueryModeValue(rValue.mValue--);
            }

            public static QueryModeValue preDecrement(QueryModeValue rValue)
            {
                --rValue.mValue;
                return new QueryModeValue(rValue.mValue);
            }

            public static QueryModeValue assign(QueryModeValue lValue, Int32 rValue)
            {
                lValue.mValue = ((Int32) (rValue)).mValue;
                return lValue.copy();
            }

            public static QueryModeValue bitAnd(QueryModeValue lValue, Int32 rValue)
            {
                return new QueryModeValue(lValue.mValue & ((Int32) (rValue)).mValue);
            }

            public static QueryModeValue bitOr(QueryModeValue lValue, Int32 rValue)
            {
                return new QueryModeValue(lValue.mValue | ((Int32) (rValue)).mValue);
            }

            public static QueryModeValue bitAndValue(QueryModeValue lValue, Int32 rValue)
            {
                return new QueryModeValue(lValue.mValue & ((Int32) (rValue)).mValue);
            }

            public static QueryModeValue bitOrValue(QueryModeValue lValue, Int32 rValue)
            {
                return new QueryModeValue(lValue.mValue | ((Int32) (rValue)).mValue);
            }

            public static QueryModeValue bitXor(QueryModeValue lValue, Int32 rValue)
            {
                return new QueryModeValue(lValue.mValue ^ ((Int32) (rValue)).mValue);
            }

            public static QueryModeValue add(QueryModeValue lValue, Int32 rValue)
            {
                return new QueryModeValue(lValue.mValue + ((Int32) (rValue)).mValue);
            }

            public static QueryModeValue subtract(QueryModeValue lValue, Int32 rValue)
            {
                return new QueryModeValue(lValue.mValue - ((Int32) (rValue)).mValue);
            }

            public static Boolean equalTo(QueryModeValue lValue, Int32 rValue)
            {
                return new Boolean(lValue.mValue == ((Int32) (rValue)).mValue);
            }

            public static Boolean notEqualTo(QueryModeValue lValue, Int32 rValue)
            {
                return new Boolean(lValue.mValue != ((Int32) (rValue)).mValue);
            }

            public static Boolean lessOrEqual(QueryModeValue lValue, Int32 rValue)
            {
                return new Boolean(lValue.mValue <= ((Int32) (rValue)).mValue);
            }

            public static Boolean greaterOrEqual(QueryModeValue lValue, Int32 rValue)
            {
                return new Boolean(lValue.mValue >= ((Int32) (rValue)).mValue);
            }

            public static Boolean lessThan(QueryModeValue lValue, Int32 rValue)
            {
                return new Boolean(lValue.mValue < ((Int32) (rValue)).mValue);
            }

            public static Boolean greaterThan(QueryModeValue lValue, Int32 rValue)
            {
                return new Boolean(lValue.mValue > ((Int32) (rValue)).mValue);
            }

            public static Int32 assignTo(Int32 lValue, QueryModeValue rValue)
            {
                lValue.mValue = rValue.mValue;
                return lValue.copy();
            }

            public static Int32 bitAnd(Int32 lValue, QueryModeValue rValue)
            {
                return new Int32(lValue.mValue & ((QueryModeValue) (rValue)).mValue);
            }

            public static Int32 bitOr(Int32 lValue, QueryModeValue rValue)
            {
                return new Int32(lValue.mValue | ((QueryModeValue) (rValue)).mValue);
            }

            public static QueryModeValue bitAndValue(Int32 lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue & ((QueryModeValue) (rValue)).mValue);
            }

            public static QueryModeValue bitOrValue(Int32 lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue | ((QueryModeValue) (rValue)).mValue);
            }

            public static QueryModeValue bitXor(Int32 lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue ^ ((QueryModeValue) (rValue)).mValue);
            }

            public static QueryModeValue add(Int32 lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue + ((QueryModeValue) (rValue)).mValue);
            }

            public static QueryModeValue subtract(Int32 lValue, QueryModeValue rValue)
            {
                return new QueryModeValue(lValue.mValue - ((QueryModeValue) (rValue)).mValue);
            }

            public static Boolean equalTo(Int32 lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue == ((QueryModeValue) (rValue)).mValue);
            }

            public static Boolean notEqualTo(Int32 lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue != ((QueryModeValue) (rValue)).mValue);
            }

            public static Boolean lessOrEqual(Int32 lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue <= ((QueryModeValue) (rValue)).mValue);
            }

            public static Boolean greaterOrEqual(Int32 lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue >= ((QueryModeValue) (rValue)).mValue);
            }

            public static Boolean lessThan(Int32 lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue < ((QueryModeValue) (rValue)).mValue);
            }

            public static Boolean greaterThan(Int32 lValue, QueryModeValue rValue)
            {
                return new Boolean(lValue.mValue > ((QueryModeValue) (rValue)).mValue);
            }

            public static QueryModeValue fromInt(Int32 rValue)
            {
                return new QueryModeValue(rValue.mValue);
            }

            public static Int32 toInt(QueryModeValue rValue)
            {
                return new Int32(rValue.mValue);
            }

            public QueryModeValue complement()
            {
                return new QueryModeValue(~mValue);
            }

            public static QueryModeValue bitwiseNot(QueryModeValue rValue)
            {
                return new QueryModeValue(~rValue.mValue);
            }

            public boolean isFlagsEnum()
            {
                return false;
            }

            public static QueryModeValue fromMode(QueryMode value)
            {
                return value.mUnderlyingValue;
            }

            public static QueryModeValue fromModes(EnumSet<QueryMode> values)
            {
                // ORs the bits of the given constants. For example, Multi and Trim give 3, and an
                // empty set gives 0.
                int value = 0;
                for (QueryMode val : values)
                {
                    value |= val.mUnderlyingValue.mValue;
                }

                return new QueryModeValue(value);
            }

            /**
             * Exact match only. A combined value such as 3 (Multi|Trim) has no constant and throws
             * IllegalArgumentException.
             */
            public static QueryMode toMode(QueryModeValue value)
            {
                for (QueryMode mode : QueryMode.values())
                {
                    if (mode.mUnderlyingValue.mValue == value.mValue)
                    {
                        return mode;
                    }
                }

                throw new IllegalArgumentException();
            }

            public static EnumSet<QueryMode> toModes(QueryModeValue value)
            {
                QueryMode values[] = QueryMode.values();
                // Sorting puts constants in declaration order, None first. Since None is 0, its
                // test always passes, so every result includes None. For example, 3 yields None,
                // Multi and Trim, with current going 3, 3, 2, 0. Bits with no constant, such as 4,
                // are ignored.
                Arrays.sort(values);
                EnumSet<QueryMode> result = EnumSet.noneOf(QueryMode.class);
                int current = value.mValue;
                for (QueryMode mode : values)
                {
                    if ((mode.mUnderlyingValue.mValue & current) == mode.mUnderlyingValue.mValue)
                    {
                        current -= mode.mUnderlyingValue.mValue;
                        result.add(mode);
                    }
                }

                return result;
            }

            public java.lang.Enum<?> toEnumConstant()
            {
                return toMode(this);
            }

            public EnumSet<?> toEnumSet()
            {
                return toModes(this);
            }

            /**
             * Equal only to an object of exactly this class with the same number. An Int32 holding
             * the same value is not equal.
             */
            protected Boolean valueEquals(Object obj)
            {
                if (obj == null)
                {
                    return new Boolean(false);
                }
                if (!((java.lang.Object) (obj)).getClass().equals(QueryModeValue.class))
                {
                    return new Boolean(false);
                } else
                {
                    return new Boolean(mValue == ((QueryModeValue)obj).mValue);
                }
            }

            protected Int32 valueHashCode()
            {
                // Hash is the class hash plus the value, so objects that valueEquals accepts share
                // a hash.
                return new Int32(QueryModeValue.class.hashCode() + mValue);
            }

            public static Assembly GetAssembly()
            {
                return new PelvoRix_WinForms_Gauge();
            }

            public Enum copyEnum()
            {
                return copy();
            }

            public Convertible copyConvertible()
            {
                return copy();
            }
        }


    }

}
