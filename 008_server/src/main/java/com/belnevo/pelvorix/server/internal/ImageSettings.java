/*
 * Holds the image output settings of a chart host: size, quality, a sizeable switch, tag
 * attributes, a tool-tip style and a bit mask of ImageMapFlags values. The width and height
 * setters and the two map-flag setters call invalidate on the owner, while the other setters only
 * store. handleChange passes each field through a ChartPropertyBag together with its default and
 * keeps what the bag leaves in the property object. copyFrom copies every field, including the
 * owner reference.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ImageSettings extends com.belnevo.sfxnet.System.Object implements ChangeListener, ImageSettings2, SettingsSerializable
{
    /**
     * Stays null after the no-argument constructor, so changes notify no one until setOwner is
     * called.
     */
    private ChartHost owner = null;
    private int quality = 0;
    private boolean sizeable = false;
    private int width = 0;
    private int height = 0;
    private String tagAttributes = null;
    private int toolTipStyle = 0;
    /**
     * Bit mask of ImageMapFlags values; the constructor starts it at Default, which is 1, the
     * Interactive bit.
     */
    private int m_flags = 0;

    public ImageSettings(ChartHost owner, int w, int h)
    {
        width = w;
        height = h;
        m_flags = ImageMapFlags.Default.mUnderlyingValue.mValue;
        toolTipStyle = ImageToolTipStyle.AsTitle.mUnderlyingValue.mValue;
        this.owner = owner;
    }

    public ImageSettings()
    {
        // The default size is 375 by 250, the same defaults that handleChange passes to the bag
        // for width and height.
        this(null, 375, 250);
    }

    public ImageSettings(ChartHost owner)
    {
        this(owner, 375, 250);
    }

    public int getFlags()
    {
        return m_flags;
    }


    public void setFlags(int value)
    {
        m_flags = value;
    }

    public int getQuality()
    {
        return quality;
    }


    /**
     * Unlike width and height, this setter does not call notifyChanged, so the owner is not
     * invalidated. The same holds for setFlags, setSizeable, setTagAttributes and setToolTipStyle.
     */
    public void setQuality(int value)
    {
        this.quality = value;
    }

    public int getWidth()
    {
        return width;
    }


    public void setWidth(int value)
    {
        this.width = value;
        notifyChanged();
    }

    public int getHeight()
    {
        return height;
    }


    public void setHeight(int value)
    {
        this.height = value;
        notifyChanged();
    }

    public boolean isCompressed()
    {
        return sizeable;
    }


    public void setSizeable(boolean value)
    {
        this.sizeable = value;
    }

    public String getTagAttributes()
    {
        return tagAttributes;
    }


    public void setTagAttributes(String value)
    {
        tagAttributes = value;
    }

    public int getDpi()
    {
        // Returns the stored tool-tip style value, whose default is AsTitle (1).
        return toolTipStyle;
    }


    public void setToolTipStyle(int value)
    {
        this.toolTipStyle = value;
    }

    public boolean isDirty()
    {
        // Tests only the Interactive bit of m_flags, so this is true right after construction,
        // because Default sets that bit.
        return (m_flags & ImageMapFlags.Interactive.mUnderlyingValue.mValue) != 0;
    }

    public void setInteractive(boolean value)
    {
        setFlag(ImageMapFlags.Interactive.mUnderlyingValue.mValue, value);
        notifyChanged();
    }

    public boolean isExcludeMarkersFromMap()
    {
        return (m_flags & ImageMapFlags.ExcludeMarkersFromMap.mUnderlyingValue.mValue) != 0;
    }

    public void setExcludeMarkersFromMap(boolean value)
    {
        setFlag(ImageMapFlags.ExcludeMarkersFromMap.mUnderlyingValue.mValue, value);
        notifyChanged();
    }

    public void handleChange(boolean loading, ChartPropertyBag propertyBag)
    {
        // width and height are skipped while the bag has flag 2 set
        if((propertyBag.getFlags() & 2) == 0)
        {
            // Each property object carries the current value and a default into the bag. The field
            // then takes whatever value the bag leaves in that object, so the bag can replace the
            // field.
            ChartPropertyBag.IntPairProperty property = new ChartPropertyBag.IntPairProperty(null, width, 375);
            propertyBag.setIntPairProperty(property);
            width = property.value;

            property = new ChartPropertyBag.IntPairProperty(null, height, 250);
            propertyBag.setIntPairProperty(property);
            height = property.value;
        }

        ChartPropertyBag.IntPairProperty i = new ChartPropertyBag.IntPairProperty(null, quality, 0);
        propertyBag.setIntPairProperty (i);
        quality = i.value;

        ChartPropertyBag.BooleanProperty b = new ChartPropertyBag.BooleanProperty(null, sizeable, false);
        propertyBag.setBooleanProperty(b);
        sizeable = b.value;

        ChartPropertyBag.StringProperty s = new ChartPropertyBag.StringProperty(null, tagAttributes);
        propertyBag.setStringProperty(s);
        tagAttributes = s.value;

        // Both enum fields travel as Underlying holders built from their ints, with Default and
        // AsTitle as the defaults. getValue casts the resolved result back to that holder type and
        // reads its int.
        this.m_flags = ImageMapFlags.Underlying.getValue( propertyBag.resolveEnum( null, ImageMapFlags.Underlying.fromValue(this.m_flags), ImageMapFlags.Underlying.fromValue(ImageMapFlags.Default.mUnderlyingValue.mValue) ) );
        this.toolTipStyle = ImageToolTipStyle.Underlying.getValue( propertyBag.resolveEnum( null, ImageToolTipStyle.Underlying.fromValue(this.toolTipStyle), ImageToolTipStyle.Underlying.fromValue(ImageToolTipStyle.AsTitle.mUnderlyingValue.mValue) ) );
    }

    public void setOwner(ChartHost value)
    {
        owner = value;
    }

    private void setFlag(int flag, boolean value)
    {
        if (value)
        {
            // For example, with m_flags 3, setting 2 keeps 3, while clearing 1 gives 3 & ~1 = 2;
            // all other bits stay as they were.
            m_flags |= flag;
        }
        else
        {
            m_flags &= ~flag;
        }
    }

    private void notifyChanged()
    {
        if(owner != null) owner.invalidate();
    }

    public String getName()
    {
        return "Image Settings";
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
    {
        // The argument must be an ImageSettings or the cast throws. The owner reference is shared,
        // not duplicated, so both objects invalidate the same host.
        super.copyFrom((ImageSettings)o);
        owner = ((ImageSettings)o).owner;
        quality = ((ImageSettings)o).quality;
        sizeable = ((ImageSettings)o).sizeable;
        width = ((ImageSettings)o).width;
        height = ((ImageSettings)o).height;
        tagAttributes = ((ImageSettings)o).tagAttributes;
        toolTipStyle = ((ImageSettings)o).toolTipStyle;
        m_flags = ((ImageSettings)o).m_flags;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }
}
