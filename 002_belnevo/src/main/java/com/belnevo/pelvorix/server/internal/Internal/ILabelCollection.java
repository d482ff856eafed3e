package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The nested LabelMeasureArgs is declared static public, which is what Java already implies for a
 * class inside an interface. It can therefore be built without any collection instance.
 */
public interface ILabelCollection extends com.belnevo.pelvorix.server.internal.LabelList
{
	  // Version 7 names (LabelList) of the same members.
	  default int getLineCount() { return getLabelHeight(); }
	  default boolean isEmpty() { return isLabelVisible(); }
	  default String getLabel(int index) { return getLabelText(index); }
	  default void setLabel(int index, String value) { setLabelText(index, value); }
	  default void clear() { layoutLabels(); }
	  default com.belnevo.sfxnet.internal.TextBlock addEntry(com.belnevo.pelvorix.server.internal.LabelList.LabelStyle style)
	  {
		  LabelMeasureArgs args = new LabelMeasureArgs((IGraphicsEx)style.format, style.font, style.wrapText, style.clipText);
		  Size size = measureLabels(args);
		  style.clipText = args.clipText;
		  return new com.belnevo.sfxnet.internal.TextBlock(size.getWidth(), size.getHeight());
	  }
	  /* Interface hooks */											
	    public static class AsObject /* ILabelCollection.AsObject */
	    {
		    /**
		     * Each call builds a new PelvoRix_WebForms_8.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  ILabelCollection.AsObject */

		  /* Interface properties */

		  /* ILabelCollection.Count */
		  /**
		   * Returns the Label count.
		   * @return The count of Label items.
		  */
		  int getCount ();

		  /* ILabelCollection.LabelHeight */
		  /**
		   * Returns the height of the labels.
		   * @return The height of the labels.
		  */
	  int getLabelHeight ();

	  /* ILabelCollection.LabelVisible */
	  /**
	   * Checks whether the labels are visible or not.
	   * @return True or False.
	  */
	   boolean isLabelVisible();

	  /* ILabelCollection.LabelText */
	  /**
	   * Gets the label text.
	   * @param index The index of the label.
	   * @return The text of the label.
	  */
	   String getLabelText(/* in */ int index);

	  /**
	   * Sets the text of a label.
	   * @param index The index of the label.
	   * @param value The new text of the label.
	  */
	   void setLabelText (/* in */ int index, /* in */ String value);

	  
	  /* Interface methods */

	  /* ILabelCollection.LayoutLabels */
	  /**
	   * Lays out the labels.
	  */
	   void layoutLabels ();

	  /* ILabelCollection.MeasureLabels */
	  /**
	   * Measures the labels.
	   * @param measureArgs A LabelMeasureArgs object that determines how to perform the measurement.
	   * @return The Size of the labels.
	  */
	   Size measureLabels (/* in */ LabelMeasureArgs measureArgs);

	  /* Interface additional classes */

	  /**
	   * Specifies the arguments required to perform label measurement.
	  */
	  static public class LabelMeasureArgs 
	  {
		/**
		* The IGraphicsEx used for the measurement.
		  */ 
		  public IGraphicsEx graphics = null;
		  /**
		  * The font used to perform text measurement.
		  */
		  public Font 	font = null;

		  
		  /**
		  * Whether the text is wrapped.
		  */
		  public boolean 	wrapText = false;
		  
		  /**
		  * Whether the text is clipped.
		  */
		  public boolean 	clipText = false;
		  /**
		   * Only clipText has a getter. Graphics, font and wrapText are read through their public
		   * fields.
		   */
		  public boolean getClipText () {return this.clipText;}
		  
		  /**
		  * Initializes a new instance of the <b>LabelMeasureArgs</b> class.
		  * @param graphics The IGraphicsEx used for the measurement.
		  * @param font The font used to perform text measurement.
		  * @param wrapText Whether the text is wrapped.
		  * @param clipText Whether the text is clipped.
		  */
		  public LabelMeasureArgs(IGraphicsEx graphics, Font font, boolean wrapText, boolean clipText)
		  {
			// The constructor stores references as given without checks, so a null graphics or
			// font reaches whoever measures with these arguments.
			this.graphics = graphics;
			this.font = font;
			this.wrapText = wrapText;
			// Every field is assigned here, so the declared defaults never survive construction.
			this.clipText = clipText;
		  }
	  }
}
