/*
 * Produces Java source text that recreates the Link value edited in a property sheet.
 */
package com.belnevo.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Link;

public class LinkPropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return createInitializationString((Link) getValue());
	}

	public static final String createInitializationString(Link link) {
		// An absent value becomes the literal null, keeping the generated assignment compilable.
		if (link == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append("new com.belnevo.pelvorix.server.Link(");
		builder.append(")");
		return(builder.toString());
	}
}
