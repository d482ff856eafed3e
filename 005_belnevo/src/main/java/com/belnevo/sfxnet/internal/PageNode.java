package com.belnevo.sfxnet.internal;

/**
 * Stand-in for a web part (.NET WebParts.GenericWebPart): the control that wraps a control placed
 * in a web part zone. This host has no web parts framework; a page that lays its controls out as
 * web parts puts them under a PageNode, and the controls see it as their parent.
 */
public class PageNode extends ControlBase
{
}
