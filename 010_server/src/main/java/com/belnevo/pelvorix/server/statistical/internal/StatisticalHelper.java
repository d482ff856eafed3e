package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Statistical.Statistics;
import com.belnevo.pelvorix.server.internal.LabelList;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;

/**
     * Helper for JVM for dealing with value types
     */
public class StatisticalHelper  extends com.belnevo.sfxnet.System.Object
{

/**
 * Swaps two integers.
 * @param par The Int32 Pair structure.
 */
public static void swap(Int32Pair par)
{
  // The swap assigns values into the existing Int32 objects, so anyone holding them sees the
  // change. The temp must be its own object, or it would alias par.first and both slots would end
  // up equal.
  Int32 temp = new Int32(0);
  temp.assign(par.first);
  par.first.assign(par.second);
  par.second.assign(temp);
}
/**
 * Dispose font.
 * @param holder The holder.
 */
public static void disposeFont(FontHolder holder)
{

	// A null font is skipped, and the field is cleared after disposal, so a second call does
	// nothing.
	if((Font.notEqual(holder.font,(Font)null)). mValue)
	{


	  holder.font.dispose();
	  holder.font = (Font)null;

	}
	  
}
/**
 * Gets the font.
 * @param font The font.
 */
public static Font asFont(Font font)
{


	return font; 



}
/**
 * Create a style.
 * @param color the color.
 * @param width the width.
 * @return the style created.
 */
public static Pen createStyle(Color color, Single width)
{


	return new Pen(color, width);

}

/**
 * Gets the strings.
 * @param owner The owner.
 * @return the strings .
 */
public static com.belnevo.sfxnet.System.String[] getStrings(LabelList owner)
{


					
	Int32 count = new Int32(owner.getCount());
	
	// Returns null, not an empty array, when the collection has no items.
	if ((Int32.greaterThan(count,new Int32(0))). mValue)
	{
		
	com.belnevo.sfxnet.System.String [] copy = new com.belnevo.sfxnet.System.String[count.mValue];
		
	for (Int32 i  = new Int32(0); (Int32.lessThan(i,count)). mValue; Int32.increment(i))
	{
		
		copy[i.mValue] = com.belnevo.sfxnet.System.String.fromJava(owner.getLabel(i.mValue));
		
	}

	return copy;
	
	}

	return (com.belnevo.sfxnet.System.String[])null;


}

/**
 * Sets the strings.
 * @param owner the owner.
 * @param value the value.
 */
public static void setStrings(LabelList owner, com.belnevo.sfxnet.System.String[] value)
{


	// The collection is cleared first, so a null array leaves it empty rather than unchanged.
	owner.clear();
	
	if ((Array.notEqual(value,(com.belnevo.sfxnet.System.String[])null)). mValue)
	{


		Int32 count = new Int32(value.length).copy();
		
	for (Int32 i  = new Int32(0); (Int32.lessThan(i,count)). mValue; Int32.increment(i))
	{
		
		owner.setLabel(i.mValue, com.belnevo.sfxnet.System.String.toJava(value[i.mValue]));
		
	}

	


	}
	



}

/**
 * The points as the canvas takes them (its polygons are drawn from System.Drawing points).
 */
public static com.belnevo.sfxnet.System.Drawing.Point[] toDrawingPoints(com.belnevo.sfxnet.internal.Point[] points)
{
	com.belnevo.sfxnet.System.Drawing.Point[] result = new com.belnevo.sfxnet.System.Drawing.Point[points.length];
	for (int i = 0; i < points.length; i++)
		result[i] = new com.belnevo.sfxnet.System.Drawing.Point(points[i].getX().mValue, points[i].getY().mValue);
	return result;
}

/**
 * Lets the user pick a font through the core's font command, starting from font.
 */
public static com.belnevo.sfxnet.System.Drawing.Font editFont(com.belnevo.sfxnet.System.Drawing.Font font)
{
	// The core's font command: the chooser returns the font to use.
	return com.belnevo.pelvorix.server.internal.ChartRenderHelper.getFont(new com.belnevo.pelvorix.server.internal.ChartRenderHelper.FontHolder(font, false));
}

/**
 * Loads a bitmap from the resource by a string name
 * @param name the name.
 * @return the bitmap .
 */
public static Bitmap loadBitmap(com.belnevo.sfxnet.System.String name)
{




	// The resource name is "res." + name + ".png", resolved against the Statistics type. For
	// example, "grid" loads "res.grid.png", while the bitmap keeps the short name "grid".
	Bitmap bitmap = new Bitmap(Type.fromClass(Statistics.class),com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("res."),name,new com.belnevo.sfxnet.System.String(".png")));
	bitmap.setTag(name);
	return bitmap;
	

}

/**
 * Gets the assembly.
 * @return the assembly the assembly.
 */
public static Assembly GetAssembly()
{
  return (Assembly)new PelvoRix_WebForms_Statistical();
}




/**
 * The constructor stores the given Int32 objects themselves, replacing the default zeros, so swap
 * changes the caller's values.
 */
public static class  Int32Pair 
  {

  public Int32Pair (Int32 first, Int32 second)
    {
        this.first = first;
        this.second = second;
    }
  
    public Int32 first = new Int32(0);
    public Int32 second = new Int32(0);

}

/**
 * The font is stored by reference, while ownsFont is copied into this holder's own Boolean.
 */
static public class FontHolder  
  {
	
  public FontHolder(Font font, com.belnevo.sfxnet.System.Boolean ownsFont)
    {
        this.font = font;
        this.ownsFont.assign(ownsFont);
    }
  
  public Font font = (Font) null;
  public com.belnevo.sfxnet.System.Boolean ownsFont = new com.belnevo.sfxnet.System.Boolean(false);
  
  
}

}
