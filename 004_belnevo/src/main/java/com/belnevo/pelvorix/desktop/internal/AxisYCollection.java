/*
 * Collection of Y axes over AxisCollection that keeps one Pane and pushes it onto every AxisY it
 * holds. The pane is applied to any existing items right after the base constructor, to each item
 * as it is attached, and again whenever onEvent fires, so members refer to this collection's pane.
 * Typed accessors and adders forward to base methods, an insert at position 0 is moved to 1, and
 * an axis with index 0 is never removed.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;

public final class AxisYCollection extends AxisCollection implements DrawListener, java.io.Serializable {

    private Pane pane = (Pane) null;

    public AxisYCollection(ChartHost2 chartHost, Pane pane) {
        super(chartHost);
        this.pane = pane;
        // Covers any items already present once the base constructor returns, since attachItem did
        // not yet have this pane for them.
        Enumerator objenum = this.getEnumerator();
        while (objenum.moveNext().mValue)
            ((AxisY) objenum.current()).setPane(this.pane);

    }

    public AxisY getItemAxisY(Int32 index) {
        return (AxisY) super.getItemObject(index.copy());

    }

    public void setItemAxisY(Int32 index, AxisY value) {
        this.setAxis(index.copy(), value);

    }

    @Override
    public void onEvent(ChartHost2 chartHost) {
        // Reapplies the pane to every axis after the base handling runs.
        super.onEvent(chartHost);
        Enumerator objenum = this.getEnumerator();
        while (objenum.moveNext().mValue)
            ((AxisY) objenum.current()).setPane(this.pane);

    }

    @Override
    protected com.belnevo.sfxnet.System.Object createItem() {
        return new AxisY();
    }

    @Override
    protected Axis createAxis() {
        return new AxisY(new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Sets the pane before the base attach, so the axis already has its pane when the base code
     * processes it.
     */
    @Override
    protected void attachItem(com.belnevo.sfxnet.System.Object item, Int32 index) {
        ((AxisY) item).setPane(this.pane);

        super.attachItem(item, index.copy());

    }

    public void addAll(AxisY[] axes) {
        for (AxisY axis : axes)
            this.Add(axis);

    }

    public void Add(AxisY axis) {
        super.Add(axis);
    }

    /**
     * Moves an insert at 0 to 1 like the X collection does, but requests no repaint here.
     */
    public void insert(Int32 index, AxisY item) {
        if (Int32.equal(index, new Int32(0)).mValue)
            index = new Int32(1);

        super.insertItem(index.copy(), item);

    }

    public void insertRange(AxisY[] collection, Int32 index) {
        super.insertArray(collection, index.copy());

    }

    /**
     * Ignores an axis whose index is 0.
     */
    public void removeItem(AxisY value) {
        if (Int32.notEqual(value.getIndex(), new Int32(0)).mValue)
            super.removeItem(value);

    }

    /**
     * Copies base state, then takes the other collection's Pane reference. The panes held by the
     * items themselves are not updated here.
     */
    @Override
    public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object other) {
        super.assignFrom((com.belnevo.sfxnet.System.Object) (AxisYCollection) other);
        this.pane = ((AxisYCollection) other).pane;

        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        com.belnevo.sfxnet.System.Reflection.Assembly result = new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();

        return result;

    }

    /**
     * Writes a marker byte and then the pane, which readObject reads back in the same order.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        s.write(0);

        s.writeObject(pane);

    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
        s.readByte();

        pane = (Pane) s.readObject();

    }

    private static final long serialVersionUID = 2034211077L;

}
