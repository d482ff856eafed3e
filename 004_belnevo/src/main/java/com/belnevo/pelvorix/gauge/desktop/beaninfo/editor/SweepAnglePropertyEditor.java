/*
 * Float property editor that adds a sweep-angle popup to its custom panel and turns the popup
 * panel's property events into editor value changes. getPopup creates the popup once. The popup's
 * configurePanel hook registers this editor as a listener on the content panel, and
 * updateInputContol copies the editor value into that panel. A sweepAngle event stores the rounded
 * angle and fires a partial-change event. A hide event closes the popup and fires a standard
 * change event.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.SweepAngleComponent;
import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.SweepAnglePopup;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class SweepAnglePropertyEditor extends com.belnevo.beans.editors.java.lang.FloatEditor implements PropertyChangeListener
{
  // while false, change events are sent as partial changes
  private boolean standardEvents = true;
  protected SweepAnglePopup popup;

  public SweepAnglePropertyEditor()
  {
  }

  protected void addCustomComponents(JPanel panel)
  {
    super.addCustomComponents(panel);
    panel.add(attachPopup(panel));
  }

  /**
   * Creates the OwnerPopup on the first call and returns that same instance afterwards, so the
   * custom panel and setSuperObject work on one popup.
   */
  protected SweepAnglePopup getPopup()
  {
    if (popup == null)
      popup = new OwnerPopup();
    return popup;
  }

  protected SweepAnglePopup attachPopup(JPanel panel)
  {
    SweepAnglePopup popup = getPopup();
    // The panel becomes the popup's owner before it is returned, so the popup is attached to the
    // panel it is added to.
    popup.setOwner(panel);
    return popup;
  }

  /**
   * Picks the event class from standardEvents, which propertyChange clears only around its own
   * firePropertyChange call.
   */
  protected PropertyChangeEvent getPropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue)
  {
    if (standardEvents)
      return super.getPropertyChangeEvent(source, propertyName, oldValue, newValue);
    return new com.belnevo.sfxdesigner.PropertyPartialChangeEvent(source, propertyName, oldValue, newValue);
  }

  protected void addPanelListener(JPanel panel)
  {
    panel.addPropertyChangeListener(this);
  }

  protected void updateSweepAngle(SweepAngleComponent panel)
  {
    panel.setSweepAngle((Float)getValue());
  }

  protected void hidePopup()
  {
    popup.hidePopup();
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    String name = event.getPropertyName();
    // The sweepAngle name is matched ignoring case, while hide must match exactly.
    if (name.equalsIgnoreCase("sweepAngle"))
    {
      Object oldValue = event.getOldValue();
      setValue(event.getNewValue());
      // The flag is cleared for this one fire and restored at once, so every other change event
      // stays standard.
      standardEvents = false;
      firePropertyChange();
      standardEvents = true;
    }
    else if (name.equals("hide"))
    {
      hidePopup();
      standardEvents = true;
      firePropertyChange();
    }
  }

  public void setValue(Object obj)
  {
    // A null value is ignored and the current value is kept.
    if (obj != null)
    {
      float val = ((Float)obj).floatValue();
      BigDecimal bd = new BigDecimal(val);
      // Rounds to one decimal, half up, on the exact binary value of the float: 45.25f becomes
      // 45.3 and 45.24f becomes 45.2.
      bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
      super.setValue(bd.floatValue());
    }
  }

  class OwnerPopup extends SweepAnglePopup
  {
    public OwnerPopup()
    {
    }

    public OwnerPopup(Component owner)
    {
      super(owner);
    }

    protected void configurePanel(JPanel panel)
    {
      super.configurePanel(panel);
      SweepAnglePropertyEditor.this.addPanelListener(panel);
    }

    protected void updateInputContol()
    {
      SweepAnglePropertyEditor.this.updateSweepAngle((SweepAngleComponent)getContentPanel());
    }
  }

  public void setSuperObject(Object obj)
  {
    // Also passes the object to the popup's content panel, creating the popup first if needed.
    super.setSuperObject(obj);
    ((com.belnevo.pelvorix.gauge.desktop.ui.swing.components.GaugeOverlayEditor)getPopup().getContentPanel()).setSuperObject(obj);
  }
}
