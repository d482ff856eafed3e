package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * What a hit test found: the element the hit shape was drawn for.
 */
public class Target extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final CharacterRenderable renderable;

	public Target(CharacterRenderable renderable)
	{
		this.renderable = renderable;
	}

	public CharacterRenderable getRenderable()
	{
		return this.renderable;
	}

	/** The element hit; a border zone's is its border. */
	public java.lang.Object getHitObject()
	{
		return this.renderable instanceof BorderZoneShape ? ((BorderZoneShape) this.renderable).getBorder() : this.renderable;
	}
}
