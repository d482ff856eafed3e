/*
 * Lists thirty-two needle styles as fixed choices for a needle style property: twenty regular
 * needles followed by twelve thick needles. Three parallel arrays hold the display tag, the style
 * object and the expression text that recreates it. Because the arrays are matched by position,
 * index i in each must describe the same style. Adding or reordering a style means changing all
 * three arrays at the same position. Otherwise a tag would show one needle while the expression
 * rebuilt another.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.NeedleStyle;

public class NeedleStylePropertyEditor extends ObjectEnumEditorSupport {

	public NeedleStylePropertyEditor() {
		// Tags 0 to 19 are the regular needles and tags 20 to 31 are the thick ones. For example,
		// ThickNeedle01 sits at index 20.
		m_Tags = new String[]{
				"Needle01",
				"Needle02",
				"Needle03",
				"Needle04",
				"Needle05",
				"Needle06",
				"Needle07",
				"Needle08",
				"Needle09",
				"Needle10",
				"Needle11",
				"Needle12",
				"Needle13",
				"Needle14",
				"Needle15",
				"Needle16",
				"Needle17",
				"Needle18",
				"Needle19",
				"Needle20",
				"ThickNeedle01",
				"ThickNeedle02",
				"ThickNeedle03",
				"ThickNeedle04",
				"ThickNeedle05",
				"ThickNeedle06",
				"ThickNeedle07",
				"ThickNeedle08",
				"ThickNeedle09",
				"ThickNeedle10",
				"ThickNeedle11",
				"ThickNeedle12"
		};

		// Each value is fetched from its NeedleStyle factory method when the editor is
		// constructed, in the same order as the tags. Index 20 holds getThickNeedle01(), matching
		// tag 20.
		m_Values = new Object[]{
				NeedleStyle.getNeedle01(),
				NeedleStyle.getNeedle02(),
				NeedleStyle.getNeedle03(),
				NeedleStyle.getNeedle04(),
				NeedleStyle.getNeedle05(),
				NeedleStyle.getNeedle06(),
				NeedleStyle.getNeedle07(),
				NeedleStyle.getNeedle08(),
				NeedleStyle.getNeedle09(),
				NeedleStyle.getNeedle10(),
				NeedleStyle.getNeedle11(),
				NeedleStyle.getNeedle12(),
				NeedleStyle.getNeedle13(),
				NeedleStyle.getNeedle14(),
				NeedleStyle.getNeedle15(),
				NeedleStyle.getNeedle16(),
				NeedleStyle.getNeedle17(),
				NeedleStyle.getNeedle18(),
				NeedleStyle.getNeedle19(),
				NeedleStyle.getNeedle20(),
				NeedleStyle.getThickNeedle01(),
				NeedleStyle.getThickNeedle02(),
				NeedleStyle.getThickNeedle03(),
				NeedleStyle.getThickNeedle04(),
				NeedleStyle.getThickNeedle05(),
				NeedleStyle.getThickNeedle06(),
				NeedleStyle.getThickNeedle07(),
				NeedleStyle.getThickNeedle08(),
				NeedleStyle.getThickNeedle09(),
				NeedleStyle.getThickNeedle10(),
				NeedleStyle.getThickNeedle11(),
				NeedleStyle.getThickNeedle12()
		};

		// Each expression calls the same factory method as the value at that index and gives the
		// fully qualified class name. The text therefore stands alone wherever it is placed. The
		// array must keep exactly thirty-two entries, in the tag order, to stay aligned.
		m_InitCode = new String[]{
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle01()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle02()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle03()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle04()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle05()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle06()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle07()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle08()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle09()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle10()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle11()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle12()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle13()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle14()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle15()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle16()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle17()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle18()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle19()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getNeedle20()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle01()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle02()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle03()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle04()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle05()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle06()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle07()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle08()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle09()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle10()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle11()",
				"com.belnevo.pelvorix.gauge.NeedleStyle.getThickNeedle12()"
		};
	}

}
