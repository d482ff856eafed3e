package com.belnevo.sfxnet.internal;

/**
 * A component as a designer walks it (.NET's Component seen through its Site and its parent): the
 * site it sits in on a design surface, and the component that holds it. Outside a designer a
 * component has no site.
 */
public interface ComponentModel
{
    ComponentSite getComponentSite();

    ComponentModel getParentComponent();
}
