/*
 * Holds a gallery's map elements in a list that is sorted by MapElementComparer only when needed.
 * Every add or insert clears the sorted flag, and the name lookup and level queries sort first.
 * Elements form a tree through parent indexes that point at list positions, which sortElements
 * remaps after each sort. Most queries keep only elements that are shown and whose index equals
 * the gallery's page index or page count. The methods that read the gallery assume one is set;
 * only addTitleForElement checks it for null.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.StyleCollection;
import com.belnevo.pelvorix.server.internal.TitleCollection;
import com.belnevo.pelvorix.server.internal.TitleDockable;
import com.belnevo.pelvorix.server.maps.internal.MapDoubleArray;
import com.belnevo.pelvorix.server.maps.internal.MapElementComparer;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ObjectEnumerable;
import com.belnevo.sfxnet.internal.ObjectEnumerator;

public final class MapElementCollection extends CollectionBase implements Updatable, IList, com.belnevo.pelvorix.server.internal.ChangeListener
{
  /**
   * Forwards to restoreState with the context cast to GalleryOptions; restoreState reads only the
   * Sorted and RebuildTotals entries.
   */
  public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { restoreState(flag, (GalleryOptions)writer); }
  // Saved and read back through the core's property bag (the map state) as a collection: the elements' count, each
  // element as an object that saves itself, then the collection's own entries.
  public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) {
    // After exchange, count.value holds the number to loop over: the live count when writing, the
    // stored one when reading (default 0).
    GalleryOptions options = new PropertyBagOptions(bag);
    GalleryOptions.IntEntry count = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("Count"), getCount(), new Int32(0));
    options.exchange(count);
    for (int i = 0; i < count.value.mValue; i++) {
      // When writing, each element is handed over to save itself. When reading, null goes in and
      // the restored object comes back, to be appended through Add.
      com.belnevo.sfxnet.System.Object element = options.exchangeObject(null, writing ? getItemMapElement(new Int32(i)) : null, null, com.belnevo.pelvorix.server.internal.Internal.ObjFlags.None.mUnderlyingValue);
      if (!writing) Add((MapElement)element);
    }
    // Runs after the loop, so when reading, the stored Sorted flag overrides the false that each
    // Add set.
    restoreState(new Boolean(writing), options);
  }
  public com.belnevo.sfxnet.System.String getRawName() { return toNetString(); }
  public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
  /**
   * The size used by the Updatable interface is the element count.
   */
  public Int32 getSize() { return getCount(); }
  private MapGallery gallery = (MapGallery)null;
  /**
   * True only between a sortElements call and the next add, insert or addRange; binary search and
   * parent-index remapping depend on it.
   */
  private Boolean sorted = new Boolean(false);
  /**
   * Set to true by applyCulture and applyNames and cleared by exportElements; it is saved and
   * restored with the collection.
   */
  private Boolean rebuildTotals = new Boolean(false);
  /**
   * Gate for rebuildElements. addTitleForElement sets it, and a rebuild clears it.
   */
  private Boolean needsRefresh = new Boolean(false);

  public MapGallery getGallery()
  {
    return this.gallery;
  }

  /**
   * Pushes the gallery into every current element so that they share it with the collection.
   */
  public void setGallery(MapGallery value) {
    this.gallery = value;
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement current = (MapElement)enumerator.getCurrent();

      current.setGallery(value);
    }
  }

  public Boolean getNeedsRefresh() {
    return this.needsRefresh;
  }

  public void setNeedsRefresh(Boolean value) {
    // assign writes into the existing Boolean, so a reference taken from getNeedsRefresh sees this
    // change. Elsewhere the field is replaced with a new object.
    this.needsRefresh.assign(value);
  }

  /**
   * Starts unsorted with both refresh flags true, so the first rebuildElements call runs without a
   * forcing argument.
   */
  public MapElementCollection() {
    this.gallery = (MapGallery)null;

    this.sorted = new Boolean(false);

    this.rebuildTotals = new Boolean(true);
    this.needsRefresh = new Boolean(true);
  }

  /**
   * Stores the gallery without pushing it into elements, unlike setGallery; the new collection is
   * empty anyway.
   */
  public MapElementCollection(MapGallery gal) {
    this.gallery = (MapGallery)null;

    this.sorted = new Boolean(false);

    this.rebuildTotals = new Boolean(true);
    this.needsRefresh = new Boolean(true);

    this.gallery = gal;
  }

  public Int32 getCount() {
    return getInnerList().count();
  }

  public Boolean getRebuildTotals() {
    return this.rebuildTotals;
  }

  public void setRebuildTotals(Boolean value) {
    this.rebuildTotals.assign(value);
  }

  /**
   * Uses the same filter as getVisibleElements. For example, three elements, two of them shown at
   * the page index, give 2.
   */
  public Int32 countVisibleElements() {
    Int32 count = new Int32(0);

    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement e = (MapElement)enumerator.getCurrent();

      if ((e.getShowRegion().mValue) && (Int32.isEqual(e.getIndex(), this.gallery.getPageIndex()).mValue))
        Int32.increment(count);
    }

    return count;
  }

  public MapRegionList getElementsInLevel() {
    // Uses the page count as the level, whereas getVisibleElements uses the page index.
    return getElementsByLevel(this.gallery.getPageCount().copy());
  }

  public MapElement getItemMapElement(Int32 index) {
    // Only the upper bound is checked, so an index at or past the count yields null.
    if (Int32.lessThan(index, ((ICollection)getList()).getCount()).mValue) {
      return (MapElement)getList().getItemObject(index.copy());
    }
    return (MapElement)null;
  }

  public void setItemMapElement(Int32 index, MapElement value) {
    getList().setItemObject(index.copy(), value);
  }

  public Int32 addObject(com.belnevo.sfxnet.System.Object value) {
    // Any insertion clears the sorted flag, so the next lookup re-sorts the list.
    this.sorted = new Boolean(false);
    return getInnerList().add(value);
  }

  public void insertObject(Int32 index, com.belnevo.sfxnet.System.Object value) {
    getInnerList().insert(index.copy(), value);
    this.sorted = new Boolean(false);
  }

  public void addRange(MapElement values[])
  {
    getInnerList().addRange(Array.asCollection(values));
    this.sorted = new Boolean(false);
  }

  public void Add(MapElement value) {
    // Goes through addRange, so single adds also clear the sorted flag.
    addRange(new MapElement[] { value });
  }

  // Binary search by name; a negative result means no match.
  public Int32 addElement(com.belnevo.sfxnet.System.String name, CultureInfo culture)
  {
    // Binary search needs sorted order. Sorting may move every element and rewrite all collIndex
    // and parentIndex values, so earlier positions become stale.
    if (com.belnevo.sfxnet.System.Boolean.not(this.sorted).mValue) {
      sortElements();
    }
    // A probe element that carries only the name and culture; it is not added to the list.
    MapElement element = new MapElement((MapGallery)null, culture, name);
    return getInnerList().binarySearch(element, new MapElementComparer());
  }

  /**
   * Returns the stored element's own name when a match exists, otherwise the argument unchanged.
   */
  public com.belnevo.sfxnet.System.String getElementName(com.belnevo.sfxnet.System.String name, CultureInfo culture) {
    Int32 index = addElement(name, culture).copy();

    if (Int32.greaterOrEqual(index, new Int32(0)).mValue) {
      return getItemMapElement(index.copy()).getName();
    }
    return name;
  }

  public void sortElements()
  {
    // Remember each element's position before sorting so parent indexes can be remapped afterwards.
    Int32 count = getCount().copy();
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, count).mValue) {
      getItemMapElement(i.copy()).setCollIndex(i);

      Int32.increment(i);
    }

    // Sorting scrambles positions, so parent indexes that still refer to old positions must be
    // rewritten below.
    getInnerList().sort(new MapElementComparer());

    this.sorted = new Boolean(true);

    // arr maps each old position to its new one. For example, [B, A] sorts to [A, B]: A had
    // position 1, so arr[1]=0, and B had 0, so arr[0]=1. A child whose parentIndex was 0 (B) now
    // gets 1.
    Int32 arr[] = Int32.newArray(count);
    i = new Int32(0);

    while (Int32.lessThan(i, count).mValue) {
      arr[getItemMapElement(i.copy()).getCollIndex().mValue].assign(i);

      Int32.increment(i);
    }

    i = new Int32(0);
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement current = (MapElement)enumerator.getCurrent();

      // collIndex now holds the element's position after sorting.
      current.setCollIndex(i);

      // A parentIndex of -1 marks a root, so only non-negative parents are remapped.
      if (Int32.greaterThan(current.getParentIndex(), Int32.negate(new Int32(1))).mValue) {
        current.setParentIndex(arr[current.getParentIndex().mValue]);
      }
      Int32.increment(i);
    }
  }

  public MapElement findElement(com.belnevo.sfxnet.System.String name, CultureInfo culture)
  {
    Int32 index = findElementIndex(name, culture).copy();

    if (Int32.lessThan(index, new Int32(0)).mValue) {
      return (MapElement)null;
    }
    return getItemMapElement(index.copy());
  }

  public Int32 findElementIndex(com.belnevo.sfxnet.System.String name, CultureInfo culture) {
    return addElement(name, culture);
  }

  public void removeEmptyElements() {
    MapElement element = (MapElement)null;

    Int32 i = new Int32(0);
    while (Int32.lessThan(i, count()).mValue) {
      element = getItemMapElement(i.copy());

      // Calls the gallery's applyElement on each non-null element that is shown and sits at index
      // 0.
      if ((MapElement.notEqual(element, (MapElement)null).mValue) &&
        (Int32.isEqual(element.getIndex(), new Int32(0)).mValue) &&
        (element.getShowRegion().mValue)) {
        this.gallery.applyElement(element);
      }

      Int32.increment(i);
    }
  }

  public void recountVisible() {
    Int32 counter = new Int32(0);
    // The holder lets recountVisibleInto return the count through its index field.
    IndexHolder holder = new IndexHolder(counter);
    recountVisibleInto(holder);
    counter.assign(holder.index);
  }

  public void recountVisibleInto(IndexHolder counter)
  {
    // Besides counting, clears every element's ranRule, so the next rebuildElements applies rules
    // again, and restores overridden labels.
    counter.index = new Int32(0);

    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      element.setRanRule(new Boolean(false));

      if ((element.getShowRegion().mValue) && (Int32.isEqual(element.getIndex(), this.gallery.getPageIndex()).mValue))
        Int32.increment(counter.index);
      if (element.isTextOverridden().mValue)
        element.restoreLabel();
    }
  }

  public void showAnnotations()
  {
    // Sets every element to shown and makes any label and value annotations visible.
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      element.setShowRegion(new Boolean(true));

      if (AnnotationBase.notEqual(element.getLabelAnnotation(), (AnnotationBase)null).mValue) {
        element.getLabelAnnotation().setVisible(true);
      }
      if (AnnotationBase.notEqual(element.getValueAnnotation(), (AnnotationBase)null).mValue)
        element.getValueAnnotation().setVisible(true);
    }
  }

  public void clearState()
  {
    // Drops each element's values and ranRule, so the values must be rebuilt (for example by
    // applyCulture) before export.
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      if (MapDoubleArray.notEqual(element.getValues(), (MapDoubleArray)null).mValue) {
        element.setValues((MapDoubleArray)null);
      }
      element.setRanRule(new Boolean(false));
    }
  }

  public Int32 addTitleForElement(MapElement element)
  {
    // Returns this collIndex, or -1 when the element has none or there is no gallery. No title
    // work is done in that case.
    Int32 parentIndex = element.getCollIndex().copy();

    if ((Int32.isEqual(parentIndex, Int32.negate(new Int32(1))).mValue) ||
      (MapGallery.isEqual(this.gallery, (MapGallery)null).mValue)) {
      return Int32.negate(new Int32(1));
    }

    Int32 scaleIndex = new Int32(0);
    Boolean newTitle = new Boolean(false);
    TitleCollection titleCollection = this.gallery.getMap().getChart().getTitles();

    // The gallery's scale stores the title index in use, and -1 means none yet.
    if (Int32.notEqual(this.gallery.getScale(), Int32.negate(new Int32(1))).mValue)
    {
      scaleIndex.assign(this.gallery.getScale());
    }
    else {
      // The new title's index is the count before Add. With two titles, scale becomes 2.
      scaleIndex.assign(new Int32(titleCollection.getCount()));

      titleCollection.Add(new TitleDockable());

      this.gallery.setScale(scaleIndex);

      newTitle = new Boolean(true);
    }

    TitleDockable title = titleCollection.getItemTitleDockable(scaleIndex.mValue);

    // The title text and font change only when the tooltip is non-empty and the title exists.
    if ((Int32.greaterThan(element.getTooltip().getLength(), new Int32(0)).mValue) &&
      (TitleDockable.notEqual(title, (TitleDockable)null).mValue)) {
      // A new title takes the tooltip alone. An existing one gets the gallery caption and the
      // tooltip appended to its text.
      if (newTitle.mValue)
        title.setText(com.belnevo.sfxnet.System.String.unbox(element.getTooltip()));
      else {
        title.setText(com.belnevo.sfxnet.System.String.concat(title.getText(), com.belnevo.sfxnet.System.String.concat2((com.belnevo.sfxnet.System.Object)this.gallery.getCaption(), (com.belnevo.sfxnet.System.Object)element.getTooltip())));
      }

      this.gallery.setIndexOffset(new Int32(this.gallery.getPlot().outerMargins.top));

      Font font = (Font)null;

      // The gallery font wins over the element font. A new Font is built from name, size and
      // style, so the title does not share the object.
      if (Font.notEqual(this.gallery.getFont(), (Font)null).mValue)
        font = this.gallery.getFont();
      else {
        font = element.getFont();
      }
      title.setFont(new Font(font.getName(), font.getSize().copy(), font.getStyle().copy()));
    }

    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement current = (MapElement)enumerator.getCurrent();

      // Roots only lose their value annotation.
      if (Int32.isEqual(current.getParentIndex(), Int32.negate(new Int32(1))).mValue) {
        if (AnnotationBase.notEqual(current.getValueAnnotation(), (AnnotationBase)null).mValue) {
          current.getValueAnnotation().setVisible(false);
        }
      }
      else if (Int32.notEqual(current.getParentIndex(), parentIndex).mValue) {
        if (Int32.isEqual(current.getIndex(), this.gallery.getPageIndex()).mValue) {
          current.setShowRegion(new Boolean(false));

          if (DrillDownMode.Underlying.isEqualTo(this.gallery.getDrillDownMode(), DrillDownMode.Hide.mUnderlyingValue).mValue) {
            if (AnnotationBase.notEqual(current.getLabelAnnotation(), (AnnotationBase)null).mValue) {
              current.getLabelAnnotation().setVisible(false);
            }
            if (AnnotationBase.notEqual(current.getValueAnnotation(), (AnnotationBase)null).mValue)
              current.getValueAnnotation().setVisible(false);
          }
        }
        else if ((AnnotationBase.notEqual(current.getValueAnnotation(), (AnnotationBase)null).mValue) &&
          (Int32.notEqual(current.getIndex(), this.gallery.getPageCount()).mValue)) {
          current.getValueAnnotation().setVisible(false);
        }
      }
    }
    this.needsRefresh = new Boolean(true);

    return parentIndex;
  }

  public void applyCulture(CultureInfo culture) {
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      // Every element gets a fresh values array sized by the chart's series count, discarding old
      // values.
      element.setValues(new MapDoubleArray(new Int32(this.gallery.getMap().getChart().getData().getSeries())));
    }
    this.rebuildTotals = new Boolean(true);
  }

  public void applyNames(com.belnevo.sfxnet.System.String entityHierNames[], CultureInfo culture) {
    CultureInfo entityHierCulture = (CultureInfo)null;

    if ((MapGallery.notEqual(this.gallery, (MapGallery)null).mValue) &&
      (Map.notEqual(this.gallery.getMap(), (Map)null).mValue)) {
      this.gallery.getMap().getCulture();
    }

    // One name is read per chart data point, so entityHierNames needs at least that many entries.
    Int32 entityHierCnt = new Int32(this.gallery.getMap().getChart().getData().getPoints());
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, entityHierCnt).mValue) {
      Int32 valueLevel = addElement(entityHierNames[i.mValue], culture).copy();

      // Only ancestors of a found element get fresh value arrays, walking parent links until a
      // negative index. The element itself keeps its values.
      if (Int32.greaterOrEqual(valueLevel, new Int32(0)).mValue) {
        MapElement element = getItemMapElement(valueLevel.copy());

        Int32 parentIndex = element.getParentIndex().copy();
        MapElement parentElement = (MapElement)null;

        while (Int32.greaterOrEqual(parentIndex, new Int32(0)).mValue) {
          parentElement = getItemMapElement(element.getParentIndex().copy());

          parentElement.setValues(new MapDoubleArray(new Int32(this.gallery.getMap().getChart().getData().getSeries())));

          parentIndex.assign(parentElement.getParentIndex());

          element = parentElement;
        }
      }

      Int32.increment(i);
    }

    this.rebuildTotals = new Boolean(true);
  }

  /**
   * Shown elements at the page index get consecutive point numbers from 0, which are the columns
   * they fill in the data source.
   */
  public void exportElements(ChartDataSource elementSource, StyleCollection stylesCollection, Int32 valueCount)
  {
    Int32 elementIdx = new Int32(0);

    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      if ((element.getShowRegion().mValue) && (Int32.isEqual(element.getIndex(), this.gallery.getPageIndex()).mValue))
      {
        element.setPointNumber(elementIdx);

        stylesCollection.setLabel(elementIdx.copy(), element.getName());

        Int32 valID = new Int32(0);
        // Copies at most valueCount values into row valID. An element with null values gets its
        // label but no values.
        while ((Int32.lessThan(valID, valueCount).mValue) &&
          (MapDoubleArray.notEqual(element.getValues(), (MapDoubleArray)null).mValue))
        {
          elementSource.getValues().setValue(valID.mValue, elementIdx.mValue, element.getValues().getItemDouble(valID).mValue);

          Int32.increment(valID);
        }

        Int32.increment(elementIdx);
      }
    }
    // Clearing this marks the totals as exported.
    this.rebuildTotals = new Boolean(false);
  }

  public void refresh() {
    rebuildElements(new Boolean(false));
  }

  /**
   * Skips when no refresh is pending unless all is true. Sorting happens first so that parent
   * indexes match list positions during the ancestor walk.
   */
  public void rebuildElements(Boolean all)
  {
    if ((com.belnevo.sfxnet.System.Boolean.not(this.needsRefresh).mValue) && (com.belnevo.sfxnet.System.Boolean.not(all).mValue))
    {
      return;
    }
    if (com.belnevo.sfxnet.System.Boolean.not(this.sorted).mValue) {
      sortElements();
    }
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      Boolean rule = element.getRanRule().copy();

      // With all, the element's own ranRule is ignored, but an ancestor's ranRule still causes a
      // skip.
      if ((rule.mValue) && (all.mValue)) {
        rule = new Boolean(false);
      }

      if ((com.belnevo.sfxnet.System.Boolean.not(rule).mValue) && (Int32.greaterOrEqual(element.getParentIndex(), new Int32(0)).mValue)) {
        Int32 parentIndex = element.getParentIndex().copy();
        MapElement parentElement = (MapElement)null;

        // Stops at the first ancestor whose ranRule is true, or past a root. For example, if the
        // parent already ran, rule becomes true and this element is skipped.
        while ((com.belnevo.sfxnet.System.Boolean.not(rule).mValue) && (Int32.greaterOrEqual(parentIndex, new Int32(0)).mValue))
        {
          parentElement = getItemMapElement(parentIndex.copy());

          rule.assign(parentElement.getRanRule());

          parentIndex.assign(parentElement.getParentIndex());
        }
      }

      // Only elements whose index equals the page count are applied, and each one is then marked
      // as ran.
      if ((com.belnevo.sfxnet.System.Boolean.not(rule).mValue) && (Int32.isEqual(element.getIndex(), this.gallery.getPageCount()).mValue))
      {
        Boolean forceOn = new Boolean(false);

        // While the gallery is updating in ShowDefault drill-down mode, a hidden element is shown
        // only for the duration of applyElement and hidden again afterwards.
        if ((this.gallery.isUpdating().mValue) && (com.belnevo.sfxnet.System.Boolean.isEqual(element.getShowRegion(), new Boolean(false)).mValue) && (DrillDownMode.Underlying.isEqualTo(this.gallery.getDrillDownMode(), DrillDownMode.ShowDefault.mUnderlyingValue).mValue))
        {
          element.setShowRegion(new Boolean(true));

          forceOn = new Boolean(true);
        }

        this.gallery.applyElement(element);

        if (forceOn.mValue) {
          element.setShowRegion(new Boolean(false));
        }

        element.setRanRule(new Boolean(true));
      }
    }
    // Clears the gallery defaults' dirty flag and needsRefresh once the pass completes, so the
    // next refresh without all returns early.
    this.gallery.getDefaultAttributes().isDirty = new Boolean(false);
    this.needsRefresh = new Boolean(false);
  }

  public MapRegionList getVisibleElements() {
    Int32 pageIndex = this.gallery.getPageIndex().copy();
    return getElementsByLevel(pageIndex);
  }

  public MapRegionList getElementsByLevel(Int32 level) {
    // Sorting first makes the returned list follow comparer order.
    if (com.belnevo.sfxnet.System.Boolean.not(this.sorted).mValue) {
      sortElements();
    }
    MapRegionList visible = new MapRegionList();
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      if ((element.getShowRegion().mValue) && (Int32.isEqual(element.getIndex(), level).mValue))
      {
        visible.add(element);
      }
    }

    return visible;
  }

  public Int32 countElementsAtLevel(Int32 level) {
    Int32 count = new Int32(0);

    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      if ((element.getShowRegion().mValue) && (Int32.isEqual(element.getIndex(), level).mValue))
        Int32.increment(count);
    }

    return count;
  }

  /**
   * item_index counts only matching elements, zero-based. The method returns null when fewer than
   * item_index+1 elements match.
   */
  public MapElement getElementAt(Int32 item_index, Int32 level) {
    if (com.belnevo.sfxnet.System.Boolean.not(this.sorted).mValue) {
      sortElements();
    }
    Int32 current_index = new Int32(0);
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      if ((element.getShowRegion().mValue) && (Int32.isEqual(element.getIndex(), level).mValue))
      {
        if (Int32.isEqual(current_index, item_index).mValue)
        {
          return element;
        }
        Int32.increment(current_index);
      }
    }
    return (MapElement)null;
  }

  /**
   * Returns the first element, in list order, whose zoomedTo flag is true, or null.
   */
  public MapElement findFirstVisibleElement() {
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element1 = (MapElement)enumerator.getCurrent();

      if (element1.getZoomedTo().mValue) {
        return element1;
      }
    }

    return (MapElement)null;
  }

  public void updateElements() {
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      // Resets each element's zoomedTo, so findFirstVisibleElement returns null until one is set
      // again.
      element.resetZoomedTo();
    }
  }

  public void setElementLevel(Int32 level)
  {
    ObjectEnumerator enumerator = ((ObjectEnumerable)this).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
      MapElement element = (MapElement)enumerator.getCurrent();

      // Elements at the given level get max detail true, all others false; every element then
      // refreshes its annotations.
      element.setMaxDetailLevel(Int32.isEqual(element.getIndex(), level));

      element.refreshAnnotations();
    }
  }

  public void restoreState(Boolean deferredOnly, GalleryOptions options)
  {
    // The current value goes into the entry and false is the default. After read, entry.value
    // holds the result, which is written into the existing field objects.
    GalleryOptions.BoolEntry sortedEntry = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("Sorted"), this.sorted, new Boolean(false));
    options.read(sortedEntry).copy();
    this.sorted.assign(sortedEntry.value);

    GalleryOptions.BoolEntry rebuildEntry = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("RebuildTotals"), this.rebuildTotals, new Boolean(false));
    options.read(rebuildEntry).copy();
    this.rebuildTotals.assign(rebuildEntry.value);
  }

  /**
   * A mutable box so that recountVisibleInto can hand back its count.
   */
  public static class IndexHolder {
    public Int32 index = new Int32(0);

    public IndexHolder(Int32 v)
    {
      this.index = v;
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
    super.copyFrom((MapElementCollection)value);

    // The gallery reference is shared, while the flag values are copied into this collection's own
    // Boolean objects.
    this.gallery = ((MapElementCollection)value).gallery;
    this.sorted.assign(((MapElementCollection)value).sorted);
    this.rebuildTotals.assign(((MapElementCollection)value).rebuildTotals);
    this.needsRefresh.assign(((MapElementCollection)value).needsRefresh);

    return this;
  }

  @Override
  public void initFields() {
    super.initFields();
    // Fresh Boolean objects, so this instance shares no flag objects with another.
    this.sorted = new Boolean();
    this.rebuildTotals = new Boolean();
    this.needsRefresh = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    // Returns the assembly descriptor for the maps package.
    return new PelvoRix_WebForms_Maps();
  }
}
