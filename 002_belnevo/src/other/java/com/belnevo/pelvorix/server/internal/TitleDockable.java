/*
 * Extends Title with a PlotAreaOnly switch, stored as bit 0x1 of the title flags and tracked by
 * its own PropertyManager at index 0. Loading, saving and property propagation each run the Title
 * step first and then the manager's step. Reader and writer style bits decide whether PlotAreaOnly
 * is read or written. Changing the dock also invalidates the frame, and the default dock is 1.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;

public class TitleDockable extends Title implements IPropertyManagerContainer
{

	  // Indexes of the properties tracked by the property manager.
	  static final class Constants extends com.belnevo.sfxnet.System.Object
	  {
	    // #region Ctor

	    private Constants() {}

	    // #endregion

	    // #region Fields

	    public static final int PlotAreaOnly = 0;

	    // #endregion

	    // #region Methods

	    public static Assembly GetAssembly()
	    {
	      return new PelvoRix_WebForms_8();
	    }

	    // #endregion
	  }

	  /**
	   * The constructor initializes it with the single name below. _shallowCopyFrom copies into
	   * it, and initializeFields replaces it.
	   */
	  private PropertyManager propertyManager = new PropertyManager();
	  private static String[] propertyNames = null ;

	  static {
		  // The position in this array matches Constants.PlotAreaOnly, index 0.
		  propertyNames = new String[] { "PlotAreaOnly" };
	  }

  // #region Ctor

  public TitleDockable()
  {
    propertyManager.initialize(propertyNames, new int[0]);
  }

  public TitleDockable(String text)
  {
    // Runs the no-argument constructor first, so the manager is initialized before the text is
    // set.
    this();
    super.setText(text);
  }

  // #endregion

  // #region Dock

  @Override
  protected int getDefaultDock() {
	  return 1;
  }

  @Override
  public int getDock()
  {
    return super.getDock();
  }

  @Override
  public void setDock(int value)
  {
    super.setDock(value);
    // Invalidates the frame after every set, even when the value is unchanged.
    super.invalidateFrame();
  }

  public boolean isPlotAreaOnly()
  {
    // Tests only bit 0x1, so other flags such as Hidden do not affect the result.
    return (super.getFlags() & TitleFlags.Underlying.PlotAreaOnly) != 0;

  }

  /**
   * Changes only bit 0x1: with flags 0x8000, true gives 0x8001 and false leaves 0x8000.
   */
  public void setPlotAreaOnly(boolean value)
  {
    if (value)
      super.setFlags(super.getFlags() | TitleFlags.Underlying.PlotAreaOnly);
    else
      super.setFlags(super.getFlags() & ~TitleFlags.Underlying.PlotAreaOnly);
  }

  // #endregion Dock

  // #region State Management

  @Override
  protected int handleCommand(MenuTitleArgs e)
  {
    // Works on a fresh MenuTitleArgs holding only e.title, then copies the possibly changed title
    // back. The return value is a fixed constant.
    MenuTitleArgs args = new MenuTitleArgs( e.title );
    super.handleCommand( args );
    e.title = args.title;
    return 29476;
   }

  private PropertyManager.StateScope createStateScope()
  {
	  return null;
  }

  @Override
  protected void loadState( IPersistReader reader )
	    {
	      super.loadState( reader );
	      PropertyManager.StateScope scope = createStateScope();
	      if (scope == null) {
	    	  propertyManager.read(reader);
	    	    // Style bit 2 turns on reading the PlotAreaOnly entry, and bit 1 being clear
	    	    // allows the bit to be cleared when no entry is read. With style 2 both hold. With
	    	    // style 3, a missing entry leaves the flag as it was. Without bit 2, nothing here
	    	    // changes the flag.
	    	    boolean isPrevious = (reader.getStyle() & 2) != 0;
	    	    boolean updatePlotAreaOnly = (reader.getStyle() & 1) == 0;
	    	    if (isPrevious) {
	            boolean hasValue = false;
	            if (propertyManager.canRead(reader, Constants.PlotAreaOnly)) {
	              IPersistReader.BooleanProperty lPropertyValue = new IPersistReader.BooleanProperty("PlotAreaOnly", false);
	    	      hasValue = reader.readBoolean( lPropertyValue );
	    	      boolean plotAreaOnly = lPropertyValue.value;
	    	      // The new flags are applied only when readBoolean reports a value, and they pass
	    	      // through applyValue, whose result becomes the flags.
	    	      int flags = plotAreaOnly ? (super.getFlags() | TitleFlags.Underlying.PlotAreaOnly) : (super.getFlags() &~TitleFlags.Underlying.PlotAreaOnly);
	            if (hasValue)
	    	        super.setFlags(((Integer) propertyManager.applyValue(Integer.valueOf(flags), Constants.PlotAreaOnly)).intValue());
	            }
	    	    // Clearing happens only inside the style-bit-2 branch.
	    	    if ((updatePlotAreaOnly) && !hasValue) clearPlotAreaOnly();
	    	    }
	      }
	    }

	  @Override
	  protected void loadProperties()
	  {
	    super.loadProperties();
	    // The manager's batch opens after Title's load step and closes after Title's save step in
	    // saveProperties.
	    propertyManager.beginBatch();
	  }

	  @Override protected  void saveProperties()
	  {
	    super.saveProperties();
	    propertyManager.endBatch();
	  }

	  public void clearPlotAreaOnly()
	  {
	    // Drops bit 0x1 and resets slot 0 of the manager, using the manager's returned value as
	    // the new flags.
	    super.setFlags(((Integer) propertyManager.resetValue(0, Integer.valueOf(super.getFlags() &~TitleFlags.Underlying.PlotAreaOnly))).intValue());
	  }

	  //#region IPropertyManagerContainer Members

	  @Override
	  protected void handlePropertyArgs(PropertyArgs e)
	  {
	    // Processes this manager at e.level, then passes Title a copy at level + 1, index 0.
	    // Afterwards the refresh and layout flags are ORed from Title's result and the manager, so
	    // either side can set them but neither clears them.
	    propertyManager.processData(e.owner, e.level, e.index); 
	    PropertyArgs args = new PropertyArgs(e.owner, e.level + 1, 0, e.firstPass, e.needsRefresh, e.needsLayout);
	    super.handlePropertyArgs(args);
	    e.needsRefresh = args.needsRefresh;
	    e.needsLayout = args.needsLayout;
	    e.needsRefresh = propertyManager.isRefreshNeeded() || e.needsRefresh;
	    e.needsLayout = propertyManager.isLayoutNeeded() || e.needsLayout;
	  }

	  @Override
	  protected void loadChildState(ChartItem item, int level, int index, boolean firstPass)
	  {
	    // Uses the same level shift as handlePropertyArgs: this manager at level, then Title at
	    // level + 1 and index 0.
	    propertyManager.processItem(item, level, index); 
	    super.loadChildState(item, level + 1, 0, firstPass);
	  }

	  // #endregion IPropertyManagerContainer Members

	  @Override
	  protected void writeProperties(IPersistWriter writer)
	  {
	    super.writeProperties(writer);

	    PropertyManager.StateScope scope = createStateScope();
	    if (scope == null)
	    {
	      propertyManager.write(writer);
	      // Matches the load side: PlotAreaOnly is written only when style bit 2 is set and the
	      // manager allows writing index 0.
	      boolean saveDesktop = (writer.getStyle() & 2) != 0;
	      if (saveDesktop && propertyManager.canWrite(writer, Constants.PlotAreaOnly))
	      {         
	        writer.writeBoolean("PlotAreaOnly", isPlotAreaOnly());
	      }
	    }
	  }

	  private boolean hasPropertyValue()
	  {
	    // Reports whether slot 0 of the manager has been set.
	    return this.propertyManager.isSet(Constants.PlotAreaOnly);
	  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Copy all of the values defined on the super class of this object.
    super._shallowCopyFrom( (TitleDockable)source );

    // Copies the source manager's state into this object's own manager instead of sharing it.
    this.propertyManager.copyFrom(((TitleDockable)source).propertyManager);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();

    this.initializeFields();
  }

  @Override
  public void initializeFields()
  {
    // Replaces the manager and discards its state. It is reached from _initializeValueTypeFields
    // after Title's own reset.
    this.propertyManager = new PropertyManager();
  }

  //#endregion State Management
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
