/*
 * Writes an object graph to a binary stream as positional values, reference ids and type headers,
 * with no field names. checkPersisted writes the stream header and records the root assembly. The
 * add and resolve methods write values in call order, and finish flushes the writer. Objects,
 * types and assemblies all take ids from one ObjectIdGenerator, so each is described in full only
 * on its first appearance and later ones carry just the id. writeValue dispatches on the type code
 * to primitives, enums, colors, points, arrays and nested objects, and writeObjectBody tags each
 * object by kind before its contents.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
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
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.DebugLog;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ImageFormatException;
import com.belnevo.sfxnet.internal.ImageFormats;
import com.belnevo.sfxnet.internal.ImageSaveException;
import com.belnevo.sfxnet.internal.ObjectIdGenerator;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.ValueConverter;

public final class BinarySerializer extends PersistableBase implements GalleryOptions, AdornmentBase
{
    /**
     * Carries one type-header request into the private addAdornment: the type to describe, a slot
     * for its id and the flags that decide whether names follow.
     */
    private static class SerializeState
    {
        public Type targetType;
        /**
         * Receives the id that the id table assigns to targetType; addAdornment overwrites
         * whatever the constructor stored.
         */
        public Int64 bytesWritten;
        /**
         * addAdornment reads only the NoType bit of these flags.
         */
        public ObjFlags.Underlying flags;
        
        private SerializeState(Type type, Int64 i64, ObjFlags.Underlying underlying)
        {
            this.targetType = null;
            this.bytesWritten = new Int64(0);
            this.flags = new ObjFlags.Underlying();
            this.targetType = type;
            this.bytesWritten = i64;
            this.flags.assign(underlying);
        }
    }
    
    private BinaryWriter writer;
    /**
     * One id table for the whole stream, shared by objects, types and assemblies; it is what lets
     * repeats collapse to an id.
     */
    private ObjectIdGenerator objectIds;
    /**
     * Set by checkPersisted; addAdornment writes an empty assembly name for types from this
     * assembly instead of repeating it.
     */
    private Assembly rootAssembly;
    
    /**
     * Starts with an empty id table, so numbering is fresh per serializer unless copyFrom shares
     * another's table. Setting FullName makes getAssemblyName ask for the full assembly name.
     */
    public BinarySerializer(DataStream stream)
    {
        this.writer = null;
        this.objectIds = null;
        this.rootAssembly = null;
        this.writer = new BinaryWriter(stream);
        this.objectIds = new ObjectIdGenerator();
        this.persFlags = PersFlags.Underlying.or(this.persFlags, PersFlags.FullName.mUnderlyingValue);
    }
    
    private String getAssemblyName(Assembly assembly)
    {
        // The boolean passed on is whether the FullName bit is set in persFlags; the constructor
        // sets it, so it is true unless persFlags changes later.
        return String.wrap(WebFormsUtils.getAssemblyName(assembly, PersFlags.Underlying.opInequality(PersFlags.Underlying.opBitwiseAnd(this.persFlags, PersFlags.FullName.mUnderlyingValue), new PersFlags.Underlying(0)).mValue));
    }
    
    public Boolean addFlag(PersistableContext.NamedFlag data)
    {
        // Only the value is written, never the name, so each value is identified only by the order
        // of the calls; the result is true unconditionally.
        this.writer.writeBoolean(data.enabled.copy());
        return new Boolean(true);
    }
    
    public Boolean addIntPair(PersistableContext.NamedIntPair data)
    {
        // Only start is written; the pair's other value does not reach the stream.
        this.writer.writeInt32(data.start.copy());
        return new Boolean(true);
    }
    
    public Boolean addShortPair(PersistableContext.NamedShortPair data)
    {
        // Only minValue is written.
        this.writer.writeInt16(data.minValue.copy());
        return new Boolean(true);
    }
    
    public Boolean addDoublePair(PersistableContext.NamedDoublePair data)
    {
        this.writer.writeDouble(data.start.copy());
        return new Boolean(true);
    }
    
    public Boolean addFloatPair(PersistableContext.NamedFloatPair data)
    {
        // As with addIntPair, only start is written, here through writeSingle.
        this.writer.writeSingle(data.start.copy());
        return new Boolean(true);
    }
    
    public Boolean addText(PersistableContext.NamedText data)
    {
        // A presence byte comes first: 0 for a null string, or 1 followed by the string. A null
        // therefore costs exactly one byte.
        Byte b = new Byte((short)0);
        if (String.opInequality(data.value, (String)null).mValue) b = new Byte((short)1);
        this.writer.writeByte(b.copy());
        if (String.opInequality(data.value, (String)null).mValue) this.writer.writeString(data.value);
        return new Boolean(true);
    }
    
    public Boolean addDockState(PersistableContext.NamedColor data)
    {
        // Two marker bytes precede the color encoding.
        this.writer.writeByte(ONE_BYTE_C.copy());
        this.writer.writeByte(ONE_BYTE_D.copy());
        // The Int16 chooses the form: -2 for an empty color, the KnownColor number for a known
        // color, or -1 for a custom color followed by its A, R, G and B bytes.
        if (data.color.isEmpty().mValue)
        {
            this.writer.writeInt16(new Int16((short)-2));
        }
        else if (data.color.isKnownColor().mValue)
        {
            this.writer.writeInt16(new Int16((short)data.color.toKnownColor().mValue));
        }
        else
        {
            this.writer.writeInt16(new Int16((short)-1));
            this.writer.writeByte(data.color.getA().copy());
            this.writer.writeByte(data.color.getR().copy());
            this.writer.writeByte(data.color.getG().copy());
            this.writer.writeByte(data.color.getB().copy());
        }
        return new Boolean(true);
    }
    
    public Boolean addValue(PersistableContext.NamedValue data)
    {
        // X and Y are cast to int, dropping any fraction, so a point at (3.7, 2.2) is stored as 3
        // and 2.
        this.writer.writeInt32(new Int32((int)data.value.getX().mValue));
        this.writer.writeInt32(new Int32((int)data.value.getY().mValue));
        return new Boolean(true);
    }
    
    public Boolean addImage(PersistableContext.NamedImage data)
    {
        // A null image is stored as a length of 0 with nothing after it.
        if (Image.opInequality(data.image, (Image)null).mValue)
        {
            MemoryStream stream = new MemoryStream();
            // Fall back to the default format when the image cannot be saved in its own format
            try
            {
                data.image.save(stream, data.image.getRawFormat());
            }
            catch (ImageSaveException ex1)
            {
                data.image.save(stream, ImageFormats.getDefault());
            }
            catch (ImageFormatException ex2)
            {
                data.image.save(stream, ImageFormats.getDefault());
            }
            Byte[] buffer = stream.toArray();
            // The buffer holds the image in whichever format the save succeeded with. Its length
            // goes first so a reader knows how many bytes follow.
            this.writer.writeInt32(new Int32(buffer.length).copy());
            this.writer.writeBytes(buffer);
        }
        else
        {
            this.writer.writeInt32(new Int32(0));
        }
        return new Boolean(true);
    }
    
    public Boolean addFont(PersistableContext.NamedFont data)
    {
        // The font's reference is always written. Its fields follow only the first time this font
        // object is seen, so a repeated font costs just its id and a null font writes only the
        // null marker.
        if (this.writeReference(data.font).mValue)
        {
            FontStyle.Underlying style = new FontStyle.Underlying();
            style.assign(data.font.getStyle());
            String fontName = data.font.getName();
            Int32 i32 = new Int32(1);
            Single fontSize = data.font.getSize().copy();
            // The fields go through the same methods as any other value: an Int32 of 1, the font
            // name as text, the size as a single, and then the style through resolveEnum.
            PersistableContext.NamedIntPair intData = new PersistableContext.NamedIntPair(data.name, i32, new Int32(1));
            this.addIntPair(intData).copy();
            i32.assign(intData.start);
            PersistableContext.NamedText nameData = new PersistableContext.NamedText(data.name, fontName);
            this.addText(nameData).copy();
            fontName = nameData.value;
            PersistableContext.NamedFloatPair fontSizeData = new PersistableContext.NamedFloatPair(data.name, fontSize, new Single(8.0f));
            this.addFloatPair(fontSizeData).copy();
            fontSize.assign(fontSizeData.start);
            this.resolveEnum(data.name, style.copy(), FontStyle.Regular.mUnderlyingValue.copy());
        }
        return new Boolean(true);
    }
    
    public Boolean addAdornment(PersistableContext.NamedFloatPair data)
    {
        // A float adornment is written exactly like a float pair.
        return addFloatPair(data);
    }
    
    public Enum resolveEnum(String name, Enum value, Enum defaultValue)
    {
        // The width follows the enum's underlying type: Int32-based enums use writeInt32, and all
        // others are converted to Int64. Neither name nor defaultValue is written, and value is
        // returned unchanged.
        if (Type.opEquality(Enum.getUnderlyingType(value.getType()), Type.typeOf(Int32.class)).mValue)
            this.writer.writeInt32(ValueConverter.toInt32(value, this.culture).copy());
        else this.writer.writeInt64(ValueConverter.toInt64(value, this.culture).copy());
        return value;
    }
    
    public Object resolveObject(String name, Object value, String typeName, ObjFlags.Underlying flags)
    {
        // Only a first occurrence gets a body; a null or repeated object leaves just what
        // writeReference wrote.
        if (this.writeReference(value).mValue)
        {
            // A non-null typeName sets NoType, so any type header that writeObjectBody writes has
            // a false type flag and no assembly or type names.
            if (String.opInequality(typeName, (String)null).mValue) flags = ObjFlags.Underlying.or(flags, ObjFlags.NoType.mUnderlyingValue);
            this.writeObjectBody(value, flags.copy());
        }
        return value;
    }
    
    public Boolean checkPersisted(Object value, String name, PersFlags.Underlying reason)
    {
        // Header layout: the name's characters, a UInt16 class id, an Int32 version of 0, the root
        // assembly's name, then its namespace after NameMapper. The characters go through
        // writeChars rather than writeString.
        UInt16 classId = UInt16.opExplicit(Int32.combine(new Int32(0), new Int32(1))).copy();
        Int32 version = new Int32(0);
        this.writer.writeChars(name.toCharArray());
        this.writer.writeUInt16(classId.copy());
        this.writer.writeInt32(version.copy());
        Type t = value.getNetType();
        // Running this before any objects are written lets addAdornment recognise types from this
        // assembly.
        this.rootAssembly = t.getAssembly();
        this.writer.writeString(this.getAssemblyName(this.rootAssembly));
        String ns;
        String ts = String.wrap(t.getNamespace());
        // A type without a namespace writes an empty string instead of passing null to NameMapper.
        if (String.opEquality(ts, (String)null).mValue) ns = String.Empty;
        else ns = new NameMapper().mapName(ts);
        this.writer.writeString(ns);
        return new Boolean(true);
    }
    
    public void finish()
    {
        // Flushes the writer; call it once writing is done so buffered bytes reach the stream.
        this.writer.flush();
    }
    
    public Boolean isSupported2(String nameSpace)
    {
        // Every namespace is accepted; the argument is not examined.
        return new Boolean(true);
    }
    
    // Writes the object's id; returns true the first time the object is seen
    private Boolean writeReference(Object value)
    {
        Int64 bytesWritten = new Int64(0);
        Boolean first = new Boolean(false);
        // A null writes the NULL_REFERENCE marker and returns false, so callers write no body for
        // it.
        if (Object.opEquality(value, (Object)null).mValue)
        {
            this.writer.writeInt64(NULL_REFERENCE.copy());
        }
        else
        {
            ObjectIdGenerator.Request identifier = new ObjectIdGenerator.Request(value, first);
            Int64 id = this.objectIds.getId(identifier).copy();
            first.assign(identifier.firstTime);
            bytesWritten.assign(id);
            this.writer.writeInt64(bytesWritten.copy());
            return first;
        }
        return new Boolean(false);
    }
    
    private Boolean addAdornment(SerializeState state)
    {
        // Writes a type header in this order: the type's id, a flag saying whether names follow,
        // and then, when the type is new and the flag is set, the assembly id, the assembly name
        // on that assembly's first appearance, the mapped namespace and the mapped rest of the
        // name. Returns whether the type was new.
        Int64 adornedBytesWritten = new Int64(0);
        Boolean firstAdorned = new Boolean(false);
        Boolean firstAdortedType = new Boolean(false);
        ObjectIdGenerator.Request identifier = new ObjectIdGenerator.Request(state.targetType, firstAdorned);
        Int64 value = this.objectIds.getId(identifier).copy();
        firstAdorned.assign(identifier.firstTime);
        state.bytesWritten.assign(value);
        this.writer.writeInt64(state.bytesWritten.copy());
        // An id of 0 ends the header straight after the id, with no type flag, and returns true.
        if (Int64.opEquality(state.bytesWritten, new Int64(0)).mValue) return new Boolean(true);
        // writeType is true when NoType is clear. When it is false, only the id and this false
        // flag are written.
        Boolean writeType = ObjFlags.Underlying.opEquality(ObjFlags.Underlying.opBitwiseAnd(state.flags, ObjFlags.NoType.mUnderlyingValue), new ObjFlags.Underlying(0)).copy();
        this.writer.writeBoolean(writeType.copy());
        // A type that has already been seen, or one written without names, is identified by its id
        // alone.
        if (firstAdorned.mValue && writeType.mValue)
        {
            Assembly targetAssembly = state.targetType.getAssembly();
            identifier = new ObjectIdGenerator.Request(targetAssembly, firstAdortedType);
            Int64 assemblyId = this.objectIds.getId(identifier).copy();
            firstAdortedType.assign(identifier.firstTime);
            adornedBytesWritten.assign(assemblyId);
            this.writer.writeInt64(adornedBytesWritten.copy());
            if (firstAdortedType.mValue)
            {
                // Types from the root assembly write an empty name instead of repeating the
                // header's assembly name.
                if (Assembly.opEquality(targetAssembly, this.rootAssembly).mValue)
                    this.writer.writeString(String.Empty);
                else this.writer.writeString(this.getAssemblyName(targetAssembly));
            }
            String typeName = String.wrap(state.targetType.getNamespace());
            // This is what remains of the full name after the namespace prefix, dot included:
            // namespace A.B and full name A.B.C leave .C.
            String name = state.targetType.getFullName().substring(typeName.length().copy());
            String typeNameSpace = new NameMapper().mapName(typeName);
            this.writer.writeString(typeNameSpace);
            String nameSpace = new NameMapper().mapName(name);
            // Non-public types are still written; they only add a debug log line, and nothing
            // extra goes to the stream.
            if (Boolean.opLogicalNot(state.targetType.isPublic()).mValue && Boolean.opLogicalNot(state.targetType.isNestedPublic()).mValue)
            {
                DebugLog.write(String.format(CultureInfo.getInvariantCulture(), new String("Warning. Serializing non public type {0}.{1}"), new Object[] {String.wrap(state.targetType.getNamespace()), state.targetType.getName()}));
            }
            this.writer.writeString(nameSpace);
        }
        return firstAdorned;
    }
    
    private Boolean writeTypeOnly(Type type)
    {
        Int64 bytesWritten = new Int64(0);
        // Zero flags leave NoType clear, so a type seen for the first time always gets its names.
        SerializeState state = new SerializeState(type, bytesWritten, new ObjFlags.Underlying(0));
        Boolean b = this.addAdornment(state).copy();
        bytesWritten.assign(state.bytesWritten);
        return b;
    }
    
    private void writeListItems(Type itemType, Object value)
    {
        TypeCode.Underlying typeCode = new TypeCode.Underlying();
        Type elementType = null;
        Int32 oldEntryIndex = new Int32(0);
        // Only values implementing Enumerable are written; for anything else this method writes
        // nothing.
        Enumerable list = value instanceof Enumerable ? (Enumerable)value : null;
        IIndexedStore adornStore = (value instanceof IIndexedStore ? (IIndexedStore)value : null);
        if (Object.opInequality(list, (Enumerable)null).mValue)
        {
            PropertyInfo indexerInfo = null;
            // The element type comes from an Int32 indexer named Item. Without one, the code is
            // Object and elementType stays null, so writeValue uses each item's runtime type.
            indexerInfo = itemType.getProperty(new String("Item"), new Type[] { Type.typeOf(Int32.class) });
            if (PropertyInfo.opInequality(indexerInfo, (PropertyInfo)null).mValue)
            {
                elementType = indexerInfo.getPropertyType();
                typeCode.assign(Type.getTypeCode(elementType));
            }
            else
                typeCode.assign(TypeCode.Object.mUnderlyingValue);
            // The list-wide type code is written once. Items follow without codes of their own,
            // since writeValue gets false for writeTypeCode.
            this.writer.writeInt16(Int16.opExplicit(TypeCode.Underlying.toInt32(typeCode.copy())));
            Int32 i = new Int32(0);
            Object adorn = null;
            
            Enumerator enumerator = list.getEnumerator();
            
            for (;Boolean.opEquality(enumerator.moveNext(), new Boolean(true)).mValue; Int32.opIncrement(i))
            {
                Object item = enumerator.getCurrent();
                // Each item starts with LIST_ITEM and the loop ends with LIST_END, so no item
                // count is written up front.
                this.writer.writeByte(LIST_ITEM.copy());
                adorn = item;
                Boolean writeItem = new Boolean(true);
                // When the list is also an IIndexedStore, the store may supply an index array and
                // a replacement value for the item. The index array is written as an array object
                // through resolveObject, and a null index array skips the item's value.
                if (Object.opInequality(adornStore, (IIndexedStore)null).mValue)
                {
                    Int32[] index = null;
                    IIndexedStore.IndexedEntry entry = new IIndexedStore.IndexedEntry(item, index, adorn);
                    adornStore.add(entry);
                    index = entry.indexes;
                    adorn = entry.value;
                    this.resolveObject((String)null, Array.fromNative(index), (String)null, ObjFlags.Array.mUnderlyingValue.copy());
                    if (Array.opEquality(index, (Int32[])null).mValue) writeItem = new Boolean(false);
                }
                if (writeItem.mValue) this.writeValue(adorn, elementType, (String)null, new Boolean(false));
            }
            this.writer.writeByte(LIST_END.copy());
        }
    }
    
    private void writeArrayValues(Type itemType, Object value)
    {
        Type elementType = null;
        TypeCode.Underlying typeCode = new TypeCode.Underlying();
        Int32 oldEntryIndex = new Int32(0);
        Array array = (Array)value;
        Int32 count = new Int32(0);
        Boolean isInternal = new Boolean(false);
        isInternal.assign(itemType.hasElementType());
        // Writes whether the type has an element type. If it does, the element's type code
        // follows, plus a type header when that code is Object.
        this.writer.writeBoolean(isInternal.copy());
        if (isInternal.mValue)
        {
            elementType = itemType.getElementType();
            typeCode.assign(Type.getTypeCode(elementType));
            this.writer.writeInt16(Int16.opExplicit(TypeCode.Underlying.toInt32(typeCode.copy())));
            if (TypeCode.Underlying.opEquality(typeCode, TypeCode.Object.mUnderlyingValue).mValue) this.writeTypeOnly(elementType);
        }
        else
        {
            typeCode.assign(TypeCode.Object.mUnderlyingValue);
        }
        // A constant 1 comes first and then the length of dimension 0; the loops below run over
        // that length.
        count.assign(new Int32(1));
        this.writer.writeInt32(count.copy());
        count.assign(array.getLength(new Int32(0)));
        this.writer.writeInt32(count.copy());
        // Code 9 reads the array as Int32[] and code 14 as Double[], writing raw values with no
        // per-item markers. For example, an int array {4, 5} gives true, 9, 1, 2, 4, 5. Other
        // codes enumerate the array through writeValue.
        switch (typeCode.mValue)
        {
            case 9:
            {
                Int32[] data;
                data = (Int32[])Array.toNative((Array)value);
                Int32 iterator = new Int32(0);
                while (Int32.opLessThan(iterator, count).mValue)
                {
                    this.writer.writeInt32(data[iterator.mValue].copy());
                    Int32.opIncrement(iterator);
                }
                break;
            }
            case 14:
            {
                Double[] data;
                data = (Double[])Array.toNative((Array)value);
                Int32 iterator = new Int32(0);
                while (Int32.opLessThan(iterator, count).mValue)
                {
                    this.writer.writeDouble(data[iterator.mValue].copy());
                    Int32.opIncrement(iterator);
                }
                break;
            }
            default:
            {
                Enumerator enumerator = ((Enumerable)Array.toObject(array)).getEnumerator();
                
                while (Boolean.opEquality(enumerator.moveNext(), new Boolean(true)).mValue)
                {
                    // Per-item type codes are written only when isInternal is true. Otherwise
                    // elementType is null and each item is typed by its runtime type without a
                    // code.
                    this.writeValue(enumerator.getCurrent(), elementType, (String)null, isInternal.copy());
                }
                break;
            }
        }
    }
    
    private void writeObjectBody(Object value, ObjFlags.Underlying flags)
    {
        Int64 adornedBytesWritten = new Int64(0);
        Boolean hasAdorned = new Boolean(false);
        Type t = value.getNetType();
        // Collection and Array can combine. Collection writes COLLECTION_OBJECT, a type header and
        // the list items. After that, Array writes ARRAY_OBJECT and the values, an Updatable
        // writes UPDATABLE_OBJECT and persists, and anything else writes COLLECTION_END for a
        // collection or PLAIN_OBJECT otherwise.
        if (ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(flags, ObjFlags.Collection.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue)
        {
            this.writer.writeByte(COLLECTION_OBJECT.copy());
            SerializeState state = new SerializeState(t, adornedBytesWritten, flags);
            this.addAdornment(state).copy();
            adornedBytesWritten.assign(state.bytesWritten);
            hasAdorned = new Boolean(true);
            this.writeListItems(t, value);
        }
        if (ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(flags, ObjFlags.Array.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue)
        {
            this.writer.writeByte(ARRAY_OBJECT.copy());
            this.writeArrayValues(t, value);
        }
        else
        {
            Updatable updatable = ((value instanceof Updatable) ? (Updatable)value : null);
            if (Object.opInequality(updatable, (Updatable)null).mValue)
            {
                this.writer.writeByte(UPDATABLE_OBJECT.copy());
                // hasAdorned stops a collection that is also Updatable from getting a second type
                // header.
                if (Boolean.opLogicalNot(hasAdorned).mValue)
                {
                    SerializeState state = new SerializeState(t, adornedBytesWritten, flags);
                    this.addAdornment(state).copy();
                    adornedBytesWritten.assign(state.bytesWritten);
                }
                // Passing this lets the object's persist method call back into this serializer's
                // add and resolve methods.
                updatable.persist(new Boolean(true), this);
            }
            else
            {
                if (ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(flags, ObjFlags.Collection.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue)
                {
                    this.writer.writeByte(COLLECTION_END.copy());
                }
                else
                {
                    this.writer.writeByte(PLAIN_OBJECT.copy());
                }
            }
        }
    }
    
    private void writeValue(Object value, Type valueType, String name_, Boolean writeTypeCode)
    {
        TypeCode.Underlying typeCode = new TypeCode.Underlying();
        // A null value takes the Empty code. Otherwise a missing valueType falls back to the
        // value's runtime type.
        if (Object.opEquality(value, (Object)null).mValue) typeCode.assign(TypeCode.Empty.mUnderlyingValue);
        else
        {
            if (Type.opEquality(valueType, (Type)null).mValue) valueType = value.getNetType();
            typeCode.assign(Type.getTypeCode(valueType));
        }
        // The Int16 type code precedes the payload only when writeTypeCode is set.
        if (writeTypeCode.mValue) this.writer.writeInt16(Int16.opExplicit(TypeCode.Underlying.toInt32(typeCode.copy())));
        if (TypeCode.Underlying.opEquality(typeCode, TypeCode.Object.mUnderlyingValue).mValue)
        {
            // An enum writes ENUM_VALUE and its type header, then recurses with the underlying
            // type so the number goes through the primitive switch.
            if (valueType.isEnum())
            {
                this.writer.writeByte(ENUM_VALUE.copy());
                this.writeTypeOnly(valueType);
                this.writeValue(value, Enum.getUnderlyingType(valueType), name_, writeTypeCode.copy());
            }
            else
            {
                if (valueType.isValueType().mValue)
                {
                    // Color writes ONE_BYTE_D here, and addDockState then writes its own two
                    // marker bytes before the color encoding.
                    if (value instanceof Color)
                    {
                        Color color = ((Color)value).copy();
                        this.writer.writeByte(ONE_BYTE_D.copy());
                        PersistableContext.NamedColor colorData = new PersistableContext.NamedColor(name_, color);
                        this.addDockState(colorData).copy();
                        color.assign(colorData.color);
                    }
                    else
                    {
                        if (value instanceof PointF)
                        {
                            PointF point = ((PointF)value).copy();
                            // Points keep only the integer part of X and Y, as in addValue.
                            this.writer.writeByte(POINT_VALUE.copy());
                            this.writer.writeInt32(new Int32((int)point.getX().mValue));
                            this.writer.writeInt32(new Int32((int)point.getY().mValue));
                        }
                        else
                        {
                            // Other value types get an object body with zero flags and no
                            // reference id; they get a type header only if they are Updatable.
                            this.writer.writeByte(STRUCT_VALUE.copy());
                            this.writeObjectBody(value, new ObjFlags.Underlying(0));
                        }
                    }
                }
                else
                {
                    if (valueType.isArray().mValue)
                    {
                        // Arrays reached here are written inline with no reference id, unlike
                        // OBJECT_VALUE objects.
                        this.writer.writeByte(ARRAY_VALUE.copy());
                        this.writeArrayValues(valueType, value);
                    }
                    else
                    {
                        this.writer.writeByte(OBJECT_VALUE.copy());
                        // Other reference objects go through resolveObject, so repeats collapse to
                        // their id.
                        this.resolveObject(name_, value, (String)null, ObjFlags.None.mUnderlyingValue.copy());
                    }
                }
            }
        }
        else
        {
            // Each case casts the value to the wrapper that matches its code and writes it. A code
            // with no case writes no payload.
            switch (typeCode.mValue)
            {
                case 3:
                    this.writer.writeBoolean(((Boolean)value).copy());
                    break;
                case 4:
                    this.writer.writeChar(((Char)value).copy());
                    break;
                case 5:
                    this.writer.writeSByte(((SByte)value).copy());
                    break;
                case 6:
                    this.writer.writeByte(((Byte)value).copy());
                    break;
                case 7:
                    this.writer.writeInt16(((Int16)value).copy());
                    break;
                case 8:
                    this.writer.writeUInt16(((UInt16)value).copy());
                    break;
                case 9:
                    this.writer.writeInt32(((Int32)value).copy());
                    break;
                case 10:
                    this.writer.writeUInt32(((UInt32)value).copy());
                    break;
                case 11:
                    this.writer.writeInt64(((Int64)value).copy());
                    break;
                case 12:
                    this.writer.writeUInt64(((UInt64)value).copy());
                    break;
                case 13:
                    this.writer.writeSingle(((Single)value).copy());
                    break;
                case 14:
                    this.writer.writeDouble(((Double)value).copy());
                    break;
                case 15:
                    this.writer.writeDecimal(((Decimal)value).copy());
                    break;
                case 16:
                    // A DateTime is stored as the double that ChartRenderUtils.dateToDouble
                    // produces.
                    DateTime dt = ((DateTime)value).copy();
                    this.writer.writeDouble(ChartRenderUtils.dateToDouble(dt.copy()).copy());
                    break;
                case 18:
                    this.writer.writeString((String)value);
                    break;
            }
        }
    }
    
    @Override
    public Object copyFrom(Object prototype)
    {
        // The writer, id table and root assembly are shared by reference, so both serializers
        // write to the same stream and continue the same id numbering.
        super.copyFrom((BinarySerializer)prototype);
        this.writer = ((BinarySerializer)prototype).writer;
        this.objectIds = ((BinarySerializer)prototype).objectIds;
        this.rootAssembly = ((BinarySerializer)prototype).rootAssembly;
        return this;
    }
    
    public static Assembly GetAssembly()
    {
        // Returns a new PelvoRix_WebForms instance as the Assembly.
        return new PelvoRix_WebForms();
    }
}
