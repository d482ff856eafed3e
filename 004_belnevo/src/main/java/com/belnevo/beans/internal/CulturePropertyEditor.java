package com.belnevo.beans.internal;

import java.beans.PropertyEditorSupport;
import java.util.Arrays;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Edits a Locale property. Its text is the locale's language tag (en-US); the tags are those of
 * the locales the platform knows, sorted.
 */
public class CulturePropertyEditor extends PropertyEditorSupport
{
	private static String[] tags;

	@Override
	public String[] getTags()
	{
		if (tags == null)
		{
			TreeSet<String> set = new TreeSet<String>();
			for (Locale locale : Locale.getAvailableLocales())
				set.add(locale.toLanguageTag());
			tags = set.toArray(new String[0]);
		}
		return Arrays.copyOf(tags, tags.length);
	}

	@Override
	public String getAsText()
	{
		Locale locale = (Locale)getValue();
		return locale == null ? null : locale.toLanguageTag();
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		setValue(Locale.forLanguageTag(text));
	}

	@Override
	public String getJavaInitializationString()
	{
		Locale locale = (Locale)getValue();
		return locale == null ? "null" : "java.util.Locale.forLanguageTag(\"" + locale.toLanguageTag() + "\")";
	}
}
