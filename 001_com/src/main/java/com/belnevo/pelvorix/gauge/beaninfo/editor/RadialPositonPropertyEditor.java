/*
 * Edits a Point2D property through the inherited float fields and a popup panel. The popup's panel
 * reports "position" and "hide" property changes back to this editor, which rounds the point,
 * stores it and fires an event. The standardEvents flag decides whether that event is a standard
 * one or a PropertyPartialChangeEvent. getPopup creates the popup lazily, and addCustomComponents
 * and setSuperObject share it.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.java.awt.geom.Point2DFloatEditor;
import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.GaugeOverlayEditor;
import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.RadialPositionComponent;
import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.RadialPositionPopup;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;

import java.awt.Component;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class RadialPositonPropertyEditor
  extends Point2DFloatEditor
  implements PropertyChangeListener
{
  protected RadialPositionPopup popup;
  /**
   * False only while propertyChange fires for a live "position" update.
   */
  private boolean standardEvents = true;
  
  protected void addCustomComponents(JPanel newPanel)
  {
    super.addCustomComponents(newPanel);
    
    newPanel.add(attachPopup(newPanel));
  }
  
  protected RadialPositionPopup getPopup()
  {
    if (this.popup == null) {
      this.popup = new RadialPositionEditorPopup();
    }
    return this.popup;
  }
  
  protected RadialPositionPopup attachPopup(JPanel attachedPanel)
  {
    RadialPositionPopup popup = getPopup();
    popup.setOwner(attachedPanel);
    
    return popup;
  }
  
  class RadialPositionEditorPopup
    extends RadialPositionPopup
  {
    private final RadialPositonPropertyEditor owner;
    
    public RadialPositionEditorPopup()
    {
      this.owner = RadialPositonPropertyEditor.this;
    }
    
    public RadialPositionEditorPopup(Component owner)
    {
      super(owner);
      this.owner = RadialPositonPropertyEditor.this;
    }
    
    protected void configurePanel(JPanel panel)
    {
      super.configurePanel(panel);
      
      this.owner.listenToPanel(panel);
    }
    
    /**
     * Copies the editor's current point into the popup's position component.
     */
    protected void updateInputContol()
    {
      this.owner.updateComponent((RadialPositionComponent)getContentPanel());
    }
  }
  
  protected PropertyChangeEvent getPropertyChangeEvent(Object obj, String property, Object oldValue, Object newValue)
  {
    if (this.standardEvents) {
      return super.getPropertyChangeEvent(obj, property, oldValue, newValue);
    }
    return new PropertyPartialChangeEvent(obj, property, oldValue, newValue);
  }
  
  protected void listenToPanel(JPanel panel)
  {
    panel.addPropertyChangeListener(this);
  }
  
  protected void updateComponent(RadialPositionComponent component)
  {
    component.setPosition((Point2D)getValue());
  }
  
  /**
   * Reads the popup field directly, so getPopup must already have created the popup.
   */
  protected void hidePopup()
  {
    this.popup.hidePopup();
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
    String property = evt.getPropertyName();
    // The position name matches ignoring case, while "hide" must match exactly.
    if (property.equalsIgnoreCase("position"))
    {
      Object rootObject = evt.getOldValue();
      

      setValue(evt.getNewValue());
      // The flag is lowered only around this fire, so getPropertyChangeEvent builds a
      // PropertyPartialChangeEvent; it is then restored for later calls.
      this.standardEvents = false;
      firePropertyChange();
      this.standardEvents = true;
    }
    else if (property.equals("hide"))
    {
      hidePopup();
      // Hiding ends the interaction, so the last event is fired as a standard one.
      this.standardEvents = true;
      firePropertyChange();
    }
  }
  
  public void setValue(Object v)
  {
    // A null value is ignored and the previous value stays.
    if (v != null)
    {
      Point2D p = (Point2D)v;
      // Mode 4 is BigDecimal.ROUND_HALF_UP. Each coordinate is rounded to two decimals from its
      // exact double value before narrowing to float, so 0.125 becomes 0.13.
      float x = new BigDecimal(p.getX()).setScale(2, 4).floatValue();
      
      float y = new BigDecimal(p.getY()).setScale(2, 4).floatValue();
      v = null;
      super.setValue(new Point2D.Float(x, y));
    }
  }
  
  public void setSuperObject(Object superObject)
  {
    super.setSuperObject(superObject);
    ((GaugeOverlayEditor)getPopup().getContentPanel()).setSuperObject(superObject);
  }
}
