/*
 * Shows a borderless button with a sweep-angle icon and a tooltip. Its popup holds a
 * SweepAngleComponent of 220 by 220, created once on first request and then reused. The class is
 * abstract, so a subclass must be instantiated. updateInputContol is empty, so opening the popup
 * leaves the editor's values unchanged.
 */
package com.belnevo.pelvorix.gauge.desktop.ui.swing.components;

import com.belnevo.ui.swing.components.PopupTriggerButton;
import com.belnevo.utils.ImageLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JPanel;

public abstract class SweepAnglePopup extends PopupTriggerButton
{
  private static final String TOOLTIP_TEXT = "Visually modify the sweep angle.";
  private static final Icon ICON = ImageLoader.getIcon(SweepAnglePopup.class, "resources/sweepangle.png");

  protected JPanel contentPanel;

  public SweepAnglePopup()
  {
    super(ICON);
    setToolTipText(TOOLTIP_TEXT);
    setBorderPainted(false);
    setContentAreaFilled(false);
  }

  public SweepAnglePopup(Component owner)
  {
    this();
    this.setOwner(owner);
  }
  
  @Override
  protected Component createInputContol()
  {
    return getContentPanel();
  }

  @Override
  protected void updateInputContol()
  {

  }
  
  public JPanel getContentPanel()
  {
    if (contentPanel == null) {
        contentPanel = createPanel();
        configurePanel(contentPanel);
    }
    return contentPanel;
  }

  public JPanel createPanel()
  {
    return new SweepAngleComponent();
  }

  /**
   * Calling setSize, and not only setting the preferred size, makes the editor compute the center
   * and dialBounds that angleToPoint reads.
   */
  protected void configurePanel(JPanel panel)
  {
    panel.setPreferredSize(new Dimension(220, 220));
    panel.setSize(220, 220);
  }

  @Override
  protected Point getPopupLocation(Component invoker)
  {
    // Uses contentPanel without the lazy getter, so the panel must already exist.
    return new Point(invoker.getWidth() - contentPanel.getWidth(), invoker.getHeight());
  }
}
