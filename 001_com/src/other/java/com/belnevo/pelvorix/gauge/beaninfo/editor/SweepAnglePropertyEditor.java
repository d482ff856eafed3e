/*
 * Edits a float property through a popup panel added beside the inherited editor controls, and
 * rounds every stored value to one decimal. The popup is created lazily as an inner PopupBridge
 * and registers this editor as a property listener on its panel. A "sweepAngle" change from that
 * panel updates the value and is fired as a partial change, while "hide" closes the popup and
 * fires a standard change. The standardEvents flag is the only state these paths share, and it
 * decides which event type getPropertyChangeEvent builds.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.pelvorix.gauge.ui.swing.components.GaugeOverlayEditor;
import com.belnevo.pelvorix.gauge.ui.swing.components.SweepAngleComponent;
import com.belnevo.pelvorix.gauge.ui.swing.components.SweepAnglePopup;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class SweepAnglePropertyEditor extends com.belnevo.beans.editors.java.lang.FloatEditor implements PropertyChangeListener {
	protected SweepAnglePopup popup;
	/**
	 * True except during the partial-change notification in propertyChange, and reset right after
	 * it so later notifications are standard again.
	 */
	private boolean standardEvents = true;
	
	protected void addCustomComponents(final JPanel jpanel) {
		super.addCustomComponents(jpanel);
		
		jpanel.add(attachPopup(jpanel));
	}
	
	protected SweepAnglePopup getPopup() {
		if(popup == null)
			popup = new PopupBridge();
		return popup;
	}
	
	
	protected SweepAnglePopup attachPopup(final JPanel jpanel) {
		SweepAnglePopup sweepanglepopup = getPopup();
		sweepanglepopup.setOwner(jpanel);
		return sweepanglepopup;
	}	
	
	/**
	 * While the flag is false, the event is a PropertyPartialChangeEvent carrying the same source,
	 * name and values that the standard event would carry.
	 */
	protected PropertyChangeEvent getPropertyChangeEvent(Object src, String name, Object oldVal, Object newVal) {
		if (standardEvents)
			return super.getPropertyChangeEvent(src, name, oldVal, newVal);
		
		return (new PropertyPartialChangeEvent(src, name, oldVal, newVal));
	}	
	
	protected void registerListener(JPanel jpanel) {
		jpanel.addPropertyChangeListener(this);
	}
	
	protected void updateComponent(SweepAngleComponent sweepanglecomponent) {
		sweepanglecomponent.setSweepAngle(((Float) getValue()).floatValue());
	}	
	
	protected void hidePopup() {
		popup.hidePopup();
	}	
	
	public void propertyChange(PropertyChangeEvent evt) {
		String sPropName = evt.getPropertyName();
			
		// Matched without regard to case, while "hide" below must match exactly.
		if (sPropName.equalsIgnoreCase("sweepAngle")) {
			evt.getOldValue();
			Float newVal = (Float) evt.getNewValue();
			setValue(newVal);
			// Special notify - partial change event
			standardEvents = false;
			// The flag is false only for this call, so any event built meanwhile by
			// getPropertyChangeEvent is a partial one.
			firePropertyChange();
			standardEvents = true;
		}
		else if (sPropName.equals("hide"))  {
			hidePopup();
			standardEvents = true;
			firePropertyChange();
		}
	}	
	
	/**
	 * A null argument leaves the value untouched, and a non-Float one throws ClassCastException.
	 * The float is taken at its exact binary value and rounded half-up to one decimal, so 45.25
	 * becomes 45.3 and 45.24 becomes 45.2.
	 */
	public void setValue(Object obj) {
		if(obj != null) {
			Float f = (Float) obj;
			super.setValue(new BigDecimal(f.floatValue()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
		}
	}	
	
	class PopupBridge extends SweepAnglePopup {
		public PopupBridge() {
			super();
		}
		
		public PopupBridge(Component component) {
			super(component);
		}
		
		
		protected void configurePanel(JPanel jpanel) {
			super.configurePanel(jpanel);
			
			SweepAnglePropertyEditor.this.registerListener(jpanel);
		}	
		
		/**
		 * Pushes the editor's current value into the panel, so the panel must be a
		 * SweepAngleComponent and the value must be a Float.
		 */
		protected void updateInputContol() {
			SweepAnglePropertyEditor.this.updateComponent((SweepAngleComponent) getPanel());
		}
	}

	/**
	 * The popup panel must also be a GaugeOverlayEditor because the super object is passed on to
	 * it, and getPopup creates the popup here if it does not exist yet.
	 */
	public void setSuperObject(Object superObj)  {
		super.setSuperObject(superObj);
		
		((GaugeOverlayEditor) getPopup().getPanel()).setSuperObject(superObj);
	}
	
	
}
