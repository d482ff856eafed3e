/*
 * Edits a GaugeFont through a three-row panel. The rows hold a combo of the font families
 * available in the local graphics environment, a combo of the size tags from
 * GaugeFontSizePropertyEditor, and the custom editor of a nested font style editor. setValue
 * copies a font into the three controls while this editor's listeners are detached. A user change
 * in any control reaches actionPerformed or propertyChange, which builds a new GaugeFont from all
 * three controls, stores it and fires a change reported as a PropertyPartialChangeEvent.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.BasePropertyEditor;
import com.belnevo.pelvorix.gauge.GaugeFont;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;
import com.belnevo.utils.Painter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GaugeFontPropertyEditor extends BasePropertyEditor implements ActionListener, PropertyChangeListener
{
    private static final String FONT_FAMILY_TEXT = "Font family:"; //$NON-NLS-1$
    private static final String SIZE_TEXT = "Size:"; //$NON-NLS-1$
    private static final String STYLE_TEXT = "Style:"; //$NON-NLS-1$
    
    private static JLabel familyLabel = new JLabel(FONT_FAMILY_TEXT);
    private static JLabel sizeLabel = new JLabel(SIZE_TEXT);
    private static JLabel styleLabel = new JLabel(STYLE_TEXT);

    /**
     * These field initializers run in this order before the constructor body, and each control is
     * given this editor as its listener. The handlers read all three fields, so none of them may
     * fire before the last field is set.
     */
    private FontFamilyCombo familyCombo = new FontFamilyCombo(this);
    private FontSizeCombo sizeCombo = new FontSizeCombo(this);
    private FontStyleEditor styleEditor = new FontStyleEditor(this);
    
    private JPanel panel = new JPanel();

    public GaugeFontPropertyEditor()
    {
        panel.setLayout(new GridLayout(3, 2, 4, 4));

        panel.add(familyLabel);
        panel.add(familyCombo);
        panel.add(sizeLabel);
        panel.add(sizeCombo);
        panel.add(styleLabel);
        panel.add(styleEditor.getCustomEditor());
    }

    public java.awt.Component getPanel()
    {
        return panel;
    }

    public boolean supportsCustomEditor()
    {
        return true;
    }

    public Component getCustomEditor()
    {
        return getPanel();
    }

    /**
     * The value must be a non-null GaugeFont, since its name, size and style are read right after
     * it is stored. Each control's listener is removed while that control is set, so the
     * programmatic selection does not run the change handlers. If it did, they would rebuild a
     * font from controls not yet updated and fire a change.
     */
    public void setValue(Object value)
    {
        super.setValue(value);
        GaugeFont font = (GaugeFont)value;

        familyCombo.removeActionListener(this);
        familyCombo.selectFamily(font);
        familyCombo.addActionListener(this);

        sizeCombo.removeActionListener(this);
        sizeCombo.selectSize(font.getSize());
        sizeCombo.addActionListener(this);

        styleEditor.removePropertyChangeListener(this);
        styleEditor.setValue(new Integer(font.getStyle()));
        styleEditor.addPropertyChangeListener(this);
    }

    public boolean isPaintable()
    {
        return true;
    }

    public void paintValue(Graphics gfx, Rectangle box)
    {
        Painter.drawString(gfx, box, Painter.toStringNice(this.getValue()));
    }

    /**
     * For the family Serif the output begins new com.belnevo.pelvorix.gauge.GaugeFont("Serif",
     * followed by the size and style initialization strings of the two nested editors, separated
     * by commas.
     */
    public String getJavaInitializationString()
    {
        GaugeFont font = (GaugeFont)getValue();
        // the family name is emitted as a Java string literal
        return new StringBuffer()
        .append("new com.belnevo.pelvorix.gauge.GaugeFont(")
        .append("\"")
        .append(familyCombo.getJavaInitializationString())
        .append("\"")
        .append(",")
        .append(sizeCombo.getJavaInitializationString())
        .append(",")
        .append(styleEditor.getJavaInitializationString())
        .append(")").toString();
    }

    class FontFamilyCombo extends JComboBox
    {
        private String[] familyNames;

        FontFamilyCombo(ActionListener listener)
        {
            super();
            // Items are added before the listener is registered, so any selection event raised
            // while the list fills reaches no handler.
            loadFamilies();
            this.addActionListener(listener);
        }

        void loadFamilies()
        {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            familyNames = ge.getAvailableFontFamilyNames();
            for (int i = 0; i < familyNames.length; i++)
            {
                this.addItem(familyNames[i]);
            }
        }

        /**
         * Matches the font name exactly against the loaded family names. A name not found here
         * selects index 0, so the next edit would store that first family instead.
         */
        void selectFamily(GaugeFont font)
        {
            for (int i = 0; i < familyNames.length; i++)
            {
                if (familyNames[i].equals(font.getName()))
                {
                    this.setSelectedIndex(i); return;
                }
            }
            this.setSelectedIndex(0);
        }

        String getJavaInitializationString()
        {
            int index = getSelectedIndex();
            if (index < 0) index = 0;
            return this.familyNames[index];
        }
    }

    class FontSizeCombo extends JComboBox
    {
        private String[] sizeTags;
        private PropertyEditor sizeEditor = new GaugeFontSizePropertyEditor();

        FontSizeCombo(ActionListener listener)
        {
            super();
            loadSizes();
            this.addActionListener(listener);
        }

        void loadSizes()
        {
            sizeTags = sizeEditor.getTags();
            for (int i = 0; i < sizeTags.length; i++)
            {
                this.addItem(sizeTags[i]);
            }
        }

        /**
         * Converts the int size to its tag text through sizeEditor, then looks for that text in
         * the list; text that matches no tag selects index 0.
         */
        void selectSize(int size)
        {
            sizeEditor.setValue(new Integer(size));
            String sizeName = sizeEditor.getAsText();
            for (int i = 0; i < sizeTags.length; i++)
            {
                if (sizeName.equals(sizeTags[i]))
                {
                    this.setSelectedIndex(i); return;
                }
            }
            this.setSelectedIndex(0);
        }

        /**
         * Turns the selected tag back into an int by setting it as text on sizeEditor, so each
         * call leaves sizeEditor holding the converted size.
         */
        int getCurrent()
        {
            int index = getSelectedIndex();
            if (index < 0) index = 0;
            sizeEditor.setAsText(sizeTags[index]);
            return ((Integer)sizeEditor.getValue()).intValue();
        }

        String getJavaInitializationString()
        {
            int index = getSelectedIndex();
            if (index < 0) index = 0;
            sizeEditor.setAsText(sizeTags[index]);
            return (sizeEditor.getJavaInitializationString());
        }
    }

    class FontStyleEditor extends FontStylePropertyEditor
    {
        FontStyleEditor(PropertyChangeListener target)
        {
            super();
            initStyle(target);
        }

        private void initStyle(PropertyChangeListener target)
        {
            // Sets the initial style of 0 (REGULAR) before registering the listener: the outer
            // editor, whose styleEditor field is not set yet, must not hear this change.
            super.setValue(new Integer(0));
            super.addPropertyChangeListener(target);
        }
    }
    
    protected PropertyChangeEvent getPropertyChangeEvent( Object source, String propertyName, Object oldValue, Object newValue )
    {
        return new PropertyPartialChangeEvent( source, propertyName, oldValue, newValue );
    }

    /**
     * super.setValue stores the rebuilt font without running this class's setValue, which would
     * re-select the controls that just produced it.
     */
    public void actionPerformed(ActionEvent event)
    {
        super.setValue(new GaugeFont(
                    familyCombo.getJavaInitializationString(),
                    sizeCombo.getCurrent(),
                    ((Integer)styleEditor.getValue()).intValue()
        ));
        this.firePropertyChange();
    }

    /**
     * Handles a style change from styleEditor the same way as a combo action: family and size come
     * from the combos, and style comes from the nested editor's Integer value.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        super.setValue(new GaugeFont(
                    familyCombo.getJavaInitializationString(),
                    sizeCombo.getCurrent(),
                    ((Integer)styleEditor.getValue()).intValue()
        ));
        this.firePropertyChange();
    }
}
