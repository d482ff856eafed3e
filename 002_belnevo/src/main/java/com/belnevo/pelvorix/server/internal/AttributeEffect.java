/*
 * Abstract base for effects that subclasses apply to ElementAttributes. It declares no named
 * properties, so its persistence only opens the PropertyManager's read or write pass, and load,
 * save, visits and inserts go straight to that store. Public entry points call protected
 * overridable steps: read calls readState and write calls writeState, onLoad and onSave call
 * loadProperties and saveProperties, applyProperties goes through applyPropertyState, and loadData
 * goes through applyState.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public abstract class AttributeEffect extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
  private PropertyManager propertyStore = new PropertyManager();
  private static String[] propertyNames = null;

  static
  {
    if (propertyNames == null)
    {
      // An empty name table gives the store no properties to track.
      propertyNames = new String[0];
    }
  }

  protected AttributeEffect()
  {
    // Runs in every subclass constructor, so the store is initialized before any read or write.
    this.propertyStore.initialize(propertyNames, new int[0]);
  }

  public abstract void apply(ElementAttributes attributes);

  private PropertyManager.PropertyState createPropertyBagState()
  {
    return null;
  }

  public void read(IPersistReader reader)
  {
    readState(reader);
  }

  protected void readState(IPersistReader reader)
  {
    if (0 != 0) {
      return;
    }
    // Only beginRead is called; with no properties there is nothing further to read.
    this.propertyStore.beginRead(reader);
  }

  public void write(IPersistWriter writer)
  {
    writeState(writer);
  }

  protected void writeState(IPersistWriter writer)
  {
    if (0 != 0) {
      return;
    }
    // Likewise only beginWrite, as there are no properties to write.
    this.propertyStore.beginWrite(writer);
  }

  public void onLoad()
  {
    loadProperties();
  }

  protected void loadProperties()
  {
    this.propertyStore.onLoad();
  }

  public void onSave()
  {
    saveProperties();
  }

  protected void saveProperties()
  {
    this.propertyStore.onSave();
  }

  /**
   * recursive maps to selected; the store's changed and removed states come back as e.modified and
   * e.complete.
   */
  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs e)
  {
    AttributeEffectState state = new AttributeEffectState(e.node, e.level, e.index, e.recursive, e.modified, e.complete);
    applyPropertyState(state);
    e.modified = state.changed;
    e.complete = state.modified;
  }

  public void loadData(ChartItem item, int level, int index, boolean recursive) { restoreState(item, level, index, recursive); }

  public void restoreState(ChartItem item, int level, int index, boolean selected)
  {
    applyState(item, level, index, selected);
  }

  /**
   * Visits the store at the given node, level and index, then reports isChanged as changed and
   * isRemoved as modified.
   */
  protected void applyPropertyState(AttributeEffectState s)
  {
    this.propertyStore.visit(s.target, s.level, s.index);
    s.changed = this.propertyStore.isChanged();
    s.modified = this.propertyStore.isRemoved();
  }

  protected void applyState(ChartItem item, int level, int index, boolean selected)
  {
    // Inserts the store at the item's own level and index; nothing is inserted one level deeper.
    this.propertyStore.insert(item, level, index);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((AttributeEffect)source);
    // source must be an AttributeEffect; its store state is copied into this object's store.
    this.propertyStore.copyFrom(((AttributeEffect)source).propertyStore);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initializeFields();
  }

  public void initializeFields()
  {
    // Replaces the store with a new instance; called from _initializeValueTypeFields.
    this.propertyStore = new PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Carries a visit's inputs into applyPropertyState and its two results back out.
   */
  public static class AttributeEffectState
  {
    public DataItem target = null;
    public int level = 0;
    public int index = 0;
    public boolean selected = false;
    public boolean changed = false;
    public boolean modified = false;

    public AttributeEffectState(DataItem target, int level, int index, boolean selected, boolean changed, boolean modified)
    {
      this.target = target;
      this.level = level;
      this.index = index;
      this.selected = selected;
      this.changed = changed;
      this.modified = modified;
    }

    public boolean getChanged()
    {
      return this.changed;
    }

    public boolean getModified()
    {
      return this.modified;
    }
  }

  static final class AssemblyHolder extends com.belnevo.sfxnet.System.Object
  {
    private AssemblyHolder()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
}
