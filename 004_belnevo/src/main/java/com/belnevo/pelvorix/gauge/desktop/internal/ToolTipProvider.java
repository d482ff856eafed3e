/*
 * Shows per-element tooltips on a gauge by reacting to its mouse events with two timers. While the
 * provider is enabled, a mouse move to a new position restarts the show timer and stops the hide
 * timer. When the show timer fires, the element under the cursor is hit-tested, an update event is
 * raised on the gauge, and the element's text is shown; the hide timer then clears it. Leaving the
 * gauge or changing the enabled state stops both timers. The suppressNextMove, lastMousePosition
 * and enabled fields are the state carried over by copyFrom and serialization.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.HitTestTargetStack;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ToolTipProvider extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Cloneable, Serializable
{
  /**
   * Created in the constructor and used by both timer handlers: the show handler sets the gauge's
   * text and the hide handler clears it.
   */
  private com.belnevo.sfxnet.internal.ToolTip toolTip = (com.belnevo.sfxnet.internal.ToolTip) null;
  /**
   * Runs toolTimer_Tick after the tooltip's initial delay; each accepted mouse move restarts it by
   * disabling and then re-enabling it.
   */
  private com.belnevo.sfxnet.internal.Timer showTimer = (com.belnevo.sfxnet.internal.Timer) null;
  /**
   * Runs disableTimer_Tick after the tooltip's auto-pop delay, and is started only once a tip has
   * been shown.
   */
  private com.belnevo.sfxnet.internal.Timer hideTimer = (com.belnevo.sfxnet.internal.Timer) null;
  private BaseGauge gauge = (BaseGauge) null;
  // Set after a tip is shown so that the next mouse move does not restart the timers.
  private com.belnevo.sfxnet.System.Boolean suppressNextMove = new com.belnevo.sfxnet.System.Boolean (false);
  /**
   * Position of the last handled move, compared with each new event so that repeated events at the
   * same point are dropped.
   */
  private com.belnevo.sfxnet.internal.Point lastMousePosition = new com.belnevo.sfxnet.internal.Point ();
  /**
   * Starts false, so no tip is scheduled until setEnabled is called with true.
   */
  private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean (false);
  private static final long serialVersionUID = -1203623918L;

  /**
   * The tooltip is configured before the timers are created, because the timer intervals are read
   * from its initial and auto-pop delays after setAutomaticDelay has been applied.
   */
  public ToolTipProvider (BaseGauge gauge)
  {
    this.gauge = gauge;
    this.gauge.addMouseMove (new com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler (this, new com.belnevo.sfxnet.System.String ("gauge_MouseMove")));
    this.toolTip = new com.belnevo.sfxnet.internal.ToolTip ();
    this.toolTip.setShowAlways (new com.belnevo.sfxnet.System.Boolean (true));
    this.toolTip.setActive (new com.belnevo.sfxnet.System.Boolean (true));
    this.toolTip.setAutomaticDelay (AssemblySettings.getInstance ().getToolTipAutomaticDelay ());
    this.suppressNextMove = new com.belnevo.sfxnet.System.Boolean (false);
    this.showTimer = new com.belnevo.sfxnet.internal.Timer ();
    this.showTimer.addTick (new com.belnevo.sfxnet.internal.MethodDelegate (this, new com.belnevo.sfxnet.System.String ("toolTimer_Tick")));
    this.showTimer.setInterval (this.toolTip.getInitialDelay ());
    this.showTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
    this.hideTimer = new com.belnevo.sfxnet.internal.Timer ();
    this.hideTimer.addTick (new com.belnevo.sfxnet.internal.MethodDelegate (this, new com.belnevo.sfxnet.System.String ("disableTimer_Tick")));
    this.hideTimer.setInterval (this.toolTip.getAutoPopDelay ());
    this.hideTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
    this.gauge.addMouseMove (new com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler (this, new com.belnevo.sfxnet.System.String ("gauge_MouseMove")));
    // Both the Leave and MouseLeave events go to the same handler, so either way of leaving stops
    // the timers.
    this.gauge.addLeave (new com.belnevo.sfxnet.internal.MethodDelegate (this, new com.belnevo.sfxnet.System.String ("gauge_MouseLeave")));
    this.gauge.addMouseLeave (new com.belnevo.sfxnet.internal.MethodDelegate (this, new com.belnevo.sfxnet.System.String ("gauge_MouseLeave")));
  }

  public com.belnevo.sfxnet.System.Boolean getEnabled ()
  {
    return this.enabled;
  }

  public void setEnabled (com.belnevo.sfxnet.System.Boolean value)
  {
    // Writes into the existing Boolean rather than replacing it, then stops both timers so that a
    // pending show or hide from the previous state does not fire.
    this.enabled.assign (value);
    this.resetTimers ();
  }

  /**
   * Disposes the tooltip and both timers; the handlers added to the gauge in the constructor stay
   * registered.
   */
  public void stop ()
  {
    this.toolTip.dispose ();
    this.showTimer.dispose ();
    this.hideTimer.dispose ();
  }

  /**
   * Setting an empty string removes the shown text, and disabling the timer makes this a one-shot
   * until the next tip is shown.
   */
  public void disableTimer_Tick (com.belnevo.sfxnet.System.Object sender, EventArgs values)
  {
    this.toolTip.setToolTip (this.gauge, com.belnevo.sfxnet.System.String.Empty);
    this.hideTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
  }

  public void toolTimer_Tick (com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    // The cursor position is read when the timer fires, not taken from the last mouse event, and
    // is converted into gauge client coordinates for the hit test.
    com.belnevo.sfxnet.internal.Point point = com.belnevo.sfxnet.internal.AnimationHost.getCursorPosition ().copy ();
    point.assign (this.gauge.pointToClient (point.copy ()));
    HitTestTargetStack stack = this.gauge.hitTest (point.copy ());
    CharacterRenderable renderable = stack.findTarget ();
    // The event wraps the whole hit-test stack, not just the found target, and is raised before
    // getToolTipText is called.
    GetTipEventImpl impl = new GetTipEventImpl (stack);
    this.gauge.raiseUpdated (impl);
    com.belnevo.sfxnet.System.String str = renderable.getToolTipText ();
    // Set before the tip is shown; without it, the first move afterwards would stop the hide timer
    // and rearm the show timer.
    this.suppressNextMove = new com.belnevo.sfxnet.System.Boolean (true);
    this.toolTip.setToolTip (this.gauge, str);
    // Stopping the show timer means one tip per pause, and starting the hide timer begins the
    // countdown that clears it.
    this.showTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
    this.hideTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (true));
  }

  public void gauge_MouseMove (com.belnevo.sfxnet.System.Object sender, com.belnevo.sfxnet.internal.MouseEventArgs args)
  {
    // Ignore events that do not change the mouse position.
    if (Int32.isEqual (this.lastMousePosition.getX (), args.getX ()).mValue && Int32.isEqual (this.lastMousePosition.getY (), args.getY ()).mValue)
      return;
    this.lastMousePosition.set (args.getX ().copy (), args.getY ().copy ());
    // The suppressed move is still recorded in lastMousePosition above, so a later event at that
    // same point does not restart the timers either.
    if (this.suppressNextMove.mValue)
    {
      this.suppressNextMove = new com.belnevo.sfxnet.System.Boolean (false);
      return;
    }
    if (this.getEnabled ().mValue)
    {
      // Disabling and then re-enabling restarts the countdown, so the tip appears only after the
      // mouse has stayed put for the full interval.
      this.showTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
      this.showTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (true));
      this.hideTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
    }
  }

  public void gauge_MouseLeave (com.belnevo.sfxnet.System.Object sender, EventArgs e)
  {
    this.resetTimers ();
  }

  private void resetTimers ()
  {
    this.showTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
    this.hideTimer.setEnabled (new com.belnevo.sfxnet.System.Boolean (false));
  }

  // Copies the state of another provider into this one.
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object obj)
  {
    // Only the three state fields are copied; the tooltip, timers and gauge remain this instance's
    // own. The cast throws ClassCastException when obj is not a ToolTipProvider.
    super.copyFrom ((ToolTipProvider) obj);
    this.suppressNextMove.assign (((ToolTipProvider) obj).suppressNextMove);
    this.lastMousePosition.assign (((ToolTipProvider) obj).lastMousePosition);
    this.enabled.assign (((ToolTipProvider) obj).enabled);
    return this;
  }

  @Override
  public void reinitialize ()
  {
    super.reinitialize ();
    // initialize replaces the three state fields with freshly constructed objects and leaves the
    // tooltip, timers and gauge unchanged.
    this.initialize ();
  }

  public void initialize ()
  {
    this.suppressNextMove = new com.belnevo.sfxnet.System.Boolean ();
    this.lastMousePosition = new com.belnevo.sfxnet.internal.Point ();
    this.enabled = new com.belnevo.sfxnet.System.Boolean ();
  }

  public static Assembly GetAssembly ()
  {
    return new PelvoRix_WinForms_Gauge ();
  }

  private void writeObject (ObjectOutputStream stream) throws IOException
  {
    // Writes a version byte of 1 and then the seven fields, and readObject reads them back in
    // exactly this order.
    stream.write (1);
    stream.writeObject (this.toolTip);
    stream.writeObject (this.showTimer);
    stream.writeObject (this.hideTimer);
    stream.writeObject (this.gauge);
    stream.writeObject (this.suppressNextMove);
    stream.writeObject (this.lastMousePosition);
    stream.writeObject (this.enabled);
  }

  private void readObject (ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    byte version = stream.readByte ();
    // Called first, so the state fields hold fresh objects before anything is read from the
    // stream.
    this.initialize ();
    // The tooltip, timers and gauge are read only when the version byte is positive, while the
    // three state fields are always read.
    if (version > 0)
      this.toolTip = (com.belnevo.sfxnet.internal.ToolTip) stream.readObject ();
    if (version > 0)
      this.showTimer = (com.belnevo.sfxnet.internal.Timer) stream.readObject ();
    if (version > 0)
      this.hideTimer = (com.belnevo.sfxnet.internal.Timer) stream.readObject ();
    if (version > 0)
      this.gauge = (BaseGauge) stream.readObject ();
    this.suppressNextMove = (com.belnevo.sfxnet.System.Boolean) stream.readObject ();
    this.lastMousePosition = (com.belnevo.sfxnet.internal.Point) stream.readObject ();
    this.enabled = (com.belnevo.sfxnet.System.Boolean) stream.readObject ();
  }
}
