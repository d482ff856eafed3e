/*
 * Edits a float start angle with a popup attached to the editor panel. The popup's content panel
 * reports back through propertyChange: a startAngle change stores the value rounded to one decimal
 * and is fired again as a PropertyPartialChangeEvent. A hide change closes the popup and fires an
 * ordinary change event.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.GaugeOverlayEditor;
import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.StartAngleComponent;
import com.belnevo.pelvorix.gauge.desktop.ui.swing.components.StartAnglePopup;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class StartAnglePropertyEditor extends com.belnevo.beans.editors.java.lang.FloatEditor implements PropertyChangeListener {
  protected StartAnglePopup popup;

  /**
   * Selects which event getPropertyChangeEvent builds; it is false only while a startAngle update
   * is being fired.
   */
  private boolean useStandardEvent = true;

  protected void addCustomComponents(javax.swing.JPanel panel) {
    super.addCustomComponents(panel);
    panel.add(attachPopup(panel));
  }

  protected StartAnglePopup getPopup() {
    // Created on first use and then reused, so attachPopup, setSuperObject and hidePopup share one
    // instance.
    if (popup == null)
      popup = new StartAngleEditorPopup();

    return popup;
  }

  protected StartAnglePopup attachPopup(javax.swing.JPanel panel) {
    StartAnglePopup popupContainer = getPopup();

    popupContainer.setOwner(panel);

    return popupContainer;
  }

  @Override
  protected PropertyChangeEvent getPropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue) {

    if (useStandardEvent) {
      return super.getPropertyChangeEvent(source, propertyName, oldValue, newValue);
    }

    return new PropertyPartialChangeEvent(source, propertyName, oldValue, newValue);
  }

  protected void listenTo(javax.swing.JPanel panel) {
    panel.addPropertyChangeListener(this);
  }

  protected void applyStartAngle(StartAngleComponent startAngleComponent) {
    startAngleComponent.setStartAngle((Float) getValue());
  }

  protected void hidePopup() {
    popup.hidePopup();
  }

  public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
    String propertyName = propertyChangeEvent.getPropertyName();
    if (propertyName.equalsIgnoreCase("startAngle")) {
      propertyChangeEvent.getOldValue();
      Object newValue = propertyChangeEvent.getNewValue();
      setValue(newValue);
      // setValue runs before the fire so listeners see the rounded angle, and the flag is reset
      // right after so later events are standard again.
      useStandardEvent = false;
      firePropertyChange();
      useStandardEvent = true;
    } else if (propertyName.equals("hide")) {
      hidePopup();
      useStandardEvent = true;
      firePropertyChange();
    }
  }

  public void setValue(Object newValue) {
    if (newValue != null) {
      // Null is ignored and the previous value stays. Otherwise the exact float is rounded half up
      // to one decimal: 45.25f is exact in binary, so it becomes 45.3.
      float floatValue = (Float) newValue;
      super.setValue(new BigDecimal(floatValue).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
    }
  }
  
  class StartAngleEditorPopup extends StartAnglePopup
  {

    public StartAngleEditorPopup() {
            super();
    }
    
    public StartAngleEditorPopup(Component owner) {
            super(owner);
    }

    @Override
    protected void configurePanel( javax.swing.JPanel contentPanel ) {
            super.configurePanel(contentPanel);
        // Registering the outer editor here routes the panel's startAngle and hide changes to
        // propertyChange.
        listenTo(contentPanel);
    }

    @Override
    protected void updateInputContol()
    {
        StartAngleComponent component = (StartAngleComponent)getContentPanel();
        applyStartAngle(component);
    }

  }
  
  /**
   * Creates the popup if needed. Its content panel must be a GaugeOverlayEditor here and a
   * StartAngleComponent in updateInputContol, or the casts fail.
   */
  public void setSuperObject(Object obj) {
          super.setSuperObject(obj);
          ((GaugeOverlayEditor)getPopup().getContentPanel()).setSuperObject(obj);
  }

}
