/*
 * Writes a PNG image of a series color entry to the HTTP response, with its settings read from the
 * parts of typeName taken at commas. A two-color entry, border then fill, yields a hatch bitmap. A
 * five-part entry also carries a border effect, a marker-style flag and a marker-icon flag, and
 * yields a marker bitmap. The image is saved into a memory stream, released, copied to the
 * response output, and then the response is ended.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.SeriesColorAndStyleForm;
import com.belnevo.server.internal.Internal.IDynamicResourceProvider;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ResourceRequest;

public class SeriesColorImageProvider
  extends com.belnevo.sfxnet.System.Object
  implements IDynamicResourceProvider
{
  public void writeResource(ResourceRequest request, String id, String typeName)
  {
    String[] parts = com.belnevo.sfxnet.System.String.c(typeName, new char[] { ',' });
    int index = 0;
    
    // parts[0] is always the border color. index then moves forward, so the fill color is parts[2]
    // when there are five parts and parts[1] otherwise.
    Color borderColor = ColorPickerControl.parseHexColor(parts[(index++)]).copyColor();
    
    int borderEffect = 0;
    boolean markerStyle = false;
    String marker = null;
    // Five parts carry border effect and marker settings as well.
    if (parts.length == 5)
    {
      // Five-part layout: border color, border effect name, fill color, marker-style flag,
      // marker-icon flag. parts[3] and parts[4] are read by fixed position rather than through
      // index.
      if (com.belnevo.sfxnet.System.Boolean.parseText(parts[4])) {
        marker = Chart.getVectorTemplate("MarkerIcon");
      }
      // The effect name is parsed as a member of BorderEffect.Underlying and then turned into its
      // int value.
      borderEffect = BorderEffect.Underlying.getValueOfObject((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(BorderEffect.Underlying.class), parts[(index++)]));
      markerStyle = com.belnevo.sfxnet.System.Boolean.parseText(parts[3]);
    }
    Color fillColor = ColorPickerControl.parseHexColor(parts[(index++)]).copyColor();
    
    Bitmap image = null;
    if (parts.length == 5) {
      // With markerStyle set, the embedded DataFieldType.png bitmap is passed in as well;
      // otherwise null is passed.
      image = SeriesColorAndStyleForm.createMarkerBitmap(borderColor.copyColor(), borderEffect, fillColor.copyColor(), 

        SeriesColorAndStyleForm.getMarkerIndices(markerStyle, !com.belnevo.sfxnet.System.String.isNullOrEmpty(marker)), markerStyle ? new Bitmap(Assembly.getExecutingAssembly().getManifestResourceStream("PelvoRix.WebForms.Internal.UI.DataFieldType.png")) : null, marker);
    }
    else
    {
      image = SeriesColorAndStyleForm.createHatchBitmap(borderColor.copyColor(), fillColor.copyColor());
    }
    MemoryStream colorStream = new MemoryStream();
    image.save(colorStream, ImageFormat.getPng());
    image.release();
    colorStream.seek(0L, 0);
    colorStream.writeTo(request.getResponse().getOutputStream());
    colorStream.close();
    request.getResponse().end();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
