/*
 * A three-field form for name, phone and email, encoded as a MECARD QR code.
 */
package com.zalvelia.saomiao.activty;

public class BusinessCardActivity extends QrFormActivity {
    public BusinessCardActivity() {
        super("MECARD:N:%s;TEL:%s;EMAIL:%s;;", "姓名", "电话", "邮箱");
    }
}
