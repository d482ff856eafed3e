/*
 * Keeps CustomLegendItem entries in a PointAttributesAwareCollection, adding typed wrappers over
 * the base list calls. New items are created against the collection's ambient host. Through
 * setItem it answers, for a given chart model, whether the matching legend item shows a line.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CustomLegendItemCollection extends PointAttributesAwareCollection implements ItemRenderer
{
  public CustomLegendItemCollection()
  {
    this(null);
  }

  public CustomLegendItemCollection(ChartHost aHost)
  {
    super(aHost, 1048608);
  }

  public CustomLegendItem getItemCustomLegendItem(int index)
  {
    return (CustomLegendItem)super.getItem(index);
  }

  @Override
  public boolean setItem(ChartModelBase brush)
  {
    // The model's marginLeft serves as the item index; if no item is found there, the answer is
    // false.
    final int itemIndex = brush.marginLeft;
    final CustomLegendItem item = getItemCustomLegendItem(itemIndex);
    if (item != null)
      return item.isShowLine();
    return false;
  }

  protected com.belnevo.sfxnet.System.Object createItem()
  {
    // The ambient is cast to ChartHost and handed to the item, so its attributes are built against
    // that host.
    return new CustomLegendItem((ChartHost) getAmbient());
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  public void addRange(CustomLegendItem[] array, int startIndex)
  {
    // Forwards to the base copyTo, with the typed array passed as an Object array.
    super.copyTo((com.belnevo.sfxnet.System.Object[]) array, startIndex);
  }

  public void Add(CustomLegendItem value)
  {
    super.Add(value);
  }

  public void insert(int index, CustomLegendItem value)
  {
    super.insert(index, value);
  }

  public int indexOf(CustomLegendItem value)
  {
    return super.indexOf(value);
  }

  public boolean contains(CustomLegendItem value)
  {
    return super.contains(value);
  }

  public void remove(CustomLegendItem value)
  {
    super.remove(value);
  }

}
