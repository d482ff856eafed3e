package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.TypeDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the gauge's record of the properties of its parts whose values come from a data
 * binding. WinForms data binding is no host here, so no binding fills it; it holds only the
 * properties recorded with add in this run. A recorded property is always saved (its
 * ShouldSerialize answers true), and resetting the property takes the record away.
 */
public class PropertyLookup extends com.belnevo.sfxnet.System.Object implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final BaseGauge gauge;
    private final List<Entry> entries = new ArrayList<Entry>();

    public PropertyLookup(BaseGauge gauge)
    {
        this.gauge = gauge;
    }

    /** Records that the property of that part takes its value from a binding. */
    public void add(java.lang.Object component, String propertyName)
    {
        if (!contains(component, propertyName).mValue)
        {
            this.entries.add(new Entry(component, propertyName));
        }
    }

    public Boolean contains(java.lang.Object component, String propertyName)
    {
        return new Boolean(indexOf(component, propertyName) >= 0);
    }

    public void remove(java.lang.Object component, String propertyName)
    {
        int index = indexOf(component, propertyName);
        if (index >= 0)
        {
            this.entries.remove(index);
        }
    }

    public Boolean isPropertySet(java.lang.Object component, String propertyName)
    {
        return contains(component, propertyName);
    }

    public void resetProperty(java.lang.Object component, String propertyName)
    {
        remove(component, propertyName);
    }

    /** The properties the gauge shows in a property grid: those of its type that pass the attribute filter. */
    public PropertyDescriptorCollection getProperties(Attribute[] attributes)
    {
        return TypeDescriptor.getProperties(this.gauge, attributes, new Boolean(true));
    }

    private int indexOf(java.lang.Object component, String propertyName)
    {
        for (int i = 0; i < this.entries.size(); i++)
        {
            Entry entry = this.entries.get(i);
            if (entry.component == component && entry.propertyName.mValue.equals(propertyName.mValue))
            {
                return i;
            }
        }
        return -1;
    }

    private static final class Entry implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private final java.lang.Object component;
        private final String propertyName;

        Entry(java.lang.Object component, String propertyName)
        {
            this.component = component;
            this.propertyName = propertyName;
        }
    }
}
