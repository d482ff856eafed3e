/*
 * Menu container for editing an axis title. addDefaultForm adds one TitleEditForm created by
 * FormLocator, and initForms binds the first menu form to the Title reached from whatever object
 * is passed in.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.Title;
import com.belnevo.server.internal.data.FormLocator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisTitleCtrl
        extends MenuContainer {

    @Override
    public void addDefaultForm() {
        TitleEditForm f = (TitleEditForm)FormLocator.getInstance().createForm(TitleEditForm.class);
        super.getMenuForms().add(f);
    }

    @Override
    public void initForms(com.belnevo.sfxnet.System.Object data) {
        Title tit = null;
        // A ScaleSection or an Axis leads to its axis's title object; any other type leaves tit
        // null, and null is still bound to the form at index 0.
        if (data instanceof ScaleSection)
            tit = ((ScaleSection)data).getAxis().getTitleObject();
        else if (data instanceof Axis)
            tit = ((Axis)data).getTitleObject();
        else if (data instanceof Title)
            tit = ((Title)data);

        ((DropDownMenuForm)super.getMenuForms().get(0)).bindData(tit);
    }

    @Override
    public void onInit() {
    }

    public static Assembly GetAssembly() {
        Assembly aopResult;
        {
           aopResult = new PelvoRix_WebForms_8();
        }
        return aopResult;
    }
}
