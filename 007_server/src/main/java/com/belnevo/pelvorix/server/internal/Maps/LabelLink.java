/*
 * Holds the texts of one map label link (dataText, svgText and displayText), the culture used to
 * compare them, and an optional MapToggleable that is told about edits. Constructors fill absent
 * texts from svgText. Setters call reset() on the attached listener before storing, and
 * setDisplayText also marks the listener changed. compare orders links by svgText or dataText
 * depending on the listener's visibility, and serializeProperties both writes and reads the fields
 * through GalleryOptions entries. handle attaches the listener, and assignFrom shares it with the
 * copy.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.maps.internal.MapListener;
import com.belnevo.pelvorix.server.maps.internal.MapToggleable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IComparer;

public class LabelLink extends Object implements Updatable, MapListener, IComparer {
	/**
	 * Bridges the interface form of serializeProperties; the writer must be a GalleryOptions or
	 * the cast throws.
	 */
	public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { serializeProperties(flag, (GalleryOptions)writer); }
	public com.belnevo.sfxnet.System.String describe() { return toNetString(); }
	public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
	private String dataText = (String)null;
	private String svgText = (String)null;
	private String displayText = (String)null;
	/**
	 * Only the no-argument constructor ends with this flag set to true; the private constructor
	 * takes the given flag, and the others leave it false.
	 */
	private Boolean initialized = new Boolean(false);
	private CultureInfo culture = (CultureInfo)null;
	public MapToggleable changeListener = (MapToggleable)null;

	public LabelLink() {
		dataText = (String)null;
		svgText = (String)null;
		displayText = (String)null;
		initialized = new Boolean(false);
		culture = CultureInfo.defaultCulture();
		changeListener = (MapToggleable)null;
		initialized = new Boolean(true);
	}

	public LabelLink(CultureInfo paramCulture) {
		dataText = (String)null;
		svgText = (String)null;
		displayText = (String)null;
		initialized = new Boolean(false);
		culture = CultureInfo.defaultCulture();
		changeListener = (MapToggleable)null;
		// setCulture would map null to the default anyway, so culture stays at the default
		// whenever paramCulture is null.
		if (CultureInfo.culturesNotEqual(paramCulture, (CultureInfo)null).mValue) {
			setCulture(paramCulture);
		}
	}

	private LabelLink(Boolean paramInitialized, CultureInfo paramCulture) {
		dataText = (String)null;
		svgText = (String)null;
		displayText = (String)null;
		initialized = new Boolean(false);
		culture = CultureInfo.defaultCulture();
		changeListener = (MapToggleable)null;
		// Writes the given flag through setValue into the Boolean just created, instead of storing
		// paramInitialized itself.
		initialized.setValue(paramInitialized);
	}

	public LabelLink(String paramSvgText) {
		this(paramSvgText, CultureInfo.defaultCulture());
	}

	public LabelLink(String paramSvgText, CultureInfo paramCulture) {
		dataText = (String)null;
		svgText = (String)null;
		displayText = (String)null;
		initialized = new Boolean(false);
		culture = CultureInfo.defaultCulture();
		changeListener = (MapToggleable)null;
		// One text serves all three roles, so "A" gives data, svg and display all equal to "A".
		svgText = paramSvgText;
		dataText = paramSvgText;
		displayText = paramSvgText;
		if (CultureInfo.culturesNotEqual(paramCulture, (CultureInfo)null).mValue)
			setCulture(paramCulture);
	}

	public LabelLink(String paramDataText, String paramSvgText) {
		this(paramDataText, paramSvgText, CultureInfo.defaultCulture());
	}

	public LabelLink(String paramDataText, String paramSvgText, CultureInfo paramCulture) {
		dataText = (String)null;
		svgText = (String)null;
		displayText = (String)null;
		initialized = new Boolean(false);
		culture = CultureInfo.defaultCulture();
		changeListener = (MapToggleable)null;
		dataText = paramDataText;
		svgText = paramSvgText;
		// Display falls back to the svg text, while data keeps the given value even when it is
		// null.
		displayText = svgText;
		if (CultureInfo.culturesNotEqual(paramCulture, (CultureInfo)null).mValue) {
			setCulture(paramCulture);
		}
	}

	public LabelLink(String paramDataText, String paramSvgText, String paramDisplayText) {
		this(paramDataText, paramSvgText, paramDisplayText, CultureInfo.defaultCulture());
	}

	public LabelLink(String paramDataText, String paramSvgText, String paramDisplayText, CultureInfo paramCulture) {
		dataText = (String)null;
		svgText = (String)null;
		displayText = (String)null;
		initialized = new Boolean(false);
		culture = CultureInfo.defaultCulture();
		changeListener = (MapToggleable)null;
		// A null data or display text falls back to svgText: ("a", "b", null) gives data "a", svg
		// "b" and display "b".
		if (String.stringsNotEqual(paramDataText, (String)null).mValue) {
			dataText = paramDataText;
		} else {
			dataText = paramSvgText;
		}
		svgText = paramSvgText;
		if (String.stringsNotEqual(paramDisplayText, (String)null).mValue) {
			displayText = paramDisplayText;
		} else {
			displayText = paramSvgText;
		}
		if (CultureInfo.culturesNotEqual(paramCulture, (CultureInfo)null).mValue) {
			setCulture(paramCulture);
		}
	}

	public String getDataText() {
		return dataText;
	}

	public void setDataText(String paramDataText) {
		// The listener is reset before the new value is stored; unlike setDisplayText, no change
		// flag is raised here.
		if (Object.areNotEqual(changeListener, (MapToggleable)null).mValue) {
			changeListener.reset();
		}
		dataText = paramDataText;
	}

	public String getSvgText() {
		return svgText;
	}

	public void setSvgText(String paramSvgText) {
		if (Object.areNotEqual(changeListener, (MapToggleable)null).mValue) {
			changeListener.reset();
		}
		svgText = paramSvgText;
	}

	public String getDisplayText() {
		return displayText;
	}

	// The text the gallery puts on a linked region's annotation.
	public String getText() { return getDisplayText(); }

	public void setDisplayText(String paramDisplayText) {
		if (Object.areNotEqual(changeListener, (MapToggleable)null).mValue) {
			changeListener.reset();
		}
		displayText = paramDisplayText;
		// After storing, the listener is marked changed, so a display edit both resets it and
		// flags it.
		if (Object.areNotEqual(changeListener, (MapToggleable)null).mValue) {
			changeListener.setChanged(new Boolean(true));
		}
	}

	public CultureInfo getCulture() {
		return culture;
	}

	public void setCulture(CultureInfo paramCulture) {
		// Null maps to the default culture, so culture is never null after this call.
		if (CultureInfo.culturesEqual(paramCulture, (CultureInfo)null).mValue) {
			culture = CultureInfo.defaultCulture();
		} else {
			culture = paramCulture;
		}
	}

	/**
	 * True only when displayText is non-null and differs from svgText or dataText: with all three
	 * "x" it is false, and with display "y" while svg and data are "x" it is true.
	 */
	public Boolean hasDisplayText() {
		return new Boolean(
				String.stringsNotEqual(displayText, (String)null).mValue
				&& new Boolean(String.stringsNotEqual(svgText, displayText).mValue || String.stringsNotEqual(dataText, displayText).mValue).mValue);
	}

	@Override
	public Int32 compare(Object paramX, Object paramY)  {
		// Both arguments are expected to be LabelLink; anything else becomes null here.
		LabelLink link1 = paramX instanceof LabelLink ? (LabelLink)paramX : (LabelLink)null;
		LabelLink link2 = paramY instanceof LabelLink ? (LabelLink)paramY : (LabelLink)null;
		// With no listener or a visible one, links are ordered by svgText, otherwise by dataText;
		// link1's culture governs the comparison.
		if (Object.areEqual(link1.changeListener, (MapToggleable)null).mValue || link1.changeListener.isVisible().mValue) {
			// The arguments are passed as (link2, link1), so the order is descending and "b" sorts
			// before "a".
			return String.compare(link2.svgText, link1.svgText, new Boolean(false), link1.culture);
		}
		return String.compare(link2.dataText, link1.dataText, new Boolean(false), link1.culture);
	}

	@Override
	public void serializeProperties(Boolean paramForSerialization, GalleryOptions paramGalleryOptions) {
		// Each exchange hands the current value to the options and then takes entry.value back
		// into the field, so this one pass serves both saving and loading.
		GalleryOptions.StringEntry localStringEntry = new GalleryOptions.StringEntry(new String("DataText"), dataText);
		paramGalleryOptions.exchange(localStringEntry).complete();
		dataText = localStringEntry.value;

		localStringEntry = new GalleryOptions.StringEntry(new String("SvgText"), svgText);
		paramGalleryOptions.exchange(localStringEntry).complete();
		svgText = localStringEntry.value;

		localStringEntry = new GalleryOptions.StringEntry(new String("DisplayText"), displayText);
		paramGalleryOptions.exchange(localStringEntry).complete();
		displayText = localStringEntry.value;

		// Culture travels by name, and a null culture sends null.
		String str1 = CultureInfo.culturesNotEqual(culture, (CultureInfo)null).mValue ? culture.getName() : (String)null;
		GalleryOptions.StringEntry localStringEntry2 = new GalleryOptions.StringEntry(new String("Culture"), str1);
		paramGalleryOptions.exchange(localStringEntry2).complete();

		String str2 = localStringEntry2.value;

		// The name read back is applied only when not serializing, and a null name then restores
		// the default culture.
		if (Boolean.not(paramForSerialization).mValue) {
			culture = String.stringsNotEqual(str2, (String)null).mValue ? new CultureInfo(str2) : CultureInfo.defaultCulture();
		}
	}

	@Override
	public void handle(MapToggleable paramMapToggleable) {
		changeListener = paramMapToggleable;
	}

	@Override
	public Object assignFrom(Object paramObject) {
		// The cast makes a non-LabelLink argument throw ClassCastException before any field is
		// copied.
		super.assignFrom((LabelLink)paramObject);

		dataText = ((LabelLink)paramObject).dataText;
		svgText = ((LabelLink)paramObject).svgText;
		displayText = ((LabelLink)paramObject).displayText;
		initialized.setValue(((LabelLink)paramObject).initialized);
		// culture and changeListener become shared references, so the copy reports edits to the
		// same listener as the source.
		culture = ((LabelLink)paramObject).culture;
		changeListener = ((LabelLink)paramObject).changeListener;
		return this;
	}

	@Override
	public void reinitialize() {
		super.reinitialize();
		initialized = new Boolean();
	}
	/**
	 * Each call builds a new assembly object.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Maps();
	}
}
