/*
 * Represents a custom study with one settable color, which also serves as its border color when
 * painted. When that color is empty, resolveColor falls back to getDefaultColor. The no-argument
 * and series constructors start the study outlined, with its label hidden and disabled, while the
 * id-only constructor leaves those settings to the base class. The color takes part in
 * serialization, copying and reset alongside the fields handled by StudyInteractive.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public final class StudyCustom extends StudyInteractive implements IStatisticsPainter {
    /**
     * Always updated in place through assign, so setColor copies the caller's value instead of
     * keeping the caller's object.
     */
    private Color color = new Color();

    public StudyCustom() {
        initDefaults();
    }

    public StudyCustom(Int32 id) {
        super(id);
    }

    /**
     * Passes the Custom study type with the series index and applies the defaults before setting
     * the text, so the text is the last value written.
     */
    public StudyCustom(Int32 seriesIndex, String not) {
        super(StudyType.Custom.mUnderlyingValue, seriesIndex);
        initDefaults();
        setText(not);
    }

    @Override
    public Color getBorderColor() {
        return this.resolveColor();
    }

    // An empty color falls back to the default one
    public Color resolveColor() {
        return this.color.isEmpty().mValue ? this.getDefaultColor() : this.color;
    }

    public void setColor(Color color) {
        this.color.assign(color);
    }

    private void initDefaults() {
        this.setOutlined(new Boolean(true));
        this.setLabelVisible(new Boolean(false));
        this.setEnabled(new Boolean(false));
    }

    @Override
    protected void serializeFields(Boolean serialize, PropertyStore store) {
        super.serializeFields(serialize.copy(), store);
        // The property starts from the current color and the store serializes it.
        PropertyStore.ColorProperty color = new PropertyStore.ColorProperty(new String("Color"), this.color);
        store.serialize(color).copy();
        // Copying the property's value back means that after a load the field holds whatever the
        // store produced.
        this.color.assign(color.value);
    }

    /**
     * True only for a non-empty color, the one case where resolveColor does not fall back to the
     * default.
     */
    public Boolean ShouldSerializeColor() {
        return Boolean.negate(this.color.isEmpty());
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object vFrom) {
        super.copyFrom((StudyCustom)vFrom);
        this.color.assign(((StudyCustom)vFrom).color);
        return this;
    }

    @Override
    public void reinitialize() {
        super.reinitialize();
        this.resetFields();
    }

    @Override
    public void resetFields() {
        // Replaces the color with a new empty one, so getBorderColor returns the default color
        // afterwards.
        this.color = new Color();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }
}
