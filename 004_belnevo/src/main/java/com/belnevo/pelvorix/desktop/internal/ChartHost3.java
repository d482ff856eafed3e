/*
 * Extends ChartContract with state queries, item add and remove, toggling, action requests, hit
 * testing and view sizing for a chart host. The nested classes bundle the arguments of
 * applyToggle, requestAction and createView, so each of those calls takes a single object.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Size;

public interface ChartHost3 extends ChartContract {
	Boolean isActive2();
	Boolean isLocked();
	ChartHost getContext();
	Int32 getCount2();
	Boolean addItem(ChartElement4 changeEvent);
	void applyToggle(ToggleState toggleState);
	Boolean requestAction(PendingRequest pendingRequest);
	void removeItem(ChartElement4 changeEvent);
	Boolean hitTest(Chart chart, Int32 offset, HighlightEventArgs highlightEvent);
	Size createView(StyledText styledText);
	
	static class ToggleState {
		public ChartElement4 owner = (ChartElement4)null;
		public Boolean visible = new Boolean(false);
		public Boolean enabled = new Boolean(false);
		public Boolean locked = new Boolean(false);
		
		/**
		 * visible and enabled keep their own Boolean objects and are passed the arguments through
		 * setBool, while locked is replaced by the caller's Boolean object itself.
		 */
		public ToggleState(ChartElement4 owner0, Boolean visible0, Boolean enabled0, Boolean locked0) {
			owner = owner0;
			visible.setBool(visible0);
			enabled.setBool(enabled0);
			locked = locked0;
		}
	}
	
	static class PendingRequest {
		public ChartElement4 owner = (ChartElement4)null;
		public Boolean active = new Boolean(false);
		public String title = (String)null;
		public String label = (String)null;
		public ChartMarker2 info = (ChartMarker2)null;
		public Int32 index = new Int32(0);
		
		/**
		 * active is set through setBool on its own object. owner, title, label, info and index
		 * hold exactly what was passed, and nothing checks them, so any of them may be null.
		 */
		public PendingRequest(ChartElement4 owner0, Boolean active0, String title0, String label0, ChartMarker2 info0, Int32 index0) {
			owner = owner0;
			active.setBool(active0);
			title = title0;
			label = label0;
			info = info0;
			index = index0;
		}
	}
	
	static class StyledText {
		public BorderOwner target = (BorderOwner)null;
		public Font font = (Font)null;
		public Boolean bold = new Boolean(false);
		public Size style = new Size();
		
		/**
		 * Every field is replaced by its argument, including bold and style, so both refer to the
		 * caller's objects rather than to their defaults.
		 */
		public StyledText(BorderOwner target0, Font font0, Boolean bold0, Size style0) {
			target = target0;
			font = font0;
			bold = bold0;
			style = style0;
		}
	}
	
	static class AsObject {
		/**
		 * Builds a new PelvoRix_WinForms on every call; nothing is cached.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}
}
