/*
 * A marker interface with no methods; ContentCallback implements it.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

interface BannerOptions {
}
