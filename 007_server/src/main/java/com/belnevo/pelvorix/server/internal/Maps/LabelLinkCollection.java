/*
 * Keeps an ordered list of LabelLink entries, each holding a data text, an SVG text and an
 * optional display text, and translates text between these forms. Entries come from the setters,
 * from the add and insert methods, or from an XML file with a LabelLinks root that loadFile reads
 * when the file name is set or restored. resolveText sorts the list on first use and
 * binary-searches it, and the sort is redone after the list changes through addItem, insertItem or
 * addRange. findLink and lookupText scan the list linearly instead. Setting the dirty flag asks
 * the owning MapGallery, when there is one, to repaint everything.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.pelvorix.server.maps.internal.MapElement2;
import com.belnevo.pelvorix.server.maps.internal.MapToggleable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.XmlElement;

public final class LabelLinkCollection extends com.belnevo.sfxnet.System.Collections.CollectionBase implements Updatable, MapToggleable, com.belnevo.sfxnet.System.Collections.IList
{
	/**
	 * Forwards to loadState, so the writer must be a GalleryOptions at run time or the cast throws
	 * ClassCastException.
	 */
	public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { loadState(flag, (GalleryOptions)writer); }
	public com.belnevo.sfxnet.System.String describe() { return toNetString(); }
	public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
	/**
	 * Starts not dirty, unsorted, with svgTextSort true, no display text seen, no file, no gallery
	 * and the current culture.
	 */
	public LabelLinkCollection()
	{
		this.isDirty = new com.belnevo.sfxnet.System.Boolean(false);
		this.fileName = (com.belnevo.sfxnet.System.String) null;
		this.culture = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture();
		this.gallery = (MapGallery) null;
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean(false);
		this.svgTextSort = new com.belnevo.sfxnet.System.Boolean(true);
		this.diffDisplayText = new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Uses the same defaults as the no-argument constructor, then attaches the gallery that
	 * setIsDirty will ask to repaint.
	 */
	public LabelLinkCollection(MapGallery gallery)
	{
		this.isDirty = new com.belnevo.sfxnet.System.Boolean(false);
		this.fileName = (com.belnevo.sfxnet.System.String) null;
		this.culture = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture();
		this.gallery = (MapGallery) null;
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean(false);
		this.svgTextSort = new com.belnevo.sfxnet.System.Boolean(true);
		this.diffDisplayText = new com.belnevo.sfxnet.System.Boolean(false);
		this.gallery = gallery;
	}

	/**
	 * setIsDirty, loadState and copyFrom write into this object with assign rather than replacing
	 * it, so the object returned by getIsDirty keeps showing the current flag.
	 */
	private com.belnevo.sfxnet.System.Boolean isDirty;
	private com.belnevo.sfxnet.System.String fileName;
	private com.belnevo.sfxnet.System.Globalization.CultureInfo culture;
	private MapGallery gallery;
	/**
	 * addPlaceholder sets this true right after sorting the inner list. addItem, insertItem,
	 * addRange and setVisible clear it, so the next addLabelLink sorts again before its binary
	 * search.
	 */
	private com.belnevo.sfxnet.System.Boolean placeholderAdded;
	/**
	 * Chooses which text addLabelLink puts into the search key and which text resolveText returns.
	 * It is read and written through isVisible and setVisible and persisted under the name
	 * SvgTextSort.
	 */
	private com.belnevo.sfxnet.System.Boolean svgTextSort;
	/**
	 * The setters and addRange copy a link's hasDisplayText into this flag only while it is false,
	 * so once any link reports display text it stays true until setSelected, loadState or copyFrom
	 * changes it.
	 */
	private com.belnevo.sfxnet.System.Boolean diffDisplayText;

	public final MapGallery getGallery()
	{
		return this.gallery;
	}

	public final void setGallery(MapGallery value)
	{
		this.gallery = value;
	}

	public final com.belnevo.sfxnet.System.Globalization.CultureInfo getCulture()
	{
		return this.culture;
	}

	/**
	 * A null culture falls back to the current culture, so the culture passed to LabelLink
	 * constructors and to toUpper in the XML parsing is never null after this setter.
	 */
	public final void setCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo value)
	{
		if (com.belnevo.sfxnet.System.Globalization.CultureInfo.areEqual(value, (com.belnevo.sfxnet.System.Globalization.CultureInfo) null).mValue)
		{
			this.culture = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture();
		}
		else
		{
			this.culture = value;
		}
	}

	public final com.belnevo.sfxnet.System.Boolean getIsDirty()
	{
		return this.isDirty;
	}

	/**
	 * The repaint request is sent whether the flag is set to true or to false. Without a gallery
	 * only the flag changes.
	 */
	public final void setIsDirty(com.belnevo.sfxnet.System.Boolean value)
	{
		this.isDirty.assign(value);

		if (MapGallery.notEqual(this.gallery, (MapGallery) null).mValue)
		{
			this.gallery.applyRepaintFlags(com.belnevo.pelvorix.server.internal.Internal.RepaintFlags.InvalidateAll.mUnderlyingValue.duplicate());
		}
	}

	public final com.belnevo.sfxnet.System.Boolean isVisible()
	{
		return this.svgTextSort;
	}

	/**
	 * Changing this flag changes which text the search key uses, so the sorted state is dropped to
	 * force a new sort on the next lookup.
	 */
	public final void setVisible(com.belnevo.sfxnet.System.Boolean value)
	{
		this.svgTextSort.assign(value);
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean(false);
	}

	public final com.belnevo.sfxnet.System.Boolean isSelected()
	{
		return this.diffDisplayText;
	}

	public final void setSelected(com.belnevo.sfxnet.System.Boolean value)
	{
		this.diffDisplayText.assign(value);
	}

	public final com.belnevo.sfxnet.System.String getFileName()
	{
		return this.fileName;
	}

	/**
	 * The name is always stored. Loading is skipped while the gallery's map is initializing, and
	 * loadState can load the file later. A null name never triggers a load, and an empty name
	 * reaches loadFile, which returns at once.
	 */
	public final void setFileName(com.belnevo.sfxnet.System.String value)
	{
		this.fileName = value;

		if (MapGallery.notEqual(this.gallery, (MapGallery) null).mValue &&
			this.gallery.getMap().isInitializing().mValue)
		{
			return;
		}

		if (com.belnevo.sfxnet.System.String.notEqual(value, (com.belnevo.sfxnet.System.String) null).mValue)
		{
			this.loadFile();
		}
	}

	/**
	 * Reading past the end first pads the list with empty links. For example, with 2 items,
	 * reading index 4 creates items 2, 3 and 4 and returns the new item 4.
	 */
	public LabelLink getItemLabelLink(Int32 index)
	{
		this.ensureItemCount(index.copy());
		return (LabelLink) this.getInnerList().getItemObject(index.copy());
	}

	/**
	 * Pads the list like the getter, then overwrites the slot and registers this collection as the
	 * link's change listener. The value must not be null, because its field is written directly.
	 * This path sets neither the dirty flag nor the sorted flag.
	 */
	public void setItemLabelLink(Int32 index, LabelLink value)
	{
		this.ensureItemCount(index.copy());
		this.getInnerList().setItemObject(index.copy(), value);
		value.changeListener = this;

		if (com.belnevo.sfxnet.System.Boolean.not(this.diffDisplayText).mValue)
		{
			this.diffDisplayText.assign(value.hasDisplayText());
		}
	}

	/**
	 * Adds links until the count reaches index + 1. For example, count 2 and index 4 gives N = 5,
	 * so three links are added. An index below the current count adds nothing. The new links go
	 * straight into the inner list without marking the collection dirty.
	 */
	private void ensureItemCount(Int32 index)
	{
		Int32 I = new Int32(0);
		Int32 N = new Int32(0);
		N.assign(Int32.add(index, new Int32(1)));

		for (I.assign(this.getCount()); Int32.lessThan(I, N).mValue; Int32.increment(I))
		{
			LabelLink linkObject = new LabelLink(this.culture);
			linkObject.changeListener = this;
			this.getInnerList().add(linkObject);
		}
	}

	/**
	 * Marks the collection dirty, which triggers a gallery repaint, and drops the sorted state
	 * before adding through the base class list. It returns the index that the list's add reports.
	 */
	public Int32 addItem(com.belnevo.sfxnet.System.Object value)
	{
		this.setIsDirty(new com.belnevo.sfxnet.System.Boolean(true));
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean(false);
		return this.getList().add(value);
	}

	/**
	 * Only the sorted state is dropped here. Unlike addItem, the dirty flag and the repaint are
	 * not triggered.
	 */
	public void insertItem(Int32 index, com.belnevo.sfxnet.System.Object value)
	{
		this.getList().insert(index.copy(), value);
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Appends all links in one call, marks the collection dirty once and drops the sorted state.
	 * Each link then updates the display-text flag and is handed this collection through its
	 * MapListener handle method.
	 */
	public void addRange(LabelLink[] values)
	{
		this.getInnerList().addRange(Array.fromArray(values));
		this.setIsDirty(new com.belnevo.sfxnet.System.Boolean(true));
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean(false);
		LabelLink[] arr2 = values;
		LabelLink value;

		for (int i = 0; i < arr2.length; i++) // Step through the set
		{
			value = arr2[i];

			if (com.belnevo.sfxnet.System.Boolean.not(this.diffDisplayText).mValue)
			{
				this.diffDisplayText.assign(value.hasDisplayText());
			}

			// Passes this collection to the link through its MapListener interface. loadState
			// later does the same for links whose changeListener is still null.
			com.belnevo.pelvorix.server.maps.internal.MapListener listener = value;
			listener.handle(this);
		}
	}

	public void Add(LabelLink value)
	{
		LabelLink[] values = {value};
		this.addRange(values);
	}

	/**
	 * Sorts the inner list using a fresh LabelLink as the comparer, then records that the list is
	 * sorted. addLabelLink's binary search relies on this order.
	 */
	public void addPlaceholder()
	{
		this.getInnerList().sort(new LabelLink(this.getCulture()));
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Despite its name, this adds nothing to the list. It builds a probe link whose SVG text or
	 * data text is the given text, depending on svgTextSort, and returns the result of a binary
	 * search in the sorted list.
	 */
	public Int32 addLabelLink(com.belnevo.sfxnet.System.String text)
	{
		if (com.belnevo.sfxnet.System.Boolean.not(this.placeholderAdded).mValue)
		{
			this.addPlaceholder();
		}

		LabelLink link = new LabelLink(this.getCulture());

		// When svgTextSort is true the probe carries the text as SVG text; otherwise it carries
		// the text as data text.
		if (this.svgTextSort.mValue)
		{
			link.setSvgText(text);
		}
		else
		{
			link.setDataText(text);
		}

		com.belnevo.pelvorix.server.maps.internal.MapListener listener = link;
		listener.handle(this);
		// The second link is passed along with the searched link
		LabelLink link2 = new LabelLink(this.getCulture());
		listener = link2;
		listener.handle(this);
		// The probe link is the value searched for and link2 is the comparer. resolveText treats a
		// negative result as "not found".
		return this.getInnerList().binarySearch(link, link2);
	}

	/**
	 * Translates text through the sorted list. When svgTextSort is true and a match is found, it
	 * returns the match's data text. When svgTextSort is false, it returns the match's display
	 * text if that is not null. In every other case, including no match, it returns the input
	 * unchanged.
	 */
	public com.belnevo.sfxnet.System.String resolveText(com.belnevo.sfxnet.System.String text)
	{
		Int32 index = this.addLabelLink(text).copy();

		if (Int32.greaterOrEqual(index, new Int32(0)).mValue)
		{
			if (this.svgTextSort.mValue)
			{
				return this.getItemLabelLink(index.copy()).getDataText();
			}
			else if (com.belnevo.sfxnet.System.String.notEqual(this.getItemLabelLink(index.copy()).getDisplayText(), (com.belnevo.sfxnet.System.String) null).mValue)
			{
				return this.getItemLabelLink(index.copy()).getDisplayText();
			}
		}

		return text;
	}

	/**
	 * Forces the dirty flag on, which also asks the gallery to repaint.
	 */
	public void reset()
	{
		this.setIsDirty(new com.belnevo.sfxnet.System.Boolean(true));
	}

	// A link's display text changed: the links must be applied again.
	public void setChanged(com.belnevo.sfxnet.System.Boolean value)
	{
		this.setIsDirty(value);
	}

	/**
	 * Exchanges each persisted value with the options object: an entry is seeded with the current
	 * value, completed, and its value is copied back into the field. So the same code serves both
	 * directions, with false as the default for the three flags.
	 */
	public void loadState(com.belnevo.sfxnet.System.Boolean iterateChildren, GalleryOptions options)
	{
		GalleryOptions.BoolEntry entry = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("IsDirty"), this.isDirty, new com.belnevo.sfxnet.System.Boolean(false));
		options.exchange(entry).complete();
		this.isDirty.assign(entry.value);
		GalleryOptions.BoolEntry entry2 = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("SvgTextSort"), this.svgTextSort, new com.belnevo.sfxnet.System.Boolean(false));
		options.exchange(entry2).complete();
		this.svgTextSort.assign(entry2.value);
		GalleryOptions.BoolEntry entry3 = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("DiffDisplayText"), this.diffDisplayText, new com.belnevo.sfxnet.System.Boolean(false));
		options.exchange(entry3).complete();
		this.diffDisplayText.assign(entry3.value);
		GalleryOptions.StringEntry entry5 = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("LabelLinkFile"), this.fileName);
		options.exchange(entry5).complete();
		this.fileName = entry5.value;

		// This part runs only when iterateChildren is false. It attaches this collection to links
		// that have no change listener yet, then may load the label-link file.
		if (com.belnevo.sfxnet.System.Boolean.not(iterateChildren).mValue)
		{
			for (com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) this).getEnumerator(); com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
			{
				LabelLink link = (LabelLink) enumerator.getCurrent();

				if (com.belnevo.sfxnet.System.Object.areEqual(link.changeListener, (MapToggleable) null).mValue)
				{
					com.belnevo.pelvorix.server.maps.internal.MapListener listener = link;
					listener.handle(this);
				}
			}

			// The file is loaded only when a file name was restored, the persist flags include the
			// User bit, and the collection is still empty. This keeps loadFile, which only
			// appends, from duplicating links already present.
			if (com.belnevo.sfxnet.System.String.notEqual(this.fileName, (com.belnevo.sfxnet.System.String) null).mValue &&
				PersFlags.Underlying.notEqual(PersFlags.Underlying.and(options.getPersistFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue &&
				Int32.areEqual(this.getCount(), new Int32(0)).mValue)
			{
				this.loadFile();
			}
		}
	}

	public void assignFileName(com.belnevo.sfxnet.System.String fileName)
	{
		this.fileName = fileName;
	}

	/**
	 * Tries the stored name first and then the path returned by MapGallery.localize2. If neither
	 * exists it throws FileNotFoundException naming the stored name. Links read from the file are
	 * appended through Add, so each one marks the collection dirty.
	 */
	private void loadFile()
	{
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.fileName).mValue)
		{
			return;
		}

		com.belnevo.sfxnet.System.String fname = this.fileName;
		com.belnevo.sfxnet.System.Boolean fileExists = new com.belnevo.sfxnet.System.Boolean(false);
		fileExists.assign(com.belnevo.sfxnet.internal.File.exists(fname));

		if (com.belnevo.sfxnet.System.Boolean.not(fileExists).mValue)
		{
			// Retry with the path resolved by the gallery
			fname = MapGallery.localize2(fname);
			fileExists.assign(com.belnevo.sfxnet.internal.File.exists(fname));
		}

		if (com.belnevo.sfxnet.System.Boolean.not(fileExists).mValue)
		{
			throw new com.belnevo.sfxnet.internal.FileNotFoundException(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("LabelLink File "), this.fileName, new com.belnevo.sfxnet.System.String(" Not Found.")));
		}

		try
		{
			com.belnevo.sfxnet.internal.XmlDocument doc = new com.belnevo.sfxnet.internal.XmlDocument();
			doc.load(fname);
			com.belnevo.sfxnet.internal.XmlElement docNode = doc.getDocumentElement();

			// Elements are read only when the root name, upper-cased with the collection's
			// culture, is LABELLINKS and the root has children. Among the root's children only
			// those named LABELLINK are parsed, and other children are ignored.
			if (XmlElement.notEqual(docNode, (XmlElement) null).mValue &&
				com.belnevo.sfxnet.System.String.areEqual(docNode.getName().toUpper(this.culture), new com.belnevo.sfxnet.System.String("LABELLINKS")).mValue &&
				docNode.hasChildNodes().mValue)
			{
				for (com.belnevo.sfxnet.internal.Enumerator enumerator2 = ((com.belnevo.sfxnet.internal.Enumerable) docNode.getChildNodes()).getEnumerator(); com.belnevo.sfxnet.System.Boolean.areEqual(enumerator2.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
				{
					com.belnevo.sfxnet.internal.XmlNode child = (com.belnevo.sfxnet.internal.XmlNode) (Object) enumerator2.getCurrent();

					if (com.belnevo.sfxnet.System.String.areEqual(child.getName().toUpper(this.culture), new com.belnevo.sfxnet.System.String("LABELLINK")).mValue)
					{
						this.parseLabelLink(child);
					}
				}
			}
		}
		catch (com.belnevo.sfxnet.internal.XmlException ex)
		{
			// XML parse errors are printed and not passed to the caller, so a malformed file
			// leaves the collection without an exception. A missing file still throws.
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the DataText, SvgText and DisplayText children, matching names case-insensitively. If
	 * a name repeats, the last one wins. A link is added only when an SvgText child exists, even
	 * an empty one. DataText may stay null.
	 */
	public void parseLabelLink(com.belnevo.sfxnet.internal.XmlNode node)
	{
		com.belnevo.sfxnet.System.String dataText = (com.belnevo.sfxnet.System.String) null;
		com.belnevo.sfxnet.System.String svgText = (com.belnevo.sfxnet.System.String) null;
		com.belnevo.sfxnet.System.String displayText = (com.belnevo.sfxnet.System.String) null;
		com.belnevo.sfxnet.System.Boolean haveSvgText = new com.belnevo.sfxnet.System.Boolean(false);

		if (com.belnevo.sfxnet.internal.XmlNode.areEqual(node, (com.belnevo.sfxnet.internal.XmlNode) null).mValue)
		{
			return;
		}

		for (com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) node.getChildNodes()).getEnumerator(); com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
		{
			com.belnevo.sfxnet.internal.XmlNode child = (com.belnevo.sfxnet.internal.XmlNode) (Object) enumerator.getCurrent();
			com.belnevo.sfxnet.System.String name = child.getName().toUpper(this.culture);

			if (com.belnevo.sfxnet.System.String.areEqual(name, new com.belnevo.sfxnet.System.String("DATATEXT")).mValue)
			{
				dataText = child.getInnerText();
			}
			else if (com.belnevo.sfxnet.System.String.areEqual(name, new com.belnevo.sfxnet.System.String("SVGTEXT")).mValue)
			{
				svgText = child.getInnerText();

				// Turn escaped line breaks into real ones
				if (Int32.greaterOrEqual(svgText.indexOf(new com.belnevo.sfxnet.System.String("\\r\\n")), new Int32(0)).mValue)
				{
					// The stored text contains the two-character sequences backslash-r and
					// backslash-n, and these are turned into a real carriage return and line feed.
					// For example, the text A\r\nB becomes "A", CR, LF, "B".
					svgText = svgText.replace2(new com.belnevo.sfxnet.System.String("\\r\\n"), new com.belnevo.sfxnet.System.String("\r\n"));
				}

				haveSvgText = new com.belnevo.sfxnet.System.Boolean(true);
			}
			else if (com.belnevo.sfxnet.System.String.areEqual(name, new com.belnevo.sfxnet.System.String("DISPLAYTEXT")).mValue &&
				Int32.greaterThan(child.getInnerText().length(), new Int32(0)).mValue)
			{
				// An empty DisplayText element is ignored, so the link's display text stays null
				// rather than becoming an empty string.
				displayText = child.getInnerText();
			}
		}

		if (haveSvgText.mValue)
		{
			this.Add(new LabelLink(dataText, svgText, displayText, this.culture));
		}
	}

	/**
	 * Builds a LabelLinks document from a region list, with one LabelLink element per MapElement2.
	 * DataText and SvgText both get the element's label, and DisplayText is left empty. Read back
	 * by loadFile, each such entry gives a link whose data and SVG texts are equal and whose
	 * display text is null.
	 */
	public static com.belnevo.sfxnet.internal.XmlDocument buildDocument(MapRegionList map)
	{
		com.belnevo.sfxnet.internal.XmlDocument doc = new com.belnevo.sfxnet.internal.XmlDocument();
		com.belnevo.sfxnet.internal.XmlElement docElement = doc.createElement(new com.belnevo.sfxnet.System.String("LabelLinks"));
		doc.appendChild(docElement);

		for (com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) map).getEnumerator(); com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
		{
			MapElement2 element = (MapElement2) enumerator.getCurrent();
			com.belnevo.sfxnet.internal.XmlElement labelElement = doc.createElement(new com.belnevo.sfxnet.System.String("LabelLink"));
			com.belnevo.sfxnet.internal.XmlElement dataTextElement = doc.createElement(new com.belnevo.sfxnet.System.String("DataText"));
			dataTextElement.setInnerText(element.getLabel());
			com.belnevo.sfxnet.internal.XmlElement svgTextElement = doc.createElement(new com.belnevo.sfxnet.System.String("SvgText"));
			svgTextElement.setInnerText(element.getLabel());
			// This element has no inner text, which parseLabelLink treats as "no display text".
			com.belnevo.sfxnet.internal.XmlElement displayTextElement = doc.createElement(new com.belnevo.sfxnet.System.String("DisplayText"));
			labelElement.appendChild(dataTextElement);
			labelElement.appendChild(svgTextElement);
			labelElement.appendChild(displayTextElement);
			docElement.appendChild(labelElement);
		}

		return doc;
	}

	/**
	 * Scans the list in order and returns the first link whose data text (type 0), SVG text (type
	 * 1) or display text (type 2) equals searchText. Any other type value matches nothing and
	 * gives null. This search does not depend on the sorted state.
	 */
	public LabelLink findLink(com.belnevo.sfxnet.System.String searchText, com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.Underlying linkType)
	{
		for (com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) this).getEnumerator(); com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
		{
			LabelLink link = (LabelLink) enumerator.getCurrent();
			com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.Underlying repValue = linkType;

			switch (repValue.mValue)
			{
				case 0:
					if (com.belnevo.sfxnet.System.String.areEqual(link.getDataText(), searchText).mValue)
					{
						return link;
					}

					break;
				case 1:
					if (com.belnevo.sfxnet.System.String.areEqual(link.getSvgText(), searchText).mValue)
					{
						return link;
					}

					break;
				case 2:
					if (com.belnevo.sfxnet.System.String.areEqual(link.getDisplayText(), searchText).mValue)
					{
						return link;
					}

					break;
			}
		}

		return (LabelLink) null;
	}

	/**
	 * Maps a searched text back to its data text. For example, with type 2 and a link whose
	 * display text is "North" and data text is "N1", looking up "North" returns "N1". With
	 * FromData, or when nothing matches, the input comes back unchanged.
	 */
	public com.belnevo.sfxnet.System.String lookupText(com.belnevo.sfxnet.System.String searchText, com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.Underlying linkType)
	{
		if (com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.Underlying.areEqual(linkType, com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.FromData.mUnderlyingValue).mValue)
		{
			return searchText;
		}

		LabelLink foundLink = this.findLink(searchText, linkType.copy());

		if (LabelLink.notEqual(foundLink, (LabelLink) null).mValue)
		{
			com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.Underlying repValue = linkType;

			switch (repValue.mValue)
			{
				// SVG and display-text searches both return the found link's data text. A type-0
				// match falls through and returns searchText, which equals that data text anyway.
				case 1:
					return foundLink.getDataText();
				case 2:
					return foundLink.getDataText();
				case 0:
					break;
			}
		}

		return searchText;
	}

	public com.belnevo.sfxnet.System.Boolean containsLink(LabelLink value)
	{
		return this.getInnerList().contains(value);
	}

	/**
	 * Inserts directly into the inner list and changes neither the dirty flag nor the sorted flag.
	 */
	public void insertRange(LabelLink[] values, Int32 index)
	{
		((com.belnevo.sfxnet.System.Collections.ArrayList) this.getInnerList()).insertRange(Array.fromArray(values), index.copy());
	}

	public Int32 indexOf(LabelLink value)
	{
		return this.getInnerList().indexOf(value);
	}

	/**
	 * This inserts at the index, shifting later items up by one, rather than overwriting the slot
	 * the way setItemLabelLink does.
	 */
	public void setLinkAt(Int32 index, LabelLink value)
	{
		this.getInnerList().insert(index.copy(), value);
	}

	/**
	 * Removes straight from the inner list without setting the dirty flag or dropping the sorted
	 * state.
	 */
	public void removeLink(LabelLink value)
	{
		this.getInnerList().remove(value);
	}

	/**
	 * Copies the base list state and then this class's fields. The four flags are copied into this
	 * object's own Boolean instances, while the file name, culture and gallery references are
	 * shared with the source. It returns this.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src)
	{
		super.copyFrom((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src);
		this.isDirty.assign(((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src).isDirty);
		this.fileName = ((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src).fileName;
		this.culture = ((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src).culture;
		this.gallery = ((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src).gallery;
		this.placeholderAdded.assign(((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src).placeholderAdded);
		this.svgTextSort.assign(((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src).svgTextSort);
		this.diffDisplayText.assign(((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) src).diffDisplayText);
		return this;
	}

	/**
	 * Replaces the four flag objects with new Boolean instances after the base initialization. The
	 * file name, culture and gallery are left as they are.
	 */
	@Override
	public void initFields()
	{
		super.initFields();
		this.isDirty = new com.belnevo.sfxnet.System.Boolean();
		this.placeholderAdded = new com.belnevo.sfxnet.System.Boolean();
		this.svgTextSort = new com.belnevo.sfxnet.System.Boolean();
		this.diffDisplayText = new com.belnevo.sfxnet.System.Boolean();
	}

	/**
	 * Returns a new PelvoRix_WebForms_Maps instance as this type's assembly.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	}
}
