/*
 * Supplies a fixed choice list of 23 digital character styles. Each style is given as a tag, the
 * object returned by the matching static getter on DigitalCharacterStyle, and the text of the Java
 * call that returns it.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.DigitalCharacterStyle;

public class DigitalCharacterStylePropertyEditor extends ObjectEnumEditorSupport
{
	public DigitalCharacterStylePropertyEditor()
	{
		// There are 23 tags: FourteenSegments01 to 08 (8), Led01 to 08 (8) and SevenSegments01 to
		// 07 (7). The same order and count must hold in m_Values and m_InitCode, because index i
		// in each array refers to the same style.
		m_Tags = new String[] { "FourteenSegments01", "FourteenSegments02", "FourteenSegments03", "FourteenSegments04", "FourteenSegments05", "FourteenSegments06", "FourteenSegments07", "FourteenSegments08", "Led01", "Led02", "Led03", "Led04", "Led05", "Led06", "Led07", "Led08", "SevenSegments01", "SevenSegments02", "SevenSegments03", "SevenSegments04", "SevenSegments05", "SevenSegments06", "SevenSegments07" };
		// Each constructor call runs all 23 static getters, so the values are whatever those
		// getters return at the moment the editor is created.
		m_Values = new Object[] { DigitalCharacterStyle.getFourteenSegments01(), DigitalCharacterStyle.getFourteenSegments02(), DigitalCharacterStyle.getFourteenSegments03(), DigitalCharacterStyle.getFourteenSegments04(), DigitalCharacterStyle.getFourteenSegments05(), DigitalCharacterStyle.getFourteenSegments06(), DigitalCharacterStyle.getFourteenSegments07(), DigitalCharacterStyle.getFourteenSegments08(), DigitalCharacterStyle.getLed01(), DigitalCharacterStyle.getLed02(), DigitalCharacterStyle.getLed03(), DigitalCharacterStyle.getLed04(), DigitalCharacterStyle.getLed05(), DigitalCharacterStyle.getLed06(), DigitalCharacterStyle.getLed07(), DigitalCharacterStyle.getLed08(), DigitalCharacterStyle.getSevenSegments01(), DigitalCharacterStyle.getSevenSegments02(), DigitalCharacterStyle.getSevenSegments03(), DigitalCharacterStyle.getSevenSegments04(), DigitalCharacterStyle.getSevenSegments05(), DigitalCharacterStyle.getSevenSegments06(), DigitalCharacterStyle.getSevenSegments07() };
		// Each string is the source text of a call to the same getter that filled m_Values at that
		// index. Renaming a getter means changing both its call in m_Values and its text here.
		m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments01()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments02()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments03()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments04()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments05()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments06()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments07()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getFourteenSegments08()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed01()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed02()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed03()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed04()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed05()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed06()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed07()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getLed08()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getSevenSegments01()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getSevenSegments02()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getSevenSegments03()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getSevenSegments04()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getSevenSegments05()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getSevenSegments06()", "com.belnevo.pelvorix.gauge.DigitalCharacterStyle.getSevenSegments07()" };
	}
}
