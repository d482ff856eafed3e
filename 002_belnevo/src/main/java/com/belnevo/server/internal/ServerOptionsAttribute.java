/*
 * Holds four server option properties (name, visible, cached, enabled) behind plain getters and
 * setters. The constructor turns enabled and visible on, so a new instance reads as enabled and
 * visible, not cached, with a null name; _shallowCopyFrom copies all four fields after the base
 * state.
 */
package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ServerOptionsAttribute extends Attribute {
	private String name = null;
	public String getName() { return this.name; }
	public void setName(String value) { this.name = value; }
	private boolean visible = false;
	public boolean getVisible() { return this.visible; }
	public void setVisible(boolean value) { this.visible = value; }
	private boolean cached = false;
	public boolean getCached() { return this.cached; }
	public void setCached(boolean value) { this.cached = value; }
	private boolean enabled = false;
	public boolean getEnabled() { return this.enabled; }
	public void setEnabled(boolean value) { this.enabled = value; }
	/**
	 * enabled and visible are set through their setters after super(), overriding the false
	 * initializers; cached stays false.
	 */
	public ServerOptionsAttribute() {
		super();
		this.setEnabled(true);
		this.setVisible(true);
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		// A source of another type fails this cast before any field is overwritten.
		ServerOptionsAttribute src = (ServerOptionsAttribute) source;
		super._shallowCopyFrom(src);
		this.name = src.name;
		this.visible = src.visible;
		this.cached = src.cached;
		this.enabled = src.enabled;
		return this;
	}
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

}
