package com.belnevo.pelvorix.desktop;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Wraps an internal cell attributes object; all state lives in nativeAttributes.
 */
public class CellAttributes
implements Serializable
{

    /**
* Initializes a new instance of the object.
*/
public CellAttributes() {
        // Builds a fresh internal object, so an instance made this way shares state with no other
        // wrapper.
        this(new com.belnevo.pelvorix.desktop.internal.CellAttributes());
    }

    /**
* Gets a value that specifies the cell background color.
*/
public java.awt.Color getBackColor() {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(objThis.getBackColor());
    }

    /**
* Sets a value that specifies the cell background color.
* @param value Specifies the value to set to the property.
*/
public void setBackColor(java.awt.Color value) {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        objThis.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
* Gets a value that specifies the color of text in the cell.
*/
public java.awt.Color getTextColor() {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(objThis.getTextColor());
    }

    /**
* Sets a value that specifies the color of text in the cell.
* @param value Specifies the value to set to the property.
*/
public void setTextColor(java.awt.Color value) {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        objThis.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
* Gets a value that specifies the border color of the cell.
*/
public java.awt.Color getBorderColor() {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(objThis.getBorderColor());
    }

    /**
* Sets a value that specifies the border color of the cell.
* @param value Specifies the value to set to the property.
*/
public void setBorderColor(java.awt.Color value) {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        objThis.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
* Gets a value that specifies font style for the cell text.
*/
public java.util.EnumSet<com.belnevo.FontStyle> getFontStyle() {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        // Font style is a combination of flags. It is an EnumSet here and a single numeric value
        // internally.
        EnumSet<FontStyle> __result = FontStyle.getEnumSetValue(objThis.getFontStyle().mValue);
        return __result;
    }

    /**
* Sets a value that specifies font style for the cell text.
* @param value Specifies the value to set to the property.
*/
public void setFontStyle(java.util.EnumSet<com.belnevo.FontStyle> value) {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying __valueEnum = new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(value));
        objThis.setFontStyle(__valueEnum);
    }

    /**
* Gets the border width.
*/
public int getBorderWidth() {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        // Width is a full int here, unlike the short width of BorderAttributes.
        return Int32.toInt(objThis.getBorderWidth());
    }

    /**
* Sets the border width.
* @param value Specifies the value to set to the property.
*/
public void setBorderWidth(int value) {
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        objThis.setBorderWidth(Int32.fromInteger(Integer.valueOf(value)));
    }

    /**
     * Stays null until a constructor assigns it.
     */
    protected com.belnevo.pelvorix.desktop.internal.CellAttributes nativeAttributes = (com.belnevo.pelvorix.desktop.internal.CellAttributes)null;

    static {
        // Registers the API/internal pair when the class is initialized.
        Resolver.init();
    }

    /**
* Initializes a new instance of the object.
* @param sourceValue Specifies a source object.
*/
public CellAttributes(com.belnevo.pelvorix.desktop.internal.CellAttributes sourceValue) {
        // Stores the reference without copying, so this wrapper and any other holder of
        // sourceValue see the same changes.
        nativeAttributes = sourceValue;
    }

    /**
* Returns a string representing the object.
* @return A string representing the object.
*/
@Override
public String toString() {
        // A wrapper around null throws NullPointerException here and in every accessor.
        return com.belnevo.sfxnet.System.String.toJavaString(nativeAttributes.toNetString());
    }

    /**
* Tests whether two objects are equal.
* @param o1 Specifies the object to be compared with this object.
* @return true if the specified object is equal to this object; otherwise, false.
*/
@Override
public boolean equals(Object o1) {
        // Null or any other type compares unequal. Otherwise the internal objects decide through
        // netEquals.
        CellAttributes o1__Casted = o1 instanceof CellAttributes ? (CellAttributes)o1 : (CellAttributes)null;
        if (o1__Casted == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        com.belnevo.pelvorix.desktop.internal.CellAttributes objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Boolean.toBoolean(objThis.netEquals(o1__Casted.nativeAttributes));
    }

    public int hashCode() {
        return nativeAttributes.hashCode();
    }

    /**
* Converts between API wrappers and the internal objects they wrap.
*/
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(com.belnevo.pelvorix.desktop.CellAttributes.class, com.belnevo.pelvorix.desktop.internal.CellAttributes.class);
        }

        /**
         * Null maps to null. Anything other than CellAttributes throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null)
                return null;
            if (apiObject instanceof com.belnevo.pelvorix.desktop.CellAttributes)
                return ((com.belnevo.pelvorix.desktop.CellAttributes)apiObject).nativeAttributes;
            throw new IllegalArgumentException();
        }

        /**
         * Each call creates a new wrapper that shares the given internal object.
         */
        public static Object getAPIObject(Object netObject) {
            if (netObject == null)
                return null;
            if (netObject instanceof com.belnevo.pelvorix.desktop.internal.CellAttributes)
                return new com.belnevo.pelvorix.desktop.CellAttributes((com.belnevo.pelvorix.desktop.internal.CellAttributes)netObject);
            throw new IllegalArgumentException();
        }
    }
    
/**
 * Part of the serialized form; changing it makes previously written streams unreadable.
 */
private static final long serialVersionUID = 2030766197;
/**
 * Only the internal object is written, and readObject restores it as the whole state.
 */
private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject(this.nativeAttributes);
}
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        this.nativeAttributes = (com.belnevo.pelvorix.desktop.internal.CellAttributes)in.readObject();
}}
