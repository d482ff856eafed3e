package com.belnevo.sfxnet.internal;

/**
 * A web control that holds child controls and writes them inside its own div, under the name the
 * version-8 dialogs' EditableList extends; all of it is PanelControl's.
 */
public class ContainerControl extends PanelControl
{
}
