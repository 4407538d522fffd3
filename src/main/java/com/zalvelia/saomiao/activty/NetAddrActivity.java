/*
 * A one-field form whose web address is encoded unchanged as a QR code.
 */
package com.zalvelia.saomiao.activty;

public class NetAddrActivity extends QrFormActivity {
    public NetAddrActivity() {
        super("%s", "网址");
    }
}
