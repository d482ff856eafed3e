/*
 * Vertical axis type that passes true as the first flag to the base Axis and keeps a reference to
 * the Pane it belongs to, which getAxisPane exposes to the base class. The owning collection sets
 * the pane, assignFrom copies it, and serialization writes it after a marker byte. Its display
 * name comes from the axis index.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

public class AxisY extends Axis implements java.io.Serializable {

    /**
     * Null until setPane runs. AxisYCollection assigns it when an axis is attached, at
     * construction and whenever its onEvent callback fires.
     */
    private Pane pane = (Pane) null;

    public Pane getPane() {
        return this.pane;
    }

    @Override
    public Pane getAxisPane() {
        return this.pane;
    }

    public AxisY() {
        this(new com.belnevo.sfxnet.System.Boolean(false));

    }

    public AxisY(com.belnevo.sfxnet.System.Boolean isTrackedInSeries) {
        super(new com.belnevo.sfxnet.System.Boolean(true), isTrackedInSeries);

    }

    /**
     * Builds an untracked axis, then sets its index from a copy of the argument.
     */
    public AxisY(Int32 index) {
        this(new com.belnevo.sfxnet.System.Boolean(false));

        this.setAxisIndex(index.copy());

    }

    public Int32 getIndex() { return getAxisIndex(); }

    @Override
    public com.belnevo.sfxnet.System.String getDisplayName() {
        com.belnevo.sfxnet.System.String result = null;

        // Indexes 0 and 1 get fixed names; others are shown one-based, so index 3 gives Y Axis #4.
        if (Int32.equal(getIndex(), new Int32(0)).mValue)
            result = new com.belnevo.sfxnet.System.String("Main Y Axis");
        else if (Int32.equal(getIndex(), new Int32(1)).mValue)
            result = new com.belnevo.sfxnet.System.String("Secondary Y Axis");
        else
            result = com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture(), new com.belnevo.sfxnet.System.String("Y Axis #{0}"), new com.belnevo.sfxnet.System.Object[]{Int32.plus(getIndex(), new Int32(1))});

        return result;
    }

    public void setPane(Pane value) {
        this.pane = value;

    }

    /**
     * Copies base state first, then points at the same Pane as other rather than cloning it. other
     * must be an AxisY, or the cast throws.
     */
    @Override
    public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object other) {
        super.assignFrom((AxisY) other);
        this.pane = ((AxisY) other).pane;

        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        com.belnevo.sfxnet.System.Reflection.Assembly result = new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();

        return result;

    }

    /**
     * Writes a marker byte and then the pane, and readObject must read them in the same order. A
     * non-null pane must itself be serializable, or writeObject throws NotSerializableException.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        s.write(0);

        s.writeObject(pane);

    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
        s.readByte();

        pane = (Pane) s.readObject();

    }

    private static final long serialVersionUID = 1840160351L;

}
