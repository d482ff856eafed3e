/*
 * Tests whether a value falls inside a From/To range given as a fraction of the span between a
 * minimum and a maximum, and keeps the four range settings in a property manager for persistence
 * and state tracking. evaluate2 picks a data element by the base class's data source, loads the
 * bounds and a sample from it, and passes the sample to matchesValue. matchesValue scales the
 * sample into a fraction of the span and stores where it sits inside the range in the inherited
 * value field. OnReadStart and OnReadRow can instead build the minimum and maximum from a stream
 * of rows. Each setter and reset stores through the property manager under indexes 0 to 3, which
 * match propertyNames, and then notifies the container.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class PercentageRangeCondition extends RangeConditionBase implements IPropertyManagerContainer
{

  public PercentageRangeCondition()
  {
    // Both ends start unbounded, which are the same fallbacks the reset methods pass to the
    // property manager.
    this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
  }


  public PercentageRangeCondition(double from, double to)
  {
    // Registers the four names before the setters run, so that indexes 0 to 3 used below line up
    // with From, FromOpen, To and ToOpen.
    propertyManager.initNames(propertyNames, new int[0]);
    setFrom(from);
    setTo(to);
  }


  public PercentageRangeCondition(IConditionContainer owner)
  {
    this();
    // Assigned after the chained constructor, so the notifications raised by its setters happen
    // before container is set.
    this.container = owner;
  }


  public double getFrom()
  {
    return fromValue;
  }


  public void setFrom(double value)
  {
    // The field caches what the property manager returns for index 0, not the raw argument.
    fromValue = (double) propertyManager.storeValue(value, 0);
    notifyChanged();
  }


  public boolean isFromOpen()
  {
    return fromOpen;
  }


  public void setFromOpen(boolean value)
  {
    fromOpen = (boolean) propertyManager.storeValue(value, 1);
    notifyChanged();
  }


  public double getTo()
  {
    return toValue;
  }


  public void setTo(double value)
  {
    toValue = (double) propertyManager.storeValue(value, 2);
    notifyChanged();
  }


  public boolean isToOpen()
  {
    return toOpen;
  }


  public void setToOpen(boolean value)
  {
    toOpen = (boolean) propertyManager.storeValue(value, 3);
    notifyChanged();
  }


  @Override
  public boolean matchesValue(double value)
  {
    boolean result = true;

    // A hidden value never matches, whatever the range.
    if (ChartDateValue.isHiddenValue(value))
    {
      result = false;
    }

    else
    {
      // With minimum 10, maximum 30 and value 20, variation is 20 and delta is 10.
      double variation = maxValue - minValue;
      double delta = value - minValue;

      // Values below the minimum are rejected before any scaling.
      if (delta < 0)
      {
        result = false;
      }

      else
      {
        // Turns the offset into a fraction of the span; in the example, 10 / 20 = 0.5.
        delta = delta / variation;

        // The bounds and their open flags go to the base class test, which decides the match.
        if (super.isWithin(delta, fromOpen, fromValue, toOpen, toValue))
        {
          // Records the position inside the range: with From 0.25 and To 0.75, a fraction of 0.5
          // gives (0.5 - 0.25) / 0.5 = 0.5.
          this.value = (delta - fromValue) / (toValue - fromValue);
        }

        else
        {
          result = false;
        }
      }
    }

    return result;
  }

  @Override
  public boolean evaluate2(com.belnevo.sfxnet.System.Object source, IData data, int point, int serie)
  {
    boolean result = true;
    // An inactive condition never matches and leaves the cached bounds untouched.
    if(!super.isActive())
    {
      result = false;
    }
    
    else
    {
      IDataElement de = null;
      double sample = Double.NaN;
      // These are reset before each evaluation, and every branch of the switch then overwrites
      // minimum and maximum from the chosen element.
      this.minValue = Double.MAX_VALUE;
      this.maxValue =  - Double.MAX_VALUE;
      this.value = 0;

      // Source 0 uses the extended element, 1 the plain element, and anything else the static
      // element; in each case the bounds are the element's values at the point's offset and length
      // positions.
      switch(super.getDataSource())
      {
        case 0:
        {
          de = data.getElementEx();
          this.minValue = de.getValueAt(point, de.getOffset(point));
          this.maxValue = de.getValueAt(point, de.getLength(point));
          break;
        }
        
        case 1:
        {
          de = data.getElement();
          // Only this branch sets a fallback sample, the series number plus one, which is used
          // when the element is not read-only.
          sample = serie + 1;
          this.minValue = de.getValueAt(point, de.getOffset(point));
          this.maxValue = de.getValueAt(point, de.getLength(point));
          break;
        }
        
        default:
        {
          de = data.getStaticElement();
          this.minValue = de.getValueAt(point, de.getOffset(point));
          this.maxValue = de.getValueAt(point, de.getLength(point));
          break;
        }
      }

      // A read-only element supplies the series value at this point, replacing NaN or the
      // series-based fallback.
      if(de.isReadOnly())
      {
        sample = de.getValueAt(point, serie);
      }
      
      result = this.matchesValue(sample);
    }
    
    return result;
  }


  private PropertyManager.PropertyState buildPersistState()
  {
    return null;
  }

  
  @Override
  protected void readProperties(IPersistReader reader)
  {
    // Base properties are read first, then the manager is prepared for this reader before any
    // shouldRead check.
    super.readProperties(reader);
    propertyManager.beginRead(reader);

    IPersistReader theReader = reader;
    @SuppressWarnings("unused")
    boolean isQueued = (reader.getStyle() & 0x02) != 0;
    // When style bit 0x01 is clear, a property the reader did not supply is reset to its default
    // instead of kept.
    boolean resetUnprocessed = (reader.getStyle() & 0x01) == 0;
    boolean processed = false;

    if (propertyManager.shouldRead(theReader, 0))
    {
      IPersistReader.DoubleProperty tempFrom = new IPersistReader.DoubleProperty("From", 0.0d);
      processed = theReader.readProperty(tempFrom);
      double from = tempFrom.value;

      if (processed)
      {
        fromValue = (double) propertyManager.storeValue(from, 0);
      }
    }

    if (resetUnprocessed && !processed)
    {
      resetFromDefault();
    }

    // Cleared so that one property's outcome cannot stop the next property from being reset.
    processed = false;

    if (propertyManager.shouldRead(theReader, 1))
    {
      IPersistReader.BooleanProperty tempFromOpen = new IPersistReader.BooleanProperty("FromOpen", false);
      processed = theReader.readProperty(tempFromOpen);
      boolean fromOpen = tempFromOpen.value;

      if (processed)
      {
        this.fromOpen = (boolean) propertyManager.storeValue(fromOpen, 1);
      }
    }

    if (resetUnprocessed && !processed)
    {
      resetFromOpenDefault();
    }

    processed = false;

    if (propertyManager.shouldRead(theReader, 2))
    {
      IPersistReader.DoubleProperty tempTo = new IPersistReader.DoubleProperty("To", 0.0d);
      processed = theReader.readProperty(tempTo);
      double to = tempTo.value;

      if (processed)
      {
        toValue = (double) propertyManager.storeValue(to, 2);
      }
    }

    if (resetUnprocessed && !processed)
    {
      resetToDefault();
    }

    processed = false;

    if (propertyManager.shouldRead(theReader, 3))
    {
      IPersistReader.BooleanProperty tempToOpen = new IPersistReader.BooleanProperty("ToOpen", false);
      processed = theReader.readProperty(tempToOpen);
      boolean toOpen = tempToOpen.value;

      if (processed)
      {
        this.toOpen = (boolean) propertyManager.storeValue(toOpen, 3);
      }
    }

    if (resetUnprocessed && !processed)
    {
      resetToOpenDefault();
    }

  }
    
    
  @Override
  protected void restoreState()
  {
    // Restores the base state first and then the manager's values, in the same order saveState
    // saves them.
    super.restoreState();
    propertyManager.restore();
  }

  
  @Override
  public void OnReadRow(com.belnevo.sfxnet.System.Object sender, EventArgs e)
  {
    // Widens the running range with each row: after OnReadStart, rows 5, 2 and 9 leave minimum 2
    // and maximum 9.
    double value = com.belnevo.sfxnet.System.Double.unbox(sender);
    maxValue = MathHelper.max(value, maxValue);
    minValue = MathHelper.min(value, minValue);
  }

  
  @Override
  public void OnReadStart(com.belnevo.sfxnet.System.Object sender, EventArgs e)
  {
    // The extreme starting values make sure the first row sets both bounds.
    minValue = Double.MAX_VALUE;
    maxValue =  - Double.MAX_VALUE;
  }

    
  private void notifyChanged()
  {
    super.notifyContainer();
  }


  @Override
  protected void saveState()
  {
    super.saveState();
    propertyManager.save();
  }


  public void resetFromDefault()
  {
    // The manager decides the default for index 0, and negative infinity is the fallback passed to
    // it.
    this.fromValue = (double)propertyManager.defaultValue(0, Double.NEGATIVE_INFINITY);
    notifyChanged();
  }
  
  
  public void resetFromOpenDefault()
  {
    this.fromOpen = (boolean)propertyManager.defaultValue(1, false);
    notifyChanged();
  }
  
  
  public void resetToDefault()
  {
    this.toValue = (double)propertyManager.defaultValue(2, Double.POSITIVE_INFINITY);
    notifyChanged();
  }
  
  
  public void resetToOpenDefault()
  {
    this.toOpen = (boolean)propertyManager.defaultValue(3, false);
    notifyChanged();
  }

  
  @Override
  protected void traverseState(ConditionWalkState state)
  {
    // This object's properties are visited at the caller's level, while the base class is walked
    // one level deeper from index 0. Its dirty and pending flags are copied back and then OR-ed
    // with the manager's own.
    propertyManager.traverse(state.node, state.level, state.index);
    ConditionWalkState ws = new ConditionWalkState(state.node, state.level + 1, 0, state.ready, state.dirty, state.pending);
    super.traverseState(ws);
    state.dirty = ws.dirty;
    state.pending = ws.pending;

    state.dirty = propertyManager.hasDirty() || state.dirty;
    state.pending = propertyManager.hasPending() || state.pending;
  }

  
  @Override
  protected void traverseWith(ChartItem object, int depth, int traits, boolean check)
  {
    // Follows the same pattern for items: properties at this depth, then the base at depth + 1
    // with traits cleared.
    propertyManager.traverse(object, depth, traits);
    super.traverseWith(object, depth + 1, 0, check);
  }

  
  @Override
  protected void writeProperties(IPersistWriter writer)
  {
    // Each of the four properties is written only when the manager approves it for this writer,
    // under the names readProperties looks for.
    super.writeProperties(writer);
    propertyManager.beginWrite(writer);

    IPersistWriter theWriter = writer;
    @SuppressWarnings("unused")
    boolean isQueued = (writer.getStyle() & 0x02) != 0;

    if (propertyManager.shouldWrite(theWriter, 0))
    {
      writer.writeValue("From", fromValue);
    }

    if (propertyManager.shouldWrite(theWriter, 1))
    {
      writer.writeValue("FromOpen", fromOpen);
    }

    if (propertyManager.shouldWrite(theWriter, 2))
    {
      writer.writeValue("To", toValue);
    }

    if (propertyManager.shouldWrite(theWriter, 3))
    {
      writer.writeValue("ToOpen", toOpen);
    }

  }
    
    
  @SuppressWarnings("unused")
  private boolean ShouldSerializeFrom()
  {
    // Reports whether the manager holds a set value for From; the three methods below do the same
    // for indexes 1 to 3.
    return propertyManager.isSet(0);
  }

  
  @SuppressWarnings("unused")
  private boolean shouldSerializeFromOpen()
  {
    return propertyManager.isSet(1);
  }

  
  @SuppressWarnings("unused")
  private boolean ShouldSerializeTo()
  {
    return propertyManager.isSet(2);
  }

  
  @SuppressWarnings("unused")
  private boolean shouldSerializeToOpen()
  {
    return propertyManager.isSet(3);
  }
  
    
  @Override
  public String ToString()
  {
    // Formats both bounds with the current culture, so the number format follows the thread's
    // culture.
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "From {0} To {1}", new com.belnevo.sfxnet.System.Object[]
    {
      com.belnevo.sfxnet.System.Double.box(fromValue), com.belnevo.sfxnet.System.Double.box(toValue)
    });
  }
    
    
  static final class RangeConstants extends com.belnevo.sfxnet.System.Object
  {
    
    /**
     * These constants match the positions in propertyNames and the indexes the setters pass.
     */
    public static final int FROM = 0;
    public static final int FROM_OPEN = 1;
    public static final int TO = 2;
    public static final int TO_OPEN = 3;
    
    private RangeConstants()
    {}
    
    
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
    
  }
  private double fromValue = 0;
  private boolean fromOpen = false;
  private double maxValue = 0;
  private double minValue = 0;
  private double toValue = 0;
  private boolean toOpen = false;
  private PropertyManager propertyManager = new PropertyManager();
  private static String[] propertyNames = null;
  
  
  static 
  {
    // The order fixes the manager indexes: 0 From, 1 FromOpen, 2 To, 3 ToOpen.
    propertyNames = new String[] {
                                "From", 
                                "FromOpen", 
                                "To", 
                                "ToOpen"};
  }
      
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) 
  {
    // The source must be a PercentageRangeCondition or the cast fails. The cached minimum and
    // maximum are copied with the settings, and this object keeps its own manager, filled through
    // copyFrom.
    super._shallowCopyFrom(((PercentageRangeCondition) source));
    this.fromValue = ((PercentageRangeCondition) source).fromValue;
    this.fromOpen = ((PercentageRangeCondition) source).fromOpen;
    this.maxValue = ((PercentageRangeCondition) source).maxValue;
    this.minValue = ((PercentageRangeCondition) source).minValue;
    this.toValue = ((PercentageRangeCondition) source).toValue;
    this.toOpen = ((PercentageRangeCondition) source).toOpen;
    propertyManager.copyFrom(((PercentageRangeCondition) source).propertyManager);
    return this;
  }


  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces the manager with a new instance; names are registered only by the two-argument
    // constructor, not here.
    initializePropertyManager();
  }


  @Override
  public void initializePropertyManager()
  {
    propertyManager = new PropertyManager();
  }

  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
