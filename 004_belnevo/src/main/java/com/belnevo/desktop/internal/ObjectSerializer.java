/*
 * Stores the properties of an object tree as nested maps of text, built or read in one pass that
 * runs both ways. The serializer calls each object's own persist method by reflection, passing the
 * direction and itself. That method hands each property back through serialize, serializeValue or
 * serializeObject. The field scope points at the map of the object being walked. serializeObject
 * swaps in a child map around the nested call and puts the outer one back afterwards, so these
 * calls must come from the persist method whose scope is current. Scalars become text through
 * toText and come back through fromText; subclasses fill or drain the root map.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves or loads the properties of gauge objects as named entries, in one pass that runs in both
 * directions: each object hands every property to the serializer, which on saving records it and on
 * loading gives back the stored value.
 * <p>
 * Entries live in scopes, one per object: a scalar entry is kept as text, a nested object as a
 * child scope that also names its type, and a collection as a list of such scopes. The subclasses
 * write the root scope to a stream or read it from one.
 * <p>
 * On saving, a scalar equal to its default is not written. On loading, a missing entry gives the
 * default, or leaves the value as it is when the entry has no default (or PersFlags.KeepOldValues
 * is set).
 */
public abstract class ObjectSerializer
{
    /** Key of the type name of a nested object inside its scope. */
    protected static final java.lang.String TYPE_KEY = "@type";

    /** Names of the methods through which objects hand their properties over, most used first. */
    private static final java.lang.String[] PERSIST_METHODS = {
        "persistProperties", "serializeProperties", "syncProperties", "serialize", "serializeMembers",
        "readProperties", "saveFields", "save", "syncWith", "applyBoolean", "a"
    };

    /**
     * Fixed at construction, so one instance only ever saves or only ever loads; every serialize
     * overload and every persist call branches on it.
     */
    private final boolean saving;

    private final LinkedHashMap<java.lang.String, java.lang.Object> root = new LinkedHashMap<>();

    /**
     * Starts at the root and is swapped only by saveInto and loadFrom, which restore it in a
     * finally block. It therefore points back at the root after every top-level call, even when a
     * persist method throws.
     */
    private LinkedHashMap<java.lang.String, java.lang.Object> scope = root;

    /**
     * Only stored and returned here; starts at 0.
     */
    private Int32 version = new Int32(0);

    private Int32 contents = new Int32(3);

    /**
     * Starts as User. On loading, only the KeepOldValues bit is read, by keepsOldValues; other
     * bits are kept for callers.
     */
    private PersFlags.Underlying flags = new PersFlags.Underlying(PersFlags.Underlying.User);

    protected ObjectSerializer(boolean saving)
    {
        this.saving = saving;
    }

    public boolean isSaving()
    {
        return this.saving;
    }

    /** The entries of the outermost object. */
    protected Map<java.lang.String, java.lang.Object> getRoot()
    {
        return this.root;
    }

    public Int32 getVersion()
    {
        return this.version;
    }

    public void setVersion(Int32 version)
    {
        this.version = version;
    }

    /** FileContents bits: MetaInformation (1) and Data (2); both by default. */
    public Int32 getContents()
    {
        return this.contents;
    }

    /**
     * Returns the same field as getContents, so the two getters always agree; both change only
     * through setContents.
     */
    public Int32 getData()
    {
        return this.contents;
    }

    public void setContents(Int32 contents)
    {
        this.contents = contents;
    }

    public PersFlags.Underlying getFlags()
    {
        return this.flags;
    }

    /**
     * Another name for getFlags over the same field; setFlags changes what both return.
     */
    public PersFlags.Underlying getPersFlags()
    {
        return this.flags;
    }

    public void setFlags(PersFlags.Underlying flags)
    {
        this.flags = flags;
    }

    /** Ends the pass; the stream serializers write or release their stream here. */
    public void dispose()
    {
    }

    /**
     * Delegates to dispose, so a subclass overrides dispose alone and both close and dispose end
     * the pass the same way.
     */
    public void close()
    {
        dispose();
    }

    // ---- scalar entries ---------------------------------------------------------------------

    /**
     * Saves or loads one entry. Returns true when the entry was written (saving) or found (loading).
     */
    public Boolean serialize(Property entry)
    {
        // A null name maps to the empty key, so every unnamed entry in one scope shares a single
        // slot and the last write wins.
        java.lang.String key = keyOf(entry.name);
        if (this.saving)
        {
            java.lang.Object value = entry.get();
            // A null value is never written, and neither is one whose text matches the default's
            // text. For example, a SingleEntry holding 1.0 with default 1.0 gives "1.0" on both
            // sides and is skipped. Entries with no default (null) are always written when
            // non-null.
            if (value == null || isSame(value, entry.defaultValue))
                return new Boolean(false);
            this.scope.put(key, toText(value));
            return new Boolean(true);
        }
        // Only text counts as a stored scalar; a map or list left under this key by
        // serializeObject is treated as missing.
        java.lang.Object stored = this.scope.get(key);
        if (stored instanceof java.lang.String)
        {
            // The current value, or else the default, picks the class to parse into. Only when
            // both are null does fromText fall back to valueClass, the declared field type of the
            // entry subclass.
            java.lang.Object template = entry.get() != null ? entry.get() : entry.defaultValue;
            entry.set(fromText((java.lang.String)stored, template, entry.valueClass()));
            return new Boolean(true);
        }
        // With no stored text, the default replaces the value unless KeepOldValues is set. Entries
        // built without a default (the colour, image and string kinds) keep their current value
        // whatever the flags say.
        if (entry.defaultValue != null && !keepsOldValues())
            entry.set(entry.defaultValue);
        return new Boolean(false);
    }

    /**
     * Each of these names forwards to serialize unchanged, whatever value type the name suggests;
     * the entry's own value and default decide how it is converted.
     */
    public Boolean serializeBoolean(Property entry) { return serialize(entry); }
    public Boolean serializeBooleanProperty(Property entry) { return serialize(entry); }
    public Boolean serializeSingle(Property entry) { return serialize(entry); }
    public Boolean serializeDouble(Property entry) { return serialize(entry); }
    public Boolean serializeInt32(Property entry) { return serialize(entry); }
    public Boolean serializeString(Property entry) { return serialize(entry); }
    public Boolean serializeColor(Property entry) { return serialize(entry); }
    public Boolean serializeEntry(Property entry) { return serialize(entry); }
    public Boolean serializeValue(Property entry) { return serialize(entry); }
    public Boolean serializeProperty(Property entry) { return serialize(entry); }
    public Boolean persist(Property entry) { return serialize(entry); }
    public Boolean persistBoolean(Property entry) { return serialize(entry); }
    public Boolean persistSingle(Property entry) { return serialize(entry); }
    public Boolean persistDouble(Property entry) { return serialize(entry); }
    public Boolean persistInt32(Property entry) { return serialize(entry); }
    public Boolean persistColor(Property entry) { return serialize(entry); }
    public Boolean persistProperty(Property entry) { return serialize(entry); }
    public Boolean syncProperty(Property entry) { return serialize(entry); }
    public Boolean sync(Property entry) { return serialize(entry); }
    public Boolean exchange(Property entry) { return serialize(entry); }
    public Boolean write(Property entry) { return serialize(entry); }

    /**
     * Saves or loads a value given with its default (enumerations and other value types) and returns
     * the value to keep: on saving the value itself, on loading the stored one or the default.
     */
    public java.lang.Object serializeValue(String name, java.lang.Object value, java.lang.Object defaultValue)
    {
        java.lang.String key = keyOf(name);
        if (this.saving)
        {
            // The same skip rule as serialize applies: a null value, or one whose text equals the
            // default's, writes nothing. The value is still returned, so callers can assign the
            // result in both directions.
            if (value != null && !isSame(value, defaultValue))
                this.scope.put(key, toText(value));
            return value;
        }
        java.lang.Object stored = this.scope.get(key);
        if (stored instanceof java.lang.String)
        {
            java.lang.Object template = value != null ? value : defaultValue;
            // With both value and default null there is no class to aim at, so fromText gets null
            // and gives the stored text back as a String.
            return fromText((java.lang.String)stored, template, template == null ? null : template.getClass());
        }
        // Missing entry: the caller's value survives when KeepOldValues is set or there is no
        // default; otherwise the default comes back.
        return keepsOldValues() || defaultValue == null ? value : defaultValue;
    }

    /**
     * These overloads forward to serializeValue; they differ from the four-argument forms below
     * only in taking no type name or flags.
     */
    public java.lang.Object serialize(String name, java.lang.Object value, java.lang.Object defaultValue) { return serializeValue(name, value, defaultValue); }
    public java.lang.Object serializeProperty(String name, java.lang.Object value, java.lang.Object defaultValue) { return serializeValue(name, value, defaultValue); }
    public java.lang.Object serializeEnum(String name, java.lang.Object value, java.lang.Object defaultValue) { return serializeValue(name, value, defaultValue); }
    public java.lang.Object persistValue(String name, java.lang.Object value, java.lang.Object defaultValue) { return serializeValue(name, value, defaultValue); }
    public java.lang.Object exchange(String name, java.lang.Object value, java.lang.Object defaultValue) { return serializeValue(name, value, defaultValue); }
    public java.lang.Object serializeObject(String name, java.lang.Object value, java.lang.Object defaultValue) { return serializeValue(name, value, defaultValue); }

    // ---- nested objects and collections -----------------------------------------------------

    /**
     * Saves or loads a nested object. The object hands its own properties over through its persist
     * method. With ObjFlags.Collection the object is a collection and each item is kept with its
     * type; with ObjFlags.Reuse loading fills the given object instead of creating one. Returns the
     * object to keep.
     *
     * @param typeName the type to create on loading when the entry names none (a String or a Type)
     */
    public java.lang.Object serializeObject(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags)
    {
        // Unrecognised or null flags count as 0: a single nested object, freshly created on
        // loading.
        int bits = flagBits(objFlags);
        java.lang.String key = keyOf(name);
        if (this.saving)
        {
            // A null nested object leaves no entry at all. On loading, a missing entry then
            // returns the caller's value unchanged rather than null.
            if (value == null)
                return null;
            LinkedHashMap<java.lang.String, java.lang.Object> child = new LinkedHashMap<>();
            // A collection's map holds only "@items" and no TYPE_KEY of its own. Loading such an
            // entry into a null value therefore depends on the typeName argument to create the
            // collection.
            if ((bits & ObjFlags.Underlying.Collection) != 0)
                child.put("@items", saveItems(value));
            else
                saveInto(child, value);
            this.scope.put(key, child);
            return value;
        }
        java.lang.Object stored = this.scope.get(key);
        // A missing entry, or a scalar text under this key, leaves the object as it was.
        if (!(stored instanceof Map))
            return value;
        @SuppressWarnings("unchecked")
        Map<java.lang.String, java.lang.Object> child = (Map<java.lang.String, java.lang.Object>)stored;
        java.lang.Object target = value;
        // Without Reuse, a new object replaces the given one even when the given one is non-null.
        // The type stored in the entry wins over typeName, so a subclass saved in place of the
        // declared type comes back as that subclass.
        if (target == null || (bits & ObjFlags.Underlying.Reuse) == 0)
        {
            java.lang.Object storedType = child.get(TYPE_KEY);
            java.lang.String type = storedType instanceof java.lang.String ? (java.lang.String)storedType : typeNameOf(typeName);
            if (type != null)
                target = create(type);
        }
        // Reached only when no object was given and no type could be found; the result is then the
        // caller's null.
        if (target == null)
            return value;
        if ((bits & ObjFlags.Underlying.Collection) != 0)
            loadItems(child.get("@items"), target);
        else
            loadFrom(child, target);
        return target;
    }

    /**
     * Each name forwards to serializeObject with the same four arguments.
     */
    public java.lang.Object serializeField(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }
    public java.lang.Object serializeProperty(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }
    public java.lang.Object persist(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }
    public java.lang.Object persistObject(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }
    public java.lang.Object persistReference(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }
    public java.lang.Object writeProperty(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }
    public java.lang.Object syncObject(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }
    public java.lang.Object exchange(String name, java.lang.Object value, java.lang.Object typeName, java.lang.Object objFlags) { return serializeObject(name, value, typeName, objFlags); }

    private void saveInto(LinkedHashMap<java.lang.String, java.lang.Object> child, java.lang.Object value)
    {
        // The class's binary name is what create hands to Class.forName on loading, so a class
        // that is renamed or moved cannot be read back from older data.
        child.put(TYPE_KEY, value.getClass().getName());
        LinkedHashMap<java.lang.String, java.lang.Object> outer = this.scope;
        this.scope = child;
        try
        {
            // While the persist method runs, every entry it saves lands in child instead of the
            // outer map.
            invokePersist(value);
        }
        finally
        {
            this.scope = outer;
        }
    }

    private void loadFrom(Map<java.lang.String, java.lang.Object> child, java.lang.Object target)
    {
        LinkedHashMap<java.lang.String, java.lang.Object> outer = this.scope;
        // The scope field is declared as a LinkedHashMap, so the stored map, seen only as a Map
        // here, is copied into one. Loading only reads from scope, so the copy does not alter the
        // stored data.
        this.scope = new LinkedHashMap<>(child);
        try
        {
            invokePersist(target);
        }
        finally
        {
            this.scope = outer;
        }
    }

    private List<java.lang.Object> saveItems(java.lang.Object collection)
    {
        List<java.lang.Object> items = new ArrayList<>();
        for (java.lang.Object item : itemsOf(collection))
        {
            // Null items are dropped, so loading yields a shorter collection than was saved when
            // the source held nulls.
            if (item == null)
                continue;
            LinkedHashMap<java.lang.String, java.lang.Object> child = new LinkedHashMap<>();
            // saveInto always records TYPE_KEY for each item, which loadItems relies on to create
            // every item again.
            saveInto(child, item);
            items.add(child);
        }
        return items;
    }

    private void loadItems(java.lang.Object stored, java.lang.Object collection)
    {
        // Only a CollectionBase target is filled; any other collection, or a stored value that is
        // not a list, leaves the target as it is.
        if (!(collection instanceof CollectionBase) || !(stored instanceof List))
            return;
        CollectionBase target = (CollectionBase)collection;
        // Clearing first means the loaded items replace, rather than extend, whatever the
        // collection already held, Reuse or not.
        target.Clear();
        for (java.lang.Object entry : (List<?>)stored)
        {
            if (!(entry instanceof Map))
                continue;
            @SuppressWarnings("unchecked")
            Map<java.lang.String, java.lang.Object> child = (Map<java.lang.String, java.lang.Object>)entry;
            // The items are created from their stored types, so a list that mixes several item
            // classes round-trips with each class intact.
            java.lang.Object item = create((java.lang.String)child.get(TYPE_KEY));
            loadFrom(child, item);
            target.add((com.belnevo.sfxnet.System.Object)item);
        }
    }

    private static List<java.lang.Object> itemsOf(java.lang.Object collection)
    {
        List<java.lang.Object> items = new ArrayList<>();
        if (collection instanceof CollectionBase)
        {
            CollectionBase c = (CollectionBase)collection;
            int count = c.getCount().mValue;
            for (int i = 0; i < count; i++)
                items.add(c.getItemObject(new Int32(i)));
        }
        else if (collection instanceof Iterable)
        {
            for (java.lang.Object item : (Iterable<?>)collection)
                items.add(item);
        }
        return items;
    }

    /**
     * Calls the object's own persist method: the first method, from the object's class up, that has
     * one of the PERSIST_METHODS names and takes (Boolean saving, ObjectSerializer). Overrides are
     * reached through virtual dispatch.
     */
    private void invokePersist(java.lang.Object target)
    {
        // The persist method is looked up again on every call, for each nested object and each
        // collection item.
        Method method = findPersistMethod(target.getClass());
        if (method == null)
            throw new IllegalStateException("No persist method on " + target.getClass().getName());
        try
        {
            // The direction goes in as a runtime Boolean, matching the first parameter type that
            // findPersistMethod requires.
            method.invoke(target, new Boolean(this.saving), this);
        }
        catch (InvocationTargetException e)
        {
            // Unchecked exceptions and errors from the persist method are rethrown as they are;
            // only checked ones are wrapped, so callers see the original exception type where
            // possible.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            if (cause instanceof Error)
                throw (Error)cause;
            throw new IllegalStateException(cause);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The nearest class wins: names are tried on the object's own class before any superclass.
     * Within one class the first name in PERSIST_METHODS order wins. The second parameter may be
     * ObjectSerializer or any supertype of it, and private methods qualify through setAccessible.
     */
    private static Method findPersistMethod(Class<?> type)
    {
        for (Class<?> c = type; c != null && c != java.lang.Object.class; c = c.getSuperclass())
        {
            for (java.lang.String name : PERSIST_METHODS)
            {
                for (Method m : c.getDeclaredMethods())
                {
                    Class<?>[] p = m.getParameterTypes();
                    if (m.getName().equals(name) && p.length == 2 && p[0] == Boolean.class
                        && p[1].isAssignableFrom(ObjectSerializer.class))
                    {
                        m.setAccessible(true);
                        return m;
                    }
                }
            }
        }
        return null;
    }

    private static java.lang.Object create(java.lang.String typeName)
    {
        try
        {
            // A no-argument constructor of any access level is required. A missing class or
            // constructor, or a constructor that throws, ends in IllegalStateException naming the
            // type.
            Constructor<?> ctor = Class.forName(typeName).getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot create " + typeName, e);
        }
    }

    private static java.lang.String typeNameOf(java.lang.Object typeName)
    {
        // A String gives its text and a Type gives its full name; anything else, null included,
        // gives no type.
        if (typeName instanceof String)
            return ((String)typeName).mValue;
        if (typeName instanceof Type)
            return ((Type)typeName).getFullName().mValue;
        return null;
    }

    private static int flagBits(java.lang.Object objFlags)
    {
        if (objFlags instanceof ObjFlags.Underlying)
            return ((ObjFlags.Underlying)objFlags).mValue;
        if (objFlags instanceof Int32)
            return ((Int32)objFlags).mValue;
        if (objFlags instanceof Integer)
            return (Integer)objFlags;
        return 0;
    }

    private boolean keepsOldValues()
    {
        // When this bit is set, loading never writes defaults over existing values.
        return (this.flags.mValue & PersFlags.Underlying.KeepOldValues) != 0;
    }

    private static java.lang.String keyOf(String name)
    {
        return name == null ? "" : name.mValue;
    }

    // ---- value text -------------------------------------------------------------------------

    private static boolean isSame(java.lang.Object value, java.lang.Object defaultValue)
    {
        // Values are compared by their text, not by equals. Two objects of different classes with
        // the same text therefore count as the same, and a null default never matches.
        return defaultValue != null && toText(value).equals(toText(defaultValue));
    }

    /**
     * The text of a value: a String as it is, a colour as its ARGB number, an image as base64 PNG,
     * a runtime value type (Boolean, Int32, Single, Double, enumerations) as its mValue.
     */
    protected static java.lang.String toText(java.lang.Object value)
    {
        // The checks run in order: String, colour, image, then any class with an mValue field.
        // Everything else falls back to toString, which fromText can read back only as a String.
        if (value instanceof String)
            return ((String)value).mValue;
        // The ARGB value is written as a signed decimal int. Opaque black, 0xFF000000, is stored
        // as "-16777216", which Integer.parseInt in fromText reads back exactly.
        if (value instanceof Color)
            return Integer.toString(((Color)value).toArgb().mValue);
        if (value instanceof Image)
            return imageToText((Image)value);
        Field field = valueField(value.getClass());
        if (field != null)
        {
            try
            {
                // Boxing and String.valueOf give the field's plain text: a runtime Boolean gives
                // "true" or "false", and an Int32 of 7 gives "7".
                return java.lang.String.valueOf(field.get(value));
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return value.toString();
    }

    /**
     * Turns stored text back into a value of the template's class (or of valueClass when there is
     * no template).
     */
    protected static java.lang.Object fromText(java.lang.String text, java.lang.Object template, Class<?> valueClass)
    {
        // The template's runtime class is used, not its declared type, so a subclass value is
        // rebuilt as that subclass.
        Class<?> type = template != null ? template.getClass() : valueClass;
        if (type == null || type == String.class)
            return new String(text);
        if (Color.class.isAssignableFrom(type))
            return Color.fromArgb(new Int32(Integer.parseInt(text)));
        if (Image.class.isAssignableFrom(type))
            return textToImage(text);
        Field field = valueField(type);
        // A class without an mValue field cannot be rebuilt from its text, so the raw text is
        // returned as a runtime String instead.
        if (field == null)
            return new String(text);
        Class<?> p = field.getType();
        java.lang.Object raw;
        // The text is parsed by the field's primitive type. A text that does not parse throws
        // NumberFormatException, which the reflective catch below does not wrap. A char field
        // takes the first character of the text, and a field of any other type receives the text
        // itself.
        if (p == boolean.class) raw = java.lang.Boolean.parseBoolean(text);
        else if (p == int.class) raw = Integer.parseInt(text);
        else if (p == float.class) raw = Float.parseFloat(text);
        else if (p == double.class) raw = java.lang.Double.parseDouble(text);
        else if (p == long.class) raw = Long.parseLong(text);
        else if (p == short.class) raw = Short.parseShort(text);
        else if (p == byte.class) raw = java.lang.Byte.parseByte(text);
        else if (p == char.class) raw = text.charAt(0);
        else raw = text;
        try
        {
            try
            {
                // The first choice is a constructor taking the raw value, for example Int32 built
                // straight from the int 7 parsed out of "7".
                Constructor<?> ctor = type.getDeclaredConstructor(p);
                ctor.setAccessible(true);
                return ctor.newInstance(raw);
            }
            catch (NoSuchMethodException e)
            {
                // Otherwise the object is created empty and the value is set directly into its
                // mValue field.
                Constructor<?> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                java.lang.Object value = ctor.newInstance();
                field.set(value, raw);
                return value;
            }
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot read a " + type.getName() + " from \"" + text + "\"", e);
        }
    }

    private static Field valueField(Class<?> type)
    {
        // The search climbs to superclasses, so value types that inherit mValue are handled too.
        // The first class that declares the field wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass())
        {
            try
            {
                Field f = c.getDeclaredField("mValue");
                f.setAccessible(true);
                return f;
            }
            catch (NoSuchFieldException e)
            {
                // look in the superclass
            }
        }
        return null;
    }

    private static java.lang.String imageToText(Image image)
    {
        java.awt.Image awt = Image.toJava(image);
        // Only a BufferedImage can be passed to ImageIO.write, so any other image is drawn into a
        // new ARGB buffer. Its size is clamped to at least 1×1 because getWidth and getHeight
        // return -1 while the size is still unknown.
        BufferedImage buffered = awt instanceof BufferedImage ? (BufferedImage)awt
            : new BufferedImage(Math.max(1, awt.getWidth(null)), Math.max(1, awt.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
        if (buffered != awt)
            buffered.getGraphics().drawImage(awt, 0, 0, null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try
        {
            ImageIO.write(buffered, "png", bytes);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        // The PNG bytes become base64 so the image fits in a text entry; textToImage reverses both
        // steps.
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static Image textToImage(java.lang.String text)
    {
        try
        {
            return Image.fromJava(ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(text))));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    // ---- entries ----------------------------------------------------------------------------

    /**
     * One named property handed to the serializer: its value (read back after the call) and its
     * default, or null when it has none. The subclasses differ by value type and by the names
     * their callers read the value under.
     */
    public abstract static class Property
    {
        /**
         * The entry's key; keyOf turns a null name into the empty key.
         */
        public final String name;

        /**
         * Null means no default: on saving, every non-null value is written, and on loading a
         * missing entry leaves the value alone.
         */
        protected final java.lang.Object defaultValue;

        protected Property(String name, java.lang.Object defaultValue)
        {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /**
         * Reads the value that serialize saves, and that is compared with the default.
         */
        protected abstract java.lang.Object get();

        /**
         * On loading, serialize writes the result here; callers read it back from the public field
         * once the call returns.
         */
        protected abstract void set(java.lang.Object value);

        /** The declared type of the value: the type of the fields the subclass declares. */
        protected Class<?> valueClass()
        {
            // Only the subclass's own fields are listed, not those of Property. Every subclass
            // that declares two fields gives both the same type, so whichever comes first yields
            // the same class.
            return getClass().getDeclaredFields()[0].getType();
        }
    }

    public static class BoolEntry extends Property
    {
        public Boolean value;

        public BoolEntry(String name, Boolean value, Boolean defaultValue)
        {
            // The value goes in through set, so subclasses with two fields start with both holding
            // it.
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Boolean)value;
        }
    }

    public static class BooleanArgs extends Property
    {
        public Boolean value;

        public BooleanArgs(String name, Boolean value, Boolean defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Boolean)value;
        }
    }

    public static class BooleanEntry extends Property
    {
        public Boolean value;

        public BooleanEntry(String name, Boolean value, Boolean defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Boolean)value;
        }
    }

    public static class BooleanItem extends Property
    {
        public Boolean value;

        public BooleanItem(String name, Boolean value, Boolean defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Boolean)value;
        }
    }

    public static class BooleanProperty extends Property
    {
        public Boolean booleanValue;
        public Boolean value;

        public BooleanProperty(String name, Boolean value, Boolean defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.booleanValue;
        }

        protected void set(java.lang.Object value)
        {
            // get reads booleanValue, while set fills both fields, so a caller reading either one
            // after loading sees the loaded value.
            this.booleanValue = (Boolean)value;
            this.value = (Boolean)value;
        }
    }

    public static class ColorEntry extends Property
    {
        public Color value;

        public ColorEntry(String name, Color value)
        {
            // Colour entries pass no default, so on saving a non-null colour is always written,
            // and on loading a missing entry keeps the current colour.
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Color)value;
        }
    }

    public static class ColorItem extends Property
    {
        public Color value;

        public ColorItem(String name, Color value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Color)value;
        }
    }

    public static class ColorProperty extends Property
    {
        public Color colorValue;
        public Color value;

        public ColorProperty(String name, Color value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.colorValue;
        }

        protected void set(java.lang.Object value)
        {
            // Both fields get the same colour; get reports colorValue.
            this.colorValue = (Color)value;
            this.value = (Color)value;
        }
    }

    public static class ColorValue extends Property
    {
        public Color value;

        public ColorValue(String name, Color value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Color)value;
        }
    }

    public static class DoubleEntry extends Property
    {
        public Double value;

        public DoubleEntry(String name, Double value, Double defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Double)value;
        }
    }

    public static class DoubleProperty extends Property
    {
        public Double doubleValue;

        public DoubleProperty(String name, Double value, Double defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.doubleValue;
        }

        protected void set(java.lang.Object value)
        {
            // Unlike the other Property classes with Value-named fields, this one has a single
            // field, so get and set both use doubleValue.
            this.doubleValue = (Double)value;
        }
    }

    public static class DoubleValue extends Property
    {
        public Double value;

        public DoubleValue(String name, Double value, Double defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Double)value;
        }
    }

    public static class PropertyArg extends Property
    {
        public Double value;

        public PropertyArg(String name, Double value, Double defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Double)value;
        }
    }

    public static class Entry extends Property
    {
        public Image value;

        public Entry(String name, Image value)
        {
            // Image entries pass no default, so a non-null image is always saved as base64 PNG
            // text, and a missing entry keeps the current image.
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Image)value;
        }
    }

    public static class ImageEntry extends Property
    {
        public Image value;

        public ImageEntry(String name, Image value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Image)value;
        }
    }

    public static class ImageTypeProperty extends Property
    {
        public String value;

        public ImageTypeProperty(String name, String value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (String)value;
        }
    }

    public static class StringEntry extends Property
    {
        public String value;

        public StringEntry(String name, String value)
        {
            // String entries pass no default, so even an empty string is written, and a missing
            // entry keeps the current text.
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (String)value;
        }
    }

    public static class StringItem extends Property
    {
        public String stringValue;

        public StringItem(String name, String value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.stringValue;
        }

        protected void set(java.lang.Object value)
        {
            this.stringValue = (String)value;
        }
    }

    public static class StringProperty extends Property
    {
        public String stringValue;
        public String value;

        public StringProperty(String name, String value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.stringValue;
        }

        protected void set(java.lang.Object value)
        {
            // Both fields hold the same string; get reports stringValue.
            this.stringValue = (String)value;
            this.value = (String)value;
        }
    }

    public static class TextEntry extends Property
    {
        public String text;

        public TextEntry(String name, String value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.text;
        }

        protected void set(java.lang.Object value)
        {
            this.text = (String)value;
        }
    }

    public static class TextValue extends Property
    {
        public String value;

        public TextValue(String name, String value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (String)value;
        }
    }

    public static class ToolTipProperty extends Property
    {
        public String value;

        public ToolTipProperty(String name, String value)
        {
            super(name, null);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (String)value;
        }
    }

    public static class Int32Entry extends Property
    {
        public Int32 value;

        public Int32Entry(String name, Int32 value, Int32 defaultValue)
        {
            // With a default given, an Int32 whose text matches the default's is skipped on saving
            // and restored from the default on loading.
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Int32)value;
        }
    }

    public static class Int32Item extends Property
    {
        public Int32 intValue;

        public Int32Item(String name, Int32 value, Int32 defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.intValue;
        }

        protected void set(java.lang.Object value)
        {
            this.intValue = (Int32)value;
        }
    }

    public static class Int32Property extends Property
    {
        public Int32 int32Value;
        public Int32 value;

        public Int32Property(String name, Int32 value, Int32 defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.int32Value;
        }

        protected void set(java.lang.Object value)
        {
            // Both fields hold the same Int32; get reports int32Value.
            this.int32Value = (Int32)value;
            this.value = (Int32)value;
        }
    }

    public static class IntProperty extends Property
    {
        public Int32 intValue;

        public IntProperty(String name, Int32 value, Int32 defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.intValue;
        }

        protected void set(java.lang.Object value)
        {
            this.intValue = (Int32)value;
        }
    }

    public static class PropertyEntry extends Property
    {
        public Single value;

        public PropertyEntry(String name, Single value, Single defaultValue)
        {
            // As with every Single-valued entry, the value is compared with the default by text,
            // so 1.0 against 1.0 is skipped.
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Single)value;
        }
    }

    public static class SingleEntry extends Property
    {
        public Single value;

        public SingleEntry(String name, Single value, Single defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Single)value;
        }
    }

    public static class SingleItem extends Property
    {
        public Single value;

        public SingleItem(String name, Single value, Single defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Single)value;
        }
    }

    public static class SingleProperty extends Property
    {
        public Single singleValue;
        public Single value;

        public SingleProperty(String name, Single value, Single defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.singleValue;
        }

        protected void set(java.lang.Object value)
        {
            // Both fields hold the same Single; get reports singleValue.
            this.singleValue = (Single)value;
            this.value = (Single)value;
        }
    }

    public static class SingleValue extends Property
    {
        public Single value;

        public SingleValue(String name, Single value, Single defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Single)value;
        }
    }

    public static class SizeProperty extends Property
    {
        public Single value;

        public SizeProperty(String name, Single value, Single defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Single)value;
        }
    }

    public static class ValueEntry extends Property
    {
        public Single value;

        public ValueEntry(String name, Single value, Single defaultValue)
        {
            super(name, defaultValue);
            set(value);
        }

        protected java.lang.Object get()
        {
            return this.value;
        }

        protected void set(java.lang.Object value)
        {
            this.value = (Single)value;
        }
    }
}
