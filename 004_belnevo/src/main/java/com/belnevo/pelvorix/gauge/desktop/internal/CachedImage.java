package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.sfxnet.internal.Disposable;

/**
 * A vector image of the resource library held by a tree's image cache: resolved by its key on
 * first use, and drawn by the nodes it makes. refresh takes the library's image again when the
 * library has replaced it.
 */
public class CachedImage extends com.belnevo.sfxnet.System.Object implements CustomizableRenderer, Disposable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final ImageDescriptor descriptor;
	private TransformContext renderer;

	public CachedImage(ImageDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public ImageDescriptor getDescriptor()
	{
		return this.descriptor;
	}

	/** The renderer of the library's image under the key; throws when the library has none. */
	public TransformContext getRenderer()
	{
		if (this.renderer == null)
		{
			this.renderer = new TransformContext(ResourceLibrary.getInstance().resolveVectorialImage(this.descriptor.getKey()));
		}
		return this.renderer;
	}

	public MaskedNode createNode(CharacterRenderable element, ColorSource colors)
	{
		return new LineFill(element, colors, this.getRenderer());
	}

	/** Drops the renderer when the library's image under the key is no longer the one drawn. */
	public void refresh()
	{
		if (this.renderer != null)
		{
			VectorialImageState state = ResourceLibrary.getInstance().hasVectorialImage(this.descriptor.getKey()).mValue
					? ResourceLibrary.getInstance().resolveVectorialImage(this.descriptor.getKey()) : null;
			if (state != this.renderer.getState())
			{
				this.dispose();
			}
		}
	}

	public void dispose()
	{
		if (this.renderer != null)
		{
			this.renderer.dispose();
			this.renderer = null;
		}
	}
}
