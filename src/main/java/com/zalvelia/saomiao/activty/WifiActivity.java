/*
 * A two-field form for network name and password, encoded as a WPA WIFI QR code.
 */
package com.zalvelia.saomiao.activty;

public class WifiActivity extends QrFormActivity {
    public WifiActivity() {
        super("WIFI:T:WPA;S:%s;P:%s;;", "网络名称", "密码");
    }
}
