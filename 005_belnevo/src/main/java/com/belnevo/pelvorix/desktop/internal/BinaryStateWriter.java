/*
 * Encodes property values and object graphs into a binary stream through one BinaryWriter. Objects
 * pass through writeTypedObject, which first writes a reference id from refTable, and then a body
 * only when the object is seen for the first time. writeObjectBody picks a tag for collections,
 * arrays, IPersistable objects or plain objects, and IPersistable objects receive this writer back
 * so they can write their own properties through the exchange overloads. Types and assemblies are
 * given ids by the same refTable, and writeTypeHeader records lastAssembly, which writeTypeInfo
 * later compares against. The property write methods return a Boolean that is always true.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.KnownColor;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.mu;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.ImageFormatException;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.tl;
import com.belnevo.sfxnet.internal.wn;

import java.io.Serializable;

/**
* Stream based state writer. Writes data to the underlying byte storage.
*/
public final class BinaryStateWriter extends SerializerBase implements PersistenceContext, com.belnevo.sfxnet.internal.Disposable, Serializable{

  /**
  * Constructs BinaryStateWriter with specified underlying storage.
  * @param bytesLayer Underlying storage level to write to.
  */
  public BinaryStateWriter(com.belnevo.sfxnet.internal.DataStream bytesLayer) 
  {
    // All output goes through this single writer, and refTable hands out the ids that let each
    // object, type and assembly be written in full only once per writer.
    writer = new BinaryWriter(bytesLayer);
    refTable = new com.belnevo.sfxnet.internal.ObjectIdGenerator();
    // Sets the FullName bit in the inherited persFlags; assemblyName tests this bit, so by default
    // names are resolved with the full-name option.
    persFlags = PersFlags.Underlying.bitOr(persFlags, PersFlags.FullName.mUnderlyingValue);    
  }
    
    private String assemblyName(Assembly assembly) {  
      // Passes true to TypeResolver.getAssemblyName exactly when the FullName bit is set in
      // persFlags, which the constructor guarantees unless persFlags is changed later.
      return TypeResolver.getAssemblyName(assembly, PersFlags.Underlying.isNotEqual(PersFlags.Underlying.bitAnd(persFlags, PersFlags.FullName.mUnderlyingValue), new PersFlags.Underlying(0)).copyBoolean());
    }
    
    public Boolean writeBoolean(PersistenceContext.BoolProperty e){
      boolean bCall = (boolean) true;
      // Only the value reaches the stream; the property's name is not written, so the order of
      // exchange calls alone defines the layout.
      writer.writeBoolean(e.value.copyBoolean());
      return new Boolean(bCall);
    }

    public Boolean writeSize(PersistenceContext.IntProperty e){
      boolean bCall = (boolean) true;
      // Writes the IntProperty value as a plain Int32; writeFont also uses it for its format
      // version.
      writer.writeInt32(e.value.copy());
      return new Boolean(bCall);
    }

    public Boolean writeInt16(PersistenceContext.Int16Args e){
      boolean bCall = (boolean) true;
      writer.writeInt16(e.value.copy());
      return new Boolean(bCall);
    }

    public Boolean writeDouble(PersistenceContext.DoubleProperty e){
      boolean bCall = (boolean) true;
      writer.writeDouble(e.value.cloneDouble());
      return new Boolean(bCall);
    }

    public Boolean writeFloat(PersistenceContext.FloatArgs e){
      boolean bCall = (boolean) true;
      writer.writeSingle(e.value.cloneSingle());
      return new Boolean(bCall);
    }

    public Boolean writeString(PersistenceContext.StringProperty e){
      boolean bCall = (boolean) true;
      // A string is encoded as a presence byte followed by the string: null gives the single byte
      // 0, while a non-null value gives 1 and then the writer's string encoding.
      Byte hasValue = new Byte((short) 0);
      if (String.notEqual(e.value, (String) null).mValue) {
        hasValue = new Byte((short) 1);
      }
      writer.writeByte(hasValue.getValue());
      if (String.notEqual(e.value, (String) null).mValue) {
        writer.writeString(e.value);
      }
      return new Boolean(bCall);
    }

    public Boolean writeColor(PersistenceContext.ColorProperty e){
      boolean bCall = (boolean) true;
      // Color layout is VALUE_TAG, COLOR_TAG and an Int16 selector: -2 for an empty color, the
      // KnownColor number for a named color, or -1 followed by the A, R, G and B bytes, so an
      // unnamed opaque red writes -1, 255, 255, 0, 0.
      writer.writeByte(SerializerBase.VALUE_TAG.getValue());
      writer.writeByte(SerializerBase.COLOR_TAG.getValue());
      if (e.value.isEmpty().mValue) {
        writer.writeInt16(new Int16((short) -2));
      }	  
      else {
        // The named case is tested before the component case, so named colors are stored by their
        // KnownColor number rather than their ARGB components.
        if (e.value.isNamedColor().mValue) {
          writer.writeInt16((new Int16((short) KnownColor.Underlying.toInt(e.value.toKnownColor()))));
        }
        else {
          writer.writeInt16(new Int16((short) -1));
          writer.writeByte(e.value.getA().getValue());
          writer.writeByte(e.value.getR().getValue());
          writer.writeByte(e.value.getG().getValue());
          writer.writeByte(e.value.getB().getValue());
        }
      }
      return new Boolean(bCall);
    }

    public Boolean writePoint(PersistenceContext.BrushProperty e){
      boolean bCall = (boolean) true;
      // Writes X and then Y as two Int32 values, with no tag or presence marker.
      writer.writeInt32(e.value.getX().copy());
      writer.writeInt32(e.value.getY().copy());
      return new Boolean(bCall);
    }

    public Boolean writeImage(PersistenceContext.ImageProperty e){
      boolean bCall = (boolean) true;
      // An image is stored as an Int32 byte count followed by the encoded bytes; a null image
      // writes only the count 0.
      if (Image.notEqual(e.image, (Image) null).mValue) {
        mu imageStream = new mu();
        try {
          // Saves in the image's own raw format first; on ArgumentException or
          // ImageFormatException the stream is saved again as PNG.
          e.image.save(imageStream, e.image.getRawFormat());
        } catch (com.belnevo.sfxnet.internal.ArgumentException ex) {
          // the image's own format could not be saved, retry with the fallback format
          e.image.save(imageStream, ImageFormat.getPng());
        } catch (ImageFormatException ex) {
          e.image.save(imageStream, ImageFormat.getPng());
        }
        Byte[] bytes = imageStream.lG();
        // The length prefix is taken from the same array that is written next, so the count always
        // matches the bytes that follow.
        writer.writeInt32(new Int32(bytes.length).copy());
        writer.writeBytes(bytes);
      }
      else {
        writer.writeInt32(new Int32(0));
      }
      return new Boolean(bCall);
    }

    public Boolean writeFont(PersistenceContext.FontArgs e){
      boolean bCall = (boolean) true;
      // Fields are written only when writeObjectRef reports a first sighting; a font seen before,
      // or a null font, leaves only its reference marker in the stream.
      if (writeObjectRef(e.font).mValue) {
        FontStyle.Underlying style = new FontStyle.Underlying();
        style.a(e.font.getStyle());
        String fontName = e.font.getName();
        Int32 formatVersion = new Int32(1);
        Single fontSize = e.font.getSize().cloneSingle();
        // Field order is format version 1, name, size, then style; the defaults held in the
        // property objects (1, 8.0F, Regular) are never written.
        PersistenceContext.IntProperty versionItem = new PersistenceContext.IntProperty(e.name, formatVersion, new Int32(1));
        writeSize(versionItem).copyBoolean();
        formatVersion.assign(versionItem.value);
        PersistenceContext.StringProperty nameItem = new PersistenceContext.StringProperty(e.name, fontName);
        writeString(nameItem).copyBoolean();
        String writtenName = nameItem.value;
        PersistenceContext.FloatArgs sizeItem = new PersistenceContext.FloatArgs(e.name, fontSize, new Single(8.0F));
        writeFloat(sizeItem).copyBoolean();
        fontSize.set(sizeItem.value);
        // The style goes through writeEnumValue, which ignores the Regular default and writes only
        // the current style.
        writeEnumValue(e.name, style.copy(), FontStyle.Regular.mUnderlyingValue.copy());
      }
      return new Boolean(bCall);
    }

    public Enum writeEnumValue(String typeName, Enum target, Enum defaultVal){
      // Chooses between two encodings by comparing the type from Enum.v with Int32: a match goes
      // through writeInt32, anything else through writer.x; the default value is not written and
      // target is returned unchanged.
      if (Type.equal(Enum.v(target.GetType()), Type.fromClass(Int32.class)).mValue) {
        writer.writeInt32(wn.a(target, formatProvider).copy());
      }	   
      else {
        writer.x(wn.b(target, formatProvider).copy());        
      }

      return target;
    }

    public Object writeTypedObject(String name, Object target, String baseTypeName, ObjFlags.Underlying baseFlags){
      // The id or null marker is always written; the body follows only when this is the object's
      // first, non-null occurrence.
      if (writeObjectRef(target).mValue) {
        if (String.notEqual(baseTypeName, (String) null).mValue) {
          // A non-null baseTypeName adds NoType, which makes writeTypeInfo write false for the
          // type-definition flag and skip the definition.
          baseFlags = ObjFlags.Underlying.bitOr(baseFlags, ObjFlags.NoType.mUnderlyingValue);
        }
        writeObjectBody(target, baseFlags.copy()); // body follows
      }	  
      return target;
    }

    public Boolean writeTypeHeader(Object obj, String assemblyName, PersFlags.Underlying flags){
      boolean bCall = (boolean) true;
      // Header layout: signature characters, UInt16 version (0 OR 1, so 1), Int32 type count 0,
      // owning assembly name, then the mapped namespace.
      UInt16 version = UInt16.opExplicit(Int32.bitOr(new Int32(0), new Int32(1))).copy();
      Int32 typesCount = new Int32(0);
      // The signature goes out through writeChars, not through the writeString used for the later
      // names.
      writer.writeChars(assemblyName.toChars());
      writer.writeUInt16(version.copy());
      writer.writeInt32(typesCount.copy());
      Type objectType = obj.GetType();
      // Recording the header object's assembly here lets writeTypeInfo write an empty assembly
      // name for types from that assembly, so the header has to be written before any objects.
      lastAssembly = objectType.getOwningAssembly();
      String lastName = assemblyName(lastAssembly);
      writer.writeString(lastName);
      String typeName = objectType.getNamespaceValue();    
      // A null namespace becomes String.Empty; any other namespace is passed through
      // NamespaceMapper before it is written.
      String unnamedName = (String.equal(typeName, (String) null).mValue ? String.Empty : new NamespaceMapper().mapName(typeName));
      writer.writeString(unnamedName);
      return new Boolean(bCall);
    }

    public void flush(){
      writer.flush();
    }

    /** Disposing the writer flushes what it wrote; the stream stays with its owner. */
    public void dispose(){
      flush();
    }

    public Boolean acceptTypeName(String typeName){
      // Every type name is accepted, and containsKey delegates here, so it also always answers
      // true.
      boolean bCall = (boolean) true;
      return new Boolean(bCall);
    }
    public Boolean containsKey(String key) { return acceptTypeName(key); }

    /**
     * A null object writes NULL_REF and returns false; otherwise the refTable id is written and
     * firstTime is returned, so writing the same object twice gives the same id, first with true
     * and then with false, and no second body.
     */
    private Boolean writeObjectRef(Object o){
      Int64 ixObject = new Int64(0L);
      Boolean isSerialized = new Boolean(false);
      if (Object.equal(o, (Object) null).mValue) {
        writer.x(SerializerBase.NULL_REF.copy());
        return new Boolean(false);
      }
      else {
        com.belnevo.sfxnet.internal.ObjectIdGenerator.Request put = new com.belnevo.sfxnet.internal.ObjectIdGenerator.Request(o, isSerialized);
        Int64 l = refTable.getId(put).copy();
        isSerialized.setBool(put.firstTime);
        ixObject.set(l);
        writer.x(ixObject.copy());
      }
      return isSerialized;
    }


    /**
     * Carries the type and its flags into writeTypeInfo and the assigned id back out through
     * handle.
     */
    private static class TypeRecord {
      public Type type = (Type) null;
      public Int64 handle = new Int64(0L);
      public ObjFlags.Underlying flags = new ObjFlags.Underlying();

      private TypeRecord(Type type_, Int64 handle_, ObjFlags.Underlying flags_) {
        type = type_;
        handle = handle_;
        flags.assign(flags_);
      }
    }

  /**
   * Record layout: type id, then a bool saying whether a definition may follow; only for a
   * first-seen type without NoType comes the assembly id, the assembly name if that assembly is
   * new, the namespace and the rest of the full name.
   */
  private Boolean writeTypeInfo(TypeRecord tr) {
    Int64 ixType = new Int64(0L);
    Boolean isSerialized = new Boolean(false);
    Boolean needFullName = new Boolean(false);

    com.belnevo.sfxnet.internal.ObjectIdGenerator.Request typePut = new com.belnevo.sfxnet.internal.ObjectIdGenerator.Request(tr.type, isSerialized);
    Int64 l = refTable.getId(typePut).copy();
    isSerialized.setBool(typePut.firstTime);
    tr.handle.set(l);
    writer.x(tr.handle.copy());
    // A zero id ends the record right after the id, with no definition flag, and reports true.
    if (Int64.equals2(tr.handle, new Int64(0L)).mValue) {
      return new Boolean(true);
    }

    // The flag is true when the NoType bit is clear, and it is written even for types seen before.
    Boolean needTypeDefinition = ObjFlags.Underlying.isEqual(ObjFlags.Underlying.bitAnd(tr.flags, ObjFlags.NoType.mUnderlyingValue), new ObjFlags.Underlying(0)).copyBoolean();
    writer.writeBoolean(needTypeDefinition.copyBoolean());

    if (isSerialized.mValue && needTypeDefinition.mValue) {
      Assembly asm = tr.type.getOwningAssembly();
      // Assemblies share refTable with objects and types, so an assembly's name is written only
      // the first time any type from it is defined.
      com.belnevo.sfxnet.internal.ObjectIdGenerator.Request asmPut = new com.belnevo.sfxnet.internal.ObjectIdGenerator.Request(asm, needFullName);
      l = refTable.getId(asmPut).copy();
      needFullName.setBool(asmPut.firstTime);
      ixType.set(l);
      writer.x(ixType.copy());


      if (needFullName.mValue) {
        if (Assembly.equal(asm, lastAssembly).mValue) {
          // same assembly as the header: empty name
          writer.writeString(String.Empty);
        }	        
        else {        
          writer.writeString(assemblyName(asm));  
        }
      }

      String name = tr.type.getNamespaceValue();

      NamespaceMapper discarder = new NamespaceMapper();

      // Holds the full name with the namespace prefix cut off, so full name A.B.Chart with
      // namespace A.B gives .Chart.
      String namespaceStr = tr.type.getFullName().substring(name.getLength().copy());

      String unnamedName = discarder.mapName(name);
      String unnamedNamespaceName = discarder.mapName(namespaceStr);        

      // The namespace is written before the rest of the name; the warning between them only logs
      // and adds nothing to the stream.
      writer.writeString(unnamedName);

      // Types that are neither public nor nested public are still written in full; the only effect
      // is a debug log line.
      if (Boolean.negate(tr.type.isPublic()).mValue && Boolean.negate(tr.type.isNestedPublic()).mValue) {
        com.belnevo.sfxnet.internal.DebugLog.write(String.b(CultureInfo.getDefault(), new String("Warning. Serializing non public type {0}.{1}"), new Object[] {tr.type.getNamespaceValue(), tr.type.getName()}));
      }		    

      writer.writeString(unnamedNamespaceName);
    }

    return isSerialized;
  }

  private Boolean writeTypeInfo(Type target_type) {
    // Builds a record with no flags, so a definition is written whenever the type is new.
    Int64 typeTag = new Int64(0L);
    TypeRecord tr = new TypeRecord(target_type, typeTag, new ObjFlags.Underlying(0));
    Boolean putState = writeTypeInfo(tr).copyBoolean();
    typeTag.set(tr.handle);
    return putState;
  }

  /**
   * Writes only when target_object is an ab. The item type code comes from an "Item" indexer
   * taking an Int32, or is TypeCode.Object when there is none. Each item is preceded by ITEM_TAG, and
   * END_ITEMS_TAG ends the list.
   */
  private void writeList(Type target_type, Object target_object) {
    TypeCode.Underlying code = new TypeCode.Underlying();
    Type arrayItemType = (Type) null;
    com.belnevo.sfxnet.internal.ab source = (target_object instanceof com.belnevo.sfxnet.internal.ab ? (com.belnevo.sfxnet.internal.ab)target_object : (com.belnevo.sfxnet.internal.ab)null);
    // Both casts test the same object, so an ab that is also a ChartIndexer writes an index array
    // before each item.
    ChartIndexer wrapper = (target_object instanceof ChartIndexer ? (ChartIndexer)target_object : (ChartIndexer)null);

    if (Object.notEqual(source, (com.belnevo.sfxnet.internal.ab) null).mValue) {	  
      PropertyInfo indexerMethod = (PropertyInfo) null;
      indexerMethod = target_type.getProperty(new String("Item"), new Type[] {Type.fromClass(Int32.class)});
      if(Object.notEqual(indexerMethod, (PropertyInfo) null).mValue) {
        arrayItemType = indexerMethod.getPropertyType();
        code.set(Type.q(arrayItemType));
      }
      else
      {
        code.set(TypeCode.Object.mUnderlyingValue);
        arrayItemType = (Type) null;
      }

      // collection items type      
      writer.writeInt16(new Int16((short) TypeCode.Underlying.toInt32(code).mValue));

      Int32 count = new Int32(0);

      com.belnevo.sfxnet.internal.ax except = source.getItemEnumerator();

      while (Boolean.equal(except.aX(), new Boolean(true)).mValue)
      {
        Object o = (Object) except.aW();

        writer.writeByte(SerializerBase.ITEM_TAG.getValue());

        Object value = o;

        Boolean writeValue = new Boolean(true);

        // For a ChartIndexer, the entry's index array is written before the value. A null
        // index means the value is not written at all.
        if (Object.notEqual(wrapper, (ChartIndexer) null).mValue) {	      	     
          Int32[] uselessIndex = (Int32[]) null;
          // The entry starts with null indices and is handed to wrapper.add; its indices and tag
          // are read back afterwards and used in place of the raw item.
          ChartIndexer.IndexEntry collectionEntry = new ChartIndexer.IndexEntry(o, uselessIndex, value);
          wrapper.add(collectionEntry);

          Int32[] index = collectionEntry.indices;
          value = collectionEntry.tag;      

          // The index array goes through writeTypedObject with the Array flag, so it gets its own
          // reference id and, when first seen, an ARRAY_TAG body.
          writeTypedObject((String) null, Array.fromArray((java.lang.Object) index), (String) null, ObjFlags.Array.mUnderlyingValue.copy());

          if (Array.areEqual((java.lang.Object) index, (java.lang.Object) (Int32[]) null).mValue) {
            writeValue = new Boolean(false);
          }
        }

        if (writeValue.mValue) {	            
          // Items carry no type code of their own (putType false); when no indexer type was found,
          // writeValue uses each item's runtime type.
          writeValue(value, arrayItemType, (String) null, new Boolean(false));
        }
        Int32.increment(count);
      }

      // The list ends with END_ITEMS_TAG, so no item count precedes the items.
      writer.writeByte(SerializerBase.END_ITEMS_TAG.getValue());
    }
  }

  /**
   * Writes whether the array is primitive (sR). For a primitive array it also writes the element
   * type code, and type info when the code matches TypeCode.Object. It then writes the fixed value 1 and the
   * length of dimension 0. Only that dimension's length is written.
   */
  private void writeArray(Type target_type, Object target_object) {
    Type arrayItemType = (Type) null;
    TypeCode.Underlying code = new TypeCode.Underlying();
    // The cast means callers must pass an Array here.
    Array source = (Array) target_object;

    Boolean isPrimArray = new Boolean(false);
    // The flag comes from hasElementType and is written first, so readers learn whether an element
    // type code follows.
    isPrimArray.setBool(target_type.hasElementType());

    {
      writer.writeBoolean(isPrimArray.copyBoolean());
    }

    if (isPrimArray.mValue) {
      arrayItemType = target_type.getElementType();
      code.set(Type.q(arrayItemType));

      writer.writeInt16(new Int16((short) TypeCode.Underlying.toInt32(code).mValue));

      // collection items type      
      if (TypeCode.Underlying.isEqual(code, TypeCode.Object.mUnderlyingValue).mValue) {
        // For object elements the element type record is written too, deduplicated through
        // refTable like any other type.
        writeTypeInfo(arrayItemType);
      }
    }
    else {
      code.set(TypeCode.Object.mUnderlyingValue);
      arrayItemType = (Type) null;
    }

    // Writes the fixed value 1 and then the length of dimension 0.
    Int32 length = new Int32(1);
    writer.writeInt32(length.copy());
    length.assign(source.getLength(new Int32(0))); 
    writer.writeInt32(length.copy());

    // Codes 9 and 14 write raw Int32 or Double elements with no per-element tags; every other code
    // enumerates the elements through writeValue.
    switch(code.mValue)
    {
    case 9: // int
      {
        Int32[] source_int = (Int32[]) Array.toNative((Array) target_object);
        for (Int32 i = new Int32(0); Int32.less(i, length).mValue; Int32.increment(i))
        {
          writer.writeInt32(source_int[i.mValue].copy());
        }
      }
      break;
    case 14: // double
      {
        Double[] source_double = (Double[]) Array.toNative((Array) target_object);        
        for (Int32 i = new Int32(0); Int32.less(i, length).mValue; Int32.increment(i))
        {
          writer.writeDouble(source_double[i.mValue].cloneDouble());
        }
      }
      break;
    default:
      {
        com.belnevo.sfxnet.internal.Enumerator except = ((com.belnevo.sfxnet.internal.Enumerable) Array.toObject((java.lang.Object) source)).getEnumerator();
        while (Boolean.equal(except.aX(), new Boolean(true)).mValue)
        {
          // Elements carry their own Int16 type code only when the array has an element type,
          // since isPrimArray is passed as putType.
          writeValue((Object) except.aW(), arrayItemType, (String) null, isPrimArray.copyBoolean());
        }
      }
      break;
    }
  }

  /**
   * Tags are written in a fixed order: a collection part (tag, type info, items) can be followed
   * by PERSISTABLE_TAG or COLLECTION_ONLY_TAG, while the Array flag returns right after the array
   * and an object with neither flag nor IPersistable gets only PLAIN_OBJECT_TAG.
   */
  private void writeObjectBody(Object target, ObjFlags.Underlying flags) {
    Int64 handle = new Int64(0L);
    Boolean iter = new Boolean(false);
    Type target_type = target.GetType();

    if (ObjFlags.Underlying.isNotEqual(ObjFlags.Underlying.bitAnd(flags, ObjFlags.Collection.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
      writer.writeByte(SerializerBase.COLLECTION_TAG.getValue());
      TypeRecord typeInfo = new TypeRecord(target_type, handle, flags);
      writeTypeInfo(typeInfo).copyBoolean();
      handle.set(typeInfo.handle);                  

      iter = new Boolean(true);
      writeList(target_type, target);
    }

    if (ObjFlags.Underlying.isNotEqual(ObjFlags.Underlying.bitAnd(flags, ObjFlags.Array.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
      writer.writeByte(SerializerBase.ARRAY_TAG.getValue());

      writeArray(target_type, target);

      return;
    }

    IPersistable dynInfo = (target instanceof IPersistable ? (IPersistable)target : (IPersistable)null);      
    if (Object.notEqual(dynInfo, (IPersistable) null).mValue) {
      writer.writeByte(SerializerBase.PERSISTABLE_TAG.getValue());

      // When the collection branch has already written the type record, iter stops it from being
      // written a second time.
      if (Boolean.negate(iter).mValue) {
        TypeRecord typeInfo = new TypeRecord(target_type, handle, flags);
        writeTypeInfo(typeInfo).copyBoolean();
        handle.set(typeInfo.handle);                        
      }

      // Passes this writer back so the object writes its own properties through the exchange
      // overloads, in the order it calls them.
      dynInfo.persist(new Boolean(true), this);
      return;
    }

    if (ObjFlags.Underlying.isNotEqual(ObjFlags.Underlying.bitAnd(flags, ObjFlags.Collection.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
      writer.writeByte(SerializerBase.COLLECTION_ONLY_TAG.getValue());
      return;
    }
    writer.writeByte(SerializerBase.PLAIN_OBJECT_TAG.getValue());
  }

  private void writeValue(Object value, Type valueType, String typeResolverName, Boolean putType) {          
    // value code
    TypeCode.Underlying code = new TypeCode.Underlying();

    // A null value takes the Empty code; after the optional code it reaches the switch's default
    // branch and writes nothing more.
    if (Object.equal(value, (Object) null).mValue) {
      code.set(TypeCode.Empty.mUnderlyingValue);      
    }
    else {
      // A declared type takes precedence; the runtime type is used only when none is given.
      if (Type.equal(valueType, (Type) null).mValue) {
        valueType = value.GetType();
      }

      code.set(Type.q(valueType));
    }


    // The leading Int16 code is written only when putType is true; list items and non-primitive
    // array elements pass false.
    if (putType.mValue) {
      writer.writeInt16(new Int16((short) TypeCode.Underlying.toInt32(code).mValue));
    }

    if (TypeCode.Underlying.isEqual(code, TypeCode.Object.mUnderlyingValue).mValue) {
      if (valueType.isEnumType().mValue) {
        // Writes ENUM_TAG and the enum's type record, then writes the value again through a
        // recursive call using the type from Enum.v.
        writer.writeByte(SerializerBase.ENUM_TAG.getValue());
        writeTypeInfo(valueType);
        writeValue(value, Enum.v(valueType), typeResolverName, putType.copyBoolean());
      }
      else {
        if (valueType.isValueType().mValue) {
          if (value instanceof Color) {          
            Color target = ((Color)value).copyColor();
            // writeColor adds its own VALUE_TAG and COLOR_TAG, so an inline color starts with
            // COLOR_TAG, VALUE_TAG, COLOR_TAG before the selector.
            writer.writeByte(SerializerBase.COLOR_TAG.getValue());
            PersistenceContext.ColorProperty res = new PersistenceContext.ColorProperty(typeResolverName, target);
            writeColor(res).copyBoolean();
            target.set(res.value);
          }          
          else {
            if (value instanceof com.belnevo.sfxnet.internal.Point) {
              com.belnevo.sfxnet.internal.Point target = ((com.belnevo.sfxnet.internal.Point)value).copy();
              writer.writeByte(SerializerBase.POINT_TAG.getValue());
              writer.writeInt32(target.getX().copy());
              writer.writeInt32(target.getY().copy());
            }
            else {
              // Other value types get no reference id; with no flags, writeObjectBody ends in
              // PERSISTABLE_TAG for IPersistable values and PLAIN_OBJECT_TAG otherwise.
              writer.writeByte(SerializerBase.STRUCT_TAG.getValue());
              writeObjectBody(value, new ObjFlags.Underlying(0));
            }
          }
        }  
        else {
    	  // Arrays held as values are written inline with no reference id, while other reference
    	  // objects go through writeTypedObject and are deduplicated.
    	  if(valueType.isArray().mValue){
          writer.writeByte(SerializerBase.ARRAY_VALUE_TAG.getValue());
          writeArray(valueType, value);
          }else{
    	    writer.writeByte(SerializerBase.OBJECT_TAG.getValue());
    	    writeTypedObject(typeResolverName, value, (String) null, ObjFlags.None.mUnderlyingValue.copy());    
    	  }
        }
      }
    }
    else {
      // Each case casts to the wrapper matching its code, so a value whose declared type disagrees
      // with its runtime type throws ClassCastException; codes without a case write nothing.
      switch (code.mValue)
      {
      case 3:
        writer.writeBoolean(((Boolean) value).copyBoolean());
        break;
      case 9:
        writer.writeInt32(((Int32)value).copy());
        break;
      case 14:
        writer.writeDouble(((Double) value).cloneDouble());
        break;  
      case 4:
        writer.writeChar(((Char)value).Copy());
        break;
      case 18:
        writer.writeString((String) value);
        break;
      case 5:
        writer.writeSByte(((SByte)value).copy());
        break;
      case 6:
        writer.writeByte(((Byte)value).getValue());
        break;
      case 7:
        writer.writeInt16(((Int16)value).copy());
        break;
      case 11:
        writer.x(((Int64)value).copy());
        break;
      case 8:
        writer.writeUInt16(((UInt16)value).copy());
        break;
      case 10:        
        writer.writeUInt32(((UInt32)value).copy());
        break;
      case 12:
        writer.writeUInt64(((UInt64)value).copy());
        break;
      case 13:
        writer.writeSingle(((Single)value).cloneSingle());
        break;
      case 15:
        writer.x(((Decimal)value).copy());
        break;
      case 16:
        DateTime val = ((DateTime)value).copy();
        // A DateTime is stored as the OLE Automation date double from ChartDrawingHelper.toOADate.
        writer.writeDouble(ChartDrawingHelper.toOADate(((DateTime)val).copy()).cloneDouble());
        break;
      default:
        break;
      };     
    }
  }

   @Override
  public Object copyFrom(Object source) {
   // Assigns the source's writer, refTable and lastAssembly by reference, so both instances write
   // to the same stream and share one id table.
   super.copyFrom((BinaryStateWriter)source);

   this.writer = ((BinaryStateWriter)source).writer;
   this.refTable = ((BinaryStateWriter)source).refTable;
   this.lastAssembly = ((BinaryStateWriter)source).lastAssembly;

   return this;

   }

    /**
     * Every write in this class goes through this writer; dispose flushes it.
     */
    private BinaryWriter writer = (BinaryWriter) null;
    /**
     * One id space is shared by objects, types and assemblies.
     */
    private com.belnevo.sfxnet.internal.ObjectIdGenerator refTable = (com.belnevo.sfxnet.internal.ObjectIdGenerator) null;
    /**
     * Set by writeTypeHeader and stays null until that call.
     */
    private Assembly lastAssembly = (Assembly) null;


  private static final long serialVersionUID = 1658703717L;

  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
   int i = 0;
   // Writes a leading byte and then the three fields; readObject reads them back in the same
   // order.
   s.write(i);
   s.writeObject(writer);
   s.writeObject(refTable);
   s.writeObject(lastAssembly);

  }

  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
   int i = 0;
   i = s.readByte(); // leading byte written by writeObject

   writer = (BinaryWriter) s.readObject();
   refTable = (com.belnevo.sfxnet.internal.ObjectIdGenerator) s.readObject();
   lastAssembly = (Assembly) s.readObject();
  }

  public static Assembly GetAssembly() {
    // A new PelvoRix_WinForms instance is returned on each call.
    return new PelvoRix_WinForms(); 
  }

    // The store's exchange steps (PersistenceContext), one per kind of property.
    public Boolean exchange(PersistenceContext.BoolProperty p) { return writeBoolean(p); }
    public Boolean exchange(PersistenceContext.IntProperty p) { return writeSize(p); }
    public Boolean exchange(PersistenceContext.Int16Args p) { return writeInt16(p); }
    public Boolean exchange(PersistenceContext.DoubleProperty p) { return writeDouble(p); }
    public Boolean exchange(PersistenceContext.FloatArgs p) { return writeFloat(p); }
    public Boolean exchange(PersistenceContext.StringProperty p) { return writeString(p); }
    public Boolean exchange(PersistenceContext.ColorProperty p) { return writeColor(p); }
    /**
     * A BrushProperty is written by writePoint as its X and Y values.
     */
    public Boolean exchange(PersistenceContext.BrushProperty p) { return writePoint(p); }
    public Boolean exchange(PersistenceContext.ImageProperty p) { return writeImage(p); }
    public Boolean exchange(PersistenceContext.FontArgs p) { return writeFont(p); }
    public Enum exchange(String name, Enum value, Enum defaultValue) { return writeEnumValue(name, value, defaultValue); }
    public Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags) { return writeTypedObject(name, value, typeName, flags); }

    /**
     * Forwards to writeTypeHeader, so it has to run before any object writes that depend on
     * lastAssembly.
     */
    public Boolean serializeHeader(Object target, String signature, PersFlags.Underlying flags) { return writeTypeHeader(target, signature, flags); }
}
