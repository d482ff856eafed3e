/*
 * Carries the layout and text of one label: its bounds, index and duration, its hidden and active
 * flags, and caption, format and tooltip strings. Both constructors mark the label active and
 * start caption, tooltip and format as empty strings rather than null. The shorter constructor
 * passes a duration of 0. Bounds, index and duration have getters only, so after construction they
 * change only through _shallowCopyFrom, which copies every field and shares the same LayoutRect.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class LabelInfo extends com.belnevo.sfxnet.System.Object {
    private String caption = null;
    private String format = null;
    private long duration = 0L;
    private int index = 0;
    private String tooltip = null;
    private boolean hidden = false;
    private boolean active = false;
    private LayoutRect bounds = null;

    public LabelInfo(LayoutRect bounds, int index, boolean hidden) {
        this(bounds, index, hidden, 0L);
    }

    public LabelInfo(LayoutRect bounds, int index, boolean hidden, long duration) {
        super();
        this.active = true;
        this.duration = duration;
        this.hidden = hidden;
        this.tooltip = "";
        // Caption reuses the tooltip's empty string, so both start equal; their setters then
        // change them separately.
        this.caption = this.tooltip;
        this.format = "";
        this.index = index;
        this.bounds = bounds;
    }

    public LayoutRect getBounds() {
        return this.bounds;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getDuration() {
        return this.duration;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTooltip() {
        return this.tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
        // Any argument that is not a LabelInfo fails the cast with ClassCastException.
        super._shallowCopyFrom((LabelInfo) object);
        LabelInfo source = (LabelInfo) object;

        this.caption = source.caption;
        this.format = source.format;
        this.duration = source.duration;
        this.index = source.index;
        this.tooltip = source.tooltip;
        this.hidden = source.hidden;
        this.active = source.active;
        this.bounds = source.bounds;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
