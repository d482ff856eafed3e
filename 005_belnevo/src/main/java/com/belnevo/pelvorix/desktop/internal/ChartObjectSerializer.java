/*
 * Reads a chart object graph back from a binary stream through a BinaryReader, serving as the read
 * side of the PersistenceContext exchange steps. readTypeHeader must run first: it checks the
 * signature and fills in the default assembly, namespace, stored type name and full-name mode that
 * resolveType later relies on. Objects come in through readObject2 or readTypedValue and reach
 * readValue, which dispatches on a leading marker byte to arrays, collections, structs, colors and
 * pairs. For other entries it resolves a type and lets an IPersistable instance read its own
 * properties back through this same context. Objects, types, assemblies and fonts read at a
 * nonzero offset are kept in objectTable, so later back-references to that offset return the same
 * instance.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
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
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.DebugLog;
import com.belnevo.sfxnet.internal.DeserializationCallback;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.ReflectionException;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * All recursive reads share one reader and one object table, so an instance belongs to one stream.
 * clear does nothing, and close and dispose both close the reader.
 */
public final class ChartObjectSerializer extends SerializerBase implements PersistenceContext, Renderable, Serializable
{
  private BinaryReader reader = null;
  /**
   * Maps stream offsets to the objects, types, assemblies and fonts already read. lookupObject and
   * resolveType consult it before reading anything new.
   */
  private ObjectCache objectTable = null;
  /**
   * Assembly name taken from the header. An assembly reference with this name, or with an empty
   * name, resolves to defaultAssembly without loading anything.
   */
  private String assemblyName = null;
  /**
   * Namespace of the target's type. It is used to build short-form type names and as the
   * replacement text when namespaces of the default assembly are rewritten.
   */
  private String namespaceName = null;
  /**
   * Type name stored in the header after NamespaceMapper has been applied. resolveType uses it to
   * rewrite namespaces that point into the default assembly.
   */
  private String typeName = null;
  /**
   * Assembly of the target passed to readTypeHeader, used as the fallback for type lookups.
   */
  private Assembly defaultAssembly = null;
  /**
   * Set when the low byte of the header version is 1. It makes resolveType look types up by their
   * concatenated full name.
   */
  private Boolean useFullName = new Boolean(false);
  private static final long serialVersionUID = -1067961418L;
  
  /**
   * Starts with an empty object table, so back-references only resolve to objects this instance
   * itself has read.
   */
  public ChartObjectSerializer(DataStream input)
  {
    this.reader = new BinaryReader(input);
    this.objectTable = new ObjectCache();
  }
  
  /**
   * Each simple read helper overwrites the property's value with the next bytes and returns true.
   * The property's name and default are ignored, so fields must be read in exactly the order they
   * were written.
   */
  public Boolean readBoolean(BoolProperty prop)
  {
    prop.value.set(this.reader.readBoolean());
    return new Boolean(true);
  }
  
  public Boolean readInt(IntProperty prop)
  {
    prop.value.set(this.reader.readInt32());
    return new Boolean(true);
  }
  
  public Boolean readInt16(Int16Args prop)
  {
    prop.value.set(this.reader.readInt16());
    return new Boolean(true);
  }
  
  public Boolean readDouble(DoubleProperty prop)
  {
    prop.value.set(this.reader.readDouble());
    return new Boolean(true);
  }
  
  public Boolean readSingle(FloatArgs prop)
  {
    prop.value.set(this.reader.readSingle());
    return new Boolean(true);
  }
  
  public Boolean readString(StringProperty prop)
  {
    // A flag byte comes before the string. The value 0 means null, and no string data follows. Any
    // other value means a string follows.
    Byte flag = new Byte((short)0);
    
    flag.set(this.reader.readByte());
    if (Int32.isEqual(Int32.fromByte(flag), new Int32(0)).mValue) {
      prop.value = ((String)null);
    } else {
      prop.value = this.reader.readString();
    }
    return new Boolean(true);
  }
  
  public Boolean readColor(ColorProperty prop)
  {
    // The color goes through readValue with offset 0, so it is never added to objectTable. A
    // STRUCT_MARKER entry with subtype 1 reaches readColorValue.
    prop.value.set((Color)readValue(prop.value.copy(), new String("A"), new ObjFlags.Underlying(0), new Int64(0L)));
    return new Boolean(true);
  }
  
  public Boolean readRange(BrushProperty prop)
  {
    // Two 32-bit integers, in this order, become the first and second parts of the value.
    prop.value.setFirst(this.reader.readInt32());
    prop.value.setSecond(this.reader.readInt32());
    return new Boolean(true);
  }
  
  public Boolean readImage(ImageProperty prop)
  {
    // A length of 0 means no image. Otherwise, that many bytes follow and are decoded by
    // Image.fromStream. Any existing image is disposed first, so a length of 0 leaves the property
    // null instead of keeping the old image.
    Int32 length = this.reader.readInt32().copy();
    if (Image.isNotEqual(prop.image, (Image)null).mValue) {
      prop.image.dispose(); 
      prop.image = null;
    }
    if (Int32.isNotEqual(length, new Int32(0)).mValue) {
      Byte[] data = Byte.newArray(length);
      this.reader.read(data, new Int32(0), length.copy());
      prop.image = Image.fromStream(new MemoryStream(data));
    }
    return new Boolean(true);
  }
  
  public Boolean readFont(FontArgs prop)
  {
    Object result = null;
    Int64 position = new Int64(0L);
    Boolean found = new Boolean(false);
    
    // A back-reference check comes first. If the offset marks no value, or points to a font
    // already read, that font (or null) is used and false tells the caller nothing new was read.
    ReadState readstate = new ReadState(found, position);
    result = lookupObject(readstate);
    found.set(readstate.found);
    position.set(readstate.position);
    if (Boolean.isTrue(found).mValue) {
      prop.font = ((Font)result);
      return new Boolean(false);
    }
    
    String[] fontAliases = null;
    Int32 count = new Int32(0);
    Int32 fontHeight = new Int32(0);
    Single fontSize = new Single(8.0F);
    FontStyle.Underlying fontStyle = new FontStyle.Underlying();
    fontStyle.set(FontStyle.Regular.mUnderlyingValue);
    

    // A count of family names comes next, followed by that many strings. For a count of 3, the
    // loop reads three strings into fontAliases[0..2]. The default of 1 given to the property is
    // not used by readInt.
    IntProperty countProp = new IntProperty(prop.name, fontHeight, new Int32(1));
    readInt(countProp).copy();
    fontHeight.set(countProp.value);
    fontAliases = new String[fontHeight.mValue];
    Int32 index = new Int32(0);
    for (; Int32.isLess(index, fontHeight).mValue; Int32.increment(index)) {
      String fontAlias = null;
      StringProperty fontAliaProp = new StringProperty(prop.name, fontAlias);
      readString(fontAliaProp).copy();
      fontAlias = fontAliaProp.value;
      fontAliases[index.mValue] = fontAlias;
    }
    FloatArgs sizeProp = new FloatArgs(prop.name, fontSize, new Single(8.0F));
    readSingle(sizeProp).copy();
    fontSize.set(sizeProp.value);
    // The style is read through readEnum. It takes 4 bytes when the FontStyle enum is backed by
    // Int32, and 8 bytes otherwise.
    fontStyle.set((FontStyle.Underlying)readEnum(prop.name, fontStyle.copy(), FontStyle.Regular.mUnderlyingValue.copy()));
    
    // Only the first family name is used, and the size is always taken in point units.
    prop.font = new Font(fontAliases[0], fontSize.copy(), fontStyle.copy(), GraphicsUnit.Point.mUnderlyingValue.copy());
    // The font is registered under the offset read at the start, so later references to that
    // offset reuse this Font.
    this.objectTable.put(prop.font, position.copy());
    return new Boolean(true);
  }
  
  /**
   * When the default value's enum type is backed by Int32, reads an unsigned 32-bit value;
   * otherwise it reads 64 bits. The number becomes an enum of the default value's type. attrName
   * and requiredValue do not affect the read.
   */
  public Enum readEnum(String attrName, Enum defaultValue, Enum requiredValue)
  {
    UInt64 result = new UInt64(0L);
    if (Type.isEqual(Enum.getUnderlyingType(defaultValue.getType()), Type.fromClass(Int32.class)).mValue) {
      result.set(UInt64.fromUInt32(this.reader.readUInt32()));
    } else {
      result.set(this.reader.readUInt64());
    }
    return (Enum)Enum.toObject(defaultValue.getType(), result.copy());
  }
  
  public Object readObject2(String name, Object owner, String typeName, ObjFlags.Underlying flags)
  {
    Object result = null;
    result = null;
    Int64 offset = new Int64(0L);
    Boolean found = new Boolean(false);
    
    // The offset is read first. On a cache hit, or on NO_OFFSET (which yields null), the method
    // returns without reading more. Otherwise the offset goes to readValue so that the new object
    // is registered under it.
    ReadState readstate = new ReadState(found, offset);
    result = lookupObject(readstate);
    found.set(readstate.found);
    offset.set(readstate.position);
    if (Boolean.isTrue(found).mValue) {
      return result;
    }
    // When there is no type name, NoType is added to the flags before the value is read.
    if (String.isEqual(typeName, (String)null).mValue) {
      flags = ObjFlags.Underlying.bitOr(flags, ObjFlags.NoType.mUnderlyingValue);
    }
    return readValue(owner, typeName, flags.copy(), offset.copy());
  }
  
  public Boolean readTypeHeader(Object target, String typeNameToCheck, PersFlags.Underlying fileFlags)
  {
    UInt16 version = new UInt16(0);
    Int32 index = new Int32(0);
    Int32 result = new Int32(0);
    result.set(typeNameToCheck.getLength());
    // Reads exactly as many characters as the signature has and compares them one by one. The
    // first mismatch returns false and leaves the rest of the header unread.
    Char[] buffer = this.reader.readChars(result.copy());
    for (; Int32.isLess(index, result).mValue; Int32.increment(index)) {
      if (Char.isNotEqual(buffer[index.mValue], typeNameToCheck.charAt(index.copy())).mValue) {
        return new Boolean(false);
      }
    }
    // Type lookups default to the target object's own assembly and namespace.
    this.defaultAssembly = target.getNetType().getAssembly();
    this.namespaceName = new String(target.getNetType().getNamespace());
    version.set(this.reader.readUInt16());
    // A 32-bit value after the version is read and discarded.
    this.reader.readInt32();
    // Only the low byte of the version is tested. For example, 0x0101 has low byte 1, so it sets
    // the Java flag and full-name mode, while 0x0002 clears full-name mode.
    if (Int32.isEqual(Int32.bitAnd(Int32.fromUInt16(version), new Int32(255)), new Int32(1)).mValue)
    {
      this.persFlags = PersFlags.Underlying.bitOr(this.persFlags, PersFlags.Java.mUnderlyingValue);
      this.useFullName = new Boolean(true);
    }
    else
    {
      this.useFullName = new Boolean(false);
    }
    this.assemblyName = this.reader.readString();
    this.typeName = this.reader.readString();
    // The stored type name passes through NamespaceMapper, as namespaces do in resolveType, so
    // both are in the same form for the rewrite there.
    NamespaceMapper parser = new NamespaceMapper();
    this.typeName = parser.parse(this.typeName);
    
    return new Boolean(true);
  }
  
  public void clear() {}

  /** Closes the stream the values are read from. */
  public void close() { this.reader.close(); }

  public void dispose() { close(); }
  
  /**
   * Always answers false, whatever the type; containsKey answers the same way.
   */
  public Boolean canRead(String type)
  {
    return new Boolean(false);
  }
  public Boolean containsKey(String key) { return canRead(key); }
  
  private Object lookupObject(ReadState fstate)
  {
    Object obj = null;
    
    // The offset is written into fstate.position. On a miss, the caller registers the object it
    // then reads under this position.
    fstate.position.set(this.reader.readInt64());
    // NO_OFFSET counts as found with a null object, so callers return null without reading any
    // further.
    if (Int64.isEqual(fstate.position, SerializerBase.NO_OFFSET).mValue)
    {
      fstate.found = new Boolean(true);
      return obj;
    }
    obj = this.objectTable.get(fstate.position.copy());
    if (Object.isNotEqual(obj, (Object)null).mValue)
    {
      fstate.found = new Boolean(true);
      return obj;
    }
    fstate.found = new Boolean(false);
    return null;
  }
  
  private Type resolveType(TypeRequest request)
  {
    Type foundType = null;
    Int64 assemblyOffset = new Int64(0L);
    request.success = new Boolean(true);
    // A stored type reference starts with its offset. Offset 0 means no type: the method returns
    // null with success true and reads nothing more.
    request.offset.set(this.reader.readInt64());
    if (Int64.isEqual(request.offset, new Int64(0L)).mValue) {
      return foundType;
    }
    foundType = (Type)this.objectTable.get(request.offset.copy());
    // The flag is read even when the type is already cached, so every nonzero reference carries
    // it. When the flag is set, a record with an assembly, namespace and name follows. Otherwise
    // the owner, or the header namespace plus request.typeName, decides the type. On a cache hit,
    // success is reported as false.
    Boolean fileFormat = this.reader.readBoolean().copy();
    if (Type.isEqual(foundType, (Type)null).mValue)
    {
      if (fileFormat.mValue)
      {
        // The assembly is itself back-referenced by its own offset. Its name follows only on a
        // cache miss.
        assemblyOffset.set(this.reader.readInt64());
        Assembly srcAsm = (Assembly)this.objectTable.get(assemblyOffset.copy());
        if (Assembly.isEqual(srcAsm, (Assembly)null).mValue)
        {
          String assemblyNameToSearch = this.reader.readString();
          // An empty name, or the header's assembly name, maps to defaultAssembly. Other names are
          // loaded through TypeResolver, which is told whether the FullName flag is set.
          if ((Int32.isEqual(assemblyNameToSearch.getLength(), new Int32(0)).mValue) || (String.areEqual(assemblyNameToSearch, this.assemblyName).mValue)) {
            srcAsm = this.defaultAssembly;
          } else {
            srcAsm = TypeResolver.loadAssembly(assemblyNameToSearch, PersFlags.Underlying.isNotEqual(PersFlags.Underlying.bitAnd(this.persFlags, PersFlags.FullName.mUnderlyingValue), new PersFlags.Underlying(0)).copy());
          }
          this.objectTable.put(srcAsm, assemblyOffset.copy());
        }
        // The namespace and the type name are both passed through NamespaceMapper before any
        // lookup.
        String namespaceName = this.reader.readString();
        
        NamespaceMapper parser = new NamespaceMapper();
        namespaceName = parser.parse(namespaceName);
        String typeNameToSearch = this.reader.readString();
        typeNameToSearch = parser.parse(typeNameToSearch);
        String nsToSearch;
        // Only references into the default assembly are rewritten against the header's stored type
        // name and namespace. Namespaces from other assemblies go through
        // TypeResolver.normalizeTypeName.
        if (Assembly.isEqual(srcAsm, this.defaultAssembly).mValue) {
          nsToSearch = namespaceName.replace2(this.typeName, this.namespaceName);
        } else {
          nsToSearch = TypeResolver.normalizeTypeName(namespaceName);
        }
        if (Boolean.isTrue(this.useFullName).mValue)
        {
          // In full-name mode the namespace and the name are joined without a separator, whereas
          // the branch without the flag inserts ".".
          String fullTypeName = String.concat(nsToSearch, typeNameToSearch);
          
          foundType = srcAsm.getTypeByName(fullTypeName);
          if (Type.isEqual(foundType, (Type)null).mValue)
          {
            // When the direct lookup fails and there is no owner, every type in the assembly is
            // scanned for a matching full name. With an owner, the owner's type is used instead.
            if (!Object.isNotEqual(request.owner, (Object)null).mValue)
            {
              Type[] types = srcAsm.getTypes();
              Type[] allTypes = types;
              
              int types_i = 0;
              for (int types_length = allTypes.length; types_i < types_length; types_i++)
              {
                Type type = allTypes[types_i];
                if (String.areEqual(type.getFullName(), fullTypeName).mValue)
                {
                  foundType = type;
                  break;
                }
              }
            }
            else
            {
              foundType = request.owner.getNetType();
            }
          }
        }
        else
        {
          foundType = TypeResolver.resolveTypeWithFallback(foundType, request.owner, srcAsm, typeNameToSearch, nsToSearch);
        }
        // A missing type only triggers an assertion and a log line. The method still returns null,
        // and the result is not cached.
        Debug.assertTrue(Type.isNotEqual(foundType, (Type)null).copy());
        if (Type.isEqual(foundType, (Type)null).mValue) {
          DebugLog.writeLine(String.format(CultureInfo.getInvariantCulture(), new String("Serializing: Type is null {0}{1}"), new Object[] { 
            nsToSearch, typeNameToSearch }));
        }
      }
      else
      {
        // Without the record, the owner's type is used if there is an owner. Otherwise the lookup
        // uses the header namespace, ".", and request.typeName in the default assembly.
        if (Object.isNotEqual(request.owner, (Object)null).mValue) {
          foundType = request.owner.getNetType();
        } else {
          foundType = this.defaultAssembly.getTypeByName(String.concat(this.namespaceName, new String("."), request.typeName));
        }
        Debug.assertTrue(Type.isNotEqual(foundType, (Type)null).copy());
        if (Type.isEqual(foundType, (Type)null).mValue) {
          DebugLog.writeLine(String.format(CultureInfo.getInvariantCulture(), new String("Serializing: Type is null {0}.{1}"), new Object[] { 
            this.namespaceName, request.typeName }));
        }
      }
      // Only a found type is cached, so a failed lookup is not stored under its offset.
      if (Type.isNotEqual(foundType, (Type)null).mValue) {
        this.objectTable.put(foundType, request.offset.copy());
      }
      request.success = new Boolean(true);
    }
    else
    {
      request.success = new Boolean(false);
    }
    return foundType;
  }
  
  private Type readTypeRef()
  {
    Type result = null;
    
    Boolean success = new Boolean(false);
    Int64 position = new Int64(0L);
    // Resolves a type with no owner and no type-name hint. The success flag and offset are
    // collected but not returned.
    TypeRequest typeRequest = new TypeRequest(null, null, success, position);
    result = resolveType(typeRequest);
    success.set(typeRequest.success);
    position.set(typeRequest.offset);
    
    return result;
  }
  
  private void fillCollection(Object source, ObjFlags.Underlying objectFlags)
  {
    // count tracks each element's position, which is used as the index when existing items are
    // read through the "Item" property.
    Int32 count = new Int32(0);
    // With KeepOldValues, existing items are fetched and passed as owners, so their data can be
    // read into them.
    Boolean keep = PersFlags.Underlying.isNotEqual(PersFlags.Underlying.bitAnd(this.persFlags, PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).copy();
    PropertyInfo itemProperty = null;
    // One 16-bit type code is read for the whole collection and is passed to readTypedValue for
    // every element.
    TypeCode.Underlying valueType = TypeCode.Underlying.fromInt32(Int32.fromInt16(this.reader.readInt16()));
    valueType = valueType.copy();
    
    // Elements inherit only the External bit from the collection's flags.
    ObjFlags.Underlying elemFlags = (ObjFlags.Underlying.isNotEqual(ObjFlags.Underlying.bitAnd(objectFlags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue ? ObjFlags.External.mUnderlyingValue : ObjFlags.None.mUnderlyingValue).copy();
    
    ChartIndexer collWrapper = (source instanceof ChartIndexer ? (ChartIndexer)source : (ChartIndexer)null);
    if (Object.isNotEqual(collWrapper, (ChartIndexer)null).mValue)
    {
      Object owner = null;
      Int32[] indexes = null;
      // The wrapper is probed by adding an entry and reading back its indices and tag. With
      // KeepOldValues it is then cleared. If no indices come back, it is treated as a plain
      // collection.
      ChartIndexer.IndexEntry entry = new ChartIndexer.IndexEntry((Object)null, indexes, owner);
      collWrapper.add(entry);
      indexes = entry.indices;
      owner = entry.tag;
      if (Boolean.isTrue(keep).mValue) {
        collWrapper.Clear();
      }
      if (Array.isEqual((java.lang.Object)indexes, (java.lang.Object)(Int32[])null).mValue) {
        collWrapper = null;
      }
    }
    else if (Boolean.isTrue(keep).mValue)
    {
      // Without a wrapper, KeepOldValues clears the collection through TypeResolver before
      // elements are added.
      TypeResolver.clearCollection(source);
    }
    else if (Object.isNotEqual(source, (Object)null).mValue)
    {
      itemProperty = source.getNetType().getProperty(new String("Item"), new Type[] { Type.fromClass(Int32.class) });
    }
    // Each iteration consumes one byte and stops on END_MARKER. Any other byte is discarded, and
    // an element follows.
    for (; !Byte.isEqual(this.reader.readByte(), SerializerBase.END_MARKER).mValue; Int32.increment(count))
    {
      Object currentItem = null;
      Int32[] indexes = null;
      Boolean proceed = new Boolean(true);
      try
      {
        if (Object.isNotEqual(collWrapper, (ChartIndexer)null).mValue)
        {
          // In wrapper mode, each element is preceded by its index array, which is read as an
          // object. A null array skips the element's value entirely.
          indexes = (Int32[])Array.toJavaArray((Array)readObject2((String)null, (Object)null, (String)null, ObjFlags.Array.mUnderlyingValue.copy()));
          if (Array.isEqual((java.lang.Object)indexes, (java.lang.Object)(Int32[])null).mValue)
          {
            proceed = new Boolean(false);
          }
          else if (keep.mValue)
          {
            currentItem = collWrapper.getValues(indexes);
          }
        }
        else if ((keep.mValue) && (PropertyInfo.isNotEqual(itemProperty, (PropertyInfo)null).mValue))
        {
          currentItem = itemProperty.getValue(source, new Object[] { count });
        }
      }
      catch (ReflectionException ex) {}
      if (proceed.mValue)
      {
        Object elem = readTypedValue(currentItem, (String)null, valueType.copy(), new Boolean(false), elemFlags.copy());
        if ((Boolean.isTrue(keep).mValue) || (Object.isEqual(currentItem, (Object)null).mValue)) {
          if (Object.isNotEqual(collWrapper, (ChartIndexer)null).mValue) {
            // With a wrapper, the value is stored back under its index array; otherwise
            // TypeResolver appends it to the source.
            collWrapper.setValues(indexes, elem);
          } else {
            TypeResolver.addToCollection(source, elem);
          }
        }
      }
    }
  }
  
  private Object readArray(Array source, ObjFlags.Underlying objectFlags)
  {
    Array des = null;
    Int32 rank = new Int32(0);
    Int32 count = new Int32(0);
    Type elementType = null;
    TypeCode.Underlying valueType = new TypeCode.Underlying();
    // Elements inherit only the External bit from the array's flags.
    ObjFlags.Underlying elemFlags = (ObjFlags.Underlying.isNotEqual(ObjFlags.Underlying.bitAnd(objectFlags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue ? ObjFlags.External.mUnderlyingValue : ObjFlags.None.mUnderlyingValue).copy();
    // Layout: a flag saying whether an element type follows, then an optional 16-bit type code,
    // which is followed by a type reference when it is the Object code, then two counts, then the
    // elements.
    Boolean hasElementType = this.reader.readBoolean().copy();
    if (hasElementType.mValue)
    {
      valueType.set(TypeCode.Underlying.fromInt32(Int32.fromInt16(this.reader.readInt16())));
      if (TypeCode.Underlying.isEqual(valueType, TypeCode.Object.mUnderlyingValue).mValue)
      {
        elementType = readTypeRef();
        valueType.set(Type.getTypeCode(elementType));
      }
      else
      {
        elementType = SerializerBase.typeFromCode(valueType.copy());
      }
    }
    else
    {
      elementType = null;
      // Without an element type, each element is read as an object with its own leading type code.
      valueType.set(TypeCode.Object.mUnderlyingValue);
    }
    // Two counts are stored; only the second one is kept.
    count.set(this.reader.readInt32());
    count.set(this.reader.readInt32());
    des = source;
    // The given array is reused only when Reuse is set, the array exists and its length equals the
    // count. For example, an existing 5-element array is filled in place for a count of 5, while a
    // count of 6 creates a new array.
    if ((ObjFlags.Underlying.isEqual(ObjFlags.Underlying.bitAnd(objectFlags, ObjFlags.Reuse.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) || (Array.isEqual(source, (Array)null).mValue) || (Int32.isNotEqual(count, source.getLength()).mValue)) {
      des = Array.createInstance(elementType, count.copy());
    }
    // Codes 9 and 14 read raw 32-bit integers or doubles straight into the array. Any other code
    // reads each element through readTypedValue, which first reads that element's own type code.
    switch (valueType.mValue)
    {
    case 9: 
      {
        Int32[] arr = (Int32[])Array.toJavaArray(des);
        for (Int32 i = new Int32(0); Int32.isLess(i, count).mValue; Int32.increment(i)) {
          arr[i.mValue].set(this.reader.readInt32());
        }
        break;
      }
    case 14: 
      {
        Double[] arr = (Double[])Array.toJavaArray(des);
        for (Int32 i = new Int32(0); Int32.isLess(i, count).mValue; Int32.increment(i)) {
          arr[i.mValue].set(this.reader.readDouble());
        }
        break;
      }
    default: 
      {
        for (Int32 i = new Int32(0); Int32.isLess(i, count).mValue; Int32.increment(i))
        {
          Object tmpObject = null;
          // With KeepOldValues, the old element at the same index is passed as the owner, but only
          // while i is within the source array's length.
          if ((PersFlags.Underlying.isNotEqual(PersFlags.Underlying.bitAnd(this.persFlags, PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) && (Array.isNotEqual(source, (Array)null).mValue) && (Int32.isLess(i, source.getLength()).mValue)) {
            tmpObject = source.getValue(i.copy());
          }
          des.setValue(readTypedValue(tmpObject, (String)null, new TypeCode.Underlying(0), new Boolean(true), elemFlags.copy()), i.copy());
        }
        break;
      }
    }
    return des;
  }
  
  private Color readColorValue()
  {
    Color color = null;
    // A 16-bit tag selects the form: -1 means four bytes A, R, G, B follow; -2 means Empty; any
    // other value is taken as a KnownColor.
    Int16 valueType = this.reader.readInt16().copy();
    switch (valueType.mValue)
    {
    case -1: 
      Byte a = new Byte((short)0);
      Byte r = new Byte((short)0);
      Byte g = new Byte((short)0);
      Byte b = new Byte((short)0);
      a.set(this.reader.readByte());
      r.set(this.reader.readByte());
      g.set(this.reader.readByte());
      b.set(this.reader.readByte());
      // An alpha of 0 gives Transparent whatever the other bytes are. For example, the bytes 0,
      // 255, 0, 0 read as Transparent rather than a red with zero alpha.
      if (Int32.isEqual(Int32.fromByte(a), new Int32(0)).mValue) {
        color = Color.getTransparent();
      } else {
        color = Color.fromArgb(Int32.fromByte(a.copy()), Int32.fromByte(r.copy()), 
          Int32.fromByte(g.copy()), Int32.fromByte(b.copy()));
      }
      break;
    case -2: 
      color = Color.Empty;
      break;
    default: 
      color = Color.fromKnownColor(KnownColor.Underlying.fromInt(Int32.fromInt16(valueType.copy())));
    }
    return color;
  }
  
  private PointD readPair()
  {
    Int32 intOfPoint1 = new Int32(0);
    Int32 intOfPoint2 = new Int32(0);
    // Two 32-bit integers, read in order, become the PointD's coordinates.
    intOfPoint1.set(this.reader.readInt32());
    intOfPoint2.set(this.reader.readInt32());
    return new PointD(intOfPoint1.copy(), intOfPoint2.copy());
  }
  
  private Object readValue(Object owner, String typeName, ObjFlags.Underlying objectFlags, Int64 objectOffset)
  {
    Object resultObject = null;
    Int64 assemblyOffset = new Int64(0L);
    Boolean success = new Boolean(false);
    Object oldObject = null;
    Int32 preindex = new Int32(0);
    Byte entryType = new Byte((short)0);
    Byte subType = new Byte((short)0);
    oldObject = owner;
    // The caller's object is kept as the owner only with KeepOldValues or Reuse. oldObject still
    // holds it as a fallback in case creating a new object fails.
    if ((PersFlags.Underlying.isEqual(PersFlags.Underlying.bitAnd(this.persFlags, PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) && (ObjFlags.Underlying.isEqual(ObjFlags.Underlying.bitAnd(objectFlags, ObjFlags.Reuse.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue)) {
      owner = null;
    }
    entryType.set(this.reader.readByte());
    // UNCHANGED returns the owner without reading more. STRUCT and ARRAY entries are read
    // directly, with no type reference and no registration in objectTable.
    if (Byte.isEqual(entryType, SerializerBase.UNCHANGED_MARKER).mValue) {
      return owner;
    } else if (Byte.isEqual(entryType, SerializerBase.STRUCT_MARKER).mValue)
    {
      // Subtype 4 reads a pair and subtype 1 reads a color. Any other subtype yields null, and
      // nothing more is read.
      switch (this.reader.readByte().copy().mValue)
      {
      case 4: 
        return readPair();
      case 1: 
        return readColorValue();
      }
      return null;
    }
    if (Byte.isEqual(entryType, SerializerBase.ARRAY_MARKER).mValue) {
      return readArray(((owner instanceof Array) ? (Array)owner : (Array)null), objectFlags.copy());
    }
    TypeRequest resetRequest = new TypeRequest(owner, typeName, success, assemblyOffset);
    Type objectType = resolveType(resetRequest);
    success.set(resetRequest.success);
    assemblyOffset.set(resetRequest.offset);
    // When there is no type and no owner, the result is null and the rest of the entry is not
    // read.
    if ((Type.isEqual(objectType, (Type)null).mValue) && (Object.isEqual(owner, (Object)null).mValue)) {
      return null;
    }
    Boolean external = ObjFlags.Underlying.isNotEqual(ObjFlags.Underlying.bitAnd(objectFlags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).copy();
    // A new object is created when there is no owner, or when the owner's type differs and Reuse
    // is not set. externalFactory is passed only for External entries, and a null result falls
    // back to oldObject.
    if ((Object.isEqual(owner, (Object)null).mValue) || (new Boolean((Type.isNotEqual(objectType, owner.getNetType()).mValue) && (ObjFlags.Underlying.isEqual(ObjFlags.Underlying.bitAnd(objectFlags, ObjFlags.Reuse.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue)).mValue))
    {
      com.belnevo.sfxnet.internal.CreateObjectEventHandler factory = null;
      if (external.mValue) {
        factory = this.externalFactory;
      } else {
        factory = null;
      }
      resultObject = TypeResolver.deserializeObject(objectType, factory, this.defaultAssembly);
      if (Object.isEqual(resultObject, (Object)null).mValue) {
        resultObject = oldObject;
      }
    }
    else
    {
      resultObject = owner;
    }
    // Registering the object before its content is read lets nested entries refer back to it by
    // offset.
    if (Int64.isNotEqual(objectOffset, new Int64(0L)).mValue) {
      this.objectTable.put(resultObject, objectOffset.copy());
    }
    if (Byte.isEqual(entryType, SerializerBase.COLLECTION_MARKER).mValue)
    {
      // Collection elements are read first. Then a second marker byte selects what follows them.
      fillCollection(resultObject, objectFlags.copy());
      entryType.set(this.reader.readByte());
    }
    switch (entryType.mValue)
    {
    // Marker 2 introduces a list of objects, each preceded by a byte that is not END_MARKER, which
    // are appended through addToCollection. The method returns from inside the loop, so the
    // deserialization callback below is skipped in this case.
    case 2: 
      {
        Object prevObject = null;
        for (;; Int32.increment(preindex))
        {
          subType.set(this.reader.readByte());
          if (Byte.isEqual(subType, SerializerBase.END_MARKER).mValue) {
            return resultObject;
          }
          TypeResolver.addToCollection(resultObject, readObject2(preindex.toStringProvider(this.formatProvider), (Object)null, (String)null, new ObjFlags.Underlying(0)));
          
          Int32.increment(preindex);
        }
      }
    case 0: 
      {
        // Marker 0 lets an IPersistable object read its own properties through persist(false,
        // this), which re-enters the exchange methods of this instance. Other markers read nothing
        // more.
        IPersistable iper = ((resultObject instanceof IPersistable) ? (IPersistable)resultObject : (IPersistable)null);
        if (Object.isNotEqual(iper, (IPersistable)null).mValue) {
          iper.persist(new Boolean(false), this);
        }
        break;
      }
    default:
      break;
    }
    // Runs after the content is read, with a null argument.
    DeserializationCallback iser = ((resultObject instanceof DeserializationCallback) ? (DeserializationCallback)resultObject : (DeserializationCallback)null);
    if (Object.isNotEqual(iser, (DeserializationCallback)null).mValue) {
      iser.onDeserialization((Object)null);
    }
    return resultObject;
  }
  
  private Object readTypedValue(Object owner, String typeName, TypeCode.Underlying valueType, Boolean reuse, ObjFlags.Underlying objectFlags)
  {
    // When reuse is true, the type code comes from the stream and overwrites valueType, so callers
    // pass in a fresh or copied value.
    if (reuse.mValue) {
      valueType.set(TypeCode.Underlying.fromInt32(Int32.fromInt16(this.reader.readInt16())));
    }
    if (TypeCode.Underlying.isEqual(valueType, TypeCode.Object.mUnderlyingValue).mValue)
    {
      Byte type = new Byte((short)0);
      // For the Object code, a marker byte picks the form. Enum, object, typed array, color and
      // pair are read directly, and any other marker byte is consumed before a back-referenced
      // object is read through readObject2.
      type.set(this.reader.readByte());
      if (Byte.isEqual(type, SerializerBase.ENUM_MARKER).mValue)
      {
        Boolean success = new Boolean(false);
        Int64 position = new Int64(0L);
        TypeRequest typeRequest = new TypeRequest(owner, null, success, position);
        // An enum entry is a type reference followed by its underlying value, which carries its
        // own type code.
        Type enumType = resolveType(typeRequest);
        success.set(typeRequest.success);
        position.set(typeRequest.offset);
        return Enum.fromValue(enumType, readTypedValue((Object)null, typeName, new TypeCode.Underlying(0), new Boolean(true), objectFlags.copy()));
      }
      if (Byte.isEqual(type, SerializerBase.OBJECT_MARKER).mValue) {
        return readValue(owner, (String)null, new ObjFlags.Underlying(0), new Int64(0L));
      }
      if (Byte.isEqual(type, SerializerBase.TYPED_ARRAY_MARKER).mValue) {
        return readArray((Array)null, new ObjFlags.Underlying(0));
      }
      if (Byte.isEqual(type, SerializerBase.COLOR_MARKER).mValue)
      {
        Color color = Color.Empty.copy();
        ColorProperty colProp = new ColorProperty(typeName, color);
        readColor(colProp).copy();
        color.set(colProp.value);
        return color;
      }
      if (Byte.isEqual(type, SerializerBase.PAIR_MARKER).mValue) {
        return readPair();
      }
      return readObject2(typeName, owner, (String)null, objectFlags.copy());
    }
    // Every other code reads one primitive directly. Codes 0 and 2, and any code not listed, read
    // nothing and return null.
    switch (valueType.mValue)
    {
    case 18: 
      return this.reader.readString();
    case 5: 
      return this.reader.readSByte();
    case 2: 
      return null;
    case 6: 
      return this.reader.readByte();
    case 3: 
      return this.reader.readBoolean();
    case 11: 
      return this.reader.readInt64();
    case 8: 
      return this.reader.readUInt16();
    case 7: 
      return this.reader.readInt16();
    case 9: 
      return this.reader.readInt32();
    case 4: 
      return this.reader.readChar();
    case 10: 
      return this.reader.readUInt32();
    case 12: 
      return this.reader.readUInt64();
    case 14: 
      return this.reader.readDouble();
    case 13: 
      return this.reader.readSingle();
    case 16: 
      // Code 16 reads a double and converts it with ChartDrawingHelper.fromOADate.
      return ChartDrawingHelper.fromOADate(this.reader.readDouble().copy().copy());
    case 15: 
      return this.reader.readDecimal();
    case 0: 
      return null;
    }
    return null;
  }
  
  @Override
  public Object copyFrom(Object clone)
  {
    // The reader and the object table are shared by reference with the clone, so both instances
    // then read from the same stream position and cache.
    super.copyFrom((ChartObjectSerializer)clone);
    this.reader = ((ChartObjectSerializer)clone).reader;
    this.objectTable = ((ChartObjectSerializer)clone).objectTable;
    this.assemblyName = ((ChartObjectSerializer)clone).assemblyName;
    this.namespaceName = ((ChartObjectSerializer)clone).namespaceName;
    this.typeName = ((ChartObjectSerializer)clone).typeName;
    this.defaultAssembly = ((ChartObjectSerializer)clone).defaultAssembly;
    this.useFullName.set(((ChartObjectSerializer)clone).useFullName);
    return this;
  }
  
  @Override
  public void reinitialize()
  {
    super.reinitialize();
    // Runs the base reinitialization, then resets useFullName through resetFlags.
    resetFlags();
  }
  
  @Override
  public void resetFlags()
  {
    this.useFullName = new Boolean();
  }
  
  /**
   * Out-parameter holder for lookupObject. Callers copy found and position back into their own
   * locals after the call.
   */
  private static class ReadState
  {
    public Boolean found = new Boolean(false);
    public Int64 position = new Int64(0L);
    
    private ReadState(Boolean found, Int64 position)
    {
      this.found = found;
      this.position = position;
    }
  }
  
  /**
   * Carries owner and typeName into resolveType, and success and offset back out to the caller.
   */
  private static class TypeRequest
  {
    public Object owner = null;
    public String typeName = null;
    public Boolean success = new Boolean(false);
    public Int64 offset = new Int64(0L);
    
    private TypeRequest(Object owner, String typeName, Boolean success, Int64 offset)
    {
      this.owner = owner;
      this.typeName = typeName;
      this.success = success;
      this.offset = offset;
    }
  }
  
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // A leading 0 byte comes before the fields. readObject must skip it and read the fields back
    // in this same order.
    out.write(0);
    
    out.writeObject(this.reader);
    
    out.writeObject(this.objectTable);
    
    out.writeObject(this.assemblyName);
    
    out.writeObject(this.namespaceName);
    
    out.writeObject(this.typeName);
    
    out.writeObject(this.defaultAssembly);
    
    out.writeObject(this.useFullName);
  }
  
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Skips the leading byte and resets the flags, then restores the fields in write order.
    // useFullName ends up as the stored value.
    in.readByte();
    
    resetFlags();
    
    this.reader = ((BinaryReader)in.readObject());
    
    this.objectTable = ((ObjectCache)in.readObject());
    
    this.assemblyName = ((String)in.readObject());
    
    this.namespaceName = ((String)in.readObject());
    
    this.typeName = ((String)in.readObject());
    
    this.defaultAssembly = ((Assembly)in.readObject());
    
    this.useFullName = ((Boolean)in.readObject());
  }
  
  public static Assembly GetAssembly()
  {
    // Returns a new assembly instance on each call.
    return new PelvoRix_WinForms();
  }

    // The store's exchange steps (PersistenceContext), one per kind of property.
    public Boolean exchange(PersistenceContext.BoolProperty p) { return readBoolean(p); }
    public Boolean exchange(PersistenceContext.IntProperty p) { return readInt(p); }
    public Boolean exchange(PersistenceContext.Int16Args p) { return readInt16(p); }
    public Boolean exchange(PersistenceContext.DoubleProperty p) { return readDouble(p); }
    public Boolean exchange(PersistenceContext.FloatArgs p) { return readSingle(p); }
    public Boolean exchange(PersistenceContext.StringProperty p) { return readString(p); }
    public Boolean exchange(PersistenceContext.ColorProperty p) { return readColor(p); }
    public Boolean exchange(PersistenceContext.BrushProperty p) { return readRange(p); }
    public Boolean exchange(PersistenceContext.ImageProperty p) { return readImage(p); }
    public Boolean exchange(PersistenceContext.FontArgs p) { return readFont(p); }
    public Enum exchange(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
    public Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags) { return readObject2(name, value, typeName, flags); }

  /**
   * Delegates to readTypeHeader, where the flags are not used.
   */
  public Boolean serializeHeader(Object target, String signature, PersFlags.Underlying flags) { return readTypeHeader(target, signature, flags); }
}
