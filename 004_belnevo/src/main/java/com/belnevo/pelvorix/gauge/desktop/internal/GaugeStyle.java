package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;

/**
 * A look an element is drawn with (a needle, border, cap, filler, tickmark, digital character or
 * palette style). A native style is one of the product's own: it carries its NativeStyle value and
 * its name names the resources ResourceLibrary loads for it. A style with no native value is a
 * custom style, resolved through the handlers registered with ResourceLibrary.
 */
public abstract class GaugeStyle extends com.belnevo.sfxnet.System.Object implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String name = (String)null;
    private com.belnevo.sfxnet.System.Enum nativeStyle = (com.belnevo.sfxnet.System.Enum)null;

    protected GaugeStyle()
    {
    }

    protected GaugeStyle(String name, com.belnevo.sfxnet.System.Enum nativeStyle)
    {
        this.name = name;
        this.nativeStyle = nativeStyle;
    }

    public String getStyleName() { return getName(); }

    public String getName()
    {
        return this.name;
    }

    public com.belnevo.sfxnet.System.Enum getNativeStyle()
    {
        return this.nativeStyle;
    }

    public Boolean isNative()
    {
        return new Boolean(this.nativeStyle != null);
    }

    protected void assignStyle(GaugeStyle from)
    {
        this.name = from.name;
        this.nativeStyle = from.nativeStyle;
    }

    /**
     * Same kind of style with the same name; two nulls are the same.
     */
    protected static Boolean sameStyle(GaugeStyle a, GaugeStyle b)
    {
        if (a == null || b == null)
            return new Boolean(a == b);
        return a.equalsBoxed(b);
    }

    @Override
    public Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
    {
        if (obj == null || obj.getClass() != getClass())
            return new Boolean(false);
        GaugeStyle other = (GaugeStyle)obj;
        // A native style's name is unique among the styles of its kind, so the name decides.
        return new Boolean(this.name == null ? other.name == null : other.name != null && this.name.mValue.equals(other.name.mValue));
    }

    @Override
    public Int32 getHashCodeValue()
    {
        return new Int32(getClass().hashCode() * 31 + (this.name == null ? 0 : this.name.mValue.hashCode()));
    }

    @Override
    public java.lang.String toString()
    {
        return this.name == null ? "" : this.name.mValue;
    }
}
