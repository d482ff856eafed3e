/*
 * Shows a borderless, unfilled button with an icon and a tooltip; its popup content is a
 * RadialPositionComponent sized 220 by 220. The panel is built on first request and reused after
 * that. getPopupLocation returns the invoker width minus the panel width, and the invoker height;
 * for a 24-pixel square invoker that is -196, 24.
 */
package com.belnevo.pelvorix.gauge.desktop.ui.swing.components;

import com.belnevo.ui.swing.components.PopupTriggerButton;
import com.belnevo.utils.ImageLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JPanel;

public class RadialPositionPopup extends PopupTriggerButton
{
  private static final String TOOLTIP_TEXT = "Visually modify x and y coordinate positions.";
  private static final Icon ICON = ImageLoader.getIcon(RadialPositionPopup.class, "resources/pivot.png");

  protected JPanel contentPanel;

  public RadialPositionPopup()
  {
    super(ICON);
    setToolTipText(TOOLTIP_TEXT);
    setBorderPainted(false);
    setContentAreaFilled(false);

  }

  public RadialPositionPopup(Component owner)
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
    return new RadialPositionComponent();
  }

  /**
   * Setting the actual size, and not only the preferred size, runs the editor's setSize override,
   * so its center and dialBounds exist before the first paint.
   */
  protected void configurePanel(JPanel panel)
  {
    panel.setPreferredSize(new Dimension(220, 220));
    panel.setSize(220, 220);
  }

  @Override
  protected Point getPopupLocation(Component invoker)
  {
    // Reads contentPanel directly, so getContentPanel must have run first.
    return new Point(invoker.getWidth() - contentPanel.getWidth(), invoker.getHeight());
  }
}
