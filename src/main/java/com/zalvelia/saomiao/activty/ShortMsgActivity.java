/*
 * A two-field form for phone number and message, encoded as an SMSTO QR code.
 */
package com.zalvelia.saomiao.activty;

public class ShortMsgActivity extends QrFormActivity {
    public ShortMsgActivity() {
        super("SMSTO:%s:%s", "手机号", "短信内容");
    }
}
