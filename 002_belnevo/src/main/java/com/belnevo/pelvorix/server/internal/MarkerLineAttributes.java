/*
 * Presents the line drawn between markers as typed properties over a shared PointAttributes store.
 * Each property reads or writes one numeric key through getAttribute and setAttribute, boxing or
 * unboxing the value as the matching type. Every setter then calls invalidate on the store with
 * the same flag value. Reads pass inherited=true. ShouldSerializeStyle and ShouldSerializeWidth
 * decide whether a value is saved: for a GlobalAttributes store they compare against fixed
 * defaults, and for any other store they check whether the key is set directly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class MarkerLineAttributes extends com.belnevo.sfxnet.System.Object {
    private PointAttributes pointAttributes = null;

    public MarkerLineAttributes(PointAttributes pointAttributes) {
        super();
        this.pointAttributes = pointAttributes;
    }

    public int getEndCap() {
        // The end cap is stored under key 35 and the start cap under key 34; reading unboxes the
        // LineCap and returns its int value.
        return LineCap.Underlying.unbox(this.getAttribute(35, true)).mValue;
    }

    public void setEndCap(int cap) {
        this.setAttribute(35, LineCap.Underlying.box(cap));
        this.notifyChanged(1048608);
    }

    public int getStartCap() {
        return LineCap.Underlying.unbox(this.getAttribute(34, true)).mValue;
    }

    public void setStartCap(int cap) {
        this.setAttribute(34, LineCap.Underlying.box(cap));
        this.notifyChanged(1048608);
    }

    public int getStyle() {
        return DashStyle.Underlying.unbox(this.getAttribute(6, true));
    }

    public void setStyle(int style) {
        this.setAttribute(6, DashStyle.Underlying.box(style));
        this.notifyChanged(1048608);
    }

    public short getWidth() {
        return Int16.unbox(this.getAttribute(5, true));
    }

    public void setWidth(short width) {
        this.setAttribute(5, Int16.box(width));
        this.notifyChanged(1048608);
    }

    private com.belnevo.sfxnet.System.Object getAttribute(int key, boolean inherited) {
        return this.pointAttributes.getValue2(key, inherited);
    }

    private void notifyChanged(int flags) {
        this.pointAttributes.invalidate(flags);
    }

    public void reset() {
        // Removes only the style key; caps and width stay as they are.
        this.pointAttributes.removeValue(6);
    }

    private void setAttribute(int key, com.belnevo.sfxnet.System.Object value) {
        this.pointAttributes.setValue(key, value);
    }

    public boolean ShouldSerializeStyle() {
        // For GlobalAttributes any style other than 0 is saved; for other stores a directly set
        // style is saved even when it equals the inherited one.
        return this.pointAttributes instanceof GlobalAttributes ? this.getStyle() != 0 : com.belnevo.sfxnet.System.Object.op_Inequality(this.getAttribute(6, false), null);
    }

    public boolean ShouldSerializeWidth() {
        // The global store's default width is 3, so a width of 3 is not saved there.
        return this.pointAttributes instanceof GlobalAttributes ? this.getWidth() != 3 : com.belnevo.sfxnet.System.Object.op_Inequality(this.getAttribute(5, false), null);
    }

    @Override
    public String ToString() {
        return "Line (Between Markers)";
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
        super._shallowCopyFrom((MarkerLineAttributes) object);
        MarkerLineAttributes source = (MarkerLineAttributes) object;

        // Copies only the store reference, so both wrappers read and write the same
        // PointAttributes.
        this.pointAttributes = source.pointAttributes;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
