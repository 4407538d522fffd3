/*
 * A three-field form for address, subject and body, encoded as a MATMSG QR code.
 */
package com.zalvelia.saomiao.activty;

public class EmailActivity extends QrFormActivity {
    public EmailActivity() {
        super("MATMSG:TO:%s;SUB:%s;BODY:%s;;", "邮箱地址", "主题", "内容");
    }
}
