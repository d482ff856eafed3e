/*
 * Offers the five ImageMode constants to a property sheet through JavaEnumEditorSupport, with
 * tags, constants and fully qualified source text set as three index-aligned arrays.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.adornments.ImageMode;

public class ImageModePropertyEditor extends JavaEnumEditorSupport<ImageMode> {

  public ImageModePropertyEditor() {
    m_Tags = new String[]{"STRETCH", "CLIPPED", "TILE", "CENTER", "WATERMARK"};

    m_enumValues = new ImageMode[]{
       ImageMode.STRETCH,
       ImageMode.CLIPPED,
       ImageMode.TILE,
       ImageMode.CENTER,
       ImageMode.WATERMARK
    };

    // Same order as m_Tags, so index 2 gives the tag TILE and the source text for ImageMode.TILE
    // under its full package.
    String initCode[] = {
      "com.belnevo.pelvorix.server.adornments.ImageMode.STRETCH", 
      "com.belnevo.pelvorix.server.adornments.ImageMode.CLIPPED", 
      "com.belnevo.pelvorix.server.adornments.ImageMode.TILE", 
      "com.belnevo.pelvorix.server.adornments.ImageMode.CENTER", 
      "com.belnevo.pelvorix.server.adornments.ImageMode.WATERMARK"
    };

    m_InitCode = initCode;
  }
}
