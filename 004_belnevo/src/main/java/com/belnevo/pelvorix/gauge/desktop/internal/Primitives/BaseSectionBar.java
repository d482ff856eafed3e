/*
 * Presents a BaseSection as something that can be drawn and coloured, holding no state of its own
 * apart from the section reference. Colour, alpha, base colour, gauge and title are read from the
 * section. setColor writes the colour to it, getKey and setKey map to its tool tip, and refresh
 * invalidates it. Subclasses supply getSectionShape, which BaseSection.rootNode_Update uses to
 * build the bar's shape node.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorSource;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleAppearance;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseSectionBar extends BaseViewable implements ColorSource, CharacterRenderable, Serializable {
	public BaseSectionBar(
			BaseSection section)
	{
		// Every delegating method dereferences this section, so it must not be null.
		this.section = section;
	}

	protected BaseSection section = (BaseSection) null;

	public Color getColor()
	{
		return this.section.getColor();
	}

	public void setColor(
			Color value)
	{
		this.section.setColor(value);
	}

	public Byte getAlpha()
	{
		// Alpha and base colour go through the ColorSource interface, so the section's runtime
		// class must implement it or the cast throws.
		return ((ColorSource) this.section).getAlpha();
	}

	public Color getBaseColor()
	{
		return ((ColorSource) this.section).getBaseColor();
	}

	public String getKey()
	{
		return this.section.getToolTipText();
	}

	public void setKey(
			String value)
	{
		this.section.setToolTip(value);
	}

	public String getTitle()
	{
		return this.section.getDisplayName();
	}

	public abstract ScaleAppearance getSectionShape();

	@Override
	public BaseGauge getGauge()
	{
		return this.section.getGauge();
	}

	public Boolean ShouldSerializeColor()
	{
		// Always true, so the colour always counts as worth serializing.
		return new Boolean(true);
	}

	public void refresh()
	{
		this.section.invalidate();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -1616910889l;

	private void writeObject(ObjectOutputStream s1) throws IOException
	{
		byte version = 1;

		s1.write(version);
		// Only the section reference is written, and readObject restores it only when the version
		// byte is above zero.
		s1.writeObject(this.section);
	}

	private void readObject(ObjectInputStream s1) throws IOException, ClassNotFoundException
	{
		byte version = s1.readByte();
		if (version > 0)
			this.section = (BaseSection) s1.readObject();
	}

}
