/*
 * Collection of X axes over the base AxisCollection, bound to a ChartHost2. It supplies AxisX
 * instances for the base class's item creation, typed accessors and adders that forward to base
 * methods, and a forEachAxis pass that lays out each axis. Insert and remove guard position 0: an
 * insert at 0 is moved to 1, and an axis whose index is 0 is never removed.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;

public final class AxisXCollection extends AxisCollection implements java.io.Serializable {

    public AxisXCollection(ChartHost2 chartHost) {
        super(chartHost);

    }

    public AxisX getItemAxisX(Int32 index) {
        return (AxisX) super.getItemObject(index.copy());

    }

    public void setItemAxisX(Int32 index, AxisX value) {
        this.setAxis(index.copy(), value);

    }

    /**
     * createItem builds an untracked AxisX, while createAxis builds one with isTrackedInSeries set
     * to true.
     */
    @Override
    protected com.belnevo.sfxnet.System.Object createItem() {
        return new AxisX();
    }

    @Override
    protected Axis createAxis() {
        return new AxisX(new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Lays out each axis in enumeration order, with fresh copies of the resolutions and both
     * trailing Int32 arguments fixed at 0.
     */
    public void forEachAxis(RenderState renderState, BorderOwner drawingContext, Int32 resolutionX, Int32 resolutionY) {
        Enumerator objenum = this.getEnumerator();
        while (objenum.moveNext().mValue) {
            Axis axis = (Axis) objenum.current();

            axis.layout(renderState, drawingContext, resolutionX.copy(), resolutionY.copy(), new Int32(0), new Int32(0));

        }

    }

    public void addAll(AxisX[] axes) {
        for (AxisX axis : axes)
            this.Add(axis);

    }

    public void Add(AxisX axis) {
        super.Add(axis);
    }

    /**
     * An index of 0 is shifted to 1, so the new axis lands after the first one. This insert then
     * requests a repaint, which the AxisY version does not.
     */
    public void insert(Int32 index, AxisX axis) {
        if (Int32.equal(index, new Int32(0)).mValue)
            index = new Int32(1);

        super.insertItem(index.copy(), axis);

        this.requestRepaint();

    }

    public void insertRange(AxisX[] axes, Int32 index) {
        super.insertArray(axes, index.copy());

    }

    /**
     * Silently ignores an axis whose index is 0, so the main axis stays in the collection.
     */
    public void removeItem(AxisX value) {
        if (Int32.notEqual(value.getIndex(), new Int32(0)).mValue)
            super.removeItem(value);

    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        com.belnevo.sfxnet.System.Reflection.Assembly result = new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();

        return result;

    }

    /**
     * Only a marker byte is written for this class, matched by the readByte in readObject.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        s.write(0);

    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
        s.readByte();

    }

    private static final long serialVersionUID = 1999608100L;

}
