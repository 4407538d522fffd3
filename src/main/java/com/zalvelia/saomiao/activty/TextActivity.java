/*
 * A one-field form whose text is encoded unchanged as a QR code.
 */
package com.zalvelia.saomiao.activty;

public class TextActivity extends QrFormActivity {
    public TextActivity() {
        super("%s", "文本");
    }
}
