/*
 * Applies a posted title edit to whichever chart element was targeted. findTitle resolves the
 * action target to a Title. applyChanges reads the text, font with color, background color and
 * dock from the posted control states, passes them to TitleEditForm.applyTitleSettings and records
 * the item index as updated.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.AxisSection;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ColorPickerControl;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.pelvorix.server.internal.CustomGridLine;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.TextStyle2;
import com.belnevo.pelvorix.server.internal.Title;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

public final class TitleEditLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {
    /**
     * A BarHitElement is first replaced by its context. The checks then run in order: AxisSection,
     * CustomGridLine, Axis and ScaleSection yield their title (a scale through its axis), a Title
     * yields itself, and anything else gives null. A CustomGridLine goes through ensureTitle,
     * while the other types use plain getters.
     */
    private static Title findTitle(com.belnevo.sfxnet.System.Object target) {
        if (target instanceof BarHitElement) {
            target = (com.belnevo.sfxnet.System.Object) ((BarHitElement) target).getContext();
        }
        AxisSection section = target instanceof AxisSection ? (AxisSection) target : null;
        Title title = null;
        if (section != null) {
            title = section.getTitleObject();
        } else {
            CustomGridLine cgl = target instanceof CustomGridLine ? (CustomGridLine) target : null;
            if (cgl != null) {
                title = cgl.ensureTitle();
            } else {
                Axis axis = target instanceof Axis ? (Axis) target : null;
                if (axis != null) {
                    title = axis.getTitleObject();
                } else {
                    ScaleSection axisScale = target instanceof ScaleSection ? (ScaleSection) target : null;
                    if (axisScale != null) {
                        title = axisScale.getAxis().getTitleObject();
                    } else {
                        title = target instanceof Title ? (Title) target : null;
                    }
                }
            }
        }
        return title;
    }

    public void execute(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, ContextMenuControlState> states, com.belnevo.server.internal.ActionContext context) { applyChanges(states, context); }

    public void applyChanges(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, ContextMenuControlState> controlState, com.belnevo.server.internal.ActionContext actionContext) {
        Title title = findTitle(actionContext.getTarget());
        if (title != null) {
            String text = controlState.get("m_titleTextBox").value;
            // The font and the text color both come from the single font picker's JSON value.
            TextStyle2 textStyle = FontPicker.fromJson(controlState.get("m_titleFontPicker").value);
            Color textColor = textStyle.color.copy();
            Font font = textStyle.font;
            Color backColor = ColorPickerControl.parseHexColor(controlState.get("m_titleBackColor").value).copy();
            // The dock falls back to 1 when no dock selector state was posted.
            int index = controlState.containsKey("m_dockSelector").mValue ? ControlStateReader.readInteger(controlState, "m_dockSelector").intValue() : 1;
            TitleEditForm.applyTitleSettings(title, (Chart) actionContext.getControl(), backColor.copy(), textColor.copy(), font, text, index);
            // Only a found title is updated and reported; when no title is found the call changes
            // nothing.
            actionContext.getUpdatedIndexes().add(actionContext.getItemIndex());
        }
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
