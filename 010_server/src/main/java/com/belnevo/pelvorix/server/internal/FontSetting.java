package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.statistical.internal.PropertyBagStore;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.String;

/**
 * A font setting of the statistical extension's elements: its own font or, by default, the host's.
 * It keeps its state in the core's FontState, which owns (and disposes) the font it holds.
 */
public final class FontSetting extends com.belnevo.sfxnet.System.Object
{
	private final FontState state = new FontState();

	/** Back to following the host's font. */
	public void setDefault() { state.initialize(); }

	public Font resolve(Drawable host) { return state.resolveFont(host); }

	public void setValue(Font value) { state.setFont(value); }

	public Boolean isDefault() { return new Boolean(state.isFontUnset()); }

	public void exchange(String name, PropertyStore store) { state.applyFont(name.mValue, ((PropertyBagStore) store).getBag()); }

	public void dispose() { state.dispose(); }

	public FontSetting copyFrom(FontSetting source) { state.copyFrom(source.state); return this; }
}
