/*
 * Drop-down form for choosing the background color of an axis section or a custom grid line.
 * bindData sets the title and runs the base binding, then loadColorEditor seeds the color picker
 * from the edited object, and the picker gets the chart palette and registers its client script.
 * getTargetObject resolves the edited object from the inherited data field. getLogicType names
 * SectionGridLineLayoutLogic, which applies a picked color through the static applyColor.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisSection;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.CustomGridLine;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDisplayAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class SectionGridLineLayoutForm extends DropDownMenuForm {
	protected LabelControl colorBox;
	protected ColorPickerButton paletteEditor;
	protected PanelControl formState;
	
	public SectionGridLineLayoutForm() {
		this.colorBox = null;
		this.paletteEditor = null;
		this.formState = null;
	}
	
	@Override
	protected PanelControl getCssStyle() {
		// The form's panel is what the base class receives as its style container.
		return formState;
	}
	
	@Override
	protected Type getLogicType(){
		return Type.typeOf(SectionGridLineLayoutLogic.class);
	}
	
	// Resolves the section or grid line the form edits, unwrapping hit-test elements.
	private com.belnevo.sfxnet.System.Object getTargetObject() {
		com.belnevo.sfxnet.System.Object hitValue = null;
	
		if (!(data instanceof AxisSection) && !(data instanceof CustomGridLine)) {
			if (data instanceof IHitTestElement)
				hitValue = (com.belnevo.sfxnet.System.Object)((IHitTestElement)data).getHitValue();
		}
		else {
			hitValue = data;
		}
		
		return hitValue;
	}
	
	/**
	 * A bar hit element is first replaced by its context. The color is written only when it
	 * differs from the current one, so an unchanged pick skips the setter. Any object that is not
	 * an AxisSection takes the CustomGridLine path.
	 */
	public static void applyColor(com.belnevo.sfxnet.System.Object obj, Color value) {
		CustomGridLine obj2;
	    
	    if (obj instanceof BarHitElement)
	    {
	        obj = (com.belnevo.sfxnet.System.Object)((BarHitElement)obj).getContext();
	    }
	    
	    if (obj instanceof com.belnevo.pelvorix.server.internal.AxisSection)
	    {
	        com.belnevo.pelvorix.server.internal.AxisSection section = obj instanceof com.belnevo.pelvorix.server.internal.AxisSection ? (com.belnevo.pelvorix.server.internal.AxisSection)obj : (com.belnevo.pelvorix.server.internal.AxisSection)null;
	        if (Color.notEquals(section.getColor().copy(), value.copy()).mValue)
	            section.setColor(value);

	    }
	    else
	    {
	    	obj2 = obj instanceof CustomGridLine ? (CustomGridLine)obj : (CustomGridLine)null;
	        if (Color.notEquals(obj2.getColor().copy(), value.copy()).mValue)
	            obj2.setColor(value);
	    }
	}
	
	@Override
	public void bindData(com.belnevo.sfxnet.System.Object data) {		
		super.setTitle("Background");		
		// Base binding comes first, because loadColorEditor reads the inherited data through
		// getTargetObject.
		super.bindData(data);
		loadColorEditor();
		paletteEditor.setLayoutMode(1);
		paletteEditor.setPalette(super.getChart().getPalette());
		// The picker's script is registered only after its mode and palette are set.
		paletteEditor.registerClientScript();
	}
	
	@Override
	protected void localizeLabels(IAmbient ambient) {
		// Replaces the literal title set in bindData with the ambient's localized string.
		super.setTitle(ambient.getString("Background"));
		colorBox.setText(ambient.getString("BackgroundColor"));
	}

	/**
	 * The picker's default is the target's current color, and its override color is chart display
	 * color 7 for a section or 6 for a grid line.
	 */
	private void loadColorEditor() {
		if (getTargetObject() instanceof com.belnevo.pelvorix.server.internal.AxisSection)
	    {
				com.belnevo.sfxnet.System.Object targetObject = getTargetObject();
				
				com.belnevo.pelvorix.server.internal.AxisSection section = targetObject instanceof com.belnevo.pelvorix.server.internal.AxisSection ? (com.belnevo.pelvorix.server.internal.AxisSection)targetObject : (com.belnevo.pelvorix.server.internal.AxisSection)null;
								
				paletteEditor.setDefaultColor(section.getColor());
				paletteEditor.setOverrideColor(((IDisplayAmbient)super.getChart()).getDisplayColor(7));
	    }
		else{
				com.belnevo.sfxnet.System.Object targetObject = getTargetObject();
				
				com.belnevo.pelvorix.server.internal.CustomGridLine gridLine = targetObject instanceof com.belnevo.pelvorix.server.internal.CustomGridLine ? (com.belnevo.pelvorix.server.internal.CustomGridLine)targetObject : (com.belnevo.pelvorix.server.internal.CustomGridLine)null;
		        paletteEditor.setDefaultColor(gridLine.getColor());
		        paletteEditor.setOverrideColor(((IDisplayAmbient)super.getChart()).getDisplayColor(6));
		     }
	}	
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object another) {
		super._shallowCopyFrom((SectionGridLineLayoutForm) another);
		
		this.colorBox = ((SectionGridLineLayoutForm) another).colorBox;
		this.paletteEditor = ((SectionGridLineLayoutForm) another).paletteEditor;
		this.formState = ((SectionGridLineLayoutForm) another).formState;
		
		return this;
	}

	/**
	 * Builds a new assembly object on every call.
	 */
	public static Assembly GetAssembly(){
		return new PelvoRix_WebForms_8();
	}
}
