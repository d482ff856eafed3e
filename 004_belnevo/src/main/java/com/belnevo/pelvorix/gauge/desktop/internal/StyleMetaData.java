package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.StyleTargetTypes;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.CopyableObject;
import com.belnevo.sfxnet.internal.Disposable;

/**
 * What the resource library knows of one style of a gauge part: the name of the resources it is
 * drawn from and the settings that go with it, for the gauges it is meant for (NotSpecified: any).
 * The library caches one per style and target; copies are made field by field.
 */
public abstract class StyleMetaData extends CopyableObject implements Disposable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private StyleTargetTypes.Underlying target = StyleTargetTypes.NotSpecified.mUnderlyingValue.copy();

	protected StyleMetaData(String name)
	{
		this.name = name;
	}

	/** The name of the resources the style is drawn from. */
	public String getName()
	{
		return name;
	}

	/** The key under which the image cache keeps the renderer of the style's image: its name. */
	public String getRendererKey()
	{
		return name;
	}

	/** The style's image, which shapes of the style are built from (loaded by the library once). */
	public VectorialImageState getTemplate()
	{
		return ResourceLibrary.getInstance().resolveVectorialImage(name);
	}

	public StyleTargetTypes.Underlying getTarget()
	{
		return target;
	}

	public void setTarget(StyleTargetTypes.Underlying value)
	{
		target = value.copy();
	}

	/** Sets the defaults of the style's own settings; the base has none. */
	public void initialize()
	{
	}

	/** Names and numbers only: nothing is held that needs releasing. */
	public void dispose()
	{
	}
}
