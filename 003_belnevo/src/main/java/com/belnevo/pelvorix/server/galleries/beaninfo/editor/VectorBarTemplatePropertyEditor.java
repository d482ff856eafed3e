/*
 * Gives the enum editor the eight VectorBarTemplate constants. The constructor fills three
 * parallel arrays that describe each constant: a display tag, the constant itself, and source text
 * naming it.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.VectorBarTemplate;

public class VectorBarTemplatePropertyEditor extends JavaEnumEditorSupport<VectorBarTemplate> {

  public VectorBarTemplatePropertyEditor() {
    // Entry i here, in m_enumValues and in m_InitCode all describe one constant. Index 2, for
    // example, is the tag BAR_GLASS, the constant VectorBarTemplate.BAR_GLASS and its fully
    // qualified name.
    m_Tags = new String[] {
      "NONE", 
      "BAR_DEFAULT", 
      "BAR_GLASS", 
      "BAR_SPOTLIGHT", 
      "BAR_LIGHTS", 
      "BAR_BASIC", 
      "GANTT_DEFAULT", 
      "GANTT_BASIC" 
    };
    m_enumValues = new VectorBarTemplate[] {
      VectorBarTemplate.NONE, 
      VectorBarTemplate.BAR_DEFAULT, 
      VectorBarTemplate.BAR_GLASS, 
      VectorBarTemplate.BAR_SPOTLIGHT, 
      VectorBarTemplate.BAR_LIGHTS, 
      VectorBarTemplate.BAR_BASIC, 
      VectorBarTemplate.GANTT_DEFAULT, 
      VectorBarTemplate.GANTT_BASIC
    };
    // A new constant must go at the same position in all three arrays, so that their lengths and
    // their order stay equal.
    m_InitCode = new String[] {
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.NONE", 
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.BAR_DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.BAR_GLASS", 
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.BAR_SPOTLIGHT", 
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.BAR_LIGHTS", 
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.BAR_BASIC", 
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.GANTT_DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorBarTemplate.GANTT_BASIC" 
    };
  }
}
