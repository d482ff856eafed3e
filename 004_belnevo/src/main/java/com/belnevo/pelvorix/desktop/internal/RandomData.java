/*
 * Acts as a settings object for randomly generated chart data, backed by a DataValues instance.
 * The description, minimum, maximum and scale accessors read from and write to DataValues.
 * setMinimum, setMaximum, setSeriesCount, setStyles, invalidate, generate and reset all go through
 * updateValues, which calls applyRandomFlagsAt with the Invalidate flag unless the Disabled style
 * bit is set. The style flags live in one mutable RandomDataStyles.Underlying that is overwritten
 * by setStyles, reset, onStateChanged, copyFrom and deserialization. The values reference must be
 * set by a constructor, setValues or assignData before those accessors run, because each of them
 * dereferences it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RandomFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RandomData extends com.belnevo.sfxnet.System.Object implements StateListener, Serializable {

    private DataValues values = (DataValues) null;
    /**
     * Starts at 0, which equals None, so generation is enabled by default.
     */
    private RandomDataStyles.Underlying styles = new RandomDataStyles.Underlying();

    private static final long serialVersionUID = 1424132306L;

    public RandomData() {
    }

    public RandomData(DataValues values) {
        this.values = values;
    }

    private com.belnevo.sfxnet.System.Boolean isValid() {
        return this.values.isEnabled2();
    }

    public com.belnevo.sfxnet.System.String getDescription() {
        return this.values.getSourceName();
    }

    public void setDescription(com.belnevo.sfxnet.System.String value) {
        this.values.setSourceName(value);
    }

    public Int32 getMinimum() {
        return this.values.getLength();
    }

    /**
     * The value is not stored here. It becomes the series argument of updateValues, with points 0,
     * so it is dropped while Disabled is set.
     */
    public void setMinimum(Int32 value) {
        updateValues(value.copy(), new Int32(0), RandomFlags.Invalidate.mUnderlyingValue.copy());
    }

    public Int32 getMaximum() {
        return this.values.getSpacing();
    }

    /**
     * Passes the value as the points argument, with series 0, under the same Disabled rule as
     * setMinimum.
     */
    public void setMaximum(Int32 value) {
        updateValues(new Int32(0), value.copy(), RandomFlags.Invalidate.mUnderlyingValue.copy());
    }

    /**
     * Returns the live object, so changing its bits directly skips the regeneration that setStyles
     * performs.
     */
    public RandomDataStyles.Underlying getStyles() {
        return this.styles;
    }

    public void setStyles(RandomDataStyles.Underlying value) {
        // The old bits are copied before assign overwrites them, so the xor below can see which
        // bits changed.
        RandomDataStyles.Underlying underlying = this.styles.copy();
        this.styles.assign(value);
        RandomDataStyles.Underlying disabled = RandomDataStyles.Disabled.mUnderlyingValue;
        // The xor keeps only the changed bits, and the new styles are stored either way. Going
        // from 1 to 17 gives 16, which equals Disabled, so nothing is regenerated. Going from 1 to
        // 3 gives 2, which reaches updateValues.
        if (RandomDataStyles.Underlying.equalTo(RandomDataStyles.Underlying.xor(this.styles, underlying), disabled).mValue) {
            return;
        }
        updateValues(new Int32(0), new Int32(0), RandomFlags.Invalidate.mUnderlyingValue.copy());
    }

    public com.belnevo.sfxnet.System.Double getScale() {
        return this.values.getZoom();
    }

    public void setScale(com.belnevo.sfxnet.System.Double value) {
        this.values.setCompactedBy(value);
    }

    public void invalidate() {
        updateValues(new Int32(0), new Int32(0), RandomFlags.Invalidate.mUnderlyingValue.copy());
    }

    private void updateValues(Int32 series, Int32 points, RandomFlags.Underlying randomScale) {
        // nothing is generated while the Disabled style is set
        RandomDataStyles.Underlying disabled = RandomDataStyles.Disabled.mUnderlyingValue;
        // With styles 17, and2 gives 16, which is not 0, so the call returns. With styles 3, it
        // gives 0 and generation proceeds.
        if (RandomDataStyles.Underlying.notEqualTo(RandomDataStyles.Underlying.and2(this.styles, disabled), new RandomDataStyles.Underlying(0)).mValue) {
            return;
        }
        this.values.applyRandomFlagsAt(series.copy(), points.copy(), randomScale.copy());
    }

    public void setValues(DataValues value) {
        this.values = value;
    }

    public void assignData(DataValues value) { setValues(value); }

    public void generate() { invalidate(); }

    public void setSeriesCount(Int32 count) { updateValues(count.copy(), new Int32(0), RandomFlags.Invalidate.mUnderlyingValue.copy()); }

    public com.belnevo.sfxnet.System.String getTitle() {
        return new com.belnevo.sfxnet.System.String("Data Settings");
    }

    public void reset() {
        RandomDataStyles.Underlying none = RandomDataStyles.None.mUnderlyingValue;

        // Styles are cleared before updateValues, so the Disabled check passes and the default
        // series and point counts are always applied.
        this.styles.assign(none);
        updateValues(DataValues.DEFAULT_SERIES_COUNT_VALUE.copy(), DataValues.DEFAULT_POINT_COUNT_VALUE.copy(), RandomFlags.Invalidate.mUnderlyingValue.copy());
    }

    public void onStateChanged(com.belnevo.sfxnet.System.Boolean beginUpdate, PersistenceHost host) {
        // The current styles and None are passed as the two fallbacks to readEnum. The result is
        // assigned without triggering regeneration.
        RandomDataStyles.Underlying underly = (RandomDataStyles.Underlying) host.readEnum(new com.belnevo.sfxnet.System.String("RandomDataStyles"), this.styles.copy(), RandomDataStyles.None.mUnderlyingValue.copy());
        this.styles.assign(underly);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
        super.copyFrom((RandomData) other);
        // The DataValues reference is shared with other, while the style bits are copied into this
        // object's own Underlying.
        this.values = ((RandomData) other).values;
        this.styles.assign(((RandomData) other).styles);
        return this;
    }

    public void resetState() {
        super.initializeClone();
        // After the base initializeClone, the styles object is replaced by a fresh one at 0.
        resetStyles();
    }

    public void resetStyles() {
        // Replaces the object instead of assigning to it, so a reference obtained earlier from
        // getStyles no longer tracks this instance.
        this.styles = new RandomDataStyles.Underlying();
    }

    static public Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    private void writeObject(java.io.ObjectOutputStream stream) throws IOException {
        // The stream layout is one marker byte, then values, then styles, and readObject must read
        // them in this same order.
        stream.write(0);
        stream.writeObject(this.values);
        stream.writeObject(this.styles);
    }

    private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int version = 0;
        // format version byte; its value is not checked
        stream.readByte();
        // This value is overwritten two lines later when the serialized styles are read.
        resetStyles();
        this.values = (DataValues) stream.readObject();
        this.styles = (RandomDataStyles.Underlying) stream.readObject();
    }
}
