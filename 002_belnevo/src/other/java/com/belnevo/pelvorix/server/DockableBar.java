package com.belnevo.pelvorix.server;

import com.belnevo.EventListener;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.ListenerMap;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * A base class for dockable bars widget.
 * <p>
 * Inheritors are:
 * <ul>
 * <li>{@link DockableToolBar}
 * <li>{@link LegendBox}
 * <li>{@link DataGrid}
 * </ul>
 */
public abstract class DockableBar
{
  //#region Properties

  /**
   * Gets or sets whether the control automatically resizes to display its contents.
   */
  public boolean isAutoSize()
  {
    return netBar.getAutoSize();
  }

  public void setAutoSize(boolean value)
  {
    netBar.setAutoSize(value);
  }

  /**
   * Gets or sets the background color for the control.
   */
  public Color getBackColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netBar.getBackColor());
  }

  public void setBackColor(Color value)
  {
    netBar.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
  }

  /**
   * Gets or sets the border type of a {@link DockableBar} object.
   */
  public DockBorder getBorder()
  {
    return DockBorder.Resolver.getEnumValue((int)netBar.getDockIndex());
  }

  public void setBorder(DockBorder value)
  {
    // Null is rejected before the value is read, so the internal bar never receives one.
    if (value == null)
      throw new IllegalArgumentException();
    netBar.setDockIndex(((DockBorder)value).getUnderlyingValue());
  }

  /**
   * Gets or sets the dock (area) of a {@link DockableBar} object.
   */
  public DockArea getDock()
  {
    return DockArea.Resolver.getEnumValue((int)netBar.getDockSize());
  }

  public void setDock(DockArea value)
  {
    // Null is rejected with IllegalArgumentException.
    if (value == null)
      throw new IllegalArgumentException();
    netBar.setDockFlags(((DockArea)value).getUnderlyingValue());
  }

  /**
   * Gets or sets the height of the {@link DockableBar}.
   */
  public int getHeight()
  {
    return netBar.getHeight();
  }

  public void setHeight(int value)
  {
    netBar.setHeight(value);
  }

  /**
   * Gets whether the {@link DockableBar} is docked and visible.
   */
  public boolean isVisible()
  {
    return netBar.isDocked();
  }

  public void setVisible(boolean value)
  {
    netBar.setVisible(value);
  }

  /**
   * Gets or sets the width of the {@link DockableBar}.
   */
  public int getWidth()
  {
    return netBar.getWidth();
  }

  public void setWidth(int value)
  {
    netBar.setWidth(value);
  }

  /**
   * Gets or sets the Z order of the {@link DockableBar}.
   */
  public int getZOrder()
  {
    return netBar.getZOrder();
  }

  public void setZOrder(int value)
  {
    netBar.setZOrder(value);
  }
  //#endregion

  //#region Methods

  /**
   * Resets the size of the control.
   */
  public void resetAutoSize()
  {
    netBar.resetAutoSize();
  }

  /**
   * Resets the background color for the control.
   */
  public void resetBackColor()
  {
    netBar.resetBackColor();
  }

  /**
   * Resets the border type of a {@link DockableBar} object.
   */
  public void resetBorder()
  {
    netBar.resetBorder();
  }

  /**
   * Resets the dock (area) of a {@link DockableBar} object.
   */
  public void resetDock()
  {
    netBar.resetDock();
  }

  /**
   * Resets the height of the {@link DockableBar}.
   */
  public void resetHeight()
  {
    netBar.resetHeight();
  }

  /**
   * Resets the visibility of the {@link DockableBar}.
   */
  public void resetVisible()
  {
    netBar.resetVisible();
  }

  /**
   * Resets the width of the {@link DockableBar}.
   */
  public void resetWidth()
  {
    netBar.resetWidth();
  }

  /**
   * Resets the Z order of the {@link DockableBar}.
   */
  public void resetZOrder()
  {
    netBar.resetZOrder();
  }
  //#endregion

  //#region Events
  private ListenerMap<Object, EventHandler> visibleChangedListeners = null;

  /**
   * The map is created on first use and dropped again by releaseListener once it is empty.
   */
  private ListenerMap<Object, EventHandler> getVisibleChangedHandlers()
  {
    if (visibleChangedListeners == null)
    {
      visibleChangedListeners = new ListenerMap<Object, EventHandler>();
    };
    return visibleChangedListeners;
  };

  /**
   * Does nothing if no map exists. Once the last listener is gone the map is set back to null, so
   * the next add starts a fresh one.
   */
  private void releaseListener(EventListener listener)
  {
    if (visibleChangedListeners == null)
      return;
    visibleChangedListeners.removeHandler(listener);
    if (visibleChangedListeners.isEmpty())
    {
      visibleChangedListeners = null;
    };
  };

  /**
   * The Java listener is turned into an internal EventHandler through the listener map.
   */
  public void addVisibleChangedListener(EventListener eventObject)
  {
    netBar.addChanged((EventHandler)EventHandler.Resolver.getNETObject(getVisibleChangedHandlers(), eventObject));
  }

  public void removeVisibleChangedListener(EventListener eventObject)
  {
    // Removal resolves the handler through the same map as add, then drops the listener's entry.
    // Removing a listener that was never added still creates the map for a moment, and
    // releaseListener clears it again.
    netBar.removeChanged((EventHandler)EventHandler.Resolver.getNETObject(getVisibleChangedHandlers(), eventObject));
    releaseListener(eventObject);
  }
  //#endregion

  //#region Overrides
  public String toString()
  {
    return netBar.ToString();
  }

  public boolean equals(Object obj)
  {
    DockableBar o = obj instanceof DockableBar ? (DockableBar)obj : null;
    if (o == null)
      return false;
    // Compares internal bars. Null or a non-DockableBar argument gives false.
    return netBar.Equals(o.netBar);
  }
  //#endregion

  protected com.belnevo.pelvorix.server.internal.DockableBar netBar = null;
  static
  {
    Resolver.init();
  };

  /**
   * Sets the back-reference used by the resolvers to return this wrapper. A null argument throws
   * NullPointerException.
   */
  public DockableBar(com.belnevo.pelvorix.server.internal.DockableBar netBar)
  {
    this.netBar = netBar;
    netBar.mApiObject = this;;
  }

  /**
   * The class is abstract, so the resolver hands each conversion to the resolver of the concrete
   * subclass.
   */
  public static class Resolver
    implements ObjectResolver
  {
    //#region Interop
    public static void init()
    {
      TypeRegistry.register(DockableBar.class, com.belnevo.pelvorix.server.internal.DockableBar.class);
    };

    public static Object getNETObject(Object obj)
    {
      if (obj == null)
        return null;
      // Only DataGrid, DockableToolBar and LegendBox are recognised. Any other subclass throws
      // IllegalArgumentException.
      if (obj instanceof DataGrid)
        return DataGrid.Resolver.getNETObject(obj);
      if (obj instanceof DockableToolBar)
        return DockableToolBar.Resolver.getNETObject(obj);
      if (obj instanceof LegendBox)
        return LegendBox.Resolver.getNETObject(obj);
      throw new IllegalArgumentException();
    };

    public static Object getAPIObject(Object obj)
    {
      if (obj == null)
        return null;
      // An existing wrapper is returned first. The subclass resolvers are asked only for internal
      // bars that have no wrapper yet.
      if (obj instanceof com.belnevo.pelvorix.server.internal.DockableBar && ((com.belnevo.pelvorix.server.internal.DockableBar)obj).mApiObject != null)
        return ((com.belnevo.pelvorix.server.internal.DockableBar)obj).mApiObject;
      if (obj instanceof com.belnevo.pelvorix.server.internal.DataGrid)
        return DataGrid.Resolver.getAPIObject(obj);
      if (obj instanceof com.belnevo.pelvorix.server.internal.DockableToolBar)
        return DockableToolBar.Resolver.getAPIObject(obj);
      if (obj instanceof com.belnevo.pelvorix.server.internal.LegendBox)
        return LegendBox.Resolver.getAPIObject(obj);
      throw new IllegalArgumentException();
    };

    public Object getNetObject(Object va)
    {
      return getNETObject(va);
    };

    public Object getApiObject(Object va)
    {
      return getAPIObject(va);
    };

    private static ObjectResolver instance = null;
    /**
     * Lazy singleton with an unsynchronized check.
     */
    public static ObjectResolver getResolver()
    {
      if (instance == null)
      {
        instance = new Resolver();
      };
      return instance;
    };
    //#endregion
  };
}
