/*
 * Maps five format tags to the integers 0 to 4 by position, and gives each one an init expression
 * that names a ValueFormatType constant as a literal string, so a renamed constant would need
 * these strings edited by hand.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class ValueFormatTypePropertyEditor extends IntegerEnumEditorSupport {
public ValueFormatTypePropertyEditor() {
super();
m_Tags = new String[] {"NUMERIC","CURRENCY","SCIENTIFIC","PERCENTAGE","CUSTOM"};
m_IntValues = new int[] {0,1,2,3,4};
m_InitCode = new String[] {"com.belnevo.pelvorix.gauge.ValueFormatType.NUMERIC","com.belnevo.pelvorix.gauge.ValueFormatType.CURRENCY","com.belnevo.pelvorix.gauge.ValueFormatType.SCIENTIFIC","com.belnevo.pelvorix.gauge.ValueFormatType.PERCENTAGE","com.belnevo.pelvorix.gauge.ValueFormatType.CUSTOM"};
}
}
