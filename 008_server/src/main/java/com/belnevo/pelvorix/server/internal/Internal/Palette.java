/*
 * Holds one chart colour palette: 49 colours, a 16-entry table mapping series to colours and a
 * 28-entry table mapping chart elements to colours. applyName loads a palette by name through
 * loadNamed, which gets a packed short array from loadData and fills all three arrays from it; if
 * that fails, the default name is loaded instead. handleChange persists either the raw arrays, for
 * user-defined palettes, or just the name, and reloads from the name when reading. getSeriesColor
 * and getElementColor then resolve colours from the loaded tables, and fillNames lists the
 * category names stored in a resource.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.ChartRenderHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;

public final class Palette extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.server.internal.ChangeListener {
	/**
	 * Number of RGB triples at the start of every data block, so the colours take the first 147
	 * shorts.
	 */
	private static final short ColorCount = 49;
	/**
	 * Length of the series table; series indices wrap modulo this value.
	 */
	private static final short SeriesSize = 16;
	
	public static final String DefaultName = "Default";

	/**
	 * The three arrays stay null until a load succeeds or handleChange reads user-defined arrays,
	 * and the colour getters need them set.
	 */
	private Color[] colors = null;
	private short[] seriesIndices = null;
	private short[] elementIndices = null;
	private String m_name = null;
	/**
	 * Set by handleChange or by the resource-set path in loadData. While it is true, handleChange
	 * stores the arrays instead of the name.
	 */
	private boolean userDefined = false;
	
	/**
	 * source carries the name passed in. loadData fills section with the category part of that
	 * name, so loadNamed reads section back after the call.
	 */
	private static class LoadRequest {
		public String source = null;
		public String section = null;

		private LoadRequest(String source, String section) {
			this.source = source;
			this.section = section;
		}
	}
	
	/**
	 * Leaves every table null; handleChange or a copy through a must supply them before any colour
	 * is read.
	 */
	public Palette() {
	}
	
	/**
	 * A null name loads DefaultName.
	 */
	public Palette(String name) {
		applyName(name);
	}
	
	public String getName() {
		return m_name;
	}
	
	/**
	 * Returns the internal array itself, so writing through it changes this palette.
	 */
	public Color[] getColors() {
		return colors;
	}

	/**
	 * Each property object is seeded with the current value and its value is read back after the
	 * bag call, so the same code serves both writing and reading. The User flag is handled first
	 * because it decides which branch follows.
	 */
	public void handleChange(boolean writeMode, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) {
		com.belnevo.pelvorix.server.internal.ChartPropertyBag.BooleanProperty pUserDefined = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.BooleanProperty("User", userDefined, false);
		bag.setBooleanProperty(pUserDefined);
		userDefined = pUserDefined.value;
		if (userDefined) {
			// User-defined palettes keep their raw colour and index arrays in the bag under
			// Colors, Series and Elem.
			colors = (Color[]) Array.toNative((Array) bag.resolveValue("Colors", Array.fromArray(colors), null, 32));
			seriesIndices = (short[]) Array.toNative((Array) bag.resolveValue("Series", Array.fromArray(seriesIndices), null, 32));
			elementIndices = (short[]) Array.toNative((Array) bag.resolveValue("Elem", Array.fromArray(elementIndices), null, 32));
		} else {
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.StringProperty pName = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.StringProperty("Name", m_name);
			bag.setStringProperty(pName);
			m_name = pName.value;
			// Only when reading is the stored name normalized and the tables rebuilt from it; on
			// write, the loaded tables are left as they are.
			if (!writeMode) {
				m_name = normalizeName(m_name);
				applyName(m_name);
			}
		}
	}

	public Color getElementColor(int elementIndex) {
		// The index is narrowed to short before use and must fall within the 28 loaded element
		// slots.
		short colorIndex = elementIndices[(short) elementIndex];
		
		// Indices past the palette's own colors select fixed colors
		if (colorIndex < ColorCount)
			return colors[colorIndex];
		else
			switch (colorIndex) {
			// Code 242 reuses table entry 244 with alpha 32 applied through withAlpha.
			case 242: 
				return com.belnevo.pelvorix.server.internal.ChartRenderHelper.withAlpha(32, com.belnevo.sfxnet.internal.SystemColorTable.get(244).copyColor());
			case 243: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(243);
			case 244: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(244);
			case 245: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(245);
			case 246: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(246);
			case 247: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(247);
			// Codes 248 and 249 fall back to table entry 253 when isUnsupported reports true.
			case 248: 
				return !ChartRenderHelper.isUnsupported() ? com.belnevo.sfxnet.internal.SystemColorTable.get(248) : com.belnevo.sfxnet.internal.SystemColorTable.get(253);
			case 249: 
				return !ChartRenderHelper.isUnsupported() ? com.belnevo.sfxnet.internal.SystemColorTable.get(249) : com.belnevo.sfxnet.internal.SystemColorTable.get(253);
			case 250: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(250);
			case 251: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(251);
			case 252: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(252);
			case 253: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(253);
			case 254: 
				return com.belnevo.sfxnet.internal.SystemColorTable.get(254);
			case 255: 
				return com.belnevo.sfxnet.System.Drawing.Color.getTransparent();
			// Any other code from 49 to 241, or above 255, gets the default colour.
			default: 
				return com.belnevo.sfxnet.System.Drawing.Color.getDefaultColor();
			}
	}

	/**
	 * Series beyond 15 wrap around: series 18 uses seriesIndices[2], and that slot's value picks
	 * the colour. Negative indices return Color.EMPTY instead of indexing.
	 */
	public Color getSeriesColor(int seriesIndex) {
		if (seriesIndex < 0)
			return com.belnevo.sfxnet.System.Drawing.Color.EMPTY;
		else
			return colors[seriesIndices[seriesIndex % SeriesSize]];
	}

	/**
	 * Splits request.source at its last dot into a resource name and a section, so "Base.Warm"
	 * gives name "Base" and section "Warm", and tries Chart.getResource on the name first. Only
	 * when that yields null is the whole source parsed as a multi-part path. The section found is
	 * written back into request, and null is returned if nothing loads.
	 */
	private short[] loadData(LoadRequest request) {
		short[] data = null;
		com.belnevo.sfxnet.internal.ResourceSet s = null;
		int pos = com.belnevo.sfxnet.System.String.lastIndexOf(request.source, '.');
		String sourceName;
		if (pos == -1) {
			request.section = null;
			sourceName = request.source;
		} else {
			sourceName = com.belnevo.sfxnet.System.String.substringRange(request.source, 0, pos);
			request.section = com.belnevo.sfxnet.System.String.substring(request.source, pos + 1);
		}
		data = (short[]) Array.toNative((Array) com.belnevo.pelvorix.server.internal.Chart.getResource(com.belnevo.sfxnet.System.String.concat(sourceName, ""), true));
		if (data != null)
			return data;
		else {
			try {
				// Four parts mean assembly, resource base name, key and section; otherwise the
				// parts are the resource-set source, the key and an optional section.
				String[] sources = com.belnevo.sfxnet.System.String.split(request.source, new char[]{});
				if (sources.length >= 2) {
					s = null;
					if (sources.length == 4) {
						com.belnevo.sfxnet.System.Reflection.Assembly asm = com.belnevo.sfxnet.System.Reflection.Assembly.load(sources[0]);
						s = new com.belnevo.sfxnet.internal.ResourceManager(new com.belnevo.sfxnet.System.String(sources[1]), asm, null).getResourceSet(com.belnevo.sfxnet.System.Globalization.CultureInfo.getDefault(), true, true);
						data = (short[]) Array.toNative((Array) com.belnevo.pelvorix.server.internal.ChartRenderHelper.getObjectValue(s, sources[2], true));
						request.section = sources[3];
					}
					// Also reached when the four-part lookup found nothing; that retry uses the
					// first two parts and replaces the section taken from the fourth part with the
					// third.
					if (data == null) {
						if (sources.length >= 3)
							request.section = sources[2];
						else
							request.section = null;
						s = new com.belnevo.sfxnet.internal.ResourceSet(sources[0]);
						data = (short[]) Array.toNative((Array) com.belnevo.pelvorix.server.internal.ChartRenderHelper.getObjectValue(s, sources[1], true));
						// Data read straight from a resource set marks the palette user-defined,
						// which makes handleChange persist the arrays.
						userDefined = true;
					}
					if (s != null) {
						s.close();
					}
				}
			} catch (com.belnevo.sfxnet.internal.ResourceLoadException ex) {
			} catch (com.belnevo.sfxnet.internal.ResourceMissingException ex) {
			}
			return data;
		}
	}

	/**
	 * If the requested name fails to load, DefaultName is tried; m_name ends as whichever name was
	 * tried last.
	 */
	private void applyName(String name) {
		if (name == null)
			name = DefaultName;
		if (!loadNamed(name))
			loadNamed(DefaultName);
	}

	/**
	 * Data layout: 49 RGB triples, then categories, each made of one skipped short, the name
	 * characters, a '.', 16 series indices and 28 element indices. With categoryName null the
	 * first category is taken; otherwise names are compared through compareCultureValue in the
	 * default culture until one matches.
	 */
	private boolean loadNamed(String name) {
		int offs = 0;
		// Set before loading, so m_name holds this name even when loading fails.
		m_name = name;
		LoadRequest request = new LoadRequest(name, null);
		short[] data = loadData(request);
		String categoryName = request.section;
		if (data == null)
			return false;
		else {
			colors = Color.newArray(new com.belnevo.sfxnet.System.Int32(ColorCount));
			// colors is replaced before the category search, so a false return from the search
			// still leaves the new colours in place.
			for (int j = 0; j < ColorCount; ++j, offs += 3)
				colors[j].set(Color.fromRgb(new com.belnevo.sfxnet.System.Int32(data[offs]), new com.belnevo.sfxnet.System.Int32(data[offs + 1]), new com.belnevo.sfxnet.System.Int32(data[offs + 2])));
			int maxCount = data.length;
			com.belnevo.sfxnet.internal.TextBuilder sb = new com.belnevo.sfxnet.internal.TextBuilder(20);
			while (true) {
				sb.setLength(0);
				// Running past the end means no category matched, and the false result makes
				// applyName fall back.
				if (++offs > maxCount) {
					return false;
				}
				
				// A '.' ends the name only when the next short is not a digit, so a name such as
				// "Tone.2" keeps its dot.
				while (offs < maxCount && (data[offs] != '.' || offs + 1 < maxCount && Character.isDigit((char) data[offs + 1]))) {
					sb.append((char) data[offs]);
					++offs;
				}

				// Steps over the '.' that ended the name.
				++offs;
				if (categoryName == null || com.belnevo.sfxnet.System.String.compareCultureValue(sb.toString(), categoryName, true, com.belnevo.sfxnet.System.Globalization.CultureInfo.getDefault()) == 0) {
					break;
				} else {
					// skip the series and element indices of this category
					offs += 44;
				}
			}
			// Reads the 44 shorts after the matched name: 16 series indices, then 28 element
			// indices.
			seriesIndices = new short[SeriesSize];
			for (int i1 = 0; i1 < SeriesSize; ++i1)
				seriesIndices[i1] = data[offs++];
			elementIndices = new short[28];
			for (int i2 = 0; i2 < 28; ++i2)
				elementIndices[i2] = data[offs++];
			return true;
		}
	}

	/**
	 * Walks the same category layout as loadNamed, starting after the 147 colour shorts. For each
	 * of indices.length categories it stores "pathName.category" into names at position
	 * indices[i]; a -1 skips the store but still moves past the category. For example, a second
	 * category named Warm with indices[1] = 0 writes pathName + ".Warm" to names[0]. If nothing
	 * loads, names is left untouched.
	 */
	public void fillNames(String pathName, String[] names, int[] indices) {
		int offs = 3 * ColorCount;
		LoadRequest request = new LoadRequest(pathName, null);
		short[] data = loadData(request);
		if (data == null)
			return;
		int maxCount = data.length;
		com.belnevo.sfxnet.internal.TextBuilder sb = new com.belnevo.sfxnet.internal.TextBuilder(20);
		for (int i = 0; i < indices.length; ++i) {
			sb.setLength(0);
			for (++offs; offs < maxCount && (data[offs] != '.' || offs + 1 < maxCount && Character.isDigit((char) data[offs + 1])); ++offs)
				sb.append((char) data[offs]);
			if (indices[i] != -1)
				names[indices[i]] = com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getDefault(), "{0}.{1}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(pathName), sb});
			// Skips the ending '.' and the 44 index shorts; the loop's ++offs then skips the short
			// before the next name.
			offs += 45;
		}
	}

	/**
	 * Null passes through. A four-part name that passes the check against "PelvoRix." has its
	 * first two parts run through stripComponentPrefix2 and is rejoined with '|' separators; any
	 * other name is returned unchanged.
	 */
	private static String normalizeName(String name) {
		if (name == null)
			return null;
		else {
			String[] portions = com.belnevo.sfxnet.System.String.split(name, new char[0]);
			if (portions.length == 4 && com.belnevo.sfxnet.System.String.x(name, "PelvoRix.") >= 0) {
				portions[0] = com.belnevo.pelvorix.server.internal.WebFormsUtils.stripComponentPrefix2(portions[0]);
				portions[1] = com.belnevo.pelvorix.server.internal.WebFormsUtils.stripComponentPrefix2(portions[1]);
				name = com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getDefault(), "{0}|{1}|{2}|{3}", com.belnevo.sfxnet.System.String.fromJavaArray(portions));
			}
			
			return name;
		}
	}

	public static boolean isDefault(String name) {
		return com.belnevo.sfxnet.System.String.Equals(name, DefaultName);
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object rhs) {
		// Copies references, not contents, so both palettes then share the same colour and index
		// arrays.
		super.a((Palette) rhs);
		
		colors = ((Palette) rhs).colors;
		seriesIndices = ((Palette) rhs).seriesIndices;
		elementIndices = ((Palette) rhs).elementIndices;
		m_name = ((Palette) rhs).m_name;
		userDefined = ((Palette) rhs).userDefined;
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}

	/** Draws the palette of this name as its preview (background, then six series swatches) into the bounds, as the browser palette list shows it. */
	public static void paintNamed(com.belnevo.sfxnet.System.Drawing.Graphics graphics, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, String name) { com.belnevo.pelvorix.server.internal.ChartRenderHelper.drawPalette(new com.belnevo.sfxnet.internal.ChartGraphics(graphics), bounds, name, true); }

	/** The version-8 forms' name of getSeriesColor (the colour of series index in this palette). */
	public Color getColor(int index) { return getSeriesColor(index); }
}
