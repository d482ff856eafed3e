package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.statistical.internal.PropertyBagStore;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.String;

/**
 * A colour setting of the statistical extension's elements: either an explicit colour or, by
 * default, the host's colour for an element index. It keeps its state in the core's ColorSlot.
 */
public final class ColorSetting extends com.belnevo.sfxnet.System.Object
{
	private final ColorSlot slot = new ColorSlot();

	public void setDefault(int elementIndex) { slot.initialize(elementIndex); }

	public void setDefaultElement(ElementColor.Underlying element) { setDefault(element.mValue); }

	/** The explicit colour, or the host's colour for the element index (Empty without a host). */
	public Color resolve(Drawable host) { return slot.resolveColor(host); }

	public Color getColor(Drawable host) { return resolve(host); }

	public void setValue(Color value) { slot.setColor(value); }

	public void setColor(Color value) { setValue(value); }

	public Boolean isDefault() { return new Boolean(slot.isDefault()); }

	/** Reads or writes the explicit colour under name (Empty when it follows the element colour). */
	public void exchange(String name, PropertyStore store) { slot.applyChange(name.mValue, ((PropertyBagStore) store).getBag()); }

	public void sync(String name, PropertyStore store) { exchange(name, store); }

	public ColorSetting copyFrom(ColorSetting source) { slot.copyFrom(source.slot); return this; }

	public ColorSetting assignFrom(ColorSetting source) { return copyFrom(source); }
}
