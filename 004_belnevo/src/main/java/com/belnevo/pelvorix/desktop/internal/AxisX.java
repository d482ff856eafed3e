/*
 * Horizontal axis type that passes false as the first constructor flag to the base Axis (AxisY
 * passes true) and names itself from its axis index. For this class's own part, serialization
 * writes and reads a single marker byte and no axis state.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

public class AxisX extends Axis implements java.io.Serializable {

    public AxisX() {
        this(new com.belnevo.sfxnet.System.Boolean(false));

    }

    /**
     * isTrackedInSeries passes straight through. The no-argument constructor uses false, while
     * AxisXCollection.createAxis uses true.
     */
    public AxisX(com.belnevo.sfxnet.System.Boolean isTrackedInSeries) {
        super(new com.belnevo.sfxnet.System.Boolean(false), isTrackedInSeries);

    }

    public Int32 getIndex() { return getAxisIndex(); }

    @Override
    public com.belnevo.sfxnet.System.String getDisplayName() {
        com.belnevo.sfxnet.System.String result = null;

        // Indexes 0 and 1 get fixed names. Any other index is shown one-based and formatted with
        // the current culture; for example, index 2 yields X Axis #3.
        if (Int32.equal(getIndex(), new Int32(0)).mValue)
            result = new com.belnevo.sfxnet.System.String("Main X Axis");
        else if (Int32.equal(getIndex(), new Int32(1)).mValue)
            result = new com.belnevo.sfxnet.System.String("Secondary X Axis");
        else
            result = com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture(), new com.belnevo.sfxnet.System.String("X Axis #{0}"), new com.belnevo.sfxnet.System.Object[]{Int32.plus(getIndex(), new Int32(1))});

        return result;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        com.belnevo.sfxnet.System.Reflection.Assembly result = new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();

        return result;

    }

    /**
     * Writes only a marker byte for this class; readObject consumes the same byte, so the two must
     * stay in step.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        s.write(0);

    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, java.lang.ClassNotFoundException {
        s.readByte();

    }

    private static final long serialVersionUID = 1840160352L;

}
