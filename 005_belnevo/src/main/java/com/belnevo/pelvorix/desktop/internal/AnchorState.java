/*
 * Holds a mutable anchor record of two Int32 coordinates and three Boolean flags, and offers a
 * second set of accessor names that read and write the same five fields. The setters and a() write
 * into the existing field objects. resetFields and deserialization instead replace those objects
 * with new ones, so a reference taken from a getter follows later setter calls but not a reset or
 * a read. writeObject and readObject must keep the same leading byte and field order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnchorState extends com.belnevo.sfxnet.System.Object implements Serializable
{
    private Int32 anchorX = new Int32(0);

    private Int32 anchorY = new Int32(0);

    private Boolean visible = new Boolean(false);

    private Boolean enabled = new Boolean(false);

    private Boolean selected = new Boolean(false);

    private static final long serialVersionUID = 1978562723L;

    /** The names the series highlight reads the anchor by: series, point, segment-to-neighbour, forward, point offset. */
    public Int32 seriesIndex() { return getAnchorX(); }
    public Int32 pointIndex() { return getAnchorY(); }
    public Boolean matchesNeighbors() { return getVisible(); }
    public Boolean isForward() { return getEnabled(); }
    public Boolean usesPointOffset() { return getSelected(); }
    public Int32 getSeriesIndex() { return getAnchorX(); }
    /**
     * Reads the same selected flag as usesPointOffset, so the two always agree.
     */
    public Boolean usesLastIndex() { return getSelected(); }
    public void setSeriesIndex(Int32 value) { setAnchorX(value); }
    public void setPointIndex(Int32 value) { setAnchorY(value); }

    public Int32 getAnchorX()
    {
        return anchorX;
    }

    public void setAnchorX(Int32 value)
    {
        // assign writes the value into the current object instead of replacing the field, so an
        // Int32 already returned by getAnchorX sees the new value.
        anchorX.assign(value);
    }

    public Int32 getAnchorY()
    {
        return anchorY;
    }

    public void setAnchorY(Int32 value)
    {
        anchorY.assign(value);
    }

    public Boolean getVisible()
    {
        return visible;
    }

    public void setVisible(Boolean value)
    {
        // Like the Int32 setters, setBool updates the existing flag object in place.
        visible.setBool(value);
    }

    public Boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(Boolean value)
    {
        enabled.setBool(value);
    }

    public Boolean getSelected()
    {
        return selected;
    }

    public void setSelected(Boolean value)
    {
        selected.setBool(value);
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object) {
        // The argument is cast to AnchorState, so any other type throws ClassCastException. All
        // five values are then copied into this object's existing fields, and this is returned.
        super.a((AnchorState) object);
        this.anchorX.assign(((AnchorState) object).anchorX);
        this.anchorY.assign(((AnchorState) object).anchorY);
        this.visible.setBool(((AnchorState) object).visible);
        this.enabled.setBool(((AnchorState) object).enabled);
        this.selected.setBool(((AnchorState) object).selected);
        return this;
    }

    @Override
    public void gk() {
        super.gk();
        resetFields();
    }

    /**
     * Unlike the setters, this replaces the field objects, so references handed out earlier keep
     * their old values.
     */
    public void resetFields() {
        this.anchorX = new Int32();
        this.anchorY = new Int32();
        this.visible = new Boolean();
        this.enabled = new Boolean();
        this.selected = new Boolean();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // A single zero byte comes before the fields, and readObject skips exactly one byte, so
        // both sides must change together.
        stream.write(0);
        stream.writeObject(anchorX);
        stream.writeObject(anchorY);
        stream.writeObject(visible);
        stream.writeObject(enabled);
        stream.writeObject(selected);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        resetFields();
        // Fields are read back in the order writeObject wrote them: anchorX, anchorY, visible,
        // enabled, selected.
        anchorX = (Int32) stream.readObject();
        anchorY = (Int32) stream.readObject();
        visible = (Boolean) stream.readObject();
        enabled = (Boolean) stream.readObject();
        selected = (Boolean) stream.readObject();
    }
}
