package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.internal.AssemblyProvider;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * The <b>Pane</b> class.
 * 
 * 
 */
public class Pane
{
	
	/**
	 * Initializes the class.
	 */
	static
	{
		Resolver.init();
	}
	
	
	/**
	 * Class for resolving between the API and the internal implementations.
	 */
	public static class Resolver 
	{
		
		/**
		 * Initializes the resolver.
		 */
		public static void init()
		{
			TypeRegistry.register(Pane.class, com.belnevo.pelvorix.server.internal.Pane.class);
		}
		
		
		/**
		 * Resolves the API class to the internal implementation.
		 * 
		 * @param apiObject 
		 *              An instance of API implementation.
		 * 
		 * @return The internal implementation object.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if(apiObject == null)
				return null;
			
			if(apiObject instanceof Pane)
				return ((Pane)apiObject).nativePane;
			else
				throw new IllegalArgumentException();
		}
		
		
		/**
		 * Resolves the internal implementation of the object to the API class.
		 * 
		 * @param obj 
		 *            An instance of internal implementation.
		 * 
		 * @return The API object.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;
			
			// A new wrapper is made on every call, so getters such as getTitle or getAxisY return
			// a distinct object each time. Compare them with equals.
			if(obj instanceof com.belnevo.pelvorix.server.internal.Pane)
				return new Pane((com.belnevo.pelvorix.server.internal.Pane)obj);
			else
				throw new IllegalArgumentException();
		}
	}
	
	

	
		
		/**
		 * Gets or sets the visibility.
		 */
	public boolean isVisible()
	{
			return nativePane.isVisible();
	}

	public void setVisible(boolean value)
	{
			nativePane.setVisible(value);
	}
		
		
		/**
		 * Gets a collection of configured Y axes.
		 */
	public AxisYCollection getAxes()
	{
			return (AxisYCollection) AxisYCollection.Resolver.getAPIObject(nativePane.getAxesY());
	}
		
		/**
		 * Gets a principal Y axis that incorporates values of data series.
		 */
	public AxisY getAxisY()
	{
			return (AxisY) AxisY.Resolver.getAPIObject(nativePane.getAxisY());
	}
		
		
		/**
		 * Gets or sets a proportion of area occupied by the pane inside the chart window.
		 */
	public double getProportion()
	{
			return nativePane.getProportion();
	}

	public void setProportion(double value)
	{
			nativePane.setProportion(value);
	}
		
		
		/**
		 * Gets or sets the separation, in pixels, between this pane and both neigbours (the pane above and the pane below).
		 */
	public int getSeparation()
	{
			return nativePane.getSeparation();
	}

	public void setSeparation(int value)
	{
			nativePane.setSeparation(value);
	}
		
		
		/**
		 * Gets or sets the pane title.
		 */
	public Title getTitle()
	{
			return (Title) Title.Resolver.getAPIObject(nativePane.getTitle());
	}

	public void setTitle(Title value)
	{
			// A null title resolves to null and is passed on to the native pane as null.
			nativePane.setTitle((com.belnevo.pelvorix.server.internal.Title)Title.Resolver.getNETObject(value));
	}
		
		
		/**
		 * Gets or sets an image or color that will be used as the pane background.
		 */
	public IBackgroundAdornment getBackground()
	{
			return (IBackgroundAdornment) IBackgroundAdornment.Resolver.getAPIObject(nativePane.getInsideBackground());
	}

	public void setBackground(IBackgroundAdornment value)
	{
			nativePane.setInsideBackground((AssemblyProvider)IBackgroundAdornment.Resolver.getNETObject(value));
	}
		
		
		/**
		 * Gets or sets the pane background color.
		 */
	public Color getBackColor()
	{
			return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativePane.getBackColor());
	}

	public void setBackColor(Color value)
	{
			nativePane.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
		
		
		/**
		 * Gets the pane boundaries.
		 */
	public Rectangle getBoundingRectangle()
	{
			com.belnevo.sfxnet.System.Drawing.Rectangle bounds = nativePane.getBounds();
			return new Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}
		
		
	
	/**
	 * Every accessor dereferences this field, which the constructors set.
	 */
	protected com.belnevo.pelvorix.server.internal.Pane nativePane = null;
	
	
	/**
	 * Initializes an instance of the <b>Pane</b> class.
	 */
	public Pane()
	{	
		// Creates a fresh native pane that only this wrapper holds.
		this(new com.belnevo.pelvorix.server.internal.Pane());
	}
	
	
	/**
	 * Initializes an instance of the <b>Pane</b> class.
	 * 
	 * @param order
	 *              The order of the object.
	 */
	public Pane(int order)
	{
		// The order is passed to the native pane unchanged.
		this(new com.belnevo.pelvorix.server.internal.Pane(order));
	}
	
	
	/**
	 * Wraps the given native pane by reference. Changes made through this wrapper are seen by
	 * every other holder of that native pane.
	 */
	public Pane(com.belnevo.pelvorix.server.internal.Pane nativePane)
	{	
		this.nativePane = nativePane;
	}
	
	/**
	 * Override the ToString method.
	 * 
	 * @return The <b>String</b> representation of the object.
	 */
	public String toString()
	{
		return nativePane.getDisplayName();
	}

	/**
	 * Override the Equals method.
	 * 
	 * @param obj
	 *            The object to compare with.
	 * 
	 * @return A <b>boolean</b> value that indicates whether the specified object 
	 *         is equal to this one.
	 */
	public boolean equals(Object obj)
	{
		// Null or a non-Pane gives false. Otherwise the result comes from the native isEqualTo,
		// not from wrapper identity.
		Pane compType = (obj instanceof Pane) ? (Pane)obj : (Pane)null;
		
		if(compType == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toBoolean(nativePane.isEqualTo(compType.nativePane));					
	}	
}
