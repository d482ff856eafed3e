/*
 * Exposes an internal annotations object through a Java-facing API: each property reads or writes
 * the wrapped internalAnnotations, converting Boolean, Int32, Color and Type values and mapping
 * internal objects to API wrappers through the Resolver classes. Events follow one pattern per
 * kind: a listener list created on first use, and a relay delegate bound to this object and a
 * relay method's name. The relay is registered with the internal object when the first listener
 * arrives and unregistered when the list empties. Each relay method converts the internal event
 * arguments and calls every listener in a snapshot of the list. Serialization carries only the
 * wrapped object.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.MouseEvent;
import com.belnevo.MouseListener;
import com.belnevo.pelvorix.desktop.Chart;
import com.belnevo.pelvorix.desktop.CommandCollection;
import com.belnevo.pelvorix.desktop.IExtension;
import com.belnevo.pelvorix.desktop.ToolBar;
import com.belnevo.pelvorix.desktop.internal.AnnotationObjectEventHandler;
import com.belnevo.pelvorix.desktop.internal.ModeChangedEventHandler;
import com.belnevo.pelvorix.desktop.internal.EmptyEventArgs;
import com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs;
import com.belnevo.pelvorix.desktop.internal.AnnotationCommandEventHandler;
import com.belnevo.pelvorix.desktop.internal.CancelableIndexEventArgs;
import com.belnevo.pelvorix.desktop.internal.RefreshEventHandler;
import com.belnevo.pelvorix.desktop.internal.EmptyEventArgs3;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Besides internalAnnotations, the only state is the per-event listener lists and relays, and none
 * of them are written by writeObject.
 */
public class Annotations implements IExtension, Serializable
{
  /**
   * Creates a fresh internal annotations object and wraps it, so at creation this instance shares
   * its state with no other wrapper.
   */
  public Annotations()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Annotation.Annotations());
  }

  /**
   * Converts the internal chart to its API type through Chart.Resolver; setChart does the reverse
   * through getNETObject and a cast to the internal Chart type.
   */
  public Chart getChart() {
    return (Chart)Chart.Resolver.getAPIObject(this.internalAnnotations.getChart());
  }

  public void setChart(Chart paramChart) {
    this.internalAnnotations.setChart((com.belnevo.pelvorix.desktop.internal.Chart)Chart.Resolver.getNETObject(paramChart));
  }

  /**
   * Converts the internal target type to a Java Class; setNewObjectType maps a Class back with
   * Type.fromClass.
   */
  public Class<?> getNewObjectType()
  {
    return Type.toRuntimeClass(this.internalAnnotations.getTargetType());
  }

  public void setNewObjectType(Class<?> paramClass)
  {
    this.internalAnnotations.setTargetType(com.belnevo.sfxnet.System.Type.fromClass(paramClass));
  }

  /**
   * Wraps the internal full annotation list; getSelectionList below wraps a different internal
   * list, the AnnotationListBase.
   */
  public AnnotationList getList()
  {
    return (AnnotationList)AnnotationList.Resolver.getAPIObject(this.internalAnnotations.getAnnotationList());
  }

  public AnnotationListBase getSelectionList() {
    return (AnnotationListBase)AnnotationListBase.Resolver.getAPIObject(this.internalAnnotations.getAnnotationListBase());
  }

  /**
   * Reads the internal Enabled flag and unboxes the sfxnet Boolean; setEnableUI boxes the value
   * back.
   */
  public boolean isEnableUI() {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalAnnotations.getEnabled());
  }

  public void setEnableUI(boolean paramBoolean) {
    this.internalAnnotations.setEnabled(com.belnevo.sfxnet.System.Boolean.fromPrimitive(paramBoolean));
  }

  public ToolBar getToolBar() {
    return (ToolBar)ToolBar.Resolver.getAPIObject(this.internalAnnotations.getToolBar());
  }

  public CommandCollection getCommands() {
    return (CommandCollection)CommandCollection.Resolver.getAPIObject(this.internalAnnotations.getCommands());
  }

  /**
   * Both colour accessors convert between java.awt.Color and the sfxnet colour in each direction;
   * the values are stored only in the internal object.
   */
  public Color getDefaultFillColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.internalAnnotations.getDefaultFillColor());
  }

  public void setDefaultFillColor(Color paramColor) {
    this.internalAnnotations.setDefaultFillColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(paramColor));
  }

  public Color getDefaultBorderColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.internalAnnotations.getDefaultBorderColor());
  }

  public void setDefaultBorderColor(Color paramColor) {
    this.internalAnnotations.setDefaultBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(paramColor));
  }

  /**
   * The dirty accessors read and write the internal AllowSelection flag; this class holds no
   * separate dirty state.
   */
  public boolean isDirty() {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalAnnotations.getAllowSelection());
  }

  public void setDirty(boolean paramBoolean)
  {
    this.internalAnnotations.setAllowSelection(com.belnevo.sfxnet.System.Boolean.fromPrimitive(paramBoolean));
  }

  /**
   * Boxes both coordinates into sfxnet Int32 values, asks the internal object for the annotation
   * at that point, and converts the result through AnnotationObject.Resolver.
   */
  public AnnotationObject hitTest(int paramInt1, int paramInt2)
  {
    return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(this.internalAnnotations.findAnnotationAt(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(paramInt1)), com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(paramInt2))));
  }

  /**
   * Mouse-down state: the list stays null until the first add and is reset to null when the last
   * listener is removed; the relay is non-null only between those two points.
   */
  private ArrayList<MouseListener> mouseDownList = (ArrayList<MouseListener>)null;
  private MouseEventHandler mouseDownRelay = (MouseEventHandler)null;

  /**
   * Creates the list on demand and returns the live field, so a caller that modifies it changes
   * the registered listeners directly; it does not register the relay.
   */
  protected ArrayList<MouseListener> getMouseDownList()
  {
    if (this.mouseDownList == null)
    {
      this.mouseDownList = new ArrayList();
    }
    return this.mouseDownList;
  }

  /**
   * Returns a copy as an array sized by toArray; calling it when no listener exists creates an
   * empty list as a side effect.
   */
  public MouseListener[] getMouseDownListeners()
  {
    MouseListener[] arrayOfMouseListener = new MouseListener[0];
    return (MouseListener[])getMouseDownList().toArray(arrayOfMouseListener);
  }

  // Invoked by name through the relay delegate; forwards the event to every registered listener.
  public void mouseDownRely(com.belnevo.sfxnet.System.Object paramObject, MouseEventArgs paramMouseEventArgs)
  {
    // Dispatch walks the array snapshot, so a listener that adds or removes listeners during the
    // call does not change this pass. Each listener receives its own converted MouseEvent, built
    // from the same arguments.
    for (MouseListener localMouseListener : getMouseDownListeners())
      localMouseListener.mouseEventHandler((MouseEvent)(Object)MouseEventArgs.toMouseEvent(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramMouseEventArgs));
  }

  /**
   * ArrayList.add accepts duplicates, so a listener added twice is called twice per event and
   * needs two removals.
   */
  public void addMouseDownListener(MouseListener paramMouseListener) {
    getMouseDownList().add(paramMouseListener);
    // The relay is hooked into the internal object only once, with the first listener.
    if (MouseEventHandler.isEqual(this.mouseDownRelay, (MouseEventHandler)null).mValue)
    {
      // The relay finds its target by the name mouseDownRely, so renaming that method breaks the
      // binding.
      this.mouseDownRelay = new MouseEventHandler(this, new com.belnevo.sfxnet.System.String("mouseDownRely"));
      this.internalAnnotations.addMouseDown(this.mouseDownRelay);
    }
  }

  /**
   * ArrayList.remove drops only the first matching occurrence; removing a listener that was never
   * added still runs the emptiness check below.
   */
  public void removeMouseDownListener(MouseListener paramMouseListener) {
    getMouseDownList().remove(paramMouseListener);
    // Once no listener is left, the relay is unhooked and the list released.
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getMouseDownListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      // The relay instance that was registered is passed back for removal, which is why the field
      // is cleared only after unregistering.
      this.internalAnnotations.removeMouseDown(this.mouseDownRelay);
      this.mouseDownRelay = ((MouseEventHandler)null);
      // Clearing both fields makes the next add re-create the list and register a new relay.
      this.mouseDownList = ((ArrayList<MouseListener>)null);
    }
  }

  /**
   * Mouse-up listeners use the same lifecycle as mouse-down, with their own list and relay.
   */
  private ArrayList<MouseListener> mouseUpList = (ArrayList<MouseListener>)null;
  private MouseEventHandler mouseUpRelay = (MouseEventHandler)null;

  protected ArrayList<MouseListener> getMouseUpList()
  {
    if (this.mouseUpList == null)
    {
      this.mouseUpList = new ArrayList();
    }
    return this.mouseUpList;
  }

  public MouseListener[] getMouseUpListeners()
  {
    MouseListener[] arrayOfMouseListener = new MouseListener[0];
    return (MouseListener[])getMouseUpList().toArray(arrayOfMouseListener);
  }

  /**
   * Forwards each internal mouse-up event to a snapshot of the listeners, converting the arguments
   * once per listener.
   */
  public void mouseUpRely(com.belnevo.sfxnet.System.Object paramObject, MouseEventArgs paramMouseEventArgs)
  {
    for (MouseListener localMouseListener : getMouseUpListeners())
      localMouseListener.mouseEventHandler((MouseEvent)(Object)MouseEventArgs.toMouseEvent(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramMouseEventArgs));
  }

  public void addMouseUpListener(MouseListener paramMouseListener) {
    getMouseUpList().add(paramMouseListener);
    if (MouseEventHandler.isEqual(this.mouseUpRelay, (MouseEventHandler)null).mValue)
    {
      // The string must match mouseUpRely; the relay is hooked to the internal MouseUp event.
      this.mouseUpRelay = new MouseEventHandler(this, new com.belnevo.sfxnet.System.String("mouseUpRely"));
      this.internalAnnotations.addMouseUp(this.mouseUpRelay);
    }
  }

  public void removeMouseUpListener(MouseListener paramMouseListener) {
    getMouseUpList().remove(paramMouseListener);
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getMouseUpListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      this.internalAnnotations.removeMouseUp(this.mouseUpRelay);
      this.mouseUpRelay = ((MouseEventHandler)null);
      this.mouseUpList = ((ArrayList<MouseListener>)null);
    }
  }

  /**
   * Mouse-move listeners use the same lifecycle with their own list and relay, hooked to the
   * internal MouseMove event.
   */
  private ArrayList<MouseListener> mouseMoveList = (ArrayList<MouseListener>)null;
  private MouseEventHandler mouseMoveRelay = (MouseEventHandler)null;

  protected ArrayList<MouseListener> getMouseMoveList()
  {
    if (this.mouseMoveList == null)
    {
      this.mouseMoveList = new ArrayList();
    }
    return this.mouseMoveList;
  }

  public MouseListener[] getMouseMoveListeners()
  {
    MouseListener[] arrayOfMouseListener = new MouseListener[0];
    return (MouseListener[])getMouseMoveList().toArray(arrayOfMouseListener);
  }

  public void mouseMoveRely(com.belnevo.sfxnet.System.Object paramObject, MouseEventArgs paramMouseEventArgs)
  {
    for (MouseListener localMouseListener : getMouseMoveListeners())
      localMouseListener.mouseEventHandler((MouseEvent)(Object)MouseEventArgs.toMouseEvent(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramMouseEventArgs));
  }

  public void addMouseMoveListener(MouseListener paramMouseListener) {
    getMouseMoveList().add(paramMouseListener);
    if (MouseEventHandler.isEqual(this.mouseMoveRelay, (MouseEventHandler)null).mValue)
    {
      // The name must match mouseMoveRely for the relay to reach that method.
      this.mouseMoveRelay = new MouseEventHandler(this, new com.belnevo.sfxnet.System.String("mouseMoveRely"));
      this.internalAnnotations.addMouseMove(this.mouseMoveRelay);
    }
  }

  public void removeMouseMoveListener(MouseListener paramMouseListener) {
    getMouseMoveList().remove(paramMouseListener);
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getMouseMoveListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      this.internalAnnotations.removeMouseMove(this.mouseMoveRelay);
      this.mouseMoveRelay = ((MouseEventHandler)null);
      this.mouseMoveList = ((ArrayList<MouseListener>)null);
    }
  }

  /**
   * Object-created listeners: the relay is an AnnotationObjectEventHandler registered with the
   * internal ObjectAdded event.
   */
  private ArrayList<AnnotationListener> objectCreatedList = (ArrayList<AnnotationListener>)null;
  private AnnotationObjectEventHandler objectCreatedRelay = (AnnotationObjectEventHandler)null;

  protected ArrayList<AnnotationListener> getObjectCreatedList()
  {
    if (this.objectCreatedList == null)
    {
      this.objectCreatedList = new ArrayList();
    }
    return this.objectCreatedList;
  }

  public AnnotationListener[] getObjectCreatedListeners()
  {
    AnnotationListener[] arrayOfAnnotationListener = new AnnotationListener[0];
    return (AnnotationListener[])getObjectCreatedList().toArray(arrayOfAnnotationListener);
  }

  /**
   * Converts each internal event into an AnnotationEvent through AnnotationEvent.Resolver, passing
   * in the sender mapped to its API object.
   */
  public void objectCreatedRely(com.belnevo.sfxnet.System.Object paramObject, AnnotationEventArgs paramAnnotationEventArgs)
  {
    for (AnnotationListener localAnnotationListener : getObjectCreatedListeners())
      localAnnotationListener.annotationEventHandler((AnnotationEvent)AnnotationEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramAnnotationEventArgs));
  }

  public void addObjectCreatedListener(AnnotationListener paramAnnotationListener) {
    getObjectCreatedList().add(paramAnnotationListener);
    if (AnnotationObjectEventHandler.isEqual(this.objectCreatedRelay, (AnnotationObjectEventHandler)null).mValue)
    {
      this.objectCreatedRelay = new AnnotationObjectEventHandler(this, new com.belnevo.sfxnet.System.String("objectCreatedRely"));
      this.internalAnnotations.addObjectAdded(this.objectCreatedRelay);
    }
  }

  public void removeObjectCreatedListener(AnnotationListener paramAnnotationListener) {
    getObjectCreatedList().remove(paramAnnotationListener);
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getObjectCreatedListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      this.internalAnnotations.removeObjectAdded(this.objectCreatedRelay);
      this.objectCreatedRelay = ((AnnotationObjectEventHandler)null);
      this.objectCreatedList = ((ArrayList<AnnotationListener>)null);
    }
  }

  /**
   * Selection-changed listeners are driven by the internal Refresh event, through a
   * RefreshEventHandler relay that carries EmptyEventArgs.
   */
  private ArrayList<SelectionChangedListener> selectionChangedList = (ArrayList<SelectionChangedListener>)null;
  private RefreshEventHandler selectionChangedRelay = (RefreshEventHandler)null;

  protected ArrayList<SelectionChangedListener> getSelectionChangedList()
  {
    if (this.selectionChangedList == null)
    {
      this.selectionChangedList = new ArrayList();
    }
    return this.selectionChangedList;
  }

  public SelectionChangedListener[] getSelectionChangedListeners()
  {
    SelectionChangedListener[] arrayOfSelectionChangedListener = new SelectionChangedListener[0];
    return (SelectionChangedListener[])getSelectionChangedList().toArray(arrayOfSelectionChangedListener);
  }

  /**
   * Each listener gets a SelectionChangedEvent built from the mapped sender and the empty
   * arguments.
   */
  public void selectionChangedRely(com.belnevo.sfxnet.System.Object paramObject, EmptyEventArgs paramEmptyEventArgs)
  {
    for (SelectionChangedListener localSelectionChangedListener : getSelectionChangedListeners())
      localSelectionChangedListener.selectionChangedEventHandler((SelectionChangedEvent)SelectionChangedEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramEmptyEventArgs));
  }

  public void addSelectionChangedListener(SelectionChangedListener paramSelectionChangedListener) {
    getSelectionChangedList().add(paramSelectionChangedListener);
    if (RefreshEventHandler.isEqual(this.selectionChangedRelay, (RefreshEventHandler)null).mValue)
    {
      this.selectionChangedRelay = new RefreshEventHandler(this, new com.belnevo.sfxnet.System.String("selectionChangedRely"));
      this.internalAnnotations.addRefresh(this.selectionChangedRelay);
    }
  }

  public void removeSelectionChangedListener(SelectionChangedListener paramSelectionChangedListener) {
    getSelectionChangedList().remove(paramSelectionChangedListener);
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getSelectionChangedListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      this.internalAnnotations.removeRefresh(this.selectionChangedRelay);
      this.selectionChangedRelay = ((RefreshEventHandler)null);
      this.selectionChangedList = ((ArrayList<SelectionChangedListener>)null);
    }
  }

  /**
   * Selection-deleted listeners are driven by the internal ModeChanged event, through a
   * ModeChangedEventHandler relay that carries EmptyEventArgs3.
   */
  private ArrayList<SelectionDeletedListener> selectionDeletedList = (ArrayList<SelectionDeletedListener>)null;
  private ModeChangedEventHandler selectionDeletedRelay = (ModeChangedEventHandler)null;

  protected ArrayList<SelectionDeletedListener> getSelectionDeletedList()
  {
    if (this.selectionDeletedList == null)
    {
      this.selectionDeletedList = new ArrayList();
    }
    return this.selectionDeletedList;
  }

  public SelectionDeletedListener[] getSelectionDeletedListeners()
  {
    SelectionDeletedListener[] arrayOfSelectionDeletedListener = new SelectionDeletedListener[0];
    return (SelectionDeletedListener[])getSelectionDeletedList().toArray(arrayOfSelectionDeletedListener);
  }

  public void selectionDeletedRely(com.belnevo.sfxnet.System.Object paramObject, EmptyEventArgs3 paramEmptyEventArgs3)
  {
    for (SelectionDeletedListener localSelectionDeletedListener : getSelectionDeletedListeners())
      localSelectionDeletedListener.selectionDeletedEventHandler((SelectionDeletedEvent)SelectionDeletedEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramEmptyEventArgs3));
  }

  public void addSelectionDeletedListener(SelectionDeletedListener paramSelectionDeletedListener) {
    getSelectionDeletedList().add(paramSelectionDeletedListener);
    if (ModeChangedEventHandler.isEqual(this.selectionDeletedRelay, (ModeChangedEventHandler)null).mValue)
    {
      this.selectionDeletedRelay = new ModeChangedEventHandler(this, new com.belnevo.sfxnet.System.String("selectionDeletedRely"));
      this.internalAnnotations.addModeChanged(this.selectionDeletedRelay);
    }
  }

  public void removeSelectionDeletedListener(SelectionDeletedListener paramSelectionDeletedListener) {
    getSelectionDeletedList().remove(paramSelectionDeletedListener);
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getSelectionDeletedListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      this.internalAnnotations.removeModeChanged(this.selectionDeletedRelay);
      this.selectionDeletedRelay = ((ModeChangedEventHandler)null);
      this.selectionDeletedList = ((ArrayList<SelectionDeletedListener>)null);
    }
  }

  /**
   * Internal-command listeners are driven by the internal SelectionChanged event, and their
   * arguments are CancelableIndexEventArgs.
   */
  private ArrayList<AnnotationCommandListener> internalCommandList = (ArrayList<AnnotationCommandListener>)null;
  private AnnotationCommandEventHandler internalCommandRelay = (AnnotationCommandEventHandler)null;

  protected ArrayList<AnnotationCommandListener> getInternalCommandList()
  {
    if (this.internalCommandList == null)
    {
      this.internalCommandList = new ArrayList();
    }
    return this.internalCommandList;
  }

  public AnnotationCommandListener[] getInternalCommandListeners()
  {
    AnnotationCommandListener[] arrayOfAnnotationCommandListener = new AnnotationCommandListener[0];
    return (AnnotationCommandListener[])getInternalCommandList().toArray(arrayOfAnnotationCommandListener);
  }

  /**
   * The same CancelableIndexEventArgs instance is passed into the conversion for each listener in
   * turn.
   */
  public void internalCommandRely(com.belnevo.sfxnet.System.Object paramObject, CancelableIndexEventArgs paramCancelableIndexEventArgs)
  {
    for (AnnotationCommandListener localAnnotationCommandListener : getInternalCommandListeners())
      localAnnotationCommandListener.annotationCommandEventHandler((AnnotationCommandEvent)AnnotationCommandEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramCancelableIndexEventArgs));
  }

  public void addInternalCommandListener(AnnotationCommandListener paramAnnotationCommandListener) {
    getInternalCommandList().add(paramAnnotationCommandListener);
    if (AnnotationCommandEventHandler.isEqual(this.internalCommandRelay, (AnnotationCommandEventHandler)null).mValue)
    {
      this.internalCommandRelay = new AnnotationCommandEventHandler(this, new com.belnevo.sfxnet.System.String("internalCommandRely"));
      this.internalAnnotations.addSelectionChanged(this.internalCommandRelay);
    }
  }

  public void removeInternalCommandListener(AnnotationCommandListener paramAnnotationCommandListener) {
    getInternalCommandList().remove(paramAnnotationCommandListener);
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getInternalCommandListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      this.internalAnnotations.removeSelectionChanged(this.internalCommandRelay);
      this.internalCommandRelay = ((AnnotationCommandEventHandler)null);
      this.internalCommandList = ((ArrayList<AnnotationCommandListener>)null);
    }
  }

  /**
   * User-command listeners share their listener and argument types with the internal-command ones
   * but keep a separate list and relay, hooked to the internal SelectionCleared event.
   */
  private ArrayList<AnnotationCommandListener> userCommandList = (ArrayList<AnnotationCommandListener>)null;
  private AnnotationCommandEventHandler userCommandRelay = (AnnotationCommandEventHandler)null;

  protected ArrayList<AnnotationCommandListener> getUserCommandList()
  {
    if (this.userCommandList == null)
    {
      this.userCommandList = new ArrayList();
    }
    return this.userCommandList;
  }

  public AnnotationCommandListener[] getUserCommandListeners()
  {
    AnnotationCommandListener[] arrayOfAnnotationCommandListener = new AnnotationCommandListener[0];
    return (AnnotationCommandListener[])getUserCommandList().toArray(arrayOfAnnotationCommandListener);
  }

  /**
   * Converts each internal SelectionCleared event into an AnnotationCommandEvent for every
   * user-command listener in the snapshot.
   */
  public void userCommandRely(com.belnevo.sfxnet.System.Object paramObject, CancelableIndexEventArgs paramCancelableIndexEventArgs)
  {
    for (AnnotationCommandListener localAnnotationCommandListener : getUserCommandListeners())
      localAnnotationCommandListener.annotationCommandEventHandler((AnnotationCommandEvent)AnnotationCommandEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(paramObject), paramCancelableIndexEventArgs));
  }

  public void addUserCommandListener(AnnotationCommandListener paramAnnotationCommandListener) {
    getUserCommandList().add(paramAnnotationCommandListener);
    if (AnnotationCommandEventHandler.isEqual(this.userCommandRelay, (AnnotationCommandEventHandler)null).mValue)
    {
      this.userCommandRelay = new AnnotationCommandEventHandler(this, new com.belnevo.sfxnet.System.String("userCommandRely"));
      this.internalAnnotations.addSelectionCleared(this.userCommandRelay);
    }
  }

  public void removeUserCommandListener(AnnotationCommandListener paramAnnotationCommandListener) {
    getUserCommandList().remove(paramAnnotationCommandListener);
    if (com.belnevo.sfxnet.System.Int32.isEqual(new com.belnevo.sfxnet.System.Int32(getUserCommandListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
    {
      this.internalAnnotations.removeSelectionCleared(this.userCommandRelay);
      this.userCommandRelay = ((AnnotationCommandEventHandler)null);
      this.userCommandList = ((ArrayList<AnnotationCommandListener>)null);
    }
  }

  /**
   * The wrapped object, set by a constructor or by readObject. Every property accessor, toString
   * and hashCode dereference it, so a null here makes them throw.
   */
  protected com.belnevo.pelvorix.desktop.internal.Annotation.Annotations internalAnnotations = (com.belnevo.pelvorix.desktop.internal.Annotation.Annotations)null;
  /**
   * Fixed stream version; changing it makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = -1769379155L;

  /**
   * Registers the API-to-internal type pair when the class is initialized, before any instance
   * exists.
   */
  static
  {
    Resolver.init();
  }

  /**
   * Wraps the given object without copying it, so every wrapper around the same internal object
   * sees the same properties, while each wrapper keeps its own listener lists.
   */
  public Annotations(com.belnevo.pelvorix.desktop.internal.Annotation.Annotations paramAnnotations)
  {
    this.internalAnnotations = paramAnnotations;
  }

  @Override
  public String toString()
  {
    // Delegates to the internal toNetString and converts the result to a Java String.
    return com.belnevo.sfxnet.System.String.toJavaString(this.internalAnnotations.toNetString());
  }

  /**
   * Two wrappers are equal when their internal objects are netEquals; null or any other type gives
   * false.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    Annotations localAnnotations = (paramObject instanceof Annotations) ? (Annotations)paramObject : (Annotations)null;
    if (localAnnotations == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalAnnotations.netEquals(localAnnotations.internalAnnotations));
  }

  @Override
  public int hashCode()
  {
    // Uses the internal object's hashCode, so wrappers around one internal object hash alike.
    return this.internalAnnotations.hashCode();
  }

  /**
   * Converts between this wrapper and the internal type in both directions, for use by other API
   * classes.
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Annotations.class, com.belnevo.pelvorix.desktop.internal.Annotation.Annotations.class);
    }

    /**
     * Returns null for null and the wrapped object for an Annotations; any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null)
        return null;
      if ((paramObject instanceof Annotations))
        return ((Annotations)paramObject).internalAnnotations;
      throw new IllegalArgumentException();
    }

    /**
     * Builds a new wrapper on every call, so two lookups of one internal object give distinct but
     * equal instances whose listener lists are separate.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null)
        return null;
      if ((paramObject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.Annotations))
        return new Annotations((com.belnevo.pelvorix.desktop.internal.Annotation.Annotations)paramObject);
      throw new IllegalArgumentException();
    }
  }

  /**
   * Writes only the internal object, which must itself be serializable; listener lists and relays
   * are not written, so a restored instance starts with none.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.writeObject(this.internalAnnotations);
  }

  /**
   * Reads the single object that writeObject wrote; a stream holding another type fails with
   * ClassCastException.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    this.internalAnnotations = ((com.belnevo.pelvorix.desktop.internal.Annotation.Annotations)paramObjectInputStream.readObject());
  }
}
