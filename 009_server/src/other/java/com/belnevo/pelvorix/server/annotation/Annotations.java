/*
 * Wraps an internal annotations object in a Java-facing API for a chart's annotation list, tool
 * bar, commands and default colors. Each accessor converts between Java types and the internal
 * ones, using either the sfxnet conversion helpers or the matching type's Resolver. Three listener
 * groups each keep a lazily created list and one relay handler. The relay is registered with the
 * internal object on the first add and unregistered when the list empties. It passes each internal
 * event to a snapshot of the listeners. The nested Resolver maps between this wrapper and the
 * internal object and is registered with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.CommandCollection;
import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.ToolBar;
import com.belnevo.pelvorix.server.internal.AnnotationEventArgs;
import com.belnevo.pelvorix.server.internal.AnnotationEventHandler;
import com.belnevo.pelvorix.server.internal.CallbackMethodInvoker;
import com.belnevo.pelvorix.server.internal.InternalCommandEvent;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.util.ArrayList;

/**
 * The Annotations class represents a list of annotations on a chart.
 */
public class Annotations implements IExtension
{
  /**
   * Gets or sets a value indicating whether the view state is enabled.
   */
  public boolean isEnableViewState()
  {
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAnnotations.isDesignMode());
  }

  public void setEnableViewState(boolean value)
  {
    internalAnnotations.setLoading(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
  }

  /**
   * Gets or sets the chart owner of the list.
   */
  public Chart getChart()
  {
    // The value goes through Chart.Resolver in both directions, so the internal object holds the
    // internal chart and each get converts it back.
    return (Chart) Chart.Resolver.getAPIObject(internalAnnotations.getChart());
  }

  public void setChart(Chart value)
  {
    internalAnnotations.setChart((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(value));
  }

  /**
   * Gets or sets the type of object to add through the UI.
   */
  public Class<?> getNewObjectType()
  {
    return Type.toClass(internalAnnotations.getItemType());
  }

  public void setNewObjectType(Class<?> value)
  {
    internalAnnotations.setItemType(Type.fromClass(value));
  }

  /**
   * Gets the list of annotation objects.
   */
  public AnnotationList getList()
  {
    // The wrapper is produced by AnnotationList.Resolver from the internal list on every call; the
    // list contents live in the internal object.
    return (AnnotationList) AnnotationList.Resolver.getAPIObject(internalAnnotations.getAnnotationList());
  }

  /**
   * Gets the selection list of annotation objects.
   */
  public AnnotationListBase getSelectionList()
  {
    return (AnnotationListBase) AnnotationListBase.Resolver.getAPIObject(internalAnnotations.getAnnotationListBase());
  }

  /**
   * Gets or sets a value indicating whether the user interface is enabled.
   */
  public boolean isEnableUI()
  {
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAnnotations.getEnabled());
  }

  public void setEnableUI(boolean value)
  {
    internalAnnotations.setEnabled(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
  }

  /**
   * Gets the annotation tool bar.
   */
  public ToolBar getToolBar()
  {
    return (ToolBar) ToolBar.Resolver.getAPIObject(internalAnnotations.getToolBar());
  }

  /**
   * Returns the collection of tool bar commands
   */
  public CommandCollection getCommands()
  {
    return (CommandCollection) CommandCollection.Resolver.getAPIObject(internalAnnotations.getCommands());
  }

  /**
   * Gets or sets the default fill color for new AnnotationObjects.
   */
  public Color getDefaultFillColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalAnnotations.getFillColor());
  }

  public void setDefaultFillColor(Color value)
  {
    internalAnnotations.setFillColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  /**
   * Gets or sets the default border color for new AnnotationObjects.
   */
  public Color getDefaultBorderColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalAnnotations.getBorderColor());
  }

  public void setDefaultBorderColor(Color value)
  {
    internalAnnotations.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  /**
   * Gets or sets a value indicating whether the chart is dirty and needs to be updated.
   */
  public boolean isDirty()
  {
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAnnotations.getVisible());
  }

  public void setDirty(boolean value)
  {
    internalAnnotations.setVisible(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
  }

  /**
   * Disposes the annotation list and annotations.
   */
  public void dispose()
  {
    internalAnnotations.dispose();
  }

  /**
   * Tests what lies at the given position.
   */
  public AnnotationObject hitTest(int x, int y)
  {
    // Both coordinates are boxed as Int32 for the internal hit test, and its result is turned back
    // into an API wrapper by AnnotationObject.Resolver.
    return (AnnotationObject) AnnotationObject.Resolver.getAPIObject(internalAnnotations.hitTest(Int32.fromInteger(x), Int32.fromInteger(y)));
  }

  /**
   * Listeners for annotation click events.
   */
  private java.util.ArrayList<AnnotationListener> clickListeners = (java.util.ArrayList) null;
  /**
   * Relays events
   */
  private AnnotationEventHandler clickRelay = (AnnotationEventHandler) null;

  /**
   * Gets the clickListeners.
   */
  protected java.util.ArrayList<AnnotationListener> getClickListenerList()
  {
    // The list is created on first use and reset to null by removeClickListener once it empties,
    // so code must go through this getter rather than read the field.
    if (clickListeners == null)
    {
      clickListeners = new java.util.ArrayList<AnnotationListener>();
    }
    return clickListeners;
  }

  public AnnotationListener[] getClickListeners()
  {
    // Copies the list into a new array; with no listeners this gives an empty array and leaves an
    // empty list allocated.
    return (AnnotationListener[]) getClickListenerList().toArray(new AnnotationListener[0]);
  }

  /**
   * Relays events
   */
  public void clickRely(com.belnevo.sfxnet.System.Object sender, AnnotationEventArgs args)
  {
    // Iterating a copied array means a listener that adds or removes listeners while it is being
    // notified does not disturb the loop in progress.
    AnnotationListener[] l = getClickListeners();
    for (AnnotationListener listener : l)
    {
    // Each listener gets its own event wrapper, built from the sender converted to its API form
    // and the internal arguments.
    listener.annotationEventHandler((AnnotationEvent) AnnotationEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
    }
  }

  /**
   * Adds the click listener.
   */
  public void addClickListener(AnnotationListener listener)
  {
    // Duplicates are kept: a listener added twice is notified twice per event and must be removed
    // twice.
    getClickListenerList().add(listener);
    // Only an add made while no relay is held creates and registers one, so the internal object
    // carries a single relay for this wrapper however many listeners are added.
    if (AnnotationEventHandler.handlersEqual(clickRelay, (AnnotationEventHandler) null).mValue)
    {
      // The handler is built from this object and the relay method's name as a string, so renaming
      // clickRely means changing this string too.
      clickRelay = new AnnotationEventHandler(this, new com.belnevo.sfxnet.System.String("clickRely"));
      internalAnnotations.addChangedListener(clickRelay);
    }
  }

  /**
   * Removes the click listener.
   */
  public void removeClickListener(AnnotationListener listener)
  {
    // ArrayList.remove drops only the first equal entry; removing a listener that was never added
    // leaves the list unchanged.
    getClickListenerList().remove(listener);
    // When the last listener is gone, the relay is unregistered and both fields return to null, so
    // the next add registers a fresh relay. Because the getter creates an empty list on demand,
    // this branch also runs when remove is called before any add.
    if (Int32.valuesEqual(new Int32(getClickListeners().length), new Int32(0)).mValue)
    {
      internalAnnotations.removeChangedListener(clickRelay);
      clickRelay = (AnnotationEventHandler) null;
      clickListeners = (java.util.ArrayList) null;
    }
  }

  /**
   * Listeners for internal command events.
   */
  private java.util.ArrayList<AnnotationCommandListener> internalCommandListeners = (java.util.ArrayList) null;
  /**
   * Relays events
   */
  private CallbackMethodInvoker internalCommandRelay = (CallbackMethodInvoker) null;

  /**
   * Gets the internalCommandListeners.
   */
  protected java.util.ArrayList<AnnotationCommandListener> getInternalCommandListenerList()
  {
    // Same lazy pattern as the click list: created here on demand and reset to null by
    // removeInternalCommandListener when it empties.
    if (internalCommandListeners == null)
    {
      internalCommandListeners = new java.util.ArrayList<AnnotationCommandListener>();
    }
    return internalCommandListeners;
  }

  public AnnotationCommandListener[] getInternalCommandListeners()
  {
    return (AnnotationCommandListener[]) getInternalCommandListenerList().toArray(new AnnotationCommandListener[0]);
  }

  /**
   * Relays events
   */
  public void internalCommandRely(com.belnevo.sfxnet.System.Object sender, InternalCommandEvent args)
  {
    // Takes an array snapshot, as the click relay does, so that listener changes during dispatch
    // do not affect this loop.
    AnnotationCommandListener[] l = getInternalCommandListeners();
    for (AnnotationCommandListener listener : l)
    {
    // A new AnnotationCommandEvent wrapper is made for each listener from the converted sender and
    // the internal command arguments.
    listener.annotationCommandEventHandler((AnnotationCommandEvent) AnnotationCommandEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
    }
  }

  /**
   * Adds the internal command listener.
   */
  public void addInternalCommandListener(AnnotationCommandListener listener)
  {
    // The listener is appended even if it is already present.
    getInternalCommandListenerList().add(listener);
    // A relay is created and registered only while none is held, which keeps a single internal
    // registration for this group.
    if (CallbackMethodInvoker.invokersEqual(internalCommandRelay, (CallbackMethodInvoker) null).mValue)
    {
      // The method name string must match internalCommandRely for the handler built from it to
      // reach that method.
      internalCommandRelay = new CallbackMethodInvoker(this, new com.belnevo.sfxnet.System.String("internalCommandRely"));
      internalAnnotations.addAddedListener(internalCommandRelay);
    }
  }

  /**
   * Removes the internal command listener.
   */
  public void removeInternalCommandListener(AnnotationCommandListener listener)
  {
    // Only the first matching entry is removed.
    getInternalCommandListenerList().remove(listener);
    // Emptying the list unregisters the relay and clears both fields, so a later add starts the
    // cycle again.
    if (Int32.valuesEqual(new Int32(getInternalCommandListeners().length), new Int32(0)).mValue)
    {
      internalAnnotations.removeAddedListener(internalCommandRelay);
      internalCommandRelay = (CallbackMethodInvoker) null;
      internalCommandListeners = (java.util.ArrayList) null;
    }
  }

  /**
   * Listeners for user command events.
   */
  private java.util.ArrayList<AnnotationCommandListener> userCommandListeners = (java.util.ArrayList) null;
  /**
   * Relays events
   */
  private CallbackMethodInvoker userCommandRelay = (CallbackMethodInvoker) null;

  /**
   * Gets the userCommandListeners.
   */
  protected java.util.ArrayList<AnnotationCommandListener> getUserCommandListenerList()
  {
    // Created on first use and cleared to null when the last user command listener is removed.
    if (userCommandListeners == null)
    {
      userCommandListeners = new java.util.ArrayList<AnnotationCommandListener>();
    }
    return userCommandListeners;
  }

  public AnnotationCommandListener[] getUserCommandListeners()
  {
    return (AnnotationCommandListener[]) getUserCommandListenerList().toArray(new AnnotationCommandListener[0]);
  }

  /**
   * Relays events
   */
  public void userCommandRely(com.belnevo.sfxnet.System.Object sender, InternalCommandEvent args)
  {
    // Works on a snapshot array so that listeners may add or remove listeners while being
    // notified.
    AnnotationCommandListener[] l = getUserCommandListeners();
    for (AnnotationCommandListener listener : l)
    {
    // Builds a separate event wrapper per listener from the converted sender and the arguments.
    listener.annotationCommandEventHandler((AnnotationCommandEvent) AnnotationCommandEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
    }
  }

  /**
   * Adds the user command listener.
   */
  public void addUserCommandListener(AnnotationCommandListener listener)
  {
    // Appends without checking for duplicates.
    getUserCommandListenerList().add(listener);
    // A handler is registered only when none is held, giving one registration no matter how many
    // listeners are added.
    if (CallbackMethodInvoker.invokersEqual(userCommandRelay, (CallbackMethodInvoker) null).mValue)
    {
      // The string must match userCommandRely, the method this handler is built to reach.
      userCommandRelay = new CallbackMethodInvoker(this, new com.belnevo.sfxnet.System.String("userCommandRely"));
      internalAnnotations.addRemovedListener(userCommandRelay);
    }
  }

  /**
   * Removes the user command listener.
   */
  public void removeUserCommandListener(AnnotationCommandListener listener)
  {
    // Removes the first equal entry, if any.
    getUserCommandListenerList().remove(listener);
    // With no listeners left, the relay is unregistered and the list and relay fields go back to
    // null.
    if (Int32.valuesEqual(new Int32(getUserCommandListeners().length), new Int32(0)).mValue)
    {
      internalAnnotations.removeRemovedListener(userCommandRelay);
      userCommandRelay = (CallbackMethodInvoker) null;
      userCommandListeners = (java.util.ArrayList) null;
    }
  }

  /**
   * The internal implementation of annotations
   */
  protected com.belnevo.pelvorix.server.internal.Annotation.Annotations internalAnnotations = (com.belnevo.pelvorix.server.internal.Annotation.Annotations) null;

  /**
   * Registers the mapping between this class and its internal counterpart.
   */
  static
  {
    // Runs once when the class loads, before any instance exists, so the mapping is in
    // TypeRegistry from first use.
    Resolver.init();
  }

  /**
   * Wraps an internal annotations object.
   */
  public Annotations(com.belnevo.pelvorix.server.internal.Annotation.Annotations internalAnnotations)
  {
    // The reference is kept as is, so changes through this wrapper and through any other holder of
    // the internal object affect the same state; a null argument is stored and only causes a
    // NullPointerException when a method uses it.
    this.internalAnnotations = internalAnnotations;
  }

  /**
   * Initializes a new instance of the Annotations class.
   */
  public Annotations()
  {
    // Starts from a newly created internal object.
    this(new com.belnevo.pelvorix.server.internal.Annotation.Annotations());
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(internalAnnotations.netToString());
  }

  @Override
  public boolean equals(Object o)
  {
    // A null or non-Annotations argument fails the instanceof test and yields false. Otherwise the
    // internal objects' netEquals decides equality, not wrapper identity. This matters because the
    // Resolver builds a new wrapper for each conversion.
    Annotations obj = (o instanceof Annotations) ? (Annotations) o : (Annotations) null;
    if (obj == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAnnotations.netEquals(obj.internalAnnotations));
  }

  /**
   * Internal resolver
   */
  public static class Resolver
  {
    public static void init()
    {
      // Called from the static initializer to pair this class with its internal class.
      TypeRegistry.register(Annotations.class, com.belnevo.pelvorix.server.internal.Annotation.Annotations.class);
    }

    public static Object getNETObject(Object _obj)
    {
      if (_obj == null)
      {
        return null;
      }
      if (_obj instanceof Annotations)
      {
        return ((Annotations) _obj).internalAnnotations;
      }
      // Anything that is neither null nor an Annotations wrapper is rejected with
      // IllegalArgumentException.
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object _obj)
    {
      if (_obj == null)
      {
        return null;
      }
      if (_obj instanceof com.belnevo.pelvorix.server.internal.Annotation.Annotations)
      {
        // A new wrapper is built on every call, so two conversions of the same internal object
        // give distinct wrappers that compare through equals on the shared internal object.
        return new Annotations((com.belnevo.pelvorix.server.internal.Annotation.Annotations) _obj);
      }
      throw new IllegalArgumentException();
    }

  }
}
