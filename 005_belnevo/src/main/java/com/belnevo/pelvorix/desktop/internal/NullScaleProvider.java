/*
 * Supplies a shared AxisLabel that has no labels: its range is 0 to 0, it reports itself enabled,
 * every label reads as the empty string, and arranging takes no room. getInstance creates the one
 * shared object on first use and returns it afterwards. setLabelText, onUpdate and clear do
 * nothing but raise a failing Debug assertion. Serialization writes and reads a single zero byte,
 * since the class has no instance fields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.System.String;

public final class NullScaleProvider extends com.belnevo.sfxnet.System.Object implements AxisLabel, Serializable
{
    /**
     * Starts null and is filled by getInstance on its first call.
     */
    private static AxisLabel instance = (AxisLabel)null;

    private static final long serialVersionUID = 1075779720L;

    public Int32 getMinimum()
    {
        return new Int32(0);
    }

    public Int32 getMaximum()
    {
        return new Int32(0);
    }

    public Boolean isEnabled()
    {
        return new Boolean(true);
    }

    public com.belnevo.sfxnet.System.String getLabelText(Int32 i)
    {
        return String.Empty;
    }

    public void setLabelText(Int32 i, com.belnevo.sfxnet.System.String string)
    {
        // Label text cannot be set here. Every call passes false to Debug.assertTrue.
        Debug.assertTrue(new Boolean(false));
    }

    public static AxisLabel getInstance()
    {
        // Creates the object only while the field is still null; every later call returns that
        // same object.
        if (equal((com.belnevo.sfxnet.System.Object) NullScaleProvider.instance, (com.belnevo.sfxnet.System.Object) (AxisLabel)null).mValue)
        {
            NullScaleProvider.instance = new NullScaleProvider();
        }
        return NullScaleProvider.instance;
    }

    public Size applyOptions(AxisLabel.ArrangeArgs args)
    {
        // Marks the arrange as not handled and takes no room (an empty size).
        args.handled = new Boolean(false);
        return Size.Empty;
    }

    public void onUpdate()
    {
        // Fails the assertion on every call; clear routes here as well.
        Debug.assertTrue(new Boolean(false));
    }

    /**
     * There are no labels, so the count is the minimum, 0.
     */
    public Int32 getCount() { return getMinimum(); }

    /**
     * Delegates to applyOptions, so arranging also yields an empty size and handled set to false.
     */
    public Size arrange(AxisLabel.ArrangeArgs args) { return applyOptions(args); }

    /**
     * Like setLabelText, clearing is refused: the provider has no labels to change.
     */
    public void clear() { onUpdate(); }

    /**
     * The shared provider holds nothing to release.
     */
    public void dispose() { }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // Only the marker byte is written, and readObject reads back exactly that one byte.
        stream.write(0);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
    }

}
