/*
 * Builds delimited fingerprints of the host machine and checks a stored fingerprint against the
 * current one. getSystemInfo runs a fixed sequence of WMI queries through queryWmi, which walks
 * each result row, lets an optional QueryHandler callback filter rows or pick out a value, and
 * appends chosen properties to a shared TextBuilder with '?' after each. getHostInfo builds a
 * shorter record from the user name and domain instead. matchMacAddress picks one of the two by
 * flag and accepts a match on any shared adapter address, or when every later field agrees;
 * otherwise it records the first differing field in the state's status.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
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
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.Environment;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.WmiSearcher;
import com.belnevo.sfxnet.internal.ObjectEnumerator;
import com.belnevo.sfxnet.internal.ValueTypeBase;
import com.belnevo.sfxnet.internal.WmiObject;
import com.belnevo.sfxnet.internal.WmiObjectCollection;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Holds no instance data; the static methods do the work, and the instance members only meet the
 * ValueTypeBase value-type contract.
 */
public final class MACInfo extends ValueTypeBase
{
  public MACInfo()
  {
    initialize();
  }

  // Appends the property value followed by a '?' separator; only the separator when the value can't be read.
  private static void appendProperty(WmiObject paramWmiObject, String paramString, TextBuilder paramDataFunction, QueryMode.Underlying paramUnderlying)
  {
    try
    {
      String str = (String)paramWmiObject.getPropertyValue(paramString);
      // The Trim bit (2) is tested by masking; for example a mode of 3 (Multi|Trim) masks to 2, so
      // the value is trimmed.
      if (QueryMode.Underlying.isNotEqual(QueryMode.Underlying.bitAndAlt(paramUnderlying, QueryMode.Trim.mUnderlyingValue), new QueryMode.Underlying(0)).mValue)
        str = str.trim();
      paramDataFunction.append(str);
    }
    catch (FlashException localFlashException)
    {
    }
    // The separator is appended even when the read fails, so a missing value leaves an empty field
    // and later fields keep their positions.
    paramDataFunction.append(new String("?"));
  }

  private static Object queryWmi(String paramString1, String paramString2, String paramString3, TextBuilder paramDataFunction, QueryMode.Underlying paramUnderlying, QueryHandler paramQueryHandler)
  {
    // Runs the WQL query in the root\cimv2 namespace; results are fetched lazily by the enumerator
    // below.
    WmiSearcher localMarkerShape = new WmiSearcher(new String("root\\cimv2"), paramString1);
    QueryEventArgs localQueryEventArgs = null;
    if (QueryHandler.notEqual(paramQueryHandler, null).mValue)
    {
      // A single args object is reused for every row, so result keeps whatever the handler last
      // wrote across all rows.
      localQueryEventArgs = new QueryEventArgs();
    }
    try
    {
      ObjectEnumerator localEnumerator = ((WmiObjectCollection)localMarkerShape.getResults()).getEnumerator();
      while (Boolean.equal(localEnumerator.moveNext(), new Boolean(true)).mValue)
      {
        WmiObject localWmiObject = (WmiObject)(java.lang.Object)localEnumerator.getCurrent();
        if (QueryHandler.notEqual(paramQueryHandler, null).mValue)
        {
          // The handler sees the current row through properties and may set skip or result on the
          // shared args.
          localQueryEventArgs.properties = localWmiObject;
          paramQueryHandler.invoke(new java.lang.Object[] { localQueryEventArgs });
          // This loop never clears skip, so a handler must decide it afresh on each row; both
          // handlers here do.
          if (localQueryEventArgs.skip.mValue)
            continue;
        }
        // Each call gets its own copy of the mode flags, keeping the caller's value unchanged.
        appendProperty(localWmiObject, paramString2, paramDataFunction, paramUnderlying.copy());
        // The second property is optional; a null name appends only one field per row.
        if (String.areNotEqual(paramString3, null).mValue)
          appendProperty(localWmiObject, paramString3, paramDataFunction, paramUnderlying.copy());
        // Without the Multi bit the loop stops after the first row that was not skipped, so
        // single-valued queries contribute one row at most.
        if (QueryMode.Underlying.isEqual(QueryMode.Underlying.bitAndAlt(paramUnderlying, QueryMode.Multi.mUnderlyingValue), new QueryMode.Underlying(0)).mValue)
          break;
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
    // An extra separator marks the end of a multi-row section.
    if (QueryMode.Underlying.isNotEqual(QueryMode.Underlying.bitAndAlt(paramUnderlying, QueryMode.Multi.mUnderlyingValue), new QueryMode.Underlying(0)).mValue)
      paramDataFunction.append(new String("?"));
    // The searcher is disposed only when the loop ends normally; an exception leaves it to
    // propagate first.
    localMarkerShape.dispose();
    // Returns null when no handler was given; otherwise the handler's result, which stays null if
    // it never set one.
    return (QueryHandler.areEqual(paramQueryHandler, null).mValue) ? null : localQueryEventArgs.result;
  }

  /**
   * Row filter for the network adapter query: marks the row to be skipped when the manufacturer or
   * MAC address is missing or empty, or the manufacturer contains a fixed vendor string.
   */
  public static void OnNetworkAdapter(QueryEventArgs paramQueryEventArgs)
  {
    String str1 = null;
    String str2 = null;
    try
    {
      str1 = (String)paramQueryEventArgs.properties.getPropertyValue(new String("Manufacturer"));
      str2 = (String)paramQueryEventArgs.properties.getPropertyValue(new String("MACAddress"));
    }
    catch (FlashException localFlashException)
    {
      // A property that cannot be read drops the whole row rather than leaving an empty address
      // field.
      paramQueryEventArgs.skip = new Boolean(true);
      return;
    }
    // The null checks come before the length checks, and the manufacturer contains check runs only
    // once both values are present and non-empty.
    paramQueryEventArgs.skip.set(new Boolean(String.areEqual(str1, null).mValue || Int32.equal(str1.length(), new Int32(0)).mValue || String.areEqual(str2, null).mValue || Int32.equal(str2.length(), new Int32(0)).mValue || str1.contains(new String("VMware")).mValue));
  }

  /**
   * Row handler for the operating system query: stores the Windows directory as the query result
   * and leaves skip untouched, so the row is still appended.
   */
  public static void OnOperatingSystem(QueryEventArgs paramQueryEventArgs)
  {
    try
    {
      // A failed read leaves result null, which makes getSystemInfo skip the volume query.
      paramQueryEventArgs.result = (String)paramQueryEventArgs.properties.getPropertyValue(new String("WindowsDirectory"));
    }
    catch (FlashException localFlashException)
    {
    }
  }

  /**
   * Appends "user?domain?" where the domain is cut to its tail. For "x.y.z" the last '.' is at 3,
   * the search back from 2 finds the '.' at 1, and the text from index 2 gives "y.z". For
   * "corp.local" no earlier '.' exists, so the text after the only '.' gives "local". A name
   * without '.' is kept whole.
   */
  public static void appendDomainUser(TextBuilder paramDataFunction)
  {
    // The user and the DNS domain come from the host the JVM runs on.
    String str2 = new String(Environment.getDomainName());
    String str1 = str2;
    Int32 localInt321 = str1.lastIndexOf(new Char('.')).copyValue();
    if (Int32.notEqual(localInt321, Int32.negate(new Int32(1))).mValue)
    {
      // Keep only the last two parts of the name.
      Int32 localInt322 = str1.lastIndexOfFrom(new Char('.'), Int32.minus(localInt321, new Int32(1)).copyValue()).copyValue();
      // Falls back to the last '.' when there is only one, which keeps just the final label.
      Int32 localInt323 = ((Int32.notEqual(localInt322, Int32.negate(new Int32(1))).mValue) ? localInt322 : localInt321).copyValue();
      // Moves past the '.' so the result does not start with a separator.
      Int32.increment(localInt323);
      str1 = str2.substring(localInt323.copyValue());
    }
    paramDataFunction.appendFormat(new String("{0}?{1}?"), new String(Environment.getUserName()), str1);
  }

  /**
   * Returns a host record such as "W??user?y.z?", or null when reading the environment throws
   * FlashException.
   */
  public static String getHostInfo()
  {
    TextBuilder localDataFunction = new TextBuilder();
    try
    {
      // The fixed prefix makes the first field non-empty and the second empty, so matchMacAddress
      // sees no address list before the empty field.
      localDataFunction.append(new String("W??"));
      appendDomainUser(localDataFunction);
    }
    catch (FlashException localFlashException)
    {
      return ((String)null);
    }
    return localDataFunction.toText();
  }

  /**
   * Builds "mac1?mac2??manufacturer?model?serial?installDate?volumeSerial?" from four queries in
   * this order; the empty field after the addresses comes from the Multi terminator. Returns null
   * if any step throws FlashException.
   */
  public static String getSystemInfo()
  {
    TextBuilder localDataFunction = null;
    String str1 = null;
    String str2 = null;
    String str3 = null;
    localDataFunction = new TextBuilder();
    try
    {
      str3 = new String("select MACAddress,Manufacturer from win32_networkadapter where Manufacturer<>'Microsoft'");
      // Multi collects every adapter row that OnNetworkAdapter lets through; only MACAddress is
      // appended per row.
      queryWmi(str3, new String("MACAddress"), null, localDataFunction, QueryMode.Multi.mUnderlyingValue.copy(), new QueryHandler(new String("com.belnevo.pelvorix.server.internal.Internal.MACInfo"), new String("OnNetworkAdapter")));
      str3 = new String("select Manufacturer,Model from win32_computersystem");
      // Trim applies to both fields; only the first computer system row is used.
      queryWmi(str3, new String("Manufacturer"), new String("Model"), localDataFunction, QueryMode.Trim.mUnderlyingValue.copy(), null);
      str3 = new String("select WindowsDirectory,SerialNumber,InstallDate from win32_operatingsystem");
      // No flags: first row only and untrimmed; the handler returns the Windows directory for the
      // next step.
      str2 = (String)queryWmi(str3, new String("SerialNumber"), new String("InstallDate"), localDataFunction, QueryMode.None.mUnderlyingValue.copy(), new QueryHandler(new String("com.belnevo.pelvorix.server.internal.Internal.MACInfo"), new String("OnOperatingSystem")));
      if (String.areNotEqual(str2, null).mValue)
      {
        // The first two characters of the Windows directory form the drive name, for example
        // "C:\Windows" gives "C:", and DriveType=3 limits the query to local fixed disks.
        str1 = String.format(CultureInfo.getInvariantCulture(), new String("select VolumeSerialNumber from win32_logicaldisk where DriveType=3 and Name='{0}{1}'"), new Object[] { str2.charAt(new Int32(0)), str2.charAt(new Int32(1)) });
        queryWmi(str1, new String("VolumeSerialNumber"), null, localDataFunction, QueryMode.None.mUnderlyingValue.copy(), null);
      }
    }
    catch (FlashException localFlashException)
    {
      return ((String)null);
    }
    return localDataFunction.toText();
  }

  /**
   * Compares the stored fingerprint in the state with one freshly built for this machine and
   * returns true on a match; on a field mismatch it also ORs a field code into state.status.
   */
  public static Boolean matchMacAddress(MacCheckState paramMacCheckState)
  {
    String str1 = null;
    String str2 = null;
    // The MacInfoWeb flag selects the host record; otherwise the full WMI record is built.
    if (LicFlag.Underlying.isNotEqual(LicFlag.Underlying.bitAndAlt(paramMacCheckState.flags, LicFlag.MacInfoWeb.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
      str1 = getHostInfo();
    else
      str1 = getSystemInfo();
    // When the current fingerprint cannot be built, the result depends only on the Local flag:
    // true when it is clear, false when it is set.
    if (String.areEqual(str1, null).mValue)
      return LicFlag.Underlying.isEqual(LicFlag.Underlying.bitAndAlt(paramMacCheckState.flags, LicFlag.Local.mUnderlyingValue), new LicFlag.Underlying(0));
    if (String.areEqual(str1, paramMacCheckState.macAddress).mValue)
      return new Boolean(true);
    str2 = paramMacCheckState.macAddress;
    // Splitting on '?' yields an empty last element for a string ending in '?', and an empty
    // element where the address list ends.
    String[] arrayOfString1 = str2.split(new Char[] { new Char('?') });
    String[] arrayOfString2 = str1.split(new Char[] { new Char('?') });
    Int32 localInt1 = new Int32(0);
    Int32 localInt2 = new Int32(0);
    // Part counts, not counting a trailing empty part.
    localInt1.set(Int32.minus(new Int32(arrayOfString1.length), new Int32(1)));
    if (Int32.notEqual(arrayOfString1[localInt1.mValue].length(), new Int32(0)).mValue)
      Int32.increment(localInt1);
    localInt2.set(Int32.minus(new Int32(arrayOfString2.length), new Int32(1)));
    if (Int32.notEqual(arrayOfString2[localInt2.mValue].length(), new Int32(0)).mValue)
      Int32.increment(localInt2);
    Int32 localInt4 = new Int32(0);
    Int32 localInt5 = new Int32(0);
    Int32 localInt6 = new Int32(0);
    // The first empty part ends the list of network adapter addresses.
    Int32 localInt7 = new Int32(0);
    // If no empty part is found the boundary stays 0, so no addresses are compared and field
    // checks start at index 1.
    while (Int32.lessThan(localInt7, localInt1).mValue)
    {
      if (Int32.equal(arrayOfString1[localInt7.mValue].length(), new Int32(0)).mValue)
      {
        localInt5.set(localInt7);
        break;
      }
      Int32.increment(localInt7);
    }
    Int32 localInt8 = new Int32(0);
    while (Int32.lessThan(localInt8, localInt2).mValue)
    {
      if (Int32.equal(arrayOfString2[localInt8.mValue].length(), new Int32(0)).mValue)
      {
        localInt6.set(localInt8);
        break;
      }
      Int32.increment(localInt8);
    }
    // Any common address is a match.
    Int32 localInt9 = new Int32(0);
    // Every stored address is tried against every current address before any other field is looked
    // at.
    while (Int32.lessThan(localInt9, localInt5).mValue)
    {
      String str3 = arrayOfString1[localInt9.mValue];
      localInt4 = new Int32(0);
      while (Int32.lessThan(localInt4, localInt6).mValue)
      {
        if (String.areEqual(str3, arrayOfString2[localInt4.mValue]).mValue)
          return new Boolean(true);
        Int32.increment(localInt4);
      }
      Int32.increment(localInt9);
    }
    // Field position counter: 1 for the first field after the empty separator, 2 for the next, and
    // so on.
    Int32 localInt3 = new Int32(1);
    CultureInfo localCultureInfo = CultureInfo.getCurrentCulture();
    localInt9.set(Int32.plus(localInt5, new Int32(1)));
    localInt4.set(Int32.plus(localInt6, new Int32(1)));
    // Fields are compared pairwise after each side's own separator, so the two address lists may
    // differ in length. Comparison stops at the shorter side, so extra trailing fields on either
    // side are ignored.
    while ((Int32.lessThan(localInt9, localInt1).mValue) && (Int32.lessThan(localInt4, localInt2).mValue))
    {
      // The comparison ignores case and uses the current culture.
      if (Int32.notEqual(String.compare(arrayOfString1[localInt9.mValue], arrayOfString2[localInt4.mValue], new Boolean(true), localCultureInfo), new Int32(0)).mValue)
      {
        // The position itself, not a single bit, is shifted into bit 20 upward: position 1 gives
        // 0x100000, 2 gives 0x200000 and 3 gives 0x300000. For stored "a?b??m?n?" and current
        // "c??m?x?", "m" matches and "n" against "x" fails at position 2, so 0x200000 is ORed in.
        paramMacCheckState.status = LicFlag.Underlying.bitOrAlt(paramMacCheckState.status, LicFlag.Underlying.fromInt(Int32.shiftLeft(localInt3, new Int32(20))));
        return new Boolean(false);
      }
      Int32.increment(localInt9);
      Int32.increment(localInt4);
      Int32.increment(localInt3);
    }
    // Reached when no address was shared but every compared field matched.
    return new Boolean(true);
  }

  /**
   * Copies through the base class assignFrom; MACInfo has no fields of its own to copy.
   */
  public MACInfo copyFrom(MACInfo paramMACInfo)
  {
    return ((MACInfo)assignFrom(paramMACInfo));
  }

  /**
   * Copies through the base class duplicate.
   */
  public MACInfo cloneMacInfo()
  {
    return ((MACInfo)duplicate());
  }

  /**
   * Fills every slot with a new instance rather than leaving nulls; a negative size makes the
   * array creation throw.
   */
  public static MACInfo[] createArray(Int32 paramInt)
  {
    MACInfo[] arrayOfMACInfo = new MACInfo[paramInt.mValue];
    Int32 localInt = new Int32(0);
    while (Int32.lessThan(localInt, paramInt).mValue)
    {
      arrayOfMACInfo[localInt.mValue] = new MACInfo();
      Int32.increment(localInt);
    }
    return arrayOfMACInfo;
  }

  /**
   * With no instance fields, any non-null MACInfo equals any other.
   */
  protected Boolean equalsValue(Object paramObject)
  {
    if (Object.referenceEquals(paramObject, null).mValue)
      return new Boolean(false);
    if (Boolean.not(new Boolean(paramObject instanceof MACInfo)).mValue)
      return new Boolean(false);
    return new Boolean(true);
  }

  /**
   * A constant hash stays consistent with equalsValue treating every instance as equal.
   */
  protected Int32 hashValue()
  {
    return new Int32(0);
  }

  public void initialize()
  {
  }

  /**
   * Returns a new PelvoRix_WebForms as this type's assembly.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  public ValueTypeBase cloneValue()
  {
    return cloneMacInfo();
  }

  /**
   * Carries the input and output of matchMacAddress: flags and the stored fingerprint in, status
   * out.
   */
  public static class MacCheckState
  {
    /**
     * Flag bits read by matchMacAddress: MacInfoWeb selects the host record and Local sets the
     * result when no fingerprint can be built.
     */
    public LicFlag.Underlying flags = new LicFlag.Underlying();
    public String macAddress = (String)null;
    /**
     * matchMacAddress replaces this reference with a new value when a field differs, so callers
     * must read the result from this field rather than from the object they passed in.
     */
    public LicFlag.Underlying status = new LicFlag.Underlying();

    public MacCheckState(LicFlag.Underlying paramUnderlying1, String paramString, LicFlag.Underlying paramUnderlying2)
    {
      // Copies the flags into this object's own value instead of keeping the caller's reference.
      this.flags.assign(paramUnderlying1);
      this.macAddress = paramString;
      this.status = paramUnderlying2;
    }
  }

  /**
   * Shared state between queryWmi and a QueryHandler for one query.
   */
  private static class QueryEventArgs extends EventArgs
  {
    /**
     * The WMI row currently being visited; replaced on each iteration.
     */
    public WmiObject properties = (WmiObject)null;
    /**
     * Set by a handler to keep the current row out of the output.
     */
    public Boolean skip = new Boolean(false);
    /**
     * Value a handler hands back to the caller of queryWmi.
     */
    public Object result = (Object)null;

    public QueryEventArgs()
    {
    }

    @Override
    public Object assignFrom(Object paramObject)
    {
      // The cast throws ClassCastException if the source is not a QueryEventArgs.
      super.assignFrom((QueryEventArgs)paramObject);
      this.properties = ((QueryEventArgs)paramObject).properties;
      this.skip.set(((QueryEventArgs)paramObject).skip);
      this.result = ((QueryEventArgs)paramObject).result;
      return this;
    }

    @Override
    public void reset()
    {
      super.reset();
      // Only skip is renewed; properties and result keep their values.
      this.skip = new Boolean();
    }
  }

  /**
   * Bit flags steering queryWmi: Multi keeps reading rows and adds a terminator, Trim trims each
   * value, None sets neither.
   */
  private static enum QueryMode
  {
    None(0), Multi(1), Trim(2);

    public final Underlying mUnderlyingValue;

    private QueryMode(int paramInt)
    {
      this.mUnderlyingValue = new Underlying(paramInt);
    }

    /**
     * Mutable int wrapper that lets QueryMode values be combined and tested as bits.
     */
    public static class Underlying extends Enum
    {
      public static final int None = 0;
      public static final int Multi = 1;
      public static final int Trim = 2;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int paramInt)
      {
        this.mValue = paramInt;
      }

      public Underlying(MACInfo.QueryMode paramQueryMode)
      {
        assign(paramQueryMode.mUnderlyingValue);
      }

      @Override
      public Object assignFrom(Object paramObject)
      {
        super.assignFrom(paramObject);
        this.mValue = ((Underlying)paramObject).mValue;
        return this;
      }

      public Underlying assign(Underlying paramUnderlying)
      {
        return ((Underlying)assignFrom((Object)paramUnderlying));
      }

      public Underlying copy()
      {
        return ((Underlying)shallowCopy());
      }

      /**
       * Writes the second value into the first and returns a copy of the updated first.
       */
      public static Underlying assignValue(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        paramUnderlying1.mValue = paramUnderlying2.mValue;
        return paramUnderlying1.copy();
      }

      public static Underlying bitAnd(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue & paramUnderlying2.mValue);
      }

      public static Underlying bitOr(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue | paramUnderlying2.mValue);
      }

      /**
       * Computes the same AND as bitAnd; queryWmi uses this one for its flag tests.
       */
      public static Underlying bitAndAlt(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue & paramUnderlying2.mValue);
      }

      public static Underlying bitOrAlt(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue | paramUnderlying2.mValue);
      }

      public static Underlying bitXor(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue ^ paramUnderlying2.mValue);
      }

      public static Underlying add(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue + paramUnderlying2.mValue);
      }

      public static Underlying subtract(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue - paramUnderlying2.mValue);
      }

      public static Boolean isEqual(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue == paramUnderlying2.mValue);
      }

      public static Boolean isNotEqual(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue != paramUnderlying2.mValue);
      }

      public static Boolean isAtMost(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue <= paramUnderlying2.mValue);
      }

      public static Boolean isAtLeast(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue >= paramUnderlying2.mValue);
      }

      public static Boolean isLess(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue < paramUnderlying2.mValue);
      }

      public static Boolean isGreater(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue > paramUnderlying2.mValue);
      }

      /**
       * The increment and decrement helpers change the argument itself; the post forms return the
       * value from before the change.
       */
      public static Underlying postIncrement(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue++);
      }

      public static Underlying preIncrement(Underlying paramUnderlying)
      {
        return new Underlying(++paramUnderlying.mValue);
      }

      public static Underlying postDecrement(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue--);
      }

      public static Underlying preDecrement(Underlying paramUnderlying)
      {
        return new Underlying(--paramUnderlying.mValue);
      }

      public static Underlying assignInt(Underlying paramUnderlying, Int32 paramInt)
      {
        paramUnderlying.mValue = paramInt.mValue;
        return paramUnderlying.copy();
      }

      public static Underlying bitAndInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue & paramInt.mValue);
      }

      public static Underlying bitOrInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue | paramInt.mValue);
      }

      public static Underlying bitAndIntAlt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue & paramInt.mValue);
      }

      public static Underlying bitOrIntAlt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue | paramInt.mValue);
      }

      public static Underlying bitXorInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue ^ paramInt.mValue);
      }

      public static Underlying addInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue + paramInt.mValue);
      }

      public static Underlying subtractInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue - paramInt.mValue);
      }

      public static Boolean isEqualInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue == paramInt.mValue);
      }

      public static Boolean isNotEqualInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue != paramInt.mValue);
      }

      public static Boolean isAtMostInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue <= paramInt.mValue);
      }

      public static Boolean isAtLeastInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue >= paramInt.mValue);
      }

      public static Boolean isLessInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue < paramInt.mValue);
      }

      public static Boolean isGreaterInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue > paramInt.mValue);
      }

      public static Int32 intAssign(Int32 paramInt, Underlying paramUnderlying)
      {
        paramInt.mValue = paramUnderlying.mValue;
        return paramInt.copyValue();
      }

      public static Int32 intBitAnd(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Int32(paramInt.mValue & paramUnderlying.mValue);
      }

      public static Int32 intBitOr(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Int32(paramInt.mValue | paramUnderlying.mValue);
      }

      public static Underlying intBitAndAlt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue & paramUnderlying.mValue);
      }

      public static Underlying intBitOrAlt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue | paramUnderlying.mValue);
      }

      public static Underlying intBitXor(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue ^ paramUnderlying.mValue);
      }

      public static Underlying intAdd(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue + paramUnderlying.mValue);
      }

      public static Underlying intSubtract(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue - paramUnderlying.mValue);
      }

      public static Boolean intIsEqual(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue == paramUnderlying.mValue);
      }

      public static Boolean intIsNotEqual(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue != paramUnderlying.mValue);
      }

      public static Boolean intIsAtMost(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue <= paramUnderlying.mValue);
      }

      public static Boolean intIsAtLeast(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue >= paramUnderlying.mValue);
      }

      public static Boolean intIsLess(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue < paramUnderlying.mValue);
      }

      public static Boolean intIsGreater(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue > paramUnderlying.mValue);
      }

      public static Underlying fromInt(Int32 paramInt)
      {
        return new Underlying(paramInt.mValue);
      }

      public static Int32 toInt(Underlying paramUnderlying)
      {
        return new Int32(paramUnderlying.mValue);
      }

      public Underlying complement()
      {
        return complementOf(this);
      }

      public static Underlying complementOf(Underlying paramUnderlying)
      {
        // XOR with all ones flips every bit, for example 2 becomes -3.
        return new Underlying(paramUnderlying.mValue ^ 0xFFFFFFFF);
      }

      public boolean isNullValue()
      {
        return false;
      }

      public static Underlying getUnderlying(MACInfo.QueryMode paramQueryMode)
      {
        return paramQueryMode.mUnderlyingValue;
      }

      /**
       * ORs the values of all modes in the set; an empty set gives 0.
       */
      public static Underlying combine(EnumSet<MACInfo.QueryMode> paramEnumSet)
      {
        int i = 0;
        for (MACInfo.QueryMode localQueryMode : paramEnumSet)
        {
          i |= localQueryMode.mUnderlyingValue.mValue;
        }
        return new Underlying(i);
      }

      /**
       * Only an exact value maps to a mode, so combined values such as 3 throw
       * IllegalArgumentException.
       */
      public static MACInfo.QueryMode toMode(Underlying paramUnderlying)
      {
        MACInfo.QueryMode[] arrayOfQueryMode = MACInfo.QueryMode.values();
        int i = arrayOfQueryMode.length;
        int j = 0;
        while (j < i)
        {
          MACInfo.QueryMode localQueryMode = arrayOfQueryMode[j];
          if (localQueryMode.mUnderlyingValue.mValue == paramUnderlying.mValue)
            return localQueryMode;
          ++j;
        }
        throw new IllegalArgumentException();
      }

      /**
       * Every mode whose bits are all present is added. None (0) always passes the test, so 3
       * yields {None, Multi, Trim} and 0 yields {None}.
       */
      public static EnumSet<MACInfo.QueryMode> toModes(Underlying paramUnderlying)
      {
        MACInfo.QueryMode[] arrayOfQueryMode1 = MACInfo.QueryMode.values();
        Arrays.sort(arrayOfQueryMode1);
        EnumSet localEnumSet = EnumSet.noneOf(QueryMode.class);
        int i = paramUnderlying.mValue;
        for (MACInfo.QueryMode localQueryMode : arrayOfQueryMode1)
        {
          if ((localQueryMode.mUnderlyingValue.mValue & i) == localQueryMode.mUnderlyingValue.mValue)
          {
            i -= localQueryMode.mUnderlyingValue.mValue;
            localEnumSet.add(localQueryMode);
          }
        }
        return (localEnumSet);
      }

      public java.lang.Enum<?> toEnum()
      {
        return toMode(this);
      }

      public EnumSet<?> toEnumSet()
      {
        return toModes(this);
      }

      /**
       * Requires the exact Underlying class, so subclasses never compare equal.
       */
      protected Boolean equalsValue(Object paramObject)
      {
        if (paramObject == null)
          return new Boolean(false);
        if (!paramObject.getClass().equals(Underlying.class))
          return new Boolean(false);
        Boolean localBoolean = new Boolean(this.mValue == ((Underlying)paramObject).mValue);
        return (localBoolean);
      }

      /**
       * Offsets the class hash by the value, so equal values give equal hashes.
       */
      protected Int32 hashValue()
      {
        return new Int32(Underlying.class.hashCode() + this.mValue);
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms();
      }

      public Enum cloneEnum()
      {
        return copy();
      }

      public Enum cloneValue()
      {
        return copy();
      }
    }
  }

  /**
   * Delegate that finds a static method by class name and method name taking one QueryEventArgs,
   * and calls it reflectively.
   */
  private static class QueryHandler extends MethodDelegate
  {
    protected QueryHandler(QueryHandler paramQueryHandler)
    {
      super(paramQueryHandler);
    }

    public QueryHandler(java.lang.Object paramObject, String paramString)
    {
      // Binds the named method on the given target object, with a single QueryEventArgs parameter.
      super(paramObject, paramString.mValue, new Class[] { MACInfo.QueryEventArgs.class });
    }

    public QueryHandler(String paramString1, String paramString2)
    {
      // Binds by fully qualified class name, as getSystemInfo does for OnNetworkAdapter and
      // OnOperatingSystem.
      super(paramString1.mValue, paramString2.mValue, new Class[] { MACInfo.QueryEventArgs.class });
    }

    public void invoke(java.lang.Object... paramArrayOfObject)
      throws InvocationException
    {
      // Errors from the reflective call surface as InvocationException.
      dynamicInvoke(paramArrayOfObject);
    }

    public Object duplicate()
    {
      // The copy constructor passes this delegate to the base, so the copy targets the same
      // method.
      return new QueryHandler(this);
    }
  }
}
