/*
 * Hosts two menu forms for a section or a custom grid line. addDefaultForm fetches a layout form
 * and a title edit form from the FormLocator, titles them and adds them to the menu in that order.
 * initForms later binds the layout form to the target and the title form to the target's Title.
 * initForms depends on addDefaultForm having run first, since both form fields start out null.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisSection;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.CustomGridLine;
import com.belnevo.pelvorix.server.internal.Title;
import com.belnevo.server.internal.data.FormLocator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SectionGridLineLayoutCtrl extends MenuContainer
{
    private SectionGridLineLayoutForm layoutForm = null;
    private TitleEditForm titleForm = null;


    public SectionGridLineLayoutCtrl()
    {
    }


    @Override
    public void onInit()
    {
    }


    @Override
    public void addDefaultForm()
    {
        this.layoutForm = (SectionGridLineLayoutForm)FormLocator.getInstance().getForm(SectionGridLineLayoutForm.class);
        this.titleForm = (TitleEditForm)FormLocator.getInstance().getForm(TitleEditForm.class);
        this.layoutForm.setTitle("Background");
        this.titleForm.setTitle("Title");
        this.getMenuForms().add(this.layoutForm);
        this.getMenuForms().add(this.titleForm);
    }


    @Override
    public void initForms(Object data)
    {
        // A bar hit element is replaced by its context, so the rest of the method works on the
        // section or grid line behind it.
        if (data instanceof BarHitElement)
        {
            data = (Object)((BarHitElement)data).getContext();
        }

        // Any target that is not an AxisSection is cast to CustomGridLine, so after unwrapping the
        // data must be one of these two types.
        Title title = data instanceof AxisSection ? ((AxisSection)data).getTitleObject() : ((CustomGridLine)data).ensureTitle();
        this.layoutForm.bindData(data);
        this.titleForm.bindData(title);
    }

    @Override
    public Object _shallowCopyFrom(Object sourceObject)
    {
        // Shares the two form references with the source instead of creating new forms.
        super._shallowCopyFrom((SectionGridLineLayoutCtrl)sourceObject);

        this.layoutForm = ((SectionGridLineLayoutCtrl)sourceObject).layoutForm;
        this.titleForm = ((SectionGridLineLayoutCtrl)sourceObject).titleForm;

        return this;
    }


    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
