/*
 * Holds the settings of one random data item: an IntRect series, style flags, a cyclic flag, a
 * seed, and editable value, default value and label texts. Objects are built enabled, with empty
 * texts and the value starting equal to the default. Series, styles and seed have no setters and
 * change only through copyFrom.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.desktop.internal.IntRect;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class RandomDataSettings extends com.belnevo.sfxnet.System.Object {
    /**
     * Starts false but both constructors set it true; setEnabled changes this same wrapper in
     * place.
     */
    private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean cyclic = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.String defaultValue = (com.belnevo.sfxnet.System.String) null;
    private com.belnevo.sfxnet.System.String value = (com.belnevo.sfxnet.System.String) null;
    private com.belnevo.sfxnet.System.String label = (com.belnevo.sfxnet.System.String) null;
    private RandomDataStyles.Underlying styles = new RandomDataStyles.Underlying();
    private IntRect series = (IntRect) null;
    private Int64 seed = new Int64(0L);

    /**
     * Uses seed 0.
     */
    public RandomDataSettings(IntRect series, RandomDataStyles.Underlying styles, com.belnevo.sfxnet.System.Boolean cyclic) {
        this(series, styles, cyclic, new Int64(0L));
    }

    public RandomDataSettings(IntRect series, RandomDataStyles.Underlying styles, com.belnevo.sfxnet.System.Boolean cyclic, Int64 seed) {
        enabled = new com.belnevo.sfxnet.System.Boolean(true);
        // seed, cyclic and styles are written into this object's own wrapper fields, while series
        // keeps the caller's reference.
        this.seed.set(seed);
        this.cyclic.setBool(cyclic);
        defaultValue = String.Empty;
        // value starts as the same empty text as defaultValue; later setDefaultValue calls do not
        // change value.
        value = defaultValue;
        label = String.Empty;
        this.styles.assign(styles);
        this.series = series;
    }

    public IntRect getSeries() {
        return series;
    }

    public RandomDataStyles.Underlying getStyles() {
        return styles;
    }

    public com.belnevo.sfxnet.System.Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(com.belnevo.sfxnet.System.Boolean enabled) {
        this.enabled.setBool(enabled);
    }

    public com.belnevo.sfxnet.System.Boolean getCyclic() {
        return cyclic;
    }

    public void setCyclic(com.belnevo.sfxnet.System.Boolean cyclic) {
        this.cyclic.setBool(cyclic);
    }

    public com.belnevo.sfxnet.System.String getValue() {
        return value;
    }

    public void setValue(com.belnevo.sfxnet.System.String value) {
        this.value = value;
    }

    public com.belnevo.sfxnet.System.String getLabel() {
        return label;
    }

    public void setLabel(com.belnevo.sfxnet.System.String label) {
        this.label = label;
    }

    public com.belnevo.sfxnet.System.String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(com.belnevo.sfxnet.System.String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Seed given at construction, 0 for the three-argument constructor; no setter exists.
     */
    public Int64 getSeed() {
        return seed;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
        // Copies every field from the other settings; the strings and series are taken as
        // references, the wrappers through their own setters.
        super.copyFrom((RandomDataSettings) object);
        enabled.setBool(((RandomDataSettings) object).enabled);
        cyclic.setBool(((RandomDataSettings) object).cyclic);
        defaultValue = ((RandomDataSettings) object).defaultValue;
        value = ((RandomDataSettings) object).value;
        label = ((RandomDataSettings) object).label;
        styles.assign(((RandomDataSettings) object).styles);
        series = ((RandomDataSettings) object).series;
        seed.set(((RandomDataSettings) object).seed);
        return this;
    }

    @Override
    public void reinitializeFields() {
        // Gives the four wrapper fields fresh default instances; the strings and series are left
        // untouched.
        super.reinitializeFields();
        enabled = new com.belnevo.sfxnet.System.Boolean();
        cyclic = new com.belnevo.sfxnet.System.Boolean();
        styles = new RandomDataStyles.Underlying();
        seed = new Int64();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
