/*
 * Shows a borderless button with an icon and a tooltip that opens a StartAngleComponent, built
 * once on first request and kept in contentPanel. The class is declared abstract, so only a
 * subclass can be created. configurePanel gives the editor both a preferred and an actual size of
 * 220, which sets its center and dialBounds before it is shown.
 */
package com.belnevo.pelvorix.gauge.desktop.ui.swing.components;

import com.belnevo.ui.swing.components.PopupTriggerButton;
import com.belnevo.utils.ImageLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JPanel;

public abstract class StartAnglePopup extends PopupTriggerButton
{
  private static final String TOOLTIP_TEXT = "Visually modify the start angle.";
  private static final Icon ICON = ImageLoader.getIcon(StartAnglePopup.class, "resources/startangle.png");

  protected JPanel contentPanel;

  public StartAnglePopup()
  {
    super(ICON);
    setToolTipText(TOOLTIP_TEXT);
    setBorderPainted(false);
    setContentAreaFilled(false);
  }

  public StartAnglePopup(Component owner)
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
    return new StartAngleComponent();
  }

  protected void configurePanel(JPanel panel)
  {
    panel.setPreferredSize(new Dimension(220, 220));
    panel.setSize(220, 220);
  }

  @Override
  protected Point getPopupLocation(Component invoker)
  {
    // Reads contentPanel directly, so getContentPanel must have been called before this. With an
    // invoker 30 pixels wide, x is -190.
    return new Point(invoker.getWidth() - contentPanel.getWidth(), invoker.getHeight());
  }

}
