/*
 * Generates Java source text that recreates a calculated-value link. getJavaInitializationString
 * casts the editor's current value and passes it to the static toInitializationString, which
 * embeds the serialized object inside a reloading call. The static method can also be called on
 * its own.
 */
package com.belnevo.pelvorix.gauge.desktop.calculatedvalues.beaninfo.editor;

import com.belnevo.Serializer;

public class CalculatedValueLinkPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor 
{
    // Static methods
    //============================================================
	/** Generate Java initialization string to the object.
	*/
	public final static String toInitializationString(com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueLink calculatedValue)
	{
		// A null link produces the text null rather than a serializer call.
		if (calculatedValue == null) return "null";

		StringBuilder s = new StringBuilder();

		// The result has the form (Type)com.belnevo.Serializer.loadObject(<saved form>). The
		// cast gives the reloaded object its static type.
		s.append("(com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueLink)");
		s.append("com.belnevo.Serializer.loadObject(");
		// The saved form is inserted verbatim, with nothing escaped here, so the output is
		// well-formed source only if saveObject already returns a proper argument expression.
		s.append(Serializer.saveObject(calculatedValue));
		s.append(")");

		return s.toString();
	}
    //============================================================

    // Constructors
    //============================================================
	public CalculatedValueLinkPropertyEditor()
	{
		super();
	}
    //============================================================

    // Methods
    //============================================================
	public String getJavaInitializationString()
	{
		// If getValue holds a non-link object, this cast throws ClassCastException. A null value
		// passes the cast and ends up as the text null.
		return toInitializationString((com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueLink)(getValue()));
	}
    //============================================================
}
