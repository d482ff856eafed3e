/*
 * Holds an optional culture override for a chart, where a null culture means the default is used.
 * getCulture resolves the effective culture from the override, then the host's display culture,
 * then the current culture. loadCulture exchanges the culture name with a property bag, and
 * copying, equality and hashing all follow the culture field.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

public final class CultureSetting extends IEnumValue {
    private CultureInfo culture = null;

    public CultureSetting() {
        init();
    }

    public boolean isCultureDefault() {
        return this.culture == null;
    }

    public CultureInfo getCulture(ChartHost host) {
        if (this.culture != null) {
            return this.culture;
        }
        // A null host falls back to the current culture.
        return host != null ? host.getCultureForDisplay() : CultureInfo.getCurrentCulture();
    }

    public void setCulture(CultureInfo culture) {
        this.culture = culture;
    }

    public void loadCulture(String key, boolean ignore, ChartPropertyBag properties) {
        String name = null;
        if (this.culture != null) {
            name = this.culture.getName().mValue;
        }
        // The current name, or null, is offered to the bag; setStringProperty may replace
        // property.value, which is then read back.
        ChartPropertyBag.StringProperty property = new ChartPropertyBag.StringProperty(key, name);
        properties.setStringProperty(property);
        String value = property.value;
        // With ignore set, the name is still written but the culture is left unchanged; a null
        // value clears the override back to the default.
        if (!ignore) {
            if (value != null) {
                this.culture = new CultureInfo(value);
            } else {
                this.culture = null;
            }
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object original) {
        super.copyFrom((CultureSetting) original);
        CultureSetting item = (CultureSetting) original;
        this.culture = item.culture;
        return this;
    }

    public CultureSetting assign(CultureSetting other) {
        return (CultureSetting) copyFrom((com.belnevo.sfxnet.System.Object) other);
    }

    public CultureSetting copy() {
        // The clone is shallow and shares the culture object.
        return (CultureSetting) memberwiseClone();
    }

    public static CultureSetting[] createArray(int size) {
        CultureSetting[] result = new CultureSetting[size];
        for (int i = 0; i < size; i++) {
            result[i] = new CultureSetting();
        }
        return result;
    }

    protected boolean valueEquals(com.belnevo.sfxnet.System.Object ob) {
        boolean z = false;
        if (ob == null) {
            return false;
        }
        if (!(ob instanceof CultureSetting)) {
            return false;
        }
        // Two null cultures are equal, while null and non-null are not.
        if (this.culture == null) {
            return ((CultureSetting) ob).culture == null;
        }
        if (!this.culture.isEqual(((CultureSetting) ob).culture)) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    protected int valueHash() {
        // A null culture hashes to 0, in line with equal null cultures.
        return this.culture == null ? 0 : 0 + this.culture.hashCode();
    }

    public void init() {
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    public IEnumValue cloneValue() {
        return copy();
    }
}
