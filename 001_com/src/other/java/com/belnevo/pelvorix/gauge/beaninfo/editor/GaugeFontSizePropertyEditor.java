/*
 * Lists the six font size tags, SMALLEST to FIXED, with the ints 1 to 6 and their GaugeFontSize
 * constants. GaugeFontPropertyEditor's size combo shows these tags and uses an instance of this
 * editor to convert between the selected tag and its int.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class GaugeFontSizePropertyEditor extends IntegerEnumEditorSupport
{
    public GaugeFontSizePropertyEditor()
    {
        m_Tags = new String[] { "SMALLEST", "SMALLER", "MEDIUM", "LARGER", "LARGEST", "FIXED" };
        m_IntValues = new int[] { 1, 2, 3, 4, 5, 6 };
        m_InitCode = new String[] { 
                "com.belnevo.pelvorix.gauge.GaugeFontSize.SMALLEST",  //SMALLEST
                "com.belnevo.pelvorix.gauge.GaugeFontSize.SMALLER",   //SMALLER
                "com.belnevo.pelvorix.gauge.GaugeFontSize.MEDIUM",    //MEDIUM
                "com.belnevo.pelvorix.gauge.GaugeFontSize.LARGER",    //LARGER
                "com.belnevo.pelvorix.gauge.GaugeFontSize.LARGEST",   //LARGEST
                "com.belnevo.pelvorix.gauge.GaugeFontSize.FIXED"  //FIXED
        };
    }
}
