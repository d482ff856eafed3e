/*
 * Holds a color setting for an element in two parts: an explicit Color, and an ElementColor value
 * that a ColorContext can map to a scheme color. resolveColor prefers the explicit color and falls
 * back to the context. applyStyle and loadColor pass the explicit color through a store that may
 * replace it. Setters copy values into the existing field objects via assign, but reset and
 * readObject put new objects in the fields, so a reference taken earlier from getElementColor
 * stops tracking the holder after those calls.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ColorHolder extends CloneableBase implements Serializable
{
    private ElementColor.Underlying elementColorValue = new ElementColor.Underlying();
    private Color color = new Color();

    public ColorHolder(ElementColor.Underlying elementColor)
    {
        super();
        // initFrom stores the element color and sets the explicit color to Color.Empty, so a new
        // holder starts out resolving through the scheme.
        initFrom(elementColor.copy());
    }

    public ColorHolder()
    {
        super();
        // initDefaults has an empty body, so both fields keep the values from their field
        // initializers.
        initDefaults();
    }

    public ElementColor.Underlying getElementColor()
    {
        // Returns the field object itself, so changes made through the returned object change this
        // holder.
        return elementColorValue;
    }

    public void setElementColor(ElementColor.Underlying value)
    {
        // Copies into the existing object instead of replacing the field, so a reference obtained
        // earlier from getElementColor sees the new value.
        elementColorValue.assign(value);
    }

    public Boolean isColorEmpty()
    {
        return color.isEmpty();
    }

    // Default: no explicit color, so the scheme supplies it.
    public Boolean isDefault() { return isColorEmpty(); }

    /**
     * Unlike setElementColor, this also resets the explicit color to Color.Empty through initFrom.
     */
    public void set(ElementColor.Underlying elementColor) { initFrom(elementColor); }

    public void persist(String key, PersistenceContext store) { applyStyle(key, store); }

    // An explicit color wins; otherwise the scheme supplies the color for the element.
    public Color resolveColor(ColorContext themeResolver)
    {
        // Example: with an empty color and a null themeResolver, neither branch runs and
        // Color.Empty is returned.
        if (Boolean.not(color.isEmpty()).mValue)
            return color;
        if (Object.notEquals(themeResolver, (ColorContext)(null)).mValue)
            return themeResolver.getColor(elementColorValue.copy());
        return Color.Empty;
    }

    public void setColor(Color value)
    {
        color.assign(value);
    }

    public void applyStyle(String key, PersistenceContext store)
    {
        // The property starts out holding the current color, so the store can read it, and
        // whatever value the store leaves in prop.value becomes this holder's color; the result of
        // exchange is discarded.
        PersistenceContext.ColorProperty prop = new PersistenceContext.ColorProperty(key, color);

        store.exchange(prop).copy();

        color.assign(prop.value);
    }

    /** The same exchange through a PersistenceHost store. */
    public void loadColor(String key, PersistenceHost store)
    {
        // As in applyStyle, the entry carries the current color in, and the value left in
        // entry.color is copied back afterwards.
        PersistenceHost.ColorEntry entry = new PersistenceHost.ColorEntry(key, color);
        store.tryWriteColor(entry);
        color.assign(entry.color);
    }

    @Override
    public Object copyFrom(Object other)
    {
        // other is cast to ColorHolder, so passing an object of any other type throws
        // ClassCastException.
        super.copyFrom((ColorHolder)other);
            
        color.assign(((ColorHolder)other).color);
        elementColorValue.assign(((ColorHolder)other).elementColorValue);

        return this;
    }

    @Override
    public void clear()
    {
        super.clear();
        // reset installs new field objects rather than assigning into the old ones.
        reset();
    }

    public void reset()
    {
        color = new Color();
        elementColorValue = new ElementColor.Underlying();
    }

    public ColorHolder copyOf(ColorHolder source)
    {
        // Copies source into this instance and returns this, not a new holder.
        return (ColorHolder)copyFrom((Object)source);
    }

    public ColorHolder copyInstance()
    {
        return (ColorHolder)memberwiseClone();
    }

    public static ColorHolder[] createArray(Int32 length)
    {
        // A negative length makes the array creation throw NegativeArraySizeException, and a
        // length of zero gives an empty array.
        ColorHolder arr[] = new ColorHolder[length.mValue];
        Int32 i = new Int32(0);
        
        while(Int32.lessThan(i, length).mValue)
        {
            // Each slot gets its own holder, so the array has no null entries; for a length of 3
            // the loop fills indices 0, 1 and 2.
            arr[i.mValue] = new ColorHolder();
            
            Int32.increment(i);
        }
        
        return arr;
    }

    protected Boolean equalsCore(Object o)
    {
        if (Object.areEqual(o, (Object)null).mValue)
            return new Boolean(false);
        if (Boolean.not(new Boolean(o instanceof ColorHolder)).mValue)
            return new Boolean(false);
        // Equality needs both the explicit color and the element color to match, and they are
        // checked in that order.
        if (Boolean.not(color.equalsObject((Object)((ColorHolder)o).color.copy())).mValue)
            return new Boolean(false);
        if (Boolean.not(elementColorValue.equalsBoxed((Object)((ColorHolder)o).elementColorValue.copy())).mValue)
            return new Boolean(false);

        return new Boolean(true);
    }

    protected Int32 hashCodeCore()
    {
        Int32 hash = new Int32(0);

        // Hashes the same two fields that equalsCore compares, so equal holders get equal hashes.
        Int32.combine(hash, color.getHashCode());
        Int32.combine(hash, elementColorValue.getHashCodeValue());

        return hash;
    }

    public void initFrom(ElementColor.Underlying elementColor)
    {
        elementColorValue.assign(elementColor);
        color.assign(Color.Empty);
    }

    public void initDefaults()
    {

    }

    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        int num = 0;
        
        // Writes one zero byte ahead of the fields; readObject skips exactly one byte and must
        // read the two fields in the order they are written here.
        oos.write(num);
        
        oos.writeObject(color);
        oos.writeObject(elementColorValue);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        ois.readByte();
        
        // Both fields are replaced by the objects read next, so the new objects that reset creates
        // do not survive.
        reset();
        
        color = (Color)ois.readObject();
        elementColorValue = (ElementColor.Underlying)ois.readObject();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    public CloneableBase cloneObject()
    {
        return copyInstance();
    }
    
    private static final long serialVersionUID = -1249784407L;
}
