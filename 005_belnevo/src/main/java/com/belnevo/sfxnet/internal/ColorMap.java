package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * One entry of an image's colour remap table (.NET ColorMap): the colour to replace and the colour
 * it becomes.
 */
public class ColorMap extends com.belnevo.sfxnet.System.Object
{
	private Color oldColor = new Color();
	private Color newColor = new Color();

	public Color getOldColor() { return this.oldColor; }

	public void setOldColor(Color value) { this.oldColor = value; }

	public Color getNewColor() { return this.newColor; }

	public void setNewColor(Color value) { this.newColor = value; }
}
