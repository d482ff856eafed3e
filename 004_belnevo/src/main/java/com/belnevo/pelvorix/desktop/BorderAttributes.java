package com.belnevo.pelvorix.desktop;

import com.belnevo.DashStyle;
import com.belnevo.pelvorix.desktop.internal.MarkerBorder;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

/**
* Specifies the border attributes for the chart element.
*/
public final class BorderAttributes
implements Serializable
{

    /**
* Gets the value that indicates whether border info is specified.
*/
public boolean isVisible() {
        // All state lives in nativeAttributes; every accessor reads or writes it directly. A
        // wrapper built around null throws NullPointerException from every accessor.
        MarkerBorder __objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Boolean.toBoolean(__objThis.getBorderVisible());
    }

    /**
* Sets the value that indicates whether border info is specified.
* @param value Specifies the value to set to the property.
*/
public void setVisible(boolean value) {
        MarkerBorder __objThis = nativeAttributes;
        __objThis.setBorderVisible(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
* Gets a value that specifies the border style.
*/
public com.belnevo.pelvorix.desktop.BorderEffect getEffect() {
        MarkerBorder __objThis = nativeAttributes;
        // A stored value that matches no BorderEffect constant throws IllegalArgumentException.
        BorderEffect __result = BorderEffect.getEnumValue(__objThis.getBorderEffect().mValue);
        return __result;
    }

    /**
* Sets a value that specifies the border style.
* @param value Specifies the value to set to the property.
*/
public void setEffect(com.belnevo.pelvorix.desktop.BorderEffect value) {
        MarkerBorder __objThis = nativeAttributes;
        // A null value throws NullPointerException in getUnderlyingValue.
        com.belnevo.pelvorix.desktop.internal.BorderEffect.Underlying __valueEnum = new com.belnevo.pelvorix.desktop.internal.BorderEffect.Underlying(BorderEffect.getUnderlyingValue(value));
        __objThis.setBorderEffect(__valueEnum);
    }

    /**
* Gets the color of the border.
*/
public java.awt.Color getColor() {
        MarkerBorder __objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(__objThis.getBorderColor());
    }

    /**
* Sets the color of the border.
* @param value Specifies the value to set to the property.
*/
public void setColor(java.awt.Color value) {
        MarkerBorder __objThis = nativeAttributes;
        __objThis.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
* Gets the width of the border.
*/
public short getWidth() {
        MarkerBorder __objThis = nativeAttributes;
        // The width is a 16-bit value on both sides.
        return Int16.toShort(__objThis.getBorderWidth());
    }

    /**
* Sets the width of the border.
* @param value Specifies the value to set to the property.
*/
public void setWidth(short value) {
        MarkerBorder __objThis = nativeAttributes;
        __objThis.setBorderWidth(Int16.fromShort(value));
    }

    /**
* Gets a value that specifies the style of the border stroke.
*/
public com.belnevo.DashStyle getStyle() {
        MarkerBorder __objThis = nativeAttributes;
        // The internal numeric style is mapped back to the API DashStyle constant.
        DashStyle __result = DashStyle.getEnumValue(__objThis.getBorderStyle().mValue);
        return __result;
    }

    /**
* Sets a value that specifies the style of the border stroke.
* @param value Specifies the value to set to the property.
*/
public void setStyle(com.belnevo.DashStyle value) {
        MarkerBorder __objThis = nativeAttributes;
        com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying __valueEnum = new com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying(DashStyle.getUnderlyingValue(value));
        __objThis.setBorderStyle(__valueEnum);
    }

    /**
* Gets a value that turns border segments rendering on or off.
*/
public boolean isBetweenSegments() {
        MarkerBorder __objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Boolean.toBoolean(__objThis.getBetweenSegments());
    }

    /**
* Sets a value that turns border segments rendering on or off.
* @param value Specifies the value to set to the property.
*/
public void setBetweenSegments(boolean value) {
        MarkerBorder __objThis = nativeAttributes;
        __objThis.setBetweenSegments(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
* Gets a value that turns the border rendering for lines on and off.
*/
public boolean isUseForLines() {
        MarkerBorder __objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Boolean.toBoolean(__objThis.getUseForLines());
    }

    /**
* Sets a value that turns the border rendering for lines on and off.
* @param value Specifies the value to set to the property.
*/
public void setUseForLines(boolean value) {
        MarkerBorder __objThis = nativeAttributes;
        __objThis.setUseForLines(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
* Returns a string representing the object.
* @return A string representing the object.
*/
@Override
public String toString() {
        MarkerBorder __objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.String.toJavaString(__objThis.toNetString());
    }

    /**
* Initializes a new instance of the object.
* @param sourceValue Specifies a source object.
*/
public BorderAttributes(MarkerBorder sourceValue) {
        // Stores the reference without copying, so changes through this wrapper and through
        // sourceValue affect the same object.
        nativeAttributes = sourceValue;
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
        BorderAttributes o1__Casted = o1 instanceof BorderAttributes ? (BorderAttributes)o1 : (BorderAttributes)null;
        if (o1__Casted == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        MarkerBorder __objThis = nativeAttributes;
        return com.belnevo.sfxnet.System.Boolean.toBoolean(__objThis.netEquals(o1__Casted.nativeAttributes));
    }

    /**
     * Stays null until a constructor assigns it.
     */
    protected MarkerBorder nativeAttributes = (MarkerBorder)null;

    static {
        // Registers the API/internal pair when the class is initialized.
        Resolver.init();
    }

    /**
* Converts between API wrappers and the internal objects they wrap.
*/
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(com.belnevo.pelvorix.desktop.BorderAttributes.class, MarkerBorder.class);
        }

        /**
         * Null maps to null. Anything other than BorderAttributes throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null)
                return null;
            if (apiObject instanceof com.belnevo.pelvorix.desktop.BorderAttributes)
                return ((com.belnevo.pelvorix.desktop.BorderAttributes)apiObject).nativeAttributes;
            throw new IllegalArgumentException();
        }

        /**
         * Each call creates a new wrapper that shares the given internal object.
         */
        public static Object getAPIObject(Object netObject) {
            if (netObject == null)
                return null;
            if (netObject instanceof MarkerBorder)
                return new com.belnevo.pelvorix.desktop.BorderAttributes((MarkerBorder)netObject);
            throw new IllegalArgumentException();
        }
    }
    
/**
 * Part of the serialized form; changing it makes previously written streams unreadable.
 */
private static final long serialVersionUID = 2040043799;
/**
 * Only the internal object is written, and readObject restores it as the whole state.
 */
private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject(this.nativeAttributes);
}
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        this.nativeAttributes = (MarkerBorder)in.readObject();
}}
