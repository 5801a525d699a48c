/*
 * Its names are the keys of each platform's block in the settings.
 */
package com.velvabex.utils.model;

public enum AdPlatform {
    Oppo,
}
