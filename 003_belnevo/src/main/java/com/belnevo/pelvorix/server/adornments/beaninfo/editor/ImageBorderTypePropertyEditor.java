/*
 * Supports editing an ImageBorderType property by giving JavaEnumEditorSupport three arrays set in
 * the constructor: tag strings that match the constant names, the 25 constants themselves, and
 * fully qualified source expressions for each. The three arrays line up by index, so the tag,
 * constant and source text at one position all refer to the same border type.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.adornments.ImageBorderType;

public class ImageBorderTypePropertyEditor extends JavaEnumEditorSupport<ImageBorderType> {

  public ImageBorderTypePropertyEditor() {
    // 25 tags in the same order as the constants below; each tag is the exact name of its
    // constant, e.g. index 3 is ARCH_THICK in all three arrays.
    m_Tags = new String[]{"EMBED", "EMBOSS", "ARCH", "ARCH_THICK", "ARCH_STROKE", "ARCH_STROKE_THICK", "SOLID", "SOLID_RIVET", "SOLID_LINES", "SOLID_LINES_RIVET", "OPEN", "OPEN_RIVET", "OPEN_LINES", "OPEN_LINES_RIVET", "COLONIAL", "SLIDE", "ROUNDED", "ROUNDED_CAPTION", "ROUNDED_SHADOW", "ROUNDED_CAPTION_SHADOW", "AQUA", "BUTTERFLY", "GEL", "MUSEUM", "PULSAR"};

    // Grouped as in the tags: EMBED, EMBOSS and four ARCH forms at 0 to 5, eight SOLID and OPEN
    // variants at 6 to 13, then COLONIAL and SLIDE, four ROUNDED forms at 16 to 19, and five more
    // from AQUA at 20 to PULSAR at 24.
    m_enumValues = new ImageBorderType[]{
       ImageBorderType.EMBED,
       ImageBorderType.EMBOSS,
       ImageBorderType.ARCH,
       ImageBorderType.ARCH_THICK,
       ImageBorderType.ARCH_STROKE,
       ImageBorderType.ARCH_STROKE_THICK,
       ImageBorderType.SOLID,
       ImageBorderType.SOLID_RIVET,
       ImageBorderType.SOLID_LINES,
       ImageBorderType.SOLID_LINES_RIVET,
       ImageBorderType.OPEN,
       ImageBorderType.OPEN_RIVET,
       ImageBorderType.OPEN_LINES,
       ImageBorderType.OPEN_LINES_RIVET,
       ImageBorderType.COLONIAL,
       ImageBorderType.SLIDE,
       ImageBorderType.ROUNDED,
       ImageBorderType.ROUNDED_CAPTION,
       ImageBorderType.ROUNDED_SHADOW,
       ImageBorderType.ROUNDED_CAPTION_SHADOW,
       ImageBorderType.AQUA,
       ImageBorderType.BUTTERFLY,
       ImageBorderType.GEL,
       ImageBorderType.MUSEUM,
       ImageBorderType.PULSAR
    };

    // A new constant must be added to this list, the tags and m_enumValues at the same index, or
    // every entry after it would pair a tag with another constant's source text.
    String initCode[] = {
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.EMBED", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.EMBOSS", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ARCH", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ARCH_THICK", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ARCH_STROKE", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ARCH_STROKE_THICK", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.SOLID", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.SOLID_RIVET", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.SOLID_LINES", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.SOLID_LINES_RIVET", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.OPEN", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.OPEN_RIVET", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.OPEN_LINES", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.OPEN_LINES_RIVET", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.COLONIAL", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.SLIDE", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ROUNDED", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ROUNDED_CAPTION", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ROUNDED_SHADOW", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.ROUNDED_CAPTION_SHADOW", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.AQUA", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.BUTTERFLY", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.GEL", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.MUSEUM", 
      "com.belnevo.pelvorix.server.adornments.ImageBorderType.PULSAR"
    };

    m_InitCode = initCode;
  }
}
