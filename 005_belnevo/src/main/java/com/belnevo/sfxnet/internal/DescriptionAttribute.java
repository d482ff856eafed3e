package com.belnevo.sfxnet.internal;

/**
 * The text that describes a property or event, as a designer shows it.
 */
public class DescriptionAttribute extends Attribute
{
    private java.lang.String description;

    public DescriptionAttribute()
    {
        this("");
    }

    public DescriptionAttribute(java.lang.String description)
    {
        this.description = description;
    }

    public java.lang.String getDescription()
    {
        return description;
    }

    protected void setDescription(java.lang.String description)
    {
        this.description = description;
    }
}
