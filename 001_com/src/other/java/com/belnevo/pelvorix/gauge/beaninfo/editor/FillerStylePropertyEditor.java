/*
 * Offers twenty-two filler styles, twelve Filler and ten Repeater entries, as the choices of an
 * object enum editor. Unlike the integer editors beside it, each choice is a FillerStyle object
 * returned by a static getter. Its initialization code is a call to that same getter rather than a
 * constant. The tag, value and init code arrays are parallel, so any change to one must be made at
 * the same index in the other two.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.FillerStyle;

public class FillerStylePropertyEditor extends ObjectEnumEditorSupport
{
    public FillerStylePropertyEditor()
    {
        // Tags index the choices. For example, index 12 is Repeater01, whose value is
        // FillerStyle.getRepeater01() and whose init code is that same call written with its
        // package.
        m_Tags = new String[] { "Filler01", "Filler02", "Filler03", "Filler04", "Filler05", "Filler06", "Filler07", "Filler08", "Filler09", "Filler10", "Filler11", "Filler12", "Repeater01", "Repeater02", "Repeater03", "Repeater04", "Repeater05", "Repeater06", "Repeater07", "Repeater08", "Repeater09", "Repeater10" };
        // The getters run each time an editor is constructed. Their order must follow the tag
        // order exactly: Filler01 to Filler12, then Repeater01 to Repeater10.
        m_Values = new Object[] { FillerStyle.getFiller01(), FillerStyle.getFiller02(), FillerStyle.getFiller03(), FillerStyle.getFiller04(), FillerStyle.getFiller05(), FillerStyle.getFiller06(), FillerStyle.getFiller07(), FillerStyle.getFiller08(), FillerStyle.getFiller09(), FillerStyle.getFiller10(), FillerStyle.getFiller11(), FillerStyle.getFiller12(), FillerStyle.getRepeater01(), FillerStyle.getRepeater02(), FillerStyle.getRepeater03(), FillerStyle.getRepeater04(), FillerStyle.getRepeater05(), FillerStyle.getRepeater06(), FillerStyle.getRepeater07(), FillerStyle.getRepeater08(), FillerStyle.getRepeater09(), FillerStyle.getRepeater10() };
        // Generated code calls the getter again rather than rebuilding the object, so it relies on
        // FillerStyle keeping these static methods.
        m_InitCode = new String[] { 
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller01()",   //Filler01
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller02()",   //Filler02
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller03()",   //Filler03
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller04()",   //Filler04
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller05()",   //Filler05
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller06()",   //Filler06
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller07()",   //Filler07
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller08()",   //Filler08
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller09()",   //Filler09
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller10()",   //Filler10
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller11()",   //Filler11
                "com.belnevo.pelvorix.gauge.FillerStyle.getFiller12()",   //Filler12
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater01()", //Repeater01
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater02()", //Repeater02
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater03()", //Repeater03
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater04()", //Repeater04
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater05()", //Repeater05
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater06()", //Repeater06
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater07()", //Repeater07
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater08()", //Repeater08
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater09()", //Repeater09
                "com.belnevo.pelvorix.gauge.FillerStyle.getRepeater10()"  //Repeater10
        };
    }
}
