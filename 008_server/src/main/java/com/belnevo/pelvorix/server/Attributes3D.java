package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Holds attributes of the chart where series and axes are shown as flat shapes
 in 3D space.
*/
public final class Attributes3D
{
	/** 
	 Gets or sets a value indicating whether the chart is in the 3D mode.
	*/
	public boolean isEnabled()
	{
		return nativeObject.isEnabled();
	}

	public void setEnabled(boolean value)
	{
		nativeObject.setEnabled(value);
	}

	/** 
	 Returns a default area box thickness of the 3D model.
	*/
	public int getBoxThickness()
	{
		return nativeObject.getBoxThickness();
	}

	public void setBoxThickness(int value)
	{
		nativeObject.setBoxThickness(value);
	}

	/** 
	 Gets or sets the chart depth for the 3D view.
	*/
	public int getDepth()
	{
		return nativeObject.getDepth();
	}

	public void setDepth(int value)
	{
		nativeObject.setDepth(value);
	}

	/** 
	 Gets or sets a value indicating whether bars, columns and areas are drawn
	 one behind another.
	*/
	public boolean isCluster()
	{
		return nativeObject.isCluster();
	}

	public void setCluster(boolean value)
	{
		nativeObject.setCluster(value);
	}

	/** 
	 Gets or sets a value indicating how shadows are created.
	*/
	public Shadow getShadow()
	{
		return Shadow.getEnumValue(nativeObject.getShadow());
	}

	public void setShadow(Shadow value)
	{
		// Null is rejected here, before it can reach the enum conversion.
		if (value == null)
			throw new IllegalArgumentException();
		nativeObject.setShadow(Shadow.getUnderlyingValue(value));
	}

	/** 
	 Gets or sets a value indicating whether the chart is rotated.
	*/
	public boolean isRotated()
	{
		return nativeObject.isRotated();
	}

	public void setRotated(boolean value)
	{
		nativeObject.setRotated(value);
	}

	/** 
	 Gets or sets the rotation angle around the X-axis in 3D mode.
	*/
	public int getAngleX()
	{
		return nativeObject.getAngleX();
	}

	public void setAngleX(int value)
	{
		nativeObject.setAngleX(value);
	}

	/** 
	 Gets or sets the rotation angle around the Y-axis in 3D mode.
	*/
	public int getAngleY()
	{
		return nativeObject.getAngleY();
	}

	public void setAngleY(int value)
	{
		nativeObject.setAngleY(value);
	}

	/** 
	 Gets or sets the perspective angle for rotating 3D charts.
	*/
	public int getPerspective()
	{
		return nativeObject.getPerspective();
	}

	public void setPerspective(int value)
	{
		nativeObject.setPerspective(value);
	}

	/**
	 * Every accessor delegates to this wrapped object; the wrapper keeps no state of its own.
	 */
	protected com.belnevo.pelvorix.server.internal.Attributes3D nativeObject = null;
	public Attributes3D(com.belnevo.pelvorix.server.internal.Attributes3D nativeObject)
	{
		this.nativeObject = nativeObject;
	}

	static
	{
		// Registers the wrapper/native pairing with TypeRegistry when the class is first loaded,
		// before any conversion can go through it.
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Attributes3D.class, com.belnevo.pelvorix.server.internal.Attributes3D.class);
		}

		/**
		 * Null maps to null, and any type other than Attributes3D throws.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			if(apiObject instanceof Attributes3D) 
				return ((Attributes3D)apiObject).nativeObject;
			throw new IllegalArgumentException();
		}

		/**
		 * Builds a new wrapper on every call, so two wrappers of one native object are different
		 * instances. Compare them with equals.
		 */
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			if(netObject instanceof com.belnevo.pelvorix.server.internal.Attributes3D) 
				return new Attributes3D((com.belnevo.pelvorix.server.internal.Attributes3D)netObject);
			throw new IllegalArgumentException();
		}

	}

	@Override
	public String toString()
	{
		return nativeObject.toString();
	}

	@Override
	public boolean equals(Object value)
	{
		// Null or a non-Attributes3D argument is never equal; otherwise the native objects decide.
		Attributes3D a = value instanceof Attributes3D ? (Attributes3D)value : null;
		if (a == null)
			return false;
		return nativeObject.netEquals(a.nativeObject).mValue;
	}

	@Override
	public int hashCode()
	{
		return nativeObject.hashCode();
	}

}
