/*
 * Wraps a java.util.Locale together with a number-format wrapper, a date/time-format wrapper and
 * locale data, and returns them as the runtime's own String and Boolean types. The constructors
 * either parse a name such as "en-US" or "en_US" into a language and a region, or take a Locale
 * directly. Each constructor then builds the three companion objects from that locale. Static
 * accessors return the current and UI cultures from CultureContext, plus a lazily created, shared
 * invariant culture based on English without digit grouping. duplicate deep-copies every field,
 * and custom serialization writes a version byte and the four fields in a fixed order that
 * readObject mirrors.
 */
package com.belnevo.sfxnet.System.Globalization;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CultureContext;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.LocaleData;
import com.belnevo.sfxnet.internal.NumberFormatInfo;
import com.belnevo.sfxnet.internal.ICloneable;

import java.io.Serializable;

/**
 * 	Provides information about a specific culture, including the
	formatting for dates and numbers.
 *
 */

public class CultureInfo extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.FormatProvider, ICloneable, Serializable {
	/**
	 * The locale the three companion fields are built from at construction; the format setters can
	 * later replace those wrappers without touching it.
	 */
	private java.util.Locale locale;
	private NumberFormatInfo numberFormat;
	private DateTimeFormatInfo dateTimeFormat;
	private LocaleData localeData;
	/**
	 * Cache for getInvariantCulture; it stays null until the first call.
	 */
	private static CultureInfo invariantCulture = null;

	private static final long serialVersionUID = -599656137853042419L;

	/**
	 * Leaves every field null; duplicate uses it and then assigns each field itself.
	 */
	private CultureInfo(boolean skipInit) {

	}

	public CultureInfo() {
		this(java.util.Locale.getDefault());
	}

	public CultureInfo(com.belnevo.sfxnet.System.String name) {
		String mValue = name.mValue;

		if (mValue != null) {
			// Only the first separator counts, and '-' is preferred over '_': "en-US" gives
			// language "en" and region "US", while "zh-Hant-TW" passes "Hant-TW" as the country.
			int index = mValue.indexOf('-') != -1 ? mValue.indexOf('-') : mValue.indexOf('_');
			if (index != -1) {
				String language = mValue.substring(0, index);
				String region = mValue.substring(index + 1);
				locale = new java.util.Locale(language, region);
			} else {
				// A name with no separator, such as "de", becomes a locale with an empty country,
				// which makes the culture neutral.
				locale = new java.util.Locale(mValue, "");
			}
		}
		numberFormat = new NumberFormatInfo(java.text.NumberFormat.getInstance(locale));
		dateTimeFormat = new DateTimeFormatInfo(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM, locale));
		localeData = new LocaleData(locale);
	}

	public CultureInfo(String name) {
		this(new com.belnevo.sfxnet.System.String(name));
	}

	public CultureInfo(java.util.Locale locale) {
		// Keeps a clone of the passed locale, whereas the three-argument constructor stores the
		// reference it is given.
		this.locale = (java.util.Locale) locale.clone();
		numberFormat = new NumberFormatInfo(java.text.NumberFormat.getInstance(this.locale));
		dateTimeFormat = new DateTimeFormatInfo(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM, this.locale));
		this.localeData = new LocaleData(this.locale);
	}

	/**
	 * Uses the supplied formats as they are instead of building defaults for the locale;
	 * getInvariantCulture relies on this to install a number format with grouping turned off.
	 */
	public CultureInfo(java.util.Locale locale, java.text.NumberFormat numberFormat, java.text.DateFormat dateFormat) {
		this.locale = locale;
		this.numberFormat = new NumberFormatInfo(numberFormat);
		dateTimeFormat = new DateTimeFormatInfo(dateFormat);
		localeData = new LocaleData(this.locale);
	}

	public static CultureInfo getCurrentCulture() {
		return CultureContext.getContext().getCurrentCulture();
	}

	public static CultureInfo getDefaultCulture() {
		// Builds a new instance on every call, so two calls never return the same reference, and
		// equal on them yields false.
		return new CultureInfo(java.util.Locale.getDefault());
	}

	public DateTimeFormatInfo getDateTimeFormat() {
		return dateTimeFormat;
	}

	public void setDateTimeFormat(DateTimeFormatInfo dtfi) {
		dateTimeFormat = dtfi;
	}

	public com.belnevo.sfxnet.System.String getDisplayName() {
		return new com.belnevo.sfxnet.System.String(locale.getDisplayName());
	}

	/**
	 * Being synchronized, concurrent first calls build only one instance, and every later call
	 * gets that same cached object. Because the instance is shared, calling setNumberFormat or
	 * setDateTimeFormat on it changes what all callers see.
	 */
	public static synchronized CultureInfo getInvariantCulture() {
		if (invariantCulture != null)
			return invariantCulture;
		// English with an empty country, so isNeutralCulture reports true and getName returns
		// "en".
		java.util.Locale defLocale = new java.util.Locale("en", "");
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(defLocale);
		nf.setGroupingUsed(false); // no digit grouping for the invariant culture
		java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
			java.text.DateFormat.MEDIUM, defLocale);

		invariantCulture = new CultureInfo(defLocale, nf, df);

		return invariantCulture;
	}

	public com.belnevo.sfxnet.System.Boolean isNeutralCulture() {
		// Neutral means the locale has no country: "fr" gives true and "fr-FR" gives false.
		if (locale.getCountry().length() != 0)
			return com.belnevo.sfxnet.System.Boolean.FalseValue;
		else
			return com.belnevo.sfxnet.System.Boolean.TrueValue;
	}

	public com.belnevo.sfxnet.System.String getName() {
		// Always joins with '-', whatever separator the name used: a culture built from "en_US"
		// returns "en-US", and one built from "fr" returns "fr".
		return new com.belnevo.sfxnet.System.String(locale.getLanguage() + (locale.getCountry().length() == 0 ? "" : "-" + locale.getCountry()));
	}

	public NumberFormatInfo getNumberFormat() {
		return numberFormat;
	}

	public void setNumberFormat(NumberFormatInfo nfi) {
		numberFormat = nfi;
	}

	public LocaleData getLocaleData() {
		return localeData;
	}

	//-------------------------------------------------------------------------------------------
	//  ICloneable
	//-------------------------------------------------------------------------------------------
	public com.belnevo.sfxnet.System.Object duplicate() {
		// Each field is duplicated rather than shared, so changing the copy's format wrappers
		// leaves the original unaffected.
		CultureInfo ci = new CultureInfo(false);
		ci.locale = (java.util.Locale) locale.clone();
		ci.numberFormat = (NumberFormatInfo) numberFormat.duplicate();
		ci.dateTimeFormat = (DateTimeFormatInfo) dateTimeFormat.duplicate();
		ci.localeData = (LocaleData) localeData.duplicate();

		return ci;
	}

	public java.util.Locale getLocale() {
		return locale;
	}

	//-------------------------------------------------------------------------------------------
	//  IFormatProvider implementation
	//-------------------------------------------------------------------------------------------
	public com.belnevo.sfxnet.System.Object getFormat(Type formatType) {
		// The checks compare exact classes with equals rather than assignability, so a request for
		// a supertype of a stored object's class falls through to null.
		if (formatType.getJavaClass().equals(getClass()))
			return this;

		if (formatType.getJavaClass().equals(numberFormat.getClass()))
			return numberFormat;

		if (formatType.getJavaClass().equals(dateTimeFormat.getClass()))
			return dateTimeFormat;

		return null;
	}

	static public CultureInfo fromLocale(java.util.Locale locale) {
		return new CultureInfo(locale);
	}

	static public java.util.Locale toLocale(CultureInfo culture) {
		return culture.getLocale();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new mscorlib();
	}

	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
		// readObject reads this byte before the four fields, so both methods must keep the same
		// order of writes and reads.
		stream.writeByte(1); // Version

		stream.writeObject(locale);
		stream.writeObject(numberFormat);
		stream.writeObject(dateTimeFormat);
		stream.writeObject(localeData);
	}

	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
		byte version = (byte) stream.readByte();

		locale = (java.util.Locale) stream.readObject();
		numberFormat = (NumberFormatInfo) stream.readObject();
		dateTimeFormat = (DateTimeFormatInfo) stream.readObject();
		localeData = (LocaleData) stream.readObject();
	}

	// ---------------------------------------------------------------- the names the parts call these operations by

	// the invariant culture (technical text: scripts, keys, persisted values)
	public static CultureInfo nQ() { return getInvariantCulture(); }
	public static CultureInfo getDefault() { return getInvariantCulture(); }
	public static CultureInfo invariantCulture() { return getInvariantCulture(); }

	// the current thread's cultures
	public static CultureInfo getCulture() { return getCurrentCulture(); }
	public static CultureInfo getCurrent() { return getCurrentCulture(); }
	public static CultureInfo current() { return getCurrentCulture(); }
	public static CultureInfo defaultCulture() { return getDefaultCulture(); }
	public static CultureInfo getCurrentUICulture() { return CultureContext.getContext().getUICulture(); }
	public static CultureInfo currentUICulture() { return CultureContext.getContext().getUICulture(); }

	// C#'s == and != on cultures (references)
	public static com.belnevo.sfxnet.System.Boolean equal(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 == c2); }
	public static com.belnevo.sfxnet.System.Boolean isEqual(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 == c2); }
	public static com.belnevo.sfxnet.System.Boolean areEqual(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 == c2); }
	public static com.belnevo.sfxnet.System.Boolean culturesEqual(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 == c2); }
	public static com.belnevo.sfxnet.System.Boolean notEqual(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 != c2); }
	public static com.belnevo.sfxnet.System.Boolean isNotEqual(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 != c2); }
	public static com.belnevo.sfxnet.System.Boolean opInequality(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 != c2); }
	public static com.belnevo.sfxnet.System.Boolean culturesNotEqual(CultureInfo c1, CultureInfo c2) { return new com.belnevo.sfxnet.System.Boolean(c1 != c2); }
	public static java.util.Locale toJava(CultureInfo culture) { return toLocale(culture); }
	public static CultureInfo fromJava(java.util.Locale locale) { return fromLocale(locale); }
	public com.belnevo.sfxnet.System.Object Clone() { return duplicate(); }
	/** .NET GetCultures(CultureTypes): 1 neutral cultures (a language only), 2 specific ones (language and country). */
	public static CultureInfo[] getCultures(int types) {
		java.util.List<CultureInfo> result = new java.util.ArrayList<CultureInfo>();
		for (java.util.Locale l : java.util.Locale.getAvailableLocales()) {
			if (l.getLanguage().length() == 0 || l.getVariant().length() != 0 || l.getScript().length() != 0) continue;
			if ((types & (l.getCountry().length() == 0 ? 1 : 2)) != 0) result.add(fromLocale(l));
		}
		return result.toArray(new CultureInfo[0]);
	}
}
