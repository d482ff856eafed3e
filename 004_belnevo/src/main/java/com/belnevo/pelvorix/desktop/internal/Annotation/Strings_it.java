package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Strings_it extends ResourceBundleBase {
        private static Object[][] contents;

        /**
         * Returns the contents of this ResourceBundle.
         *
         * @return the contents of this ResourceBundle
         */
        protected synchronized Object[][] getContents() {
            // Built once per class on the first call, then returned from the static cache.
            // Synchronized guards the lazy initialisation.
            if (contents == null) {
                contents = buildContents(getClass().getClassLoader());
            }
            return contents;
        }

        /**
         * Builds the contents of this ResourceBundle.
         *
         * @param classLoader the class loader of this bundle
         * @return the contents of this ResourceBundle
         */
        protected Object[][] buildContents(ClassLoader classLoader) {
            // Keys must match the base bundle. Only descriptions are localised; patterns and '|'
            // separators stay identical, so the filter keeps seven description/pattern pairs.
            Object[][] tmpContents = {
                { "Toolbar", new com.belnevo.sfxnet.System.String("Barra Strumenti Annotazioni") },
                {
                  "PictureFilter", new com.belnevo.sfxnet.System.String(
                        "Immagine Bitmap (*.bmp)|*.bmp|Immagine Metafile (*.emf)|*.emf|"
                        + "GIF (*.gif)|*.gif|JPEG (*.jpg;*.jpeg)|*.jpg;*.jpeg|"
                        + "PNG (*.png)|*.png|ICO (*.ico)|*.ico|"
                        + "Tutti i files (*.*)|*.*") }
            };

            return tmpContents;
        }
    }
