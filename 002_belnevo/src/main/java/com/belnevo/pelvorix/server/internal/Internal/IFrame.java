package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.Padding;
import com.belnevo.pelvorix.server.internal.Title;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.System.Drawing.Image;

/**
 * Every frame is also Disposable. The nested FrameLayoutInfo has one constructor, which overwrites
 * every field default, so its bounds are exactly what the caller passed, null included. Only the
 * two spacing values have getters; graphics, bounds and mode are read through the public fields.
 */
public interface IFrame extends Disposable
{
	  /* Interface hooks */										
	    public static class AsObject /* IFrame.AsObject */
	    {
			public static Assembly GetAssembly()
			{
				// Each call returns a new PelvoRix_WebForms_8 instance, so no identity is shared
				// between callers.
				return new PelvoRix_WebForms_8();
			}
		}; /*  IFrame.AsObject */
	    
	   /* Interface properties */

	 /* IFrame.Ambient */

	 /**
	  * Gets the ambient object of the Frame.
	  * @return An IFrameAmbient object.
	  */
	 public IFrameAmbient getAmbient();

	  /* IFrame.TopAdornment */
	  /**
	   * Specifies the top Adornment for the Frame.
	   * @return An IAdornment object.
	  */
	   public IAdornment getTopAdornment();
	   /**
	    * Pairs with getTopAdornment and accepts any IAdornment. Nothing at this level rejects null
	    * or clears a previous adornment.
	    */
	   public void setTopAdornment(IAdornment value);

	  /* IFrame.DockableBars */
	  /**
	   * Returns the IDockableBar objects associated with the Frame.
	   * @return IEnumerable of IDockableBar objects.
	  */
	   public IEnumerable<IDockableBar> getDockableBars();

	  /* IFrame.BottomAdornment */
	  /**
	   * Specifies the bottom Adornment for the Frame.
	   * @return An IAdornment object.
	  */
	   public IAdornment getBottomAdornment();
	   /**
	    * Pairs with getBottomAdornment and follows the same rules as the top adornment setter.
	    */
	   public void setBottomAdornment(IAdornment value);

	   /** The frame's border adornment: its bottom adornment (version 8's BorderAdornment). */
	   default IAdornment getBorderAdornment() { return getBottomAdornment(); }

	   /* IFrame.LayoutValid */
	  /**
	   * Determines whether the layout is valid.
	   * @return True or False.
	  */
	  public boolean isLayoutValid ();

	   /* IFrame.AutoSize */
	  /**
	   * Specifies whether the Frame is sized to fit its content or not.
	   * @return True or False.
	  */
	  public boolean isAutoSize ();
	  /**
	   * Nothing here ties the setting to layout validity. Whether a change marks the layout
	   * invalid depends on the implementation.
	   */
	  public void setAutoSize(/* in */ boolean value);

	  /* IFrame.FrameBorderWidth */
	   /**
	    * Specifies the border width of the Frame.
	    * @return Int representing the border width.
	   */
	   public int getBorderWidth ();
	   /**
	    * The width is a plain int, and nothing at this level limits it to non-negative values.
	    */
	   public void setBorderWidth(/* in */ int value);

	   /* IFrame.FrameInnerBounds */
	  /**
	   * Returns the inner bounds of the Frame.
	   * @return A Rectangle object containing the inner bounds of the Frame.
	  */
	  public Rectangle getInnerBounds ();

	   /* IFrame.FrameContent */
	  /**
	   * Returns the padding of the Frame content.
	   * @return A Padding object.
	  */
	  Padding getFrameContent ();

	  /* IFrame.Location */
	   /**
	    * Returns the location of the Frame.
	    * @return A Point object.
	   */
	   Point getLocation ();
	   
	  /* IFrame.OuterBounds */
	   /**
	    * Returns the outer bounds of the Frame.
	    * @return A Rectangle object with the outer bounds of the Frame.
	   */
	   public Rectangle getOuterBounds ();
	   /**
	    * This is the setter for the outer bounds despite its shorter name. Inner bounds have no
	    * setter here and can only be read.
	    */
	   public void setBounds(/* in */Rectangle bounds);
	   
	   /* IFrame.Title */
	   /**
	    * Specifies the Title of the Frame.
	    * @return A Title object.
	   */
	   Title getTitle ();
	   /**
	    * Paired with getTitle.
	    */
	   void setTitle(/* in */ Title value);

	  /* Interface methods */

	  /* IFrame.ApplyLayout */
	  /**
	   * Applies the layout of the Frame.
	   * @param layoutInfo A FrameLayoutInfo object with the graphics, bounds, draw mode and spacing.
	  */
	  public void applyLayout (/* in */ FrameLayoutInfo layoutInfo);

	  /* IFrame.PaintFrame */
	  /**
	   * Paints the Frame.
	   * @param graphics The drawing surface.
	   * @param layoutBounds The bounds of the Frame.
	   * @param drawMode The draw mode.
	  */
	   void paintFrame (/* in */ IGraphicsEx graphics, /* in */ Rectangle layoutBounds, /* in */ int drawMode);

	   /* IFrame.DrawFrameBorder */
	   /**
	    * Draws the border of the Frame.
	    * @param graphics The drawing surface.
	    * @param drawMode The draw mode.
	   */
	   void drawFrameBorder (/* in */ IGraphicsEx graphics, /* in */ int drawMode);

	   /* IFrame.CreateAdornment */
	   /**
	    * Creates an Adornment object for the Frame.
	    * @param state An <b>AdornmentState</b> object that describes the adornment.
	    * @return An IAdornment object.
	   */
	   IAdornment createAdornment (/* in */ AdornmentState state);

	   /* IFrame.MeasureFrame */
	  /**
	   * Measures the Frame content and Adornments.
	   * @param graphics The IGraphicsEx used to perform the measurement.
	   * @param layoutBounds The layout bounds.
	   * @param drawMode The draw mode.
	   * @param virtualClip The virtual bounds.
	   * @return The measured value.
	  */
	   int measureFrame (/* in */ IGraphicsEx graphics, /* in */ Rectangle layoutBounds, /* in */ int drawMode, /* in */ Rectangle virtualClip);

	   /* IFrame.RenderBitmap */
	  /**
	   * Creates a bitmap image of the Frame.
	   * @param size The size of the image.
	   * @param scale The scale.
	   * @return A Bitmap of the Frame.
	  */
	   Bitmap renderBitmap (/* in */ Size size, /* in */ int scale);
		 
	  /* IFrame.DrawFrame */
	  /**
	   * Draws the Frame.
	   * @param graphics The IGraphicsEx used to draw the Frame.
	   * @param layoutBounds The layout bounds.
	   * @param drawMode The draw mode.
	   * @param index The index.
	  */
	  void drawFrame (/* in */ IGraphicsEx graphics, /* in */ Rectangle layoutBounds, /* in */ int drawMode, /* in */ int index);

	   /* IFrame.LayoutFrame */
	   /**
	    * Lays out the elements of this Frame.
	    * @param passContext The image (a metafile in .NET) the frame is drawn into.
	    * @param desiredSize The desired size.
	   */
	   void layoutFrame (/* in */ Image passContext, /* in */ Size desiredSize);

	   /* IFrame.DrawFrameShadow */
	   /**
	    * Draws the shadow of the Frame.
	    * @param graphics The drawing surface.
	    * @param drawMode The draw mode.
	   */
   void drawFrameShadow (/* in */ IGraphicsEx graphics, /* in */ int drawMode);
   
   /* IFrame.AddDockableBar */
   /**
    * Adds a DockableBar to the Frame.
    * @param dockableBar An IDockableBar object.
   */
   void addDockableBar (/* in */ IDockableBar dockableBar);

   /* IFrame.SetDirtyFlag */
   /**
    * Sets the Frame dirty state.
    * @param force The new dirty state.
   */
   void setDirtyFlag (/* in */ boolean force);

   /* IFrame.setVisible */

   /**
    * Sets the visibility of a DockableBar of the Frame.
    * @param dockableBar The IDockableBar object to show or hide.
    * @param value True to show the DockableBar; False to hide it.
    */
   void setDockableVisible (/* in */ IDockableBar dockableBar, /* in */ boolean value);

   /* IFrame.SetFrameValue */
   /**
    * Sets a value of the Frame.
    * @param elementId An int identifying the element.
    * @param value The value to apply.
   */
   void setFrameValue (/* in */ int elementId, /* in */ com.belnevo.sfxnet.System.Object value);

  /*********************************************************************************************/
  /* Additional classes */
	  
	  /**
	   * Specifies the layout and draw information for the Frame.
	   */
	  public static class FrameLayoutInfo 
	  {
		  /** 
		  *  The IGraphicsEx used to perform the layout.
		  */
		  public IGraphicsEx graphics = null;
		  /** 
		  *  The layout bounds.
		  */
		  public Rectangle   bounds = new Rectangle();
		  /** 
		  *  The draw mode.
		  */
		  public int     mode = 0;
		  /** 
		  *  The horizontal spacing.
		  */
		  public int     spacingX = 0;
		  /** 
		  *  The vertical spacing.
		  */
		  public int     spacingY = 0;
		  
		 /**
		 * Initializes a new instance of the <b>FrameLayoutInfo</b> class.
		 * @param graphics The IGraphicsEx used to perform the layout.
		 * @param bounds The layout bounds.
		 * @param mode The draw mode.
		 * @param spacingX The horizontal spacing.
		 * @param spacingY The vertical spacing.
		 */
		  public FrameLayoutInfo(IGraphicsEx graphics, Rectangle bounds, int mode, int spacingX, int spacingY) { this.graphics = graphics; this.bounds = bounds; this.mode = mode; this.spacingX = spacingX; this.spacingY = spacingY; }

		/* FrameLayoutInfo.SpacingX */
		/** 
		 * Gets the horizontal spacing.
		* @return The spacing.
	  */
		public int getSpacingX (){ return this.spacingX; }

		  /* FrameLayoutInfo.SpacingY */
		  /** 
		 * Gets the vertical spacing.
		* @return The spacing.
	  */
		public int getSpacingY (){ return this.spacingY; }
	 }
	}
