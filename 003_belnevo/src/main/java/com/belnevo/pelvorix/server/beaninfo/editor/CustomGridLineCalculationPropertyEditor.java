/*
 * Configures an enum editor for the three CustomGridLineCalculation constants through parallel
 * tag, constant and source-text arrays filled in the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.CustomGridLineCalculation;

public class CustomGridLineCalculationPropertyEditor extends JavaEnumEditorSupport<CustomGridLineCalculation>
{
  public CustomGridLineCalculationPropertyEditor()
  {
    // Order matters across the three arrays: position 0 is NONE in each. A new constant must go in
    // at the same index in all three.
    this.m_Tags = new String[] { "NONE", "MEAN", "MEDIAN" };	    
    this.m_enumValues = new CustomGridLineCalculation[] { CustomGridLineCalculation.NONE, CustomGridLineCalculation.MEAN, CustomGridLineCalculation.MEDIAN };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.server.CustomGridLineCalculation.NONE", "com.belnevo.pelvorix.server.CustomGridLineCalculation.MEAN", "com.belnevo.pelvorix.server.CustomGridLineCalculation.MEDIAN" };
  }
}
