/*
 * Base for label-aware collections whose items carry point attributes, adding legend support on
 * top of LabelAwareCollection. Legend items come from the item list filtered through a predicate
 * object, highlighting is resolved from an item's attributes, and legend measurement reuses the
 * label measurement of the same collection.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemWithAttributes;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MethodDelegate;

public abstract class PointAttributesAwareCollection<T extends ILegendItemWithAttributes> extends LabelAwareCollection<T> implements ILegendBoxItemCollection, ILegendItemCollection, IRequiresAmbient, IPropertyManagerContainer
{
  protected PointAttributesAwareCollection(IAmbient ambient, int propertyCategory)
  {
    super(ambient, true, propertyCategory);
  }
  
  public boolean isLegendEnabled()
  {
    return false;
  }
  
  public boolean isLegendReversed()
  {
    // Reports reversed order whenever the collection holds at least one item, and not reversed
    // when empty.
    return (super.getCount() != 0);
  }
  
  /**
   * Takes the item at index from the item list and installs on args a PointHighlightResolver built
   * from the chart and that item's attributes; always returns true.
   */
  public boolean buildLegend(Chart chart, int index, HighlightEventArgs2 args)
  {
    ILegendItemWithAttributes item = (ILegendItemWithAttributes) super.getItemList().getAt(index);
    args.setResolver(new PointHighlightResolver(chart, item.getAttributes()));
    return true;
  }
  
  /**
   * GetItems_b__0 on _c__DisplayClass1 is the predicate, so renaming that method breaks the
   * filter; the reversed flag passes straight through to Utils.whereWithPredicate.
   */
  public IEnumerable<ILegendItem> getLegendItems(boolean reversed, boolean legendItemsOnly, boolean legendBoxItemsOnly)
  {
    _c__DisplayClass1 filter = new _c__DisplayClass1<>();
    filter.legendItemsOnly = legendItemsOnly;
    // the delegate resolves the filter method by its name
    return Utils.whereWithPredicate(super.getItemList(), reversed, new MethodDelegate(filter, "GetItems_b__0"));
  }
  
  /**
   * e.size is reset to Size.Empty and the measured size is only returned, not written back; the
   * label pass's clipText result is copied into e.visible.
   */
  public Size measureLegendItems(ILegendItemCollection.LegendMeasureArgs e)
  {
    e.size.set(Size.Empty);
    ILabelCollection.LabelMeasureArgs args = new ILabelCollection.LabelMeasureArgs(e.graphics, e.font, false, e.visible);
    Size size = ((ILabelCollection) this).measureLabels(args).toSize();
    e.visible = args.clipText;
    return size;
  }
  
  @Override
  public void setAmbient(IAmbient ambient)
  {
    super.attachAmbient(ambient);
  }

  public static <T extends ILegendItemWithAttributes> Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }

  public static final class _c__DisplayClass1<T extends ILegendItemWithAttributes> extends com.belnevo.sfxnet.System.Object
  {
    public boolean legendItemsOnly = false;

    /**
     * With legendItemsOnly false every item passes; with it true only items whose legend title is
     * neither null nor empty pass.
     */
    public boolean GetItems_b__0(T item)
    {
      return !legendItemsOnly || !com.belnevo.sfxnet.System.String.isNullOrEmpty(item.getLegendTitle());
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object native_values) {
      super._shallowCopyFrom((_c__DisplayClass1) native_values);
      this.legendItemsOnly = ((_c__DisplayClass1) native_values).legendItemsOnly;
      return this;
    }

    public static <T extends ILegendItemWithAttributes> Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
}
