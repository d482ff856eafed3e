/*
 * Gives the enum editor two filler origins, ORIGIN_AT_MIN with value 0 and CUSTOM_ORIGIN with
 * value 1, each paired with its FillerOrigin constant as initialization code in parallel arrays.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class FillerOriginPropertyEditor extends IntegerEnumEditorSupport
{
    public FillerOriginPropertyEditor()
    {
        m_Tags = new String[] { "ORIGIN_AT_MIN", "CUSTOM_ORIGIN" };
        m_IntValues = new int[] { 0, 1 };
        m_InitCode = new String[] { 
                "com.belnevo.pelvorix.gauge.FillerOrigin.ORIGIN_AT_MIN",  //ORIGIN_AT_MIN
                "com.belnevo.pelvorix.gauge.FillerOrigin.CUSTOM_ORIGIN"   //CUSTOM_ORIGIN
        };
    }
}
