/*
 * Serves the picker resource. writeResource splits a comma-separated parameter string, builds the
 * swatch list with ColorSwatch.createSwatches and passes it to writeResponse. writeResponse either
 * paints the swatches as a PNG or writes an HTML image map with one polygon area per swatch. Both
 * come from the same vertices, so for matching parameters the map areas line up with the image.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IDynamicResourceProvider;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.pa;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.ResourceResponse;

public class ColorPickerResource extends com.belnevo.sfxnet.System.Object
  implements IDynamicResourceProvider
{
  private String paletteName = null;

  public String getPaletteName()
  {
    return this.paletteName;
  }

  public void setPaletteName(String paletteName)
  {
    this.paletteName = paletteName;
  }

  /**
   * Returns attribute text for one map area: an href and a color attribute that holds the hex form
   * of the color.
   */
  public String buildColorLink(Color color)
  {
    String colorHex = ColorPickerControl.toHexString(color.copyColor());

    return com.belnevo.sfxnet.System.String.Format("href=\"javascript:(0);\" color=\"{0}\"", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(colorHex) });
  }

  // Writes either the PNG image of the swatches or the HTML image map that goes with it
  private String writeResponse(ResourceResponse resourceresponse, Size size, List<ColorSwatch> list, boolean imageMap)
  {
    // Image branch: paints onto a bitmap of the given size, saves it as PNG into a memory stream
    // and copies that stream to the response. It returns an empty string, while the map branch
    // returns the markup it wrote.
    if (!imageMap)
    {
      Bitmap bitmap = new Bitmap(size.getWidth(), size.getHeight());
      IGraphicsEx graphics = com.belnevo.server.internal.GraphicsFactory.fromGraphics(Graphics.a(bitmap));

      graphics.setSmoothingMode(2);
      ColorSwatch.drawSwatches(graphics, list);
      resourceresponse.setContentType("image/png");
      MemoryStream memorystream = new MemoryStream();
      bitmap.save(memorystream, ImageFormat.getPng());
      memorystream.seek(0L, 0);
      memorystream.writeTo(resourceresponse.of());
      memorystream.close();
      resourceresponse.end();
      bitmap.release();
      return "";
    }

    pa scriptbuilder = new pa();
    IEnumerator enumerator = IEnumerator.fromEnumerator(list.getEnumerator());

    while (enumerator.MoveNext())
    {
      ColorSwatch colorswatch = (ColorSwatch)enumerator.getGenericCurrent();

      // The title is the color's ToString text, and coords lists each vertex as an x y pair. For
      // example, a 0.85-scale swatch at (37,2) gives 37 5 42 2 48 5 48 11 42 14 37 11.
      scriptbuilder.bG(com.belnevo.sfxnet.System.String.concatAll(new String[] { "<area shape=\"poly\" title=\"", colorswatch.getFillColor().ToString(), "\" ", buildColorLink(colorswatch.getFillColor().copyColor()), " coords=\"" }));
      Point[] vertices = colorswatch.getVertices();

      for (int i = 0; i < vertices.length; i++)
      {
        Point point = vertices[i].clone();

        scriptbuilder.a("{0} {1} ", Int32.box(point.getX()), Int32.box(point.getY()));
      }

      scriptbuilder.bG("\" />");
      scriptbuilder.lT();
    }

    short[] encoded = TextEncoding.utf8().getBytes(scriptbuilder.ToString());

    resourceresponse.of().write(encoded, 0, encoded.length);
    resourceresponse.setContentType("text/html");
    resourceresponse.end();
    return scriptbuilder.ToString();
  }

  public void writeResource(ResourceRequest resourcerequest, String name, String parameters)
  {
    // Fields: base color, "P" for the full picker, "M" for the image map, palette name, current color
    String[] fields = com.belnevo.sfxnet.System.String.a(parameters, new String[] { "," }, 1);
    // Five fields are read by index, so a parameter string with fewer parts fails here. For
    // example, the button's map request has P as its second field and M as its third, which gives
    // fullPicker and imageMap both true.
    Size size = Size.Empty.clone();
    String baseColor = fields[0];
    // Any second field other than "P" gives the compact strip, and any third field other than "M"
    // gives the PNG.
    boolean fullPicker = com.belnevo.sfxnet.System.String.Equals(fields[1], "P");
    boolean imageMap = com.belnevo.sfxnet.System.String.Equals(fields[2], "M");
    String palette = fields[3];
    String currentColor = fields[4];

    // A width of 144 fits the widest content: the black strip swatch starts at x 113 and spans
    // (int)(14*1.7)=23, ending at 136. A height of 177 fits the full layout, whose strip starts at
    // y 148 and whose large swatches end at 149+25=174. A height of 28 fits the strip alone, which
    // ends at 1+25=26.
    size.setSize(144, fullPicker ? 177 : 28);
    // The current color arrives as hex and is parsed back into a Color. In the full picker it
    // becomes the large swatch at (18,123).
    List list = ColorSwatch.createSwatches(fullPicker, palette, ColorPickerControl.parseHexColor(currentColor).copyColor());

    writeResponse(resourcerequest.getResponse(), size.clone(), list, imageMap);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((ColorPickerResource)obj);
    this.paletteName = ((ColorPickerResource)obj).paletteName;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
