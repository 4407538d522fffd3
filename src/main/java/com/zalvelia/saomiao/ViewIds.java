/*
 * Gathers view ids from the generated R class as int constants, so code implementing this
 * interface can use them unqualified.
 */
package com.zalvelia.saomiao;

public interface ViewIds {
    int textButton = R.id.textButton;
    int netAddrButton = R.id.netAddrButton;
    int businessCardButton = R.id.businessCardButton;
    int emailButton = R.id.emailButton;
    int wifiButton = R.id.wifiButton;
    int shortMsgButton = R.id.shortMsgButton;
    int list = R.id.list;
    int topBar = R.id.topbar;
}
