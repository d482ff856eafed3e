/*
 * Reads chart objects back from a binary stream through a BinaryReader, filling named value
 * holders and rebuilding objects, arrays, collections, colors, points and fonts. checkPersisted
 * must run first: it checks a leading signature and records the current assembly, type name, alias
 * and legacy mode that type resolution later relies on. objectCache maps ids from the stream to
 * objects, fonts, types and assemblies already read, so a repeated id yields the same instance
 * without reading it again. readValue, readValueOfKind, readArray and readElements call one
 * another recursively, and each consumes a tag byte or kind code that picks its next branch.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.KnownColor;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.DebugLog;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.ReflectionException;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.MemoryStreamAdapter;
import com.belnevo.sfxnet.internal.Stream;

/**
 * Implements the reading side of the GalleryOptions callbacks: each add method reads one value
 * from the stream into the holder it receives.
 */
public final class ChartObjectReader extends PersistableBase implements GalleryOptions, Disposable
{
  /**
   * Carries lookupCache's two results back to its caller; callers seed it with their own locals
   * and copy the fields back afterwards, because lookupCache replaces readNeeded with a new
   * Boolean rather than updating the one passed in.
   */
  private static class CacheLookup
  {
    // true when the object is not cached and its contents must be read from the stream
    public Boolean readNeeded = new Boolean(false);
    /**
     * Id read from the stream; after a miss the caller registers the newly read object under it.
     */
    public Int64 cacheKey = new Int64(0L);
    
    private CacheLookup(Boolean paramBoolean, Int64 paramInt64)
    {
      this.readNeeded = paramBoolean;
      this.cacheKey = paramInt64;
    }
  }
  
  /**
   * Input and output of resolveType: source and memberName guide the fallback lookup, while
   * resolved and handle come back. resolved is true when the type was read fresh or the handle was
   * zero, and false on a cache hit.
   */
  private static class TypeResolution
  {
    public String memberName = (String)null;
    public Boolean resolved = new Boolean(false);
    public Object source = (Object)null;
    public Int64 handle = new Int64(0L);
    
    private TypeResolution(Object paramObject, String paramString, Boolean paramBoolean, Int64 paramInt64)
    {
      this.source = paramObject;
      this.memberName = paramString;
      this.resolved = paramBoolean;
      this.handle = paramInt64;
    }
  }
  
  /**
   * Shared by every read method, each of which advances it, so calls must follow the exact stream
   * order.
   */
  private BinaryReader reader = (BinaryReader)null;
  /**
   * Lives as long as this reader, so an id keeps its meaning across nested reads within one
   * stream.
   */
  private Int64ObjectMap objectCache = (Int64ObjectMap)null;
  /**
   * Assembly name recorded by checkPersisted; resolveType checks a stored assembly name against it
   * before any load.
   */
  private String assemblyName = (String)null;
  private String typeName = (String)null;
  /**
   * Remapped alias fed into the type-name pattern for types of currentAssembly.
   */
  private String assemblyAlias = (String)null;
  /**
   * Assembly of the object passed to checkPersisted; stays null until then.
   */
  private Assembly currentAssembly = (Assembly)null;
  /**
   * Set by checkPersisted from the version word; selects WebFormsUtils.resolveType over lookup by
   * name.
   */
  private Boolean legacyMode = new Boolean(false);
  
  /**
   * Each reader starts with an empty cache, so ids only resolve within one stream read through one
   * reader.
   */
  public ChartObjectReader(Stream paramnx)
  {
    this.reader = new BinaryReader(paramnx);
    this.objectCache = new Int64ObjectMap();
  }
  
  /**
   * Reads one boolean; like the other simple add methods, it always returns true.
   */
  public Boolean addFlag(NamedFlag paramNamedFlag)
  {
    paramNamedFlag.enabled.setBool(this.reader.readBoolean());
    return new Boolean(true);
  }
  
  /**
   * Only start is filled; the pair's other value stays as it was.
   */
  public Boolean addIntPair(NamedIntPair paramNamedIntPair)
  {
    paramNamedIntPair.start.assign(this.reader.readInt32());
    return new Boolean(true);
  }
  
  /**
   * Only minValue is filled, from a 16-bit read.
   */
  public Boolean addShortPair(NamedShortPair paramNamedShortPair)
  {
    paramNamedShortPair.minValue.set(this.reader.readInt16());
    return new Boolean(true);
  }
  
  public Boolean addDoublePair(NamedDoublePair paramNamedDoublePair)
  {
    paramNamedDoublePair.start.set(this.reader.readDouble());
    return new Boolean(true);
  }
  
  public Boolean addFloatPair(NamedFloatPair paramNamedFloatPair)
  {
    paramNamedFloatPair.start.set(this.reader.readSingle());
    return new Boolean(true);
  }
  
  /**
   * A presence byte precedes the text: zero yields null and no string is read, while any other
   * value is followed by the string itself.
   */
  public Boolean addText(NamedText paramNamedText)
  {
    Byte localByte = new Byte((short)0);
    localByte.set(this.reader.readByte());
    if (Int32.equal(Int32.valueOf(localByte), new Int32(0)).mValue) {
      paramNamedText.value = (String)null;
    } else {
      paramNamedText.value = this.reader.readString();
    }
    return new Boolean(true);
  }
  
  /**
   * Colors go through readValue with the name A, no flags and id 0, so the tag byte that follows
   * picks the color encoding.
   */
  public Boolean addColor(NamedColor paramNamedColor)
  {
    paramNamedColor.color.set((Color)readValue(paramNamedColor.color.copyColor(), new String("A"), new ObjFlags.Underlying(0), new Int64(0L)));
    return new Boolean(true);
  }
  
  /**
   * Both coordinates are stored as 32-bit integers and widened to Single, with X read before Y;
   * for example, ints 3 and -2 give (3.0, -2.0).
   */
  public Boolean addValue(NamedValue paramNamedValue)
  {
    paramNamedValue.value.setX(new Single((float)this.reader.readInt32().mValue));
    paramNamedValue.value.setY(new Single((float)this.reader.readInt32().mValue));
    return new Boolean(true);
  }
  
  /**
   * The stream layout is a byte count followed by that many bytes of encoded image data. Any
   * existing image is released before the count is checked, and a count of 0 decodes no new image.
   */
  public Boolean addImage(NamedImage paramNamedImage)
  {
    Int32 localInt32 = this.reader.readInt32().copy();
    if (Image.notEqual(paramNamedImage.image, (Image)null).mValue) {
      paramNamedImage.image.release();
    }
    if (Int32.notEqual(localInt32, new Int32(0)).mValue)
    {
      Byte[] arrayOfByte = Byte.newArray(localInt32);
      this.reader.read(arrayOfByte, new Int32(0), localInt32.copy());
      // The bytes are wrapped in memory so Image.fromStream can decode them without touching the
      // main stream.
      MemoryStreamAdapter localStream = new MemoryStreamAdapter(arrayOfByte);
      paramNamedImage.image = Image.fromStream(localStream);
    }
    return new Boolean(true);
  }
  
  /**
   * Fonts are shared by id: on a null id or a cache hit, the stored value (null or the cached
   * font) is assigned and false is returned, with nothing more read. Otherwise the layout is a
   * name count, that many texts, a float size and a style value.
   */
  public Boolean addFont(NamedFont paramNamedFont)
  {
    Int64 localInt64 = new Int64(0L);
    Boolean localBoolean = new Boolean(false);
    CacheLookup localCacheLookup = new CacheLookup(localBoolean, localInt64);
    Object localObject1 = lookupCache(localCacheLookup);
    // Copies lookupCache's results back into the locals, which the CacheLookup constructor only
    // seeded.
    localBoolean.setBool(localCacheLookup.readNeeded);
    localInt64.set(localCacheLookup.cacheKey);
    Object localObject2 = localObject1;
    if (Boolean.negate(localBoolean).mValue)
    {
      paramNamedFont.font = ((Font)localObject2);
      return new Boolean(false);
    }
    FontStyle.Underlying localStyle = new FontStyle.Underlying();
    Int32 localInt321 = new Int32(0);
    Single localSingle1 = new Single(8.0F);
    localStyle.a(FontStyle.Regular.mUnderlyingValue);
    NamedIntPair localNamedIntPair = new NamedIntPair(paramNamedFont.name, localInt321, new Int32(1));
    addIntPair(localNamedIntPair).copyBoolean();
    localInt321.assign(localNamedIntPair.start);
    String[] arrayOfString2 = new String[localInt321.mValue];
    for (Int32 localInt322 = new Int32(0); Int32.less(localInt322, localInt321).mValue; Int32.at(localInt322))
    {
      String localString = (String)null;
      NamedText localNamedText = new NamedText(paramNamedFont.name, localString);
      addText(localNamedText).copyBoolean();
      String str = localNamedText.value;
      arrayOfString2[localInt322.mValue] = str;
    }
    NamedFloatPair localNamedFloatPair = new NamedFloatPair(paramNamedFont.name, localSingle1, new Single(8.0F));
    addFloatPair(localNamedFloatPair).copyBoolean();
    localSingle1.set(localNamedFloatPair.start);
    Enum localEnum2 = resolveEnum(paramNamedFont.name, localStyle.toValue(), FontStyle.Regular.mUnderlyingValue.toValue());
    localStyle.a((FontStyle.Underlying)localEnum2);
    // Only the first name read becomes the family, and the size is in points; for example, count 2
    // with names Arial and Tahoma and size 9.5 gives Arial at 9.5 points.
    paramNamedFont.font = new Font(arrayOfString2[0], localSingle1.cloneSingle(), localStyle.toValue(), GraphicsUnit.Point.mUnderlyingValue.copy());
    // Registered under the id just read, so later references to it hit the cache.
    this.objectCache.add(paramNamedFont.font, localInt64.copy());
    return new Boolean(true);
  }
  
  /**
   * The width read depends on the enum's type: 32 bits, widened to UInt64, when Enum.o of its type
   * yields Int32, and a full 64-bit value otherwise. paramString and paramEnum2 are not used.
   */
  public Enum resolveEnum(String paramString, Enum paramEnum1, Enum paramEnum2)
  {
    UInt64 localUInt64 = new UInt64(0L);
    if (Type.equal(Enum.o(paramEnum1.GetType()), Type.fromClass(Int32.class)).mValue) {
      localUInt64.set(new UInt64(this.reader.readUInt32().mValue));
    } else {
      localUInt64.set(this.reader.readUInt64());
    }
    // paramEnum1 only supplies the target type; its value is not read.
    return (Enum)Enum.a(paramEnum1.GetType(), localUInt64.copy());
  }
  
  /**
   * Returns the cached object, or null for a null id, without reading further; otherwise it reads
   * the object through readValue, passing the id it read.
   */
  public Object resolveObject(String paramString1, Object paramObject, String paramString2, ObjFlags.Underlying paramUnderlying)
  {
    Int64 localInt64 = new Int64(0L);
    Boolean localBoolean = new Boolean(false);
    CacheLookup localCacheLookup = new CacheLookup(localBoolean, localInt64);
    Object localObject2 = lookupCache(localCacheLookup);
    localBoolean.setBool(localCacheLookup.readNeeded);
    localInt64.set(localCacheLookup.cacheKey);
    Object localObject3 = localObject2;
    if (Boolean.negate(localBoolean).mValue) {
      return localObject3;
    }
    // A non-null type hint adds NoType to the flags handed down.
    if (String.notEqual(paramString2, (String)null).mValue) {
      paramUnderlying = ObjFlags.Underlying.or(paramUnderlying, ObjFlags.NoType.mUnderlyingValue);
    }
    ObjFlags.Underlying localUnderlying = paramUnderlying.copy();
    return readValue(paramObject, paramString2, localUnderlying, localInt64.copy());
  }
  
  /**
   * Returns false as soon as a character differs from the signature, leaving those characters
   * consumed. On a match it reads a version word, skips an Int32, then reads the assembly name and
   * alias and sets the state resolveType depends on, so it must run before any object is read.
   */
  public Boolean checkPersisted(Object paramObject, String paramString, PersFlags.Underlying paramUnderlying)
  {
    UInt16 localUInt16 = new UInt16(0);
    Int32 localInt32 = new Int32(0);
    localInt32.assign(paramString.getLength());
    Char[] arrayOfChar = this.reader.readChars(localInt32.copy());
    for (Int32 localInt321 = new Int32(0); Int32.less(localInt321, localInt32).mValue; Int32.at(localInt321)) {
      if (Char.opInequality(arrayOfChar[localInt321.mValue], paramString.getChar(localInt321.copy())).mValue) {
        return new Boolean(false);
      }
    }
    // Taken from the target object, not the stream; both values feed type lookup for unqualified
    // and same-assembly names.
    this.currentAssembly = paramObject.GetType().getOwningAssembly();
    this.typeName = paramObject.GetType().getFullName();
    localUInt16.set(this.reader.readUInt16());
    this.reader.readInt32();
    // A version word that gives 1 when run through Int32.y with 255 switches on the Java flag and
    // legacy mode; any other value clears legacy mode but leaves persFlags unchanged.
    if (Int32.equal(Int32.y(Int32.valueOf(localUInt16), new Int32(255)), new Int32(1)).mValue)
    {
      this.persFlags = PersFlags.Underlying.or(this.persFlags, PersFlags.Java.mUnderlyingValue);
      this.legacyMode = new Boolean(true);
    }
    else
    {
      this.legacyMode = new Boolean(false);
    }
    this.assemblyName = this.reader.readString();
    this.assemblyAlias = this.reader.readString();
    NameMapper localNameMapper = new NameMapper();
    this.assemblyAlias = localNameMapper.remap(this.assemblyAlias);
    return new Boolean(true);
  }
  
  /**
   * Leaves objectCache and the stream untouched.
   */
  public void clearState() {}
  
  /** Reading holds nothing to release. */
  public void dispose() { clearState(); }
  
  /**
   * Stored in the same form as colors, so the color reader is reused.
   */
  public Boolean addDockState(NamedColor paramNamedColor) { return addColor(paramNamedColor); }
  
  public Boolean addAdornment(NamedFloatPair paramNamedFloatPair) { return addFloatPair(paramNamedFloatPair); }
  
  /**
   * This reader reports no name as supported.
   */
  public Boolean isSupported2(String paramString)
  {
    return new Boolean(false);
  }
  
  // Reads an object id and returns the cached instance for it, if any.
  private Object lookupCache(CacheLookup paramCacheLookup)
  {
    Object localObject1 = (Object)null;
    paramCacheLookup.cacheKey.set(this.reader.readInt64());
    // NULL_REFERENCE stands for a null value: nothing further is read and the caller gets null
    // with readNeeded false.
    if (Int64.equals2(paramCacheLookup.cacheKey, NULL_REFERENCE).mValue)
    {
      paramCacheLookup.readNeeded = new Boolean(false);
      localObject1 = (Object)null;
    }
    else
    {
      Object localObject2 = this.objectCache.get(paramCacheLookup.cacheKey.copy());
      if (Object.notEqual(localObject2, (Object)null).mValue)
      {
        paramCacheLookup.readNeeded = new Boolean(false);
        localObject1 = localObject2;
      }
      else
      {
        // Unknown id: the caller must read the object and register it under cacheKey.
        paramCacheLookup.readNeeded = new Boolean(true);
        localObject1 = (Object)null;
      }
    }
    return localObject1;
  }
  
  /**
   * Layout: an Int64 handle, then a boolean that is read even on a cache hit. A zero handle yields
   * null with nothing more read. For an unknown handle with the boolean set, an assembly id (plus
   * a name if that id is new) and two name parts follow; with it clear, the type comes from the
   * source object or a nested name under typeName.
   */
  private Type resolveType(TypeResolution paramTypeResolution)
  {
    Int64 localInt64 = new Int64(0L);
    paramTypeResolution.resolved = new Boolean(true);
    paramTypeResolution.handle.set(this.reader.readInt64());
    if (Int64.equals2(paramTypeResolution.handle, new Int64(0L)).mValue) {
      return (Type)null;
    }
    Type localType = (Type)this.objectCache.get(paramTypeResolution.handle.copy());
    Boolean localBoolean1 = this.reader.readBoolean().copyBoolean();
    if (Type.equal(localType, (Type)null).mValue)
    {
      if (localBoolean1.mValue)
      {
        localInt64.set(this.reader.readInt64());
        // The assembly id gets its own cache entry, so only its first occurrence carries the name.
        Assembly localAssembly = (Assembly)this.objectCache.get(localInt64.copy());
        if (Assembly.equal(localAssembly, (Assembly)null).mValue)
        {
          String localString = this.reader.readString();
          // An empty name, or one passing String.x against assemblyName, means the assembly being
          // read itself; any other name is loaded, with the FullName flag passed to the loader.
          if ((!Int32.equal(localString.getLength(), new Int32(0)).mValue) && (!String.x(localString, this.assemblyName).mValue))
          {
            Boolean localBoolean2 = PersFlags.Underlying.notEqual(PersFlags.Underlying.and(this.persFlags, PersFlags.FullName.mUnderlyingValue), new PersFlags.Underlying(0)).copyBoolean();
            localAssembly = WebFormsUtils.loadAssembly(String.toJava(localString), localBoolean2.mValue);
          }
          else
          {
            localAssembly = this.currentAssembly;
          }
          this.objectCache.add(localAssembly, localInt64.copy());
        }
        String str1 = this.reader.readString();
        NameMapper localNameMapper1 = new NameMapper();
        str1 = localNameMapper1.remap(str1);
        String str2 = this.reader.readString();
        NameMapper localNameMapper2 = new NameMapper();
        str2 = localNameMapper2.remap(str2);
        // For the current assembly the first part is a format pattern filled with the alias and
        // typeName; for other assemblies it is passed through WebFormsUtils.stripComponentPrefix.
        if (Assembly.equal(localAssembly, this.currentAssembly).mValue) {
          str1 = str1.Format(this.assemblyAlias, this.typeName);
        } else {
          str1 = String.wrap(WebFormsUtils.stripComponentPrefix(String.toJava(str1)));
        }
        if (Boolean.negate(this.legacyMode).mValue)
        {
          // Non-legacy lookup joins the two parts into the full name. If the assembly does not
          // know that name, the source object's own type is used; without a source, the first of
          // the assembly's types whose full name passes String.x against it is used.
          String localFullName = String.concatObjects((Object)str1, (Object)str2);
          localType = localAssembly.getTypeByName(localFullName);
          if (Type.equal(localType, (Type)null).mValue)
          {
            if (!Object.notEqual(paramTypeResolution.source, (Object)null).mValue)
            {
              Type[] arrayOfType = localAssembly.getTypes();
              for (int i = 0; i < arrayOfType.length; i++)
              {
                Type localCandidate = arrayOfType[i];
                if (String.x(localCandidate.getFullName(), localFullName).mValue)
                {
                  localType = localCandidate;
                  break;
                }
              }
            }
            else
            {
              localType = paramTypeResolution.source.GetType();
            }
          }
        }
        else
        {
          // Legacy streams leave the choice to WebFormsUtils.resolveType, which receives the
          // second name part before the first.
          localType = WebFormsUtils.resolveType(localType, paramTypeResolution.source, localAssembly, String.toJava(str2), String.toJava(str1));
        }
        // A type still missing is asserted against and logged, and the method then returns null
        // without caching it.
        Boolean localBoolean3 = Type.notEqual(localType, (Type)null).copyBoolean();
        Debug.assertTrue(localBoolean3);
        if (Type.equal(localType, (Type)null).mValue) {
          DebugLog.write(String.b(CultureInfo.getDefault(), new String("Serializing: Type is null {0}{1}"), new Object[] { str1, str2 }));
        }
      }
      else
      {
        if (Object.notEqual(paramTypeResolution.source, (Object)null).mValue) {
          localType = paramTypeResolution.source.GetType();
        } else {
          // Nested lookup: with memberName Axis and typeName Chart.Main, the name tried is
          // Chart.Main.Axis.
          localType = this.currentAssembly.getTypeByName(String.concat3(this.typeName, new String("."), paramTypeResolution.memberName));
        }
        Boolean localBoolean4 = Type.notEqual(localType, (Type)null).copyBoolean();
        Debug.assertTrue(localBoolean4);
        if (Type.equal(localType, (Type)null).mValue) {
          DebugLog.write(String.b(CultureInfo.getDefault(), new String("Serializing: Type is null {0}.{1}"), new Object[] { this.typeName, paramTypeResolution.memberName }));
        }
      }
      // Caching under the handle lets later references skip the names entirely.
      if (Type.notEqual(localType, (Type)null).mValue) {
        this.objectCache.add(localType, paramTypeResolution.handle.copy());
      }
      paramTypeResolution.resolved = new Boolean(true);
    }
    else
    {
      paramTypeResolution.resolved = new Boolean(false);
    }
    return localType;
  }
  
  /**
   * Used where no source object or member name is known, so an unknown type depends only on the
   * names in the stream.
   */
  private Type readType()
  {
    Boolean localBoolean = new Boolean(false);
    Int64 localInt64 = new Int64(0L);
    TypeResolution localTypeResolution = new TypeResolution((Object)null, (String)null, localBoolean, localInt64);
    Type localType = resolveType(localTypeResolution);
    localBoolean.setBool(localTypeResolution.resolved);
    localInt64.set(localTypeResolution.handle);
    return localType;
  }
  
  /**
   * The element kind is read once for all elements, and each element is preceded by a byte; the
   * loop ends on END_MARKER. With KeepOldValues, existing elements are looked up and updated in
   * place; without it the target is cleared first and every element is added.
   */
  private void readElements(Object paramObject, ObjFlags.Underlying paramUnderlying)
  {
    Boolean localBoolean1 = PersFlags.Underlying.notEqual(PersFlags.Underlying.and(this.persFlags, PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).copyBoolean();
    PropertyInfo localItemProperty = (PropertyInfo)null;
    TypeCode.Underlying localKind = TypeCode.Underlying.fromInt32(Int32.valueOf(this.reader.readInt16())).copy();
    // Only the External flag is passed down to elements; all other flags are dropped.
    ObjFlags.Underlying localUnderlying = (ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(paramUnderlying, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue ? ObjFlags.External.mUnderlyingValue : ObjFlags.None.mUnderlyingValue).copy();
    IIndexedStore localStore = paramObject instanceof IIndexedStore ? (IIndexedStore)paramObject : (IIndexedStore)null;
    if (Object.notEqual(localStore, (IIndexedStore)null).mValue)
    {
      Object localObject3 = (Object)null;
      Int32[] arrayOfInt1 = (Int32[])null;
      IIndexedStore.IndexedEntry localIndexedEntry = new IIndexedStore.IndexedEntry((Object)null, arrayOfInt1, localObject3);
      localStore.add(localIndexedEntry);
      Int32[] arrayOfInt = localIndexedEntry.indexes;
      if (Boolean.negate(localBoolean1).mValue) {
        localStore.Clear();
      }
      if (Array.areEqual(arrayOfInt, (Int32[])null).mValue) {
        localStore = (IIndexedStore)null;
      }
    }
    else if (Boolean.negate(localBoolean1).mValue)
    {
      WebFormsUtils.clearCollection(paramObject);
    }
    else if (Object.notEqual(paramObject, (Object)null).mValue)
    {
      // With KeepOldValues on a plain object, the Item indexer that takes an int is used to fetch
      // the element at each position.
      localItemProperty = paramObject.GetType().getProperty(new String("Item"), new Type[] { Type.fromClass(Int32.class) });
    }
    Int32 localInt32 = new Int32(0);
    while (!Byte.isEqual(this.reader.readByte(), END_MARKER).mValue)
    {
      Object localObject2 = (Object)null;
      Int32[] arrayOfInt5 = (Int32[])null;
      Boolean localBoolean3 = new Boolean(true);
      try
      {
        if (Object.notEqual(localStore, (IIndexedStore)null).mValue)
        {
          // Each store element carries its own index array, read as a cached array object; a null
          // array skips the element without reading a value.
          arrayOfInt5 = (Int32[])Array.toNative((Array)resolveObject((String)null, (Object)null, (String)null, ObjFlags.Array.mUnderlyingValue.copy()));
          if (Array.areEqual(arrayOfInt5, (Int32[])null).mValue) {
            localBoolean3 = new Boolean(false);
          } else if (localBoolean1.mValue) {
            localObject2 = localStore.getValues(arrayOfInt5);
          }
        }
        else if ((localBoolean1.mValue) && (Object.notEqual(localItemProperty, (PropertyInfo)null).mValue))
        {
          localObject2 = localItemProperty.getValue(paramObject, new Object[] { localInt32 });
        }
      }
      catch (ReflectionException localException) {}
      if (localBoolean3.mValue)
      {
        // The shared element kind is passed, so no per-element kind is read.
        Object localObject6 = readValueOfKind(localObject2, (String)null, localKind.copy(), new Boolean(false), localUnderlying.copy());
        // A value is stored only when old values are not kept or there was no old value; otherwise
        // it was read into the existing object.
        if ((Boolean.negate(localBoolean1).mValue) || (Object.equal(localObject2, (Object)null).mValue)) {
          if (Object.notEqual(localStore, (IIndexedStore)null).mValue) {
            localStore.setValues(arrayOfInt5, localObject6);
          } else {
            WebFormsUtils.addToCollection(paramObject, localObject6);
          }
        }
      }
      // The position advances for every element, skipped ones included, which keeps it aligned
      // with the indexer.
      Int32.at(localInt32);
    }
  }
  
  /**
   * Layout: a typed flag, an optional kind code (plus a type when the kind is Object), two Int32
   * values, then the elements. Untyped arrays use a null element type and read a kind for each
   * element.
   */
  private Object readArray(Array paramArray, ObjFlags.Underlying paramUnderlying)
  {
    Int32 localInt32 = new Int32(0);
    TypeCode.Underlying localKind = new TypeCode.Underlying();
    ObjFlags.Underlying localUnderlying = (ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(paramUnderlying, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue ? ObjFlags.External.mUnderlyingValue : ObjFlags.None.mUnderlyingValue).copy();
    Type localType1;
    if (this.reader.readBoolean().copyBoolean().mValue)
    {
      localKind.mValue = Int32.valueOf(this.reader.readInt16()).mValue;
      if (TypeCode.Underlying.equal(localKind, TypeCode.Object.mUnderlyingValue).mValue)
      {
        localType1 = readType();
        localKind.mValue = Type.getTypeCode(localType1).mValue;
      }
      else
      {
        localType1 = PersistableBase.getTypeFromCode(localKind.copy());
      }
    }
    else
    {
      localType1 = (Type)null;
      localKind.mValue = TypeCode.Object.mUnderlyingValue.mValue;
    }
    // The second Int32 overwrites the first, so only the second is used as the length.
    localInt32.assign(this.reader.readInt32());
    localInt32.assign(this.reader.readInt32());
    Array localArray = paramArray;
    // The passed array is reused only when Reuse is set and its length matches; for example, with
    // Reuse set and length 5, an old array of length 5 is reused, but one of length 4 is replaced
    // by a new array.
    if ((ObjFlags.Underlying.equal(ObjFlags.Underlying.and(paramUnderlying, ObjFlags.Reuse.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) || (Int32.notEqual(localInt32, paramArray.getLength()).mValue)) {
      localArray = Array.createInstance(localType1, localInt32.copy());
    }
    // Kinds 14 and 9 are read in bulk as doubles and Int32 values, with no prefix per element.
    switch (localKind.mValue)
    {
    case 14: 
      {
        Double[] arrayOfDouble = (Double[])Array.toNative(localArray);
        for (Int32 localInt321 = new Int32(0); Int32.less(localInt321, localInt32).mValue; Int32.at(localInt321)) {
          arrayOfDouble[localInt321.mValue].set(this.reader.readDouble());
        }
        break;
      }
    case 9: 
      {
        Int32[] arrayOfInt = (Int32[])Array.toNative(localArray);
        for (Int32 localInt322 = new Int32(0); Int32.less(localInt322, localInt32).mValue; Int32.at(localInt322)) {
          arrayOfInt[localInt322.mValue].assign(this.reader.readInt32());
        }
        break;
      }
    // Other kinds read a kind code before each element. With KeepOldValues, the old element at the
    // same index, if that index lies inside the old array, is passed so it can be updated.
    default: 
      for (Int32 localInt323 = new Int32(0); Int32.less(localInt323, localInt32).mValue; Int32.at(localInt323))
      {
        Object localObject2 = (Object)null;
        if ((PersFlags.Underlying.notEqual(PersFlags.Underlying.and(this.persFlags, PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) && (Array.notEqual(paramArray, (Array)null).mValue) && (Int32.less(localInt323, paramArray.getLength()).mValue)) {
          localObject2 = paramArray.getItemObject(localInt323.copy());
        }
        // Each value is handed with its index to localArray.areEqual.
        localArray.areEqual(readValueOfKind(localObject2, (String)null, new TypeCode.Underlying(0), new Boolean(true), localUnderlying.copy()), localInt323.copy());
      }
    }
    return localArray;
  }
  
  /**
   * A 16-bit tag picks the encoding: -1 is followed by four bytes passed to Color.fromArgb in
   * order, -2 is the empty color, and any other value is taken as a KnownColor.
   */
  private Color readColor()
  {
    Color localColor = (Color)null;
    Int16 localInt16 = this.reader.readInt16().copy();
    switch (localInt16.mValue)
    {
    case -1: 
      Byte localByte1 = new Byte((short)0);
      Byte localByte2 = new Byte((short)0);
      Byte localByte3 = new Byte((short)0);
      Byte localByte4 = new Byte((short)0);
      localByte1.set(this.reader.readByte());
      localByte2.set(this.reader.readByte());
      localByte3.set(this.reader.readByte());
      localByte4.set(this.reader.readByte());
      // A zero first byte ignores the other three: -1 with 0, 10, 20, 30 yields Transparent, while
      // -1 with 255, 10, 20, 30 yields fromArgb(255, 10, 20, 30).
      if (Int32.equal(Int32.valueOf(localByte1), new Int32(0)).mValue)
      {
        localColor = Color.getTransparent();
      }
      else
      {
        Int32 localInt321 = Int32.valueOf(localByte1.getValue());
        Int32 localInt322 = Int32.valueOf(localByte2.getValue());
        Int32 localInt323 = Int32.valueOf(localByte3.getValue());
        Int32 localInt324 = Int32.valueOf(localByte4.getValue());
        localColor = Color.fromArgb(localInt321, localInt322, localInt323, localInt324);
      }
      break;
    case -2: 
      localColor = Color.Empty;
      break;
    default: 
      KnownColor.Underlying localUnderlying = KnownColor.Underlying.fromInt(Int32.valueOf(localInt16.copy()));
      localColor = Color.fromKnownColor(localUnderlying);
    }
    return localColor;
  }
  
  /**
   * X is read before Y, each as a 32-bit integer.
   */
  private Point readPoint()
  {
    Int32 localInt321 = new Int32(0);
    Int32 localInt322 = new Int32(0);
    localInt321.assign(this.reader.readInt32());
    localInt322.assign(this.reader.readInt32());
    return new Point(localInt321.copy(), localInt322.copy());
  }
  
  /**
   * Reads one object starting at its tag byte. The tag selects an unchanged value, a special color
   * or point, an array, or a typed object; a typed object is reused or created, cached under
   * paramInt64, then filled from collection items, child objects or its own afterRead callback.
   */
  private Object readValue(Object paramObject, String paramString, ObjFlags.Underlying paramUnderlying, Int64 paramInt64)
  {
    Int64 localInt64 = new Int64(0L);
    Boolean localBoolean1 = new Boolean(false);
    Byte localByte1 = new Byte((short)0);
    Byte localByte3 = new Byte((short)0);
    Object localObject4 = paramObject;
    // Unless KeepOldValues or Reuse applies, the passed object is not updated; it is kept in
    // localObject4 only as a fallback for when creating a new instance fails.
    if ((PersFlags.Underlying.equal(PersFlags.Underlying.and(this.persFlags, PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) && (ObjFlags.Underlying.equal(ObjFlags.Underlying.and(paramUnderlying, ObjFlags.Reuse.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue)) {
      paramObject = (Object)null;
    }
    localByte1.set(this.reader.readByte());
    // Returns the passed object, which is null here if the rule above discarded it.
    if (Byte.isEqual(localByte1, UNCHANGED_MARKER).mValue) {
      return paramObject;
    }
    if (Byte.isEqual(localByte1, SPECIAL_MARKER).mValue)
    {
      // A second byte picks the special value: 1 is a color, 4 is a point, and anything else gives
      // null with nothing more read.
      switch (this.reader.readByte().getValue().mValue)
      {
      case 1: 
        return readColor();
      case 4: 
        return readPoint();
      default: 
        return (Object)null;
      }
    }
    if (Byte.isEqual(localByte1, ARRAY_MARKER).mValue) {
      return readArray(paramObject instanceof Array ? (Array)paramObject : (Array)null, paramUnderlying.copy());
    }
    TypeResolution localTypeResolution = new TypeResolution(paramObject, paramString, localBoolean1, localInt64);
    Type localType = resolveType(localTypeResolution);
    localBoolean1.setBool(localTypeResolution.resolved);
    localInt64.set(localTypeResolution.handle);
    // With no type and no object to fill, there is nothing to read into, so null is returned.
    if ((Type.equal(localType, (Type)null).mValue) && (Object.equal(paramObject, (Object)null).mValue)) {
      return (Object)null;
    }
    Boolean localBoolean2 = ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(paramUnderlying, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).copyBoolean();
    Object localObject2;
    // An existing object is reused when its type matches the resolved one, or regardless of type
    // when Reuse is set.
    if ((!Object.equal(paramObject, (Object)null).mValue) && (!new Boolean((Type.notEqual(localType, paramObject.GetType()).mValue) && (ObjFlags.Underlying.equal(ObjFlags.Underlying.and(paramUnderlying, ObjFlags.Reuse.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue)).mValue))
    {
      localObject2 = paramObject;
    }
    else
    {
      ServiceProvider localmv = localBoolean2.mValue ? this.parent : (ServiceProvider)null;
      // If creation yields null, the original passed object is used even if the rule above had
      // discarded it.
      localObject2 = WebFormsUtils.createInstance(localType, (com.belnevo.sfxnet.System.EventHandler)null, this.currentAssembly);
      if (Object.equal(localObject2, (Object)null).mValue) {
        localObject2 = localObject4;
      }
    }
    // Registration happens before the contents are read, so a nested reference back to this id
    // finds the object in the cache instead of reading it again.
    if (Int64.k(paramInt64, new Int64(0L)).mValue) {
      this.objectCache.add(localObject2, paramInt64.copy());
    }
    // Collection elements come first, and a further tag byte then decides what follows.
    if (Byte.isEqual(localByte1, COLLECTION_MARKER).mValue)
    {
      readElements(localObject2, paramUnderlying.copy());
      localByte1.set(this.reader.readByte());
    }
    switch (localByte1.mValue)
    {
    // Tag 2: child objects follow, one per byte, until END_MARKER. Each is named by a
    // culture-formatted counter that advances twice per child, so names run 0, 2, 4. The method
    // then returns without the deserialization callback below.
    case 2: 
      Int32 localInt32 = new Int32(0);
      for (;;)
      {
        localByte3.set(this.reader.readByte());
        if (Byte.isEqual(localByte3, END_MARKER).mValue) {
          return localObject2;
        }
        WebFormsUtils.addToCollection(localObject2, resolveObject(localInt32.toStringProvider((IFormatProvider)this.culture), (Object)null, (String)null, new ObjFlags.Underlying(0)));
        Int32.at(localInt32);
        Int32.at(localInt32);
      }
    // Tag 0 lets an Updatable object finish its own reading through afterRead, which receives this
    // reader.
    case 0: 
      Updatable localUpdatable = localObject2 instanceof Updatable ? (Updatable)localObject2 : (Updatable)null;
      Boolean localBoolean5 = new Boolean(false);
      if (Object.notEqual(localUpdatable, (Updatable)null).mValue) {
        localUpdatable.afterRead(localBoolean5, this);
      }
      break;
    }
    // Every tag except 2 ends here, with onDeserialization called when the object supports it.
    com.belnevo.sfxnet.internal.DeserializationCallback localg = localObject2 instanceof com.belnevo.sfxnet.internal.DeserializationCallback ? (com.belnevo.sfxnet.internal.DeserializationCallback)localObject2 : (com.belnevo.sfxnet.internal.DeserializationCallback)null;
    if (Object.notEqual(localg, (com.belnevo.sfxnet.internal.DeserializationCallback)null).mValue) {
      localg.onDeserialization((Object)null);
    }
    return localObject2;
  }
  
  /**
   * When paramBoolean is set, the kind is read from the stream first and written into paramKind
   * itself, so callers pass a copy or a fresh instance. Kind Object adds a subtag byte choosing an
   * enum, object, array, color, point or cached object reference.
   */
  private Object readValueOfKind(Object paramObject, String paramString, TypeCode.Underlying paramKind, Boolean paramBoolean, ObjFlags.Underlying paramUnderlying)
  {
    if (paramBoolean.mValue) {
      paramKind.mValue = Int32.valueOf(this.reader.readInt16()).mValue;
    }
    if (TypeCode.Underlying.equal(paramKind, TypeCode.Object.mUnderlyingValue).mValue)
    {
      Byte localByte1 = new Byte((short)0);
      localByte1.set(this.reader.readByte());
      if (Byte.isEqual(localByte1, ENUM_MARKER).mValue)
      {
        Boolean localBoolean1 = new Boolean(false);
        Int64 localInt64 = new Int64(0L);
        TypeResolution localTypeResolution = new TypeResolution(paramObject, (String)null, localBoolean1, localInt64);
        Type localType2 = resolveType(localTypeResolution);
        localBoolean1.setBool(localTypeResolution.resolved);
        localInt64.set(localTypeResolution.handle);
        // The enum's value follows with its own kind code and is converted by Enum.toObject to the
        // resolved type.
        return Enum.toObject(localType2, readValueOfKind((Object)null, paramString, new TypeCode.Underlying(0), new Boolean(true), paramUnderlying.copy()));
      }
      if (Byte.isEqual(localByte1, OBJECT_MARKER).mValue) {
        // Inline objects get id 0 and no flags.
        return readValue(paramObject, (String)null, new ObjFlags.Underlying(0), new Int64(0L));
      }
      if (Byte.isEqual(localByte1, ARRAY_VALUE_MARKER).mValue) {
        return readArray((Array)null, new ObjFlags.Underlying(0));
      }
      if (Byte.isEqual(localByte1, COLOR_MARKER).mValue)
      {
        Color localColor = Color.Empty.copyColor();
        NamedColor localNamedColor = new NamedColor(paramString, localColor);
        addColor(localNamedColor).copyBoolean();
        localColor.set(localNamedColor.color);
        return localColor;
      }
      if (Byte.isEqual(localByte1, POINT_MARKER).mValue) {
        return readPoint();
      }
      // Any other subtag means a reference: an id follows and is resolved through the cache.
      return resolveObject(paramString, paramObject, (String)null, paramUnderlying.copy());
    }
    // Primitive kinds map one-to-one to reader calls; kinds 0 and 2 and any unknown kind yield
    // null without reading anything.
    switch (paramKind.mValue)
    {
    case 3: 
      return this.reader.readBoolean();
    case 4: 
      return this.reader.readChar();
    case 5: 
      return this.reader.readSByte();
    case 6: 
      return this.reader.readByte();
    case 7: 
      return this.reader.readInt16();
    case 9: 
      return this.reader.readInt32();
    case 10: 
      return this.reader.readUInt32();
    case 11: 
      return this.reader.readInt64();
    case 12: 
      return this.reader.readUInt64();
    case 8: 
      return this.reader.readUInt16();
    case 13: 
      return this.reader.readSingle();
    case 14: 
      return this.reader.readDouble();
    case 15: 
      return this.reader.readDecimal();
    // Kind 16 is stored as a double and converted by ChartRenderUtils.doubleToDate.
    case 16: 
      return ChartRenderUtils.doubleToDate(this.reader.readDouble().cloneDouble().cloneDouble());
    case 18: 
      return this.reader.readString();
    case 0: 
      return (Object)null;
    case 2: 
      return (Object)null;
    }
    return (Object)null;
  }
  
  /**
   * Takes over the other reader's stream, cache and resolution state by reference, so both readers
   * then advance the same stream; legacyMode's value is copied into this reader's own Boolean.
   */
  @Override
  public Object copyFrom(Object paramObject)
  {
    super.copyFrom((ChartObjectReader)paramObject);
    ChartObjectReader localChartObjectReader = (ChartObjectReader)paramObject;
    this.reader = localChartObjectReader.reader;
    this.objectCache = localChartObjectReader.objectCache;
    this.assemblyName = localChartObjectReader.assemblyName;
    this.typeName = localChartObjectReader.typeName;
    this.assemblyAlias = localChartObjectReader.assemblyAlias;
    this.currentAssembly = localChartObjectReader.currentAssembly;
    this.legacyMode.setBool(localChartObjectReader.legacyMode);
    return this;
  }
  
  /**
   * Besides the base fields, only legacyMode is reset; the stream, cache and recorded names are
   * kept.
   */
  @Override
  public void resetFields()
  {
    super.resetFields();
    this.legacyMode = new Boolean();
  }
  
  /**
   * Returns a new PelvoRix_WebForms instance as the assembly.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
