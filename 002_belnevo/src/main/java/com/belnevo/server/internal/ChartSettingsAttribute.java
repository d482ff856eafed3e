/*
 * Stores a flat set of chart settings as independent boolean, string and int properties, read and
 * written through plain getters and setters that neither check values nor link one property to
 * another. A new instance starts with every boolean false, every string null and version 0, except
 * cached and persistent, which the constructor turns on. _shallowCopyFrom copies each field from
 * another instance after the base class copies its own state, so strings are shared by reference
 * rather than duplicated. GetAssembly is static and needs no instance.
 */
package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ChartSettingsAttribute extends Attribute {
	private boolean enabled = false;
	public boolean getEnabled() { return this.enabled; }
	public void setEnabled(boolean value) { this.enabled = value; }
	private String prefix = null;
	public String getPrefix() { return this.prefix; }
	public void setPrefix(String value) { this.prefix = value; }
	private boolean visible = false;
	public boolean getVisible() { return this.visible; }
	public void setVisible(boolean value) { this.visible = value; }
	private String label = null;
	public String getLabel() { return this.label; }
	public void setLabel(String value) { this.label = value; }
	private String fieldName = null;
	public String getFieldName() { return this.fieldName; }
	public void setFieldName(String value) { this.fieldName = value; }
	private boolean cached = false;
	public boolean getCached() { return this.cached; }
	public void setCached(boolean value) { this.cached = value; }
	private boolean selectable = false;
	public boolean getSelectable() { return this.selectable; }
	public void setSelectable(boolean value) { this.selectable = value; }
	private boolean draggable = false;
	public boolean getDraggable() { return this.draggable; }
	public void setDraggable(boolean value) { this.draggable = value; }
	private boolean resizable = false;
	public boolean getResizable() { return this.resizable; }
	public void setResizable(boolean value) { this.resizable = value; }
	private boolean expanded = false;
	public boolean getExpanded() { return this.expanded; }
	public void setExpanded(boolean value) { this.expanded = value; }
	private String title = null;
	public String getTitle() { return this.title; }
	public void setTitle(String value) { this.title = value; }
	private boolean hidden = false;
	public boolean getHidden() { return this.hidden; }
	public void setHidden(boolean value) { this.hidden = value; }
	private boolean locked = false;
	public boolean getLocked() { return this.locked; }
	public void setLocked(boolean value) { this.locked = value; }
	private boolean marked = false;
	public boolean getMarked() { return this.marked; }
	public void setMarked(boolean value) { this.marked = value; }
	private String tooltip = null;
	public String getTooltip() { return this.tooltip; }
	public void setTooltip(String value) { this.tooltip = value; }
	private String format = null;
	public String getFormat() { return this.format; }
	public void setFormat(String value) { this.format = value; }
	private boolean repeatable = false;
	public boolean getRepeatable() { return this.repeatable; }
	public void setRepeatable(boolean value) { this.repeatable = value; }
	private boolean optional = false;
	public boolean getOptional() { return this.optional; }
	public void setOptional(boolean value) { this.optional = value; }
	private String category = null;
	public String getCategory() { return this.category; }
	public void setCategory(String value) { this.category = value; }
	private boolean persistent = false;
	public boolean getPersistent() { return this.persistent; }
	public void setPersistent(boolean value) { this.persistent = value; }
	private boolean readonly = false;
	public boolean getReadonly() { return this.readonly; }
	public void setReadonly(boolean value) { this.readonly = value; }
	/**
	 * No range check is applied, so any int, including negatives, is accepted and copied
	 * unchanged.
	 */
	private int version = 0;
	public int getVersion() { return this.version; }
	public void setVersion(int value) { this.version = value; }
	/**
	 * Defaults differ from the field initializers only here: after the base constructor runs,
	 * cached and persistent are set to true, so a freshly built instance reports getCached() and
	 * getPersistent() as true and every other flag as false.
	 */
	public ChartSettingsAttribute() {
		super();
		this.setCached(true);
		this.setPersistent(true);
	}
	/**
	 * Makes this instance a copy of source and returns this, so the call can be chained.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		// The cast throws ClassCastException for any other type, before any field of this instance
		// has changed.
		ChartSettingsAttribute src = (ChartSettingsAttribute) source;
		// Base state is copied first, then each field declared in this class; a field added to the
		// class must also be assigned below, or copies will keep its default value.
		super._shallowCopyFrom(src);
		this.enabled = src.enabled;
		this.prefix = src.prefix;
		this.visible = src.visible;
		this.label = src.label;
		this.fieldName = src.fieldName;
		this.cached = src.cached;
		this.selectable = src.selectable;
		this.draggable = src.draggable;
		this.resizable = src.resizable;
		this.expanded = src.expanded;
		this.title = src.title;
		this.hidden = src.hidden;
		this.locked = src.locked;
		this.marked = src.marked;
		this.tooltip = src.tooltip;
		this.format = src.format;
		this.repeatable = src.repeatable;
		this.optional = src.optional;
		this.category = src.category;
		this.persistent = src.persistent;
		this.readonly = src.readonly;
		this.version = src.version;
		return this;
	}
	/**
	 * Returns a new PelvoRix_WebForms_8 on every call, so two results are separate objects.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

}
