/*
 * Edits a float start-angle property through the inherited text field and a popup panel that is
 * created on demand. The popup's panel sends "startAngle" and "hide" property changes to this
 * editor, which rounds the value to one decimal, stores it and fires an event. The standardEvents
 * flag chooses between a standard event and a PropertyPartialChangeEvent for live updates.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.java.lang.FloatEditor;
import com.belnevo.pelvorix.gauge.ui.swing.components.GaugeOverlayEditor;
import com.belnevo.pelvorix.gauge.ui.swing.components.StartAngleComponent;
import com.belnevo.pelvorix.gauge.ui.swing.components.StartAnglePopup;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class StartAnglePropertyEditor
  extends FloatEditor
  implements PropertyChangeListener
{
  protected StartAnglePopup popup;
  private boolean standardEvents = true;
  
  protected void addCustomComponents(JPanel newPanel)
  {
    super.addCustomComponents(newPanel);
    
    newPanel.add(attachPopup(newPanel));
  }
  
  protected StartAnglePopup getPopup()
  {
    if (this.popup == null) {
      this.popup = new StartAngleEditorPopup();
    }
    return this.popup;
  }
  
  protected StartAnglePopup attachPopup(JPanel attachedPanel)
  {
    StartAnglePopup popup = getPopup();
    popup.setOwner(attachedPanel);
    
    return popup;
  }
  
  class StartAngleEditorPopup
    extends StartAnglePopup
  {
    private final StartAnglePropertyEditor owner;
    
    public StartAngleEditorPopup()
    {
      this.owner = StartAnglePropertyEditor.this;
    }
    
    public StartAngleEditorPopup(Component owner)
    {
      super(owner);
      this.owner = StartAnglePropertyEditor.this;
    }
    
    protected void configurePanel(JPanel panel)
    {
      super.configurePanel(panel);
      
      this.owner.listenToPanel(panel);
    }
    
    /**
     * Copies the editor's current value into the popup's start-angle component, which requires
     * that value to be a Float.
     */
    protected void updateInputContol()
    {
      this.owner.updateComponent((StartAngleComponent)getPanel());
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
  
  protected void updateComponent(StartAngleComponent component)
  {
    component.setStartAngle((Float)getValue());
  }
  
  protected void hidePopup()
  {
    this.popup.hidePopup();
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
    String property = evt.getPropertyName();
    // The angle name matches ignoring case, while "hide" must match exactly.
    if (property.equalsIgnoreCase("startAngle"))
    {
      Object rootObject = evt.getOldValue();
      

      setValue(evt.getNewValue());
      // Lowered only for this fire so that live updates produce partial-change events, then reset.
      this.standardEvents = false;
      firePropertyChange();
      this.standardEvents = true;
    }
    else if (property.equals("hide"))
    {
      hidePopup();
      this.standardEvents = true;
      firePropertyChange();
    }
  }
  
  public void setValue(Object v)
  {
    // Null leaves the current value untouched.
    if (v != null)
    {
      float f = ((Float)v).floatValue();
      // Mode 4 is ROUND_HALF_UP at one decimal, so 45.25 becomes 45.3; the result is autoboxed to
      // Float for the superclass.
      f = new BigDecimal(f).setScale(1, 4).floatValue();
      super.setValue(f);
    }
  }
  
  public void setSuperObject(Object superObject)
  {
    super.setSuperObject(superObject);
    // Calls getPopup so the popup exists even before the custom components are added, then passes
    // the super object to its overlay editor.
    StartAnglePopup popup = getPopup();
    GaugeOverlayEditor editor = (GaugeOverlayEditor)popup.getPanel();
    editor.setSuperObject(superObject);
  }
}
