package com.velvabex.admanager;

/** What an ad platform's SDK is started with. */
public class AppAdInfo {
    public String appId = "";
}
