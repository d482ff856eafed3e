/*
 * Declares the text handling an item needs: an auto-size switch, three ways of formatting text
 * (with a second string, with an inline-only flag, or with a ChartElement3), escaping, and
 * measuring a width as an Int32. AsObject reports PelvoRix_WebForms_Base as the owning assembly,
 * not PelvoRix_WebForms.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public interface ItemFormatter {

	Boolean isAutoSize();

	void setAutoSize(Boolean rValue);

	String formatText(String rText, String rValue);

	String formatTextFlagged(String rw, Boolean inlineOnly);

	String formatTextWith(String rValue, ChartElement3 pValue);

	String escapeText(String output);

	Int32 getTextWidth(Object f);

	@SuppressWarnings({ "FieldCanBeLocal", "UnusedDeclaration" })
	static class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}
	}
}
