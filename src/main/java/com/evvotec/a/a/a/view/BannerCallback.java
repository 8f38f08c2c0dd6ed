/*
 * A marker interface that declares no methods.
 */
package com.evvotec.a.a.a.view;

public interface BannerCallback {
}
