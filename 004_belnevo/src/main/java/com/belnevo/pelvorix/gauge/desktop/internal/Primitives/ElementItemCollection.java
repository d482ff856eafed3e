/*
 * Keeps a list of gauge elements in step with a DigitGroup tree and with the owning gauge that
 * subclasses supply through getGauge. The insert and remove hooks of CollectionBase do several
 * things for each element: they add its root object to the group's children or take it out, attach
 * or detach the element, tell the gauge's shapes about the change for the layer from getContext,
 * and rebuild the gauge. A shared mainObjectLocked flag makes onValidate reject main elements.
 * Clear sets that flag around each removal while the gauge is enabled. The group and the flag are
 * stored by custom serialization with a leading marker byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement2;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeValue;
import com.belnevo.pelvorix.gauge.desktop.internal.IElementOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.MainGaugeElement;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class ElementItemCollection extends CollectionBase
  implements IElementOwner, Serializable
{
  /**
   * Root group whose children follow the elements' root objects; the constructor sets this
   * collection as its owner.
   */
  private DigitGroup elements = null;
  /**
   * When true, onValidate rejects MainGaugeElement items whose isMain is true; copyFrom copies it
   * and serialization stores it.
   */
  private Boolean mainObjectLocked = new Boolean(false);

  public DigitGroup getElements()
  {
    return this.elements;
  }

  /**
   * getNode, getState and getStateObject all return the same group that getElements returns.
   */
  public DigitGroup getNode() { return getElements(); }

  public Object getStateObject() {
    return getState();
  }

  public DigitGroup getState() {
    return getElements();
  }

  public ElementItemCollection() {
    this.elements = new DigitGroup();
    this.elements.setOwner(this);
  }

  public abstract BaseGauge getGauge();

  /** The layer of the gauge the elements are drawn in: scales, sections and strips by default. */
  public com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType.Underlying getContext()
  {
    return com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType.ScaleTickmarkTitle.mUnderlyingValue.copy();
  }

  private Boolean isGaugeReady()
  {
    // Gives false when there is no gauge, and otherwise the gauge's own isEnabled value.
    if (BaseGauge.notEqual(getGauge(), (BaseGauge) null).mValue) {
      return getGauge().isEnabled();
    }
    return new Boolean(false);
  }

  public void setMainObjectLocked(Boolean paramBoolean)
  {
    this.mainObjectLocked.assign(paramBoolean);
  }

  /** Marks the collection as being updated by its owner (the flag setMainObjectLocked sets). */
  public void setUpdating(Boolean value) { setMainObjectLocked(value); }

  public Object getValue()
  {
    // Casts the gauge to GaugeValue with no null check, so a gauge must exist and implement
    // GaugeValue.
    return ((GaugeValue)getGauge()).getValue();
  }

  public void refresh()
  {
    refreshGauge();
  }

  protected void refreshGauge()
  {
    // Rebuilding is skipped when getGauge returns null, so the hooks can still run with no gauge
    // present.
    if (BaseGauge.notEqual(getGauge(), (BaseGauge) null).mValue)
      getGauge().rebuildRootNode();
  }

  public GaugeElement2 getElementAt(Int32 paramInt32)
  {
    return (GaugeElement2)super.getList().getItemObject(paramInt32.copy());
  }

  @Override
  protected void onInsert(Int32 paramInt32, Object paramObject)
  {
    GaugeElement2 localGaugeElement2 = (GaugeElement2)paramObject;
    // The root joins the group's children before attach gives the element its index. The gauge's
    // shapes are told only after the base hook has run, and the gauge is rebuilt last.
    this.elements.getChildren().Add((DigitGroup)localGaugeElement2.getRootObject());
    localGaugeElement2.attach(this, paramInt32.copy());
    // Main elements recompute their main flags each time they are inserted.
    if ((paramObject instanceof MainGaugeElement))
      ((MainGaugeElement)paramObject).updateMainFlags();
    super.onInsert(paramInt32.copy(), paramObject);
    if (BaseGauge.notEqual(getGauge(), (BaseGauge) null).mValue)
      getGauge().getShapes().elementAdded(paramObject, getContext());
    refreshGauge();
  }

  @Override
  protected void onClear()
  {
    super.onClear();
    refreshGauge();
  }

  @Override
  public void Clear()
  {
    // Elements are removed one by one so each removal goes through the remove hooks.
    while (Int32.greaterThan(getCount(), new Int32(0)).mValue)
    {
      // While the gauge is enabled, the lock is held around each single removal and released in
      // finally, even if removeAt throws.
      if (isGaugeReady().mValue)
        setMainObjectLocked(isGaugeReady().copy());
      try {
        removeAt(new Int32(0));
      } finally {
      if (isGaugeReady().mValue)
        setMainObjectLocked(new Boolean(false));
      }
    }
    // The base Clear runs only after the loop has emptied the list.
    super.Clear();
  }

  @Override
  protected void onRemove(Int32 paramInt32, Object paramObject)
  {
    GaugeElement2 localGaugeElement2 = (GaugeElement2)paramObject;
    // Reverses onInsert: the root leaves the group, the element is detached with index -1, the
    // shapes are notified, and the gauge is rebuilt before the base hook runs.
    this.elements.getChildren().remove((DigitGroup)localGaugeElement2.getRootObject());
    localGaugeElement2.attach((ElementItemCollection) null, Int32.negate(new Int32(1)).copy());
    if (BaseGauge.notEqual(getGauge(), (BaseGauge) null).mValue)
      getGauge().getShapes().elementRemoved(paramObject, getContext());
    refreshGauge();
    super.onRemove(paramInt32.copy(), paramObject);
  }

  @Override
  protected void onValidate(Int32 paramInt32, Object paramObject)
  {
    // Rejects an item only when it is a MainGaugeElement, it is marked main and the lock is set;
    // every other item goes on to base validation.
    if (((paramObject instanceof MainGaugeElement)) && (Boolean.isTrue(this.mainObjectLocked).mValue) && 
      (((MainGaugeElement)paramObject).isMain().mValue)) {
      throw new InvalidArgumentException(new String("The main object cannot be removed."));
    }
    super.onValidate(paramInt32.copy(), paramObject);
  }

  public void addElement(GaugeElement2 paramGaugeElement2)
  {
    if (Object.areEqual(paramGaugeElement2, (GaugeElement2) null).mValue) {
      throw new NullArgumentException();
    }
    // Null is rejected before the list call, and there is no duplicate check here, unlike
    // insertElement.
    getList().asObject((Object) paramGaugeElement2);
  }

  public void insertElement(Int32 paramInt32, GaugeElement2 paramGaugeElement2)
  {
    if (Object.areEqual(paramGaugeElement2, (GaugeElement2) null).mValue)
      throw new NullArgumentException();
    // An element already in the list is rejected before the insert, so it does not get a second
    // position through this method.
    if (super.getList().contains((Object) paramGaugeElement2).mValue) {
      throw new InvalidArgumentException(new String(
        "The element already exists in the collection"));
    }
    getList().insert(paramInt32.copy(), (Object) paramGaugeElement2);
  }

  public Int32 indexOfElement(GaugeElement2 paramGaugeElement2)
  {
    if (Object.areEqual(paramGaugeElement2, (GaugeElement2) null).mValue)
      throw new NullArgumentException();
    // Runs the same null and duplicate checks as insertElement, then appends the element with add
    // and returns add's result.
    if (super.getList().contains((Object) paramGaugeElement2).mValue) {
      throw new InvalidArgumentException(new String(
        "The element already exists in the collection"));
    }
    return getList().add((Object) paramGaugeElement2);
  }

  public Int32 lastIndexOfElement(GaugeElement2 paramGaugeElement2)
  {
    if (Object.areEqual(paramGaugeElement2, (GaugeElement2) null).mValue)
      throw new NullArgumentException();
    // Rejects null, then returns the list's indexOf result for the element.
    return getList().indexOf((Object) paramGaugeElement2);
  }

  public Boolean containsElement(GaugeElement2 paramGaugeElement2)
  {
    // Has no null check; null goes straight to contains.
    return getList().contains((Object) paramGaugeElement2);
  }

  public Array copyToArray(Type paramType)
  {
    return getInnerList().toArray(paramType);
  }

  @Override
  public Object copyFrom(Object paramObject)
  {
    // Casts the argument to ElementItemCollection, so any other type throws ClassCastException.
    // Besides what super.copyFrom copies, only the flag value is assigned.
    super.copyFrom((ElementItemCollection)paramObject);
    this.mainObjectLocked.assign(((ElementItemCollection)paramObject).mainObjectLocked);
    return this;
  }

  public void resetState() {
    super.resetFields();
    resetMainObjectLocked();
  }

  public void resetMainObjectLocked() {
    // Replaces the flag with a new Boolean object rather than assigning into the old one.
    this.mainObjectLocked = new Boolean();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Gauge();
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // A leading byte of 1 tells readObject that the elements group follows; the flag is written
    // after the group.
    byte b = 1;
    paramObjectOutputStream.write(b);

    paramObjectOutputStream.writeObject(this.elements);

    paramObjectOutputStream.writeObject(this.mainObjectLocked);
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    byte b = paramObjectInputStream.readByte();
    // The flag is reset first and then overwritten by the value from the stream. The elements
    // group is read only when the leading byte is positive, such as the 1 that writeObject writes.
    resetMainObjectLocked();
    if (b > 0) {
      this.elements = ((DigitGroup)paramObjectInputStream.readObject());
    }

    this.mainObjectLocked = ((Boolean)paramObjectInputStream.readObject());
  }

  private static final long serialVersionUID = -1467393897L;
}
