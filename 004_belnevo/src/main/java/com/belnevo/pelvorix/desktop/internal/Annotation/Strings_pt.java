package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Strings_pt extends ResourceBundleBase {
        private static Object[][] contents;

        /**
         * Returns the contents of this ResourceBundle.
         *
         * @return the contents of this ResourceBundle
         */
        protected synchronized Object[][] getContents() {
            // Built once per class and then served from the static field. Synchronized makes the
            // first-call initialisation single-threaded.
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
            // Keys must match the base Strings bundle. Descriptions are translated, but patterns
            // and '|' separators must stay identical to keep seven description/pattern pairs.
            Object[][] tmpContents = {
                { "Toolbar", new com.belnevo.sfxnet.System.String("Ferramenta de anota\ufffd\ufffdes") },
                {
                  "PictureFilter", new com.belnevo.sfxnet.System.String(
                        "Imagem Bitmap (*.bmp)|*.bmp|Imagem Metafile (*.emf)|*.emf|"
                        + "GIF (*.gif)|*.gif|JPEG (*.jpg;*.jpeg)|*.jpg;*.jpeg|"
                        + "PNG (*.png)|*.png|ICO (*.ico)|*.ico|"
                        + "Todos os ficheiros (*.*)|*.*") }
            };

            return tmpContents;
        }
    }
